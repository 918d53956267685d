/*
 * Builds the BadgeApi by passing a Retrofit taken from a provider to ApiModule.provideBadgeApi.
 * The Retrofit is fetched on each get, and a null result raises NullPointerException.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.api.BadgeApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideBadgeApiFactory implements Provider<BadgeApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideBadgeApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BadgeApi get() {
    // Nothing is cached here, so each get produces whatever provideBadgeApi returns for the
    // current Retrofit.
    return Preconditions.checkNotNullFromProvides(module.provideBadgeApi(retrofitProvider.get()));
  }

  public static ApiModule_ProvideBadgeApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideBadgeApiFactory(module, retrofitProvider);
  }

  /**
   * Static form for callers that already have a Retrofit; it applies the same null check.
   */
  public static BadgeApi provideBadgeApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideBadgeApi(retrofit));
  }
}
