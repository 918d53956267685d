/*
 * Supplies a DGAuthApi by passing a provider-supplied Retrofit to ApiModule.provideDGAuthApi. Each
 * get fetches the Retrofit first, then calls the module, and throws NullPointerException on a null
 * result.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.api.DGAuthApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideDGAuthApiFactory implements Provider<DGAuthApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideDGAuthApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DGAuthApi get() {
    // No caching: each call repeats both the Retrofit lookup and the module call.
    return Preconditions.checkNotNullFromProvides(module.provideDGAuthApi(retrofitProvider.get()));
  }

  public static ApiModule_ProvideDGAuthApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideDGAuthApiFactory(module, retrofitProvider);
  }

  /**
   * Static form taking a resolved Retrofit, with the same null-checked result and no Provider
   * needed.
   */
  public static DGAuthApi provideDGAuthApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideDGAuthApi(retrofit));
  }
}
