/*
 * Produces a ChannelApiV2 by handing a Retrofit from retrofitProvider to
 * ApiModule.provideChannelApiV2. It parallels the ChannelApi factory for a distinct type and turns
 * a null module result into a NullPointerException.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.api.ChannelApiV2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideChannelApiV2Factory implements Provider<ChannelApiV2> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideChannelApiV2Factory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChannelApiV2 get() {
    // The Retrofit is fetched and the module called anew on every get, so repeated calls may
    // return different objects if the module builds new ones.
    return Preconditions.checkNotNullFromProvides(module.provideChannelApiV2(retrofitProvider.get()));
  }

  public static ApiModule_ProvideChannelApiV2Factory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideChannelApiV2Factory(module, retrofitProvider);
  }

  /**
   * Static form with the same null check, used when the caller already has a Retrofit.
   */
  public static ChannelApiV2 provideChannelApiV2(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideChannelApiV2(retrofit));
  }
}
