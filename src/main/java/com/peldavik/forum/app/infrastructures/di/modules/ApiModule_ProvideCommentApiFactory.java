/*
 * Supplies the CommentService by passing Retrofit into ApiModule.provideCommentApi. get() asks the
 * Retrofit provider each time and does not keep the result. The static method serves callers that
 * already hold a Retrofit. A null from the module causes an exception instead of an injected null.
 */
package com.peldavik.forum.app.infrastructures.di.modules;

import com.peldavik.forum.app.infrastructures.api.CommentService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideCommentApiFactory implements Provider<CommentService> {
  private final ApiModule module;

  /**
   * Read once per get(); the factory itself holds no Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideCommentApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvideCommentApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideCommentApiFactory(module, retrofitProvider);
  }

  @Override
  public CommentService get() {
    return Preconditions.checkNotNullFromProvides(module.provideCommentApi(retrofitProvider.get()));
  }

  public static CommentService provideCommentApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideCommentApi(retrofit));
  }
}
