/*
 * Supplies the PostServiceV2 via ApiModule.providePostApiV2. get() resolves Retrofit from its
 * provider each time, then calls the module. The static providePostApiV2 takes a Retrofit
 * directly. In both cases a null return from the module throws.
 */
package com.peldavik.forum.app.infrastructures.di.modules;

import com.peldavik.forum.app.infrastructures.api.PostServiceV2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidePostApiV2Factory implements Provider<PostServiceV2> {
  private final ApiModule module;

  /**
   * Read on every get(); the factory stores neither Retrofit nor PostServiceV2.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidePostApiV2Factory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvidePostApiV2Factory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidePostApiV2Factory(module, retrofitProvider);
  }

  @Override
  public PostServiceV2 get() {
    return Preconditions.checkNotNullFromProvides(module.providePostApiV2(retrofitProvider.get()));
  }

  public static PostServiceV2 providePostApiV2(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.providePostApiV2(retrofit));
  }
}
