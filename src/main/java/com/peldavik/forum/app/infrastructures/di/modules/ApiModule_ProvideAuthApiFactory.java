/*
 * Obtains the AuthService from ApiModule.provideAuthApi, which takes a Retrofit instance. get()
 * fetches Retrofit from its own provider on each call and passes it to the module. The static
 * provideAuthApi does the same with a Retrofit the caller already holds. Both paths throw if the
 * module returns null.
 */
package com.peldavik.forum.app.infrastructures.di.modules;

import com.peldavik.forum.app.infrastructures.api.AuthService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideAuthApiFactory implements Provider<AuthService> {
  private final ApiModule module;

  /**
   * Queried on every get(); this factory keeps no Retrofit or AuthService of its own.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideAuthApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvideAuthApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideAuthApiFactory(module, retrofitProvider);
  }

  @Override
  public AuthService get() {
    return Preconditions.checkNotNullFromProvides(module.provideAuthApi(retrofitProvider.get()));
  }

  public static AuthService provideAuthApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideAuthApi(retrofit));
  }
}
