/*
 * Supplies a DirectMessageApi by handing a Retrofit from a provider to
 * ApiModule.provideDirectMessageApi. Each get resolves the Retrofit again and calls the module
 * again, and a null result becomes a NullPointerException.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.api.DirectMessageApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideDirectMessageApiFactory implements Provider<DirectMessageApi> {
  private final ApiModule module;

  /**
   * Read on every get, so sharing of the Retrofit is decided by whoever supplies this provider.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideDirectMessageApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DirectMessageApi get() {
    // The result is not stored; repeated gets may yield distinct objects if the module creates a
    // new one each time.
    return Preconditions.checkNotNullFromProvides(module.provideDirectMessageApi(retrofitProvider.get()));
  }

  public static ApiModule_ProvideDirectMessageApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideDirectMessageApiFactory(module, retrofitProvider);
  }

  /**
   * Static path for callers with the module and a Retrofit in hand; it gives the same null-checked
   * result.
   */
  public static DirectMessageApi provideDirectMessageApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideDirectMessageApi(retrofit));
  }
}
