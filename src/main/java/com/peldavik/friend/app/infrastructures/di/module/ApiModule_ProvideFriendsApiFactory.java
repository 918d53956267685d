/*
 * Produces the FriendsService client, the type that
 * DataSourceModule_ProvideFriendsDataSourceFactory consumes, by passing a Retrofit from its
 * provider to ApiModule.provideFriendsApi.
 */
package com.peldavik.friend.app.infrastructures.di.module;

import com.peldavik.friend.app.infrastructures.api.FriendsService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideFriendsApiFactory implements Provider<FriendsService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideFriendsApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FriendsService get() {
    // Both the Retrofit lookup and the module call repeat on each get, and nothing is kept between
    // calls.
    return provideFriendsApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideFriendsApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideFriendsApiFactory(module, retrofitProvider);
  }

  public static FriendsService provideFriendsApi(ApiModule instance, Retrofit retrofit) {
    // A null client from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFriendsApi(retrofit));
  }
}
