/*
 * Supplies ReportApi objects by passing a Retrofit from retrofitProvider and the stored ApiModule
 * to provideReportApi on every get().
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.api.ReportApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideReportApiFactory implements Provider<ReportApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideReportApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReportApi get() {
    // No result is kept between calls, so two get() calls return whatever the module returns each
    // time, shared or not.
    return provideReportApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideReportApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideReportApiFactory(module, retrofitProvider);
  }

  public static ReportApi provideReportApi(ApiModule instance, Retrofit retrofit) {
    // Null module output throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideReportApi(retrofit));
  }
}
