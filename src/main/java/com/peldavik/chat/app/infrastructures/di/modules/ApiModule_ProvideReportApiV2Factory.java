/*
 * Supplies ReportApiV2 objects: get() draws a Retrofit from retrofitProvider and hands it, with
 * the ApiModule captured at construction, to provideReportApiV2.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.api.ReportApiV2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideReportApiV2Factory implements Provider<ReportApiV2> {
  /**
   * Both fields are final and set once, so one factory always targets the same module and the same
   * Retrofit source.
   */
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideReportApiV2Factory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReportApiV2 get() {
    return provideReportApiV2(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideReportApiV2Factory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideReportApiV2Factory(module, retrofitProvider);
  }

  public static ReportApiV2 provideReportApiV2(ApiModule instance, Retrofit retrofit) {
    // A null return from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideReportApiV2(retrofit));
  }
}
