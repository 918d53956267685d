package com.peldavik.forum.domain.usecase.auth;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import s40.b_2;

/**
 * Builds a new AuthValidationUseCase on every get(). This class holds no instance, so any sharing
 * comes from how the providers behave.
 */
public final class AuthValidationUseCase_Factory implements Provider<AuthValidationUseCase> {
  private final Provider<b_2> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public AuthValidationUseCase_Factory(
      Provider<b_2> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  @Override
  public AuthValidationUseCase get() {
    // Arguments follow the constructor order: the b_2 value, then the ThreadExecutor, then the
    // PostThreadExecutor.
    return newInstance(compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  public static AuthValidationUseCase_Factory create(
      Provider<b_2> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new AuthValidationUseCase_Factory(compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  /**
   * Builds the use case from values already in hand, with no providers involved.
   */
  public static AuthValidationUseCase newInstance(b_2 compositeDisposable,
      ThreadExecutor threadExecutor, PostThreadExecutor postThreadExecutor) {
    return new AuthValidationUseCase(compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
