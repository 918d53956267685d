/*
 * Supplies the BlockService by giving a Retrofit instance to ApiModule.provideBlockApi. Retrofit
 * is resolved from its provider on each get(), then handed to the module. The static method
 * accepts a Retrofit directly. A null from the module is turned into an exception on either path.
 */
package com.peldavik.forum.app.infrastructures.di.modules;

import com.peldavik.forum.app.infrastructures.api.BlockService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideBlockApiFactory implements Provider<BlockService> {
  private final ApiModule module;

  /**
   * Read on every get(); nothing from it is kept between calls.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideBlockApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvideBlockApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideBlockApiFactory(module, retrofitProvider);
  }

  @Override
  public BlockService get() {
    return Preconditions.checkNotNullFromProvides(module.provideBlockApi(retrofitProvider.get()));
  }

  public static BlockService provideBlockApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideBlockApi(retrofit));
  }
}
