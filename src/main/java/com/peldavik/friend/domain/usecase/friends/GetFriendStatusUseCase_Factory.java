/*
 * Creates GetFriendStatusUseCase instances for injection. The four stored providers are queried on
 * each get() call, and their results go to newInstance, which builds the use case with a
 * FriendsRepository, a CompositeDisposable, a ThreadExecutor and a PostThreadExecutor.
 */
package com.peldavik.friend.domain.usecase.friends;

import com.peldavik.friend.domain.repository.FriendsRepository;

import executor.PostThreadExecutor;

import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class GetFriendStatusUseCase_Factory implements Provider<GetFriendStatusUseCase> {
  private final Provider<FriendsRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  /**
   * Like the other three fields, this is read only by get().
   */
  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public GetFriendStatusUseCase_Factory(Provider<FriendsRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    // The assignments only copy references; the factory holds no other state, so it can serve any
    // number of get() calls.
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  @Override
  public GetFriendStatusUseCase get() {
    // Every call returns a new GetFriendStatusUseCase, yet two calls may still receive the same
    // CompositeDisposable if its provider returns a shared one.
    return newInstance(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  public static GetFriendStatusUseCase_Factory create(
      Provider<FriendsRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    // Same effect as calling the public constructor with the same arguments.
    return new GetFriendStatusUseCase_Factory(repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  public static GetFriendStatusUseCase newInstance(FriendsRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    return new GetFriendStatusUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
