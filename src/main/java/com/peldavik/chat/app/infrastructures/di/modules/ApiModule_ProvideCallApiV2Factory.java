/*
 * Produces a CallApiV2 by passing a Retrofit from retrofitProvider to ApiModule.provideCallApiV2.
 * It works like the CallApi factory but for the separate CallApiV2 type, and it rejects null with
 * NullPointerException.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.api.CallApiV2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideCallApiV2Factory implements Provider<CallApiV2> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideCallApiV2Factory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CallApiV2 get() {
    // No caching: each get fetches a Retrofit and calls the module again.
    return Preconditions.checkNotNullFromProvides(module.provideCallApiV2(retrofitProvider.get()));
  }

  public static ApiModule_ProvideCallApiV2Factory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideCallApiV2Factory(module, retrofitProvider);
  }

  /**
   * Static path for a caller holding both the module and a Retrofit; it gives the same
   * null-checked result.
   */
  public static CallApiV2 provideCallApiV2(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideCallApiV2(retrofit));
  }
}
