/*
 * Supplies a ReactionService through ApiModule.provideLikeApi, which takes a Retrofit. get() pulls
 * Retrofit from its provider on every call and forwards it to the module. The static
 * provideLikeApi skips the provider and uses a caller-supplied Retrofit. Both reject a null module
 * result with an exception.
 */
package com.peldavik.forum.app.infrastructures.di.modules;

import com.peldavik.forum.app.infrastructures.api.ReactionService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideLikeApiFactory implements Provider<ReactionService> {
  private final ApiModule module;

  /**
   * Queried on every get(); nothing is cached between calls.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideLikeApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvideLikeApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideLikeApiFactory(module, retrofitProvider);
  }

  @Override
  public ReactionService get() {
    return Preconditions.checkNotNullFromProvides(module.provideLikeApi(retrofitProvider.get()));
  }

  public static ReactionService provideLikeApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideLikeApi(retrofit));
  }
}
