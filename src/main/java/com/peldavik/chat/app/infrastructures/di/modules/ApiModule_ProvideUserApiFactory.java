/*
 * Supplies UserApi objects: get() obtains a Retrofit from retrofitProvider and hands it with the
 * stored ApiModule to provideUserApi, which delegates to the module.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.api.UserApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideUserApiFactory implements Provider<UserApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideUserApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserApi get() {
    // Runs the Retrofit provider and the module method on every call; nothing is remembered
    // between calls.
    return provideUserApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideUserApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideUserApiFactory(module, retrofitProvider);
  }

  public static UserApi provideUserApi(ApiModule instance, Retrofit retrofit) {
    // Null module output throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUserApi(retrofit));
  }
}
