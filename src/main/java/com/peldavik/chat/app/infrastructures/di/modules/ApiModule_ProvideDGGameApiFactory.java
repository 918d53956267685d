/*
 * Supplies a DGGameApi from ApiModule.provideDGGameApi, with the Retrofit drawn from
 * retrofitProvider on every get. A null module result raises NullPointerException.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.api.DGGameApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideDGGameApiFactory implements Provider<DGGameApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideDGGameApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DGGameApi get() {
    // The Retrofit lookup comes before the module call; a failure there stops the call before the
    // module is reached.
    return Preconditions.checkNotNullFromProvides(module.provideDGGameApi(retrofitProvider.get()));
  }

  public static ApiModule_ProvideDGGameApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideDGGameApiFactory(module, retrofitProvider);
  }

  /**
   * Static variant for callers already holding a Retrofit; it applies the same null check.
   */
  public static DGGameApi provideDGGameApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideDGGameApi(retrofit));
  }
}
