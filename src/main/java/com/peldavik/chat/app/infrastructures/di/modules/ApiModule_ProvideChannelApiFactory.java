/*
 * Produces a ChannelApi from ApiModule.provideChannelApi, with the Retrofit drawn from a provider.
 * Each get fetches that Retrofit, calls the module and throws NullPointerException if the module
 * returns null.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.api.ChannelApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideChannelApiFactory implements Provider<ChannelApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideChannelApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChannelApi get() {
    // Resolution order is Retrofit first, then the module; if retrofitProvider fails, the module
    // is never called.
    return Preconditions.checkNotNullFromProvides(module.provideChannelApi(retrofitProvider.get()));
  }

  public static ApiModule_ProvideChannelApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideChannelApiFactory(module, retrofitProvider);
  }

  /**
   * Static entry that needs no factory instance, for callers that already resolved a Retrofit.
   */
  public static ChannelApi provideChannelApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideChannelApi(retrofit));
  }
}
