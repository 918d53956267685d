/*
 * Turns four dependency providers into GetFriendsRequestUseCase objects. The providers are
 * captured by the constructor or by create(), and each get() resolves them in declaration order
 * and passes the values to newInstance, the one place in this class that calls the use case
 * constructor.
 */
package com.peldavik.friend.domain.usecase.friends;

import com.peldavik.friend.domain.repository.FriendsRepository;

import executor.PostThreadExecutor;

import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class GetFriendsRequestUseCase_Factory implements Provider<GetFriendsRequestUseCase> {
  /**
   * Resolved once per get() call, never when the factory is constructed.
   */
  private final Provider<FriendsRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public GetFriendsRequestUseCase_Factory(Provider<FriendsRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  @Override
  public GetFriendsRequestUseCase get() {
    // Resolution order is repository, disposable, thread executor, then post-thread executor, so
    // any side effects of those providers happen in that order.
    return newInstance(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  /**
   * Returns a fresh factory on each call and keeps no record of earlier ones.
   */
  public static GetFriendsRequestUseCase_Factory create(
      Provider<FriendsRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new GetFriendsRequestUseCase_Factory(repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  /**
   * Arguments go through unchanged and without a null check, so the use case constructor decides
   * how null input is handled.
   */
  public static GetFriendsRequestUseCase newInstance(FriendsRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    return new GetFriendsRequestUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
