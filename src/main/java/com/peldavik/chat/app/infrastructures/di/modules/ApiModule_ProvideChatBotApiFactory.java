/*
 * Supplies a ChatBotApi from ApiModule.provideChatBotApi, using a Retrofit fetched from a provider
 * on each get. A null result from the module is turned into a NullPointerException rather than
 * returned.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.api.ChatBotApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideChatBotApiFactory implements Provider<ChatBotApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideChatBotApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChatBotApi get() {
    // Nothing is kept between calls, so the returned object is whatever the module builds from the
    // current Retrofit.
    return Preconditions.checkNotNullFromProvides(module.provideChatBotApi(retrofitProvider.get()));
  }

  public static ApiModule_ProvideChatBotApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideChatBotApiFactory(module, retrofitProvider);
  }

  /**
   * Static alternative for callers that hold the module and a Retrofit directly; it applies the
   * same null check.
   */
  public static ChatBotApi provideChatBotApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatBotApi(retrofit));
  }
}
