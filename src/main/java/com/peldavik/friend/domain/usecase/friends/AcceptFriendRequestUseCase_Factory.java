/*
 * Builds AcceptFriendRequestUseCase objects on demand from four injected providers: a
 * FriendsRepository, a CompositeDisposable, a ThreadExecutor and a PostThreadExecutor. get()
 * resolves each provider at call time and hands the results to newInstance, which calls the use
 * case constructor.
 */
package com.peldavik.friend.domain.usecase.friends;

import com.peldavik.friend.domain.repository.FriendsRepository;

import executor.PostThreadExecutor;

import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class AcceptFriendRequestUseCase_Factory implements Provider<AcceptFriendRequestUseCase> {
  /**
   * The field keeps a provider rather than its value, so nothing is resolved until get() runs.
   */
  private final Provider<FriendsRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public AcceptFriendRequestUseCase_Factory(Provider<FriendsRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    // Providers are not null-checked here; a null provider only fails with a NullPointerException
    // when get() first calls it.
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  @Override
  public AcceptFriendRequestUseCase get() {
    // Each call creates a new use case, asking the four providers in this order; whether repeated
    // calls share a repository or disposable depends on how those providers are scoped.
    return newInstance(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  public static AcceptFriendRequestUseCase_Factory create(
      Provider<FriendsRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new AcceptFriendRequestUseCase_Factory(repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  public static AcceptFriendRequestUseCase newInstance(FriendsRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    return new AcceptFriendRequestUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
