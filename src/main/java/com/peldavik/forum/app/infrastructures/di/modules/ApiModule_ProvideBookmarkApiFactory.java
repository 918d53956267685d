/*
 * Supplies the BookMarkService from ApiModule.provideBookmarkApi. get() resolves Retrofit first,
 * so a failing Retrofit provider stops the call before the module runs. The static
 * provideBookmarkApi takes a Retrofit from the caller. Either path throws rather than returning
 * null.
 */
package com.peldavik.forum.app.infrastructures.di.modules;

import com.peldavik.forum.app.infrastructures.api.BookMarkService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideBookmarkApiFactory implements Provider<BookMarkService> {
  private final ApiModule module;

  /**
   * Queried on each get(); neither the Retrofit nor the resulting service is stored here.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideBookmarkApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvideBookmarkApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideBookmarkApiFactory(module, retrofitProvider);
  }

  @Override
  public BookMarkService get() {
    return Preconditions.checkNotNullFromProvides(module.provideBookmarkApi(retrofitProvider.get()));
  }

  public static BookMarkService provideBookmarkApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideBookmarkApi(retrofit));
  }
}
