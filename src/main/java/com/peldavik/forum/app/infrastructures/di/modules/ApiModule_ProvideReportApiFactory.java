/*
 * Supplies the ReportService from ApiModule.provideReportApi. Each get() first resolves Retrofit
 * from its provider and then hands it to the module. The static provideReportApi does the same
 * with a given Retrofit. A null result is turned into an exception.
 */
package com.peldavik.forum.app.infrastructures.di.modules;

import com.peldavik.forum.app.infrastructures.api.ReportService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideReportApiFactory implements Provider<ReportService> {
  private final ApiModule module;

  /**
   * Queried once per get(); nothing from it is kept in this factory.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideReportApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvideReportApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideReportApiFactory(module, retrofitProvider);
  }

  @Override
  public ReportService get() {
    return Preconditions.checkNotNullFromProvides(module.provideReportApi(retrofitProvider.get()));
  }

  public static ReportService provideReportApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideReportApi(retrofit));
  }
}
