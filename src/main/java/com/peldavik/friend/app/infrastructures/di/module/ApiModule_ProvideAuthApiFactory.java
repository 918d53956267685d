/*
 * Produces the AuthService API client: get pulls a Retrofit from its provider and hands it to
 * ApiModule.provideAuthApi, rejecting a null result.
 */
package com.peldavik.friend.app.infrastructures.di.module;

import com.peldavik.friend.app.infrastructures.api.AuthService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideAuthApiFactory implements Provider<AuthService> {
  private final ApiModule module;

  /**
   * Retrofit is fetched on each get call rather than stored, so each call uses what the Retrofit
   * provider returns at that time.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideAuthApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthService get() {
    return provideAuthApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideAuthApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideAuthApiFactory(module, retrofitProvider);
  }

  public static AuthService provideAuthApi(ApiModule instance, Retrofit retrofit) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthApi(retrofit));
  }
}
