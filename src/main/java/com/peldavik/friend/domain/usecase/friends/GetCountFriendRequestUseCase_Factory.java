/*
 * Produces GetCountFriendRequestUseCase objects. Dependencies arrive as providers at construction
 * and are only resolved inside get(), which forwards the repository, CompositeDisposable,
 * ThreadExecutor and PostThreadExecutor, in that order, to newInstance and so to the use case
 * constructor.
 */
package com.peldavik.friend.domain.usecase.friends;

import com.peldavik.friend.domain.repository.FriendsRepository;

import executor.PostThreadExecutor;

import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class GetCountFriendRequestUseCase_Factory implements Provider<GetCountFriendRequestUseCase> {
  /**
   * Holding a provider rather than a FriendsRepository defers obtaining the repository until a use
   * case is actually requested.
   */
  private final Provider<FriendsRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public GetCountFriendRequestUseCase_Factory(Provider<FriendsRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  @Override
  public GetCountFriendRequestUseCase get() {
    // If any provider throws, the exception passes straight out of get() and no use case is built;
    // providers earlier in the argument order will already have been called.
    return newInstance(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  public static GetCountFriendRequestUseCase_Factory create(
      Provider<FriendsRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new GetCountFriendRequestUseCase_Factory(repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  /**
   * Plain pass-through to the constructor that can be called without a factory instance.
   */
  public static GetCountFriendRequestUseCase newInstance(FriendsRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    return new GetCountFriendRequestUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
