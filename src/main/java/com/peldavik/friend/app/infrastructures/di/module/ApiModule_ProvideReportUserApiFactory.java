/*
 * Produces a ReportFriendService, the input of
 * DataSourceModule_ProvideReportUserDataSourceFactory, by handing a Retrofit from its provider to
 * ApiModule.provideReportUserApi.
 */
package com.peldavik.friend.app.infrastructures.di.module;

import com.peldavik.friend.app.infrastructures.api.ReportFriendService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideReportUserApiFactory implements Provider<ReportFriendService> {
  private final ApiModule module;

  /**
   * This is resolved at each get call, so the Retrofit used always matches what its provider
   * returns at that moment.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideReportUserApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReportFriendService get() {
    return provideReportUserApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideReportUserApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideReportUserApiFactory(module, retrofitProvider);
  }

  public static ReportFriendService provideReportUserApi(ApiModule instance, Retrofit retrofit) {
    // Throws a NullPointerException when provideReportUserApi returns null, so callers of this
    // method never receive a null service.
    return Preconditions.checkNotNullFromProvides(instance.provideReportUserApi(retrofit));
  }
}
