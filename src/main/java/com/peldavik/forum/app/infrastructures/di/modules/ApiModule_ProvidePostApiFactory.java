package com.peldavik.forum.app.infrastructures.di.modules;

import com.peldavik.forum.app.infrastructures.api.PostService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidePostApiFactory implements Provider<PostService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidePostApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvidePostApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidePostApiFactory(module, retrofitProvider);
  }

  @Override
  public PostService get() {
    return providePostApi(module, retrofitProvider.get());
  }

  public static PostService providePostApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.providePostApi(retrofit));
  }
}
