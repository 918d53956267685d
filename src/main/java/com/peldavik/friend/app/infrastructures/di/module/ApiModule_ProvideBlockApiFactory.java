/*
 * Produces the BlockService client by feeding a Retrofit from its provider into
 * ApiModule.provideBlockApi, and turns a null result into a NullPointerException.
 */
package com.peldavik.friend.app.infrastructures.di.module;

import com.peldavik.friend.app.infrastructures.api.BlockService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideBlockApiFactory implements Provider<BlockService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideBlockApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BlockService get() {
    // On every get call, Retrofit is requested before the module method runs, and no BlockService
    // is cached in this class.
    return provideBlockApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideBlockApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideBlockApiFactory(module, retrofitProvider);
  }

  public static BlockService provideBlockApi(ApiModule instance, Retrofit retrofit) {
    // A static entry point for callers that already hold both a Retrofit and the module.
    return Preconditions.checkNotNullFromProvides(instance.provideBlockApi(retrofit));
  }
}
