/*
 * Supplies GameApi instances through the Provider interface: get() takes a Retrofit from
 * retrofitProvider and passes it, with the stored ApiModule, to the static provideGameApi, which
 * delegates to the module.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.api.GameApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideGameApiFactory implements Provider<GameApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideGameApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GameApi get() {
    return provideGameApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideGameApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideGameApiFactory(module, retrofitProvider);
  }

  public static GameApi provideGameApi(ApiModule instance, Retrofit retrofit) {
    // A null from the module method throws NullPointerException here instead of reaching callers;
    // nothing is cached, so each get() repeats the whole chain.
    return Preconditions.checkNotNullFromProvides(instance.provideGameApi(retrofit));
  }
}
