/*
 * Supplies the ReportUserService from ApiModule.provideReportUserApi, which needs a Retrofit.
 * get() fetches Retrofit from its provider on every call, so each request reaches both the
 * provider and the module. The static method takes a Retrofit the caller supplies. A null module
 * result throws.
 */
package com.peldavik.forum.app.infrastructures.di.modules;

import com.peldavik.forum.app.infrastructures.api.ReportUserService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideReportUserApiFactory implements Provider<ReportUserService> {
  private final ApiModule module;

  /**
   * Read on each get(); no Retrofit or service is stored between calls.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideReportUserApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvideReportUserApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideReportUserApiFactory(module, retrofitProvider);
  }

  @Override
  public ReportUserService get() {
    return Preconditions.checkNotNullFromProvides(module.provideReportUserApi(retrofitProvider.get()));
  }

  public static ReportUserService provideReportUserApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideReportUserApi(retrofit));
  }
}
