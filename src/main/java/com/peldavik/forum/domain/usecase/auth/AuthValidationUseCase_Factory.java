/*
 * Builds AuthValidationUseCase objects from three providers, the CompositeDisposable value and the
 * two executors, under the javax.inject Provider contract. The providers are kept from
 * construction, and each get call resolves them and passes the results to newInstance, which calls
 * the use-case constructor.
 */
package com.peldavik.forum.domain.usecase.auth;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class AuthValidationUseCase_Factory implements Provider<AuthValidationUseCase> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  /**
   * Only stores the providers; none is called until get, so building this factory creates no use
   * case.
   */
  public AuthValidationUseCase_Factory(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  @Override
  public AuthValidationUseCase get() {
    // Arguments follow the constructor order: the CompositeDisposable value, then the ThreadExecutor, then the
    // PostThreadExecutor.
    return newInstance(compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  public static AuthValidationUseCase_Factory create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new AuthValidationUseCase_Factory(compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  /**
   * Takes the values themselves rather than providers, so a caller holding them can build the use
   * case directly; every call makes a new object.
   */
  public static AuthValidationUseCase newInstance(CompositeDisposable compositeDisposable,
      ThreadExecutor threadExecutor, PostThreadExecutor postThreadExecutor) {
    return new AuthValidationUseCase(compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
