/*
 * Supplies MessageApiV2 objects: get() fetches a Retrofit and routes it through the static
 * provideMessageApiV2 to the ApiModule's method of the same name.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.api.MessageApiV2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideMessageApiV2Factory implements Provider<MessageApiV2> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideMessageApiV2Factory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MessageApiV2 get() {
    return provideMessageApiV2(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideMessageApiV2Factory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideMessageApiV2Factory(module, retrofitProvider);
  }

  public static MessageApiV2 provideMessageApiV2(ApiModule instance, Retrofit retrofit) {
    // The static form lets a caller that already holds a module and a Retrofit build the object
    // without a factory; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMessageApiV2(retrofit));
  }
}
