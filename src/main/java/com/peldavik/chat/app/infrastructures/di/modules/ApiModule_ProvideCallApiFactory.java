/*
 * Produces a CallApi by handing a provider-supplied Retrofit to ApiModule.provideCallApi on every
 * get. A null result from the module becomes a NullPointerException.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.api.CallApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideCallApiFactory implements Provider<CallApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideCallApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CallApi get() {
    // The Retrofit is requested before the module call each time; whether it is shared depends
    // entirely on retrofitProvider.
    return Preconditions.checkNotNullFromProvides(module.provideCallApi(retrofitProvider.get()));
  }

  public static ApiModule_ProvideCallApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideCallApiFactory(module, retrofitProvider);
  }

  /**
   * Static variant that takes a resolved Retrofit and skips the Provider object, with the same
   * null check.
   */
  public static CallApi provideCallApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideCallApi(retrofit));
  }
}
