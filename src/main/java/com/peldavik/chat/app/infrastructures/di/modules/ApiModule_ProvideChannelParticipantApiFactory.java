/*
 * Supplies a ChannelParticipantApi by calling ApiModule.provideChannelParticipantApi with a
 * Retrofit taken from a provider. Each get repeats both steps, and a null module result is
 * rejected with NullPointerException.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.api.ChannelParticipantApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideChannelParticipantApiFactory implements Provider<ChannelParticipantApi> {
  private final ApiModule module;

  /**
   * Queried on every get; this factory stores no Retrofit of its own.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideChannelParticipantApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChannelParticipantApi get() {
    // If retrofitProvider throws, the exception propagates and the module method is not reached.
    return Preconditions.checkNotNullFromProvides(module.provideChannelParticipantApi(retrofitProvider.get()));
  }

  public static ApiModule_ProvideChannelParticipantApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideChannelParticipantApiFactory(module, retrofitProvider);
  }

  /**
   * Static path taking an already resolved Retrofit, with the same null-checked result.
   */
  public static ChannelParticipantApi provideChannelParticipantApi(ApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideChannelParticipantApi(retrofit));
  }
}
