/*
 * Supplies MessageApi objects by joining two inputs: the ApiModule fixed at construction and a
 * Retrofit fetched from retrofitProvider on every get().
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.api.MessageApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideMessageApiFactory implements Provider<MessageApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideMessageApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MessageApi get() {
    // The Retrofit is requested before the module runs, so a failure in retrofitProvider surfaces
    // here and the module method is never reached.
    return provideMessageApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideMessageApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideMessageApiFactory(module, retrofitProvider);
  }

  public static MessageApi provideMessageApi(ApiModule instance, Retrofit retrofit) {
    // Null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMessageApi(retrofit));
  }
}
