/*
 * Builds RejectFriendRequestUseCase instances lazily from injected providers. Construction stores
 * the providers; get() resolves a FriendsRepository, a CompositeDisposable, a ThreadExecutor and a
 * PostThreadExecutor and passes them to newInstance, which calls the use case constructor
 * directly.
 */
package com.peldavik.friend.domain.usecase.friends;

import com.peldavik.friend.domain.repository.FriendsRepository;

import executor.PostThreadExecutor;

import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class RejectFriendRequestUseCase_Factory implements Provider<RejectFriendRequestUseCase> {
  private final Provider<FriendsRepository> repositoryProvider;

  /**
   * The CompositeDisposable is fetched on each get() call, so whether use cases share one depends
   * only on this provider.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public RejectFriendRequestUseCase_Factory(Provider<FriendsRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    // A null argument is accepted here and only surfaces as a NullPointerException once get()
    // dereferences it.
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  @Override
  public RejectFriendRequestUseCase get() {
    // The method is not synchronized; the factory itself only reads final fields, so the behavior
    // of concurrent get() calls rests on the four providers.
    return newInstance(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  public static RejectFriendRequestUseCase_Factory create(
      Provider<FriendsRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    // Same effect as the constructor, offered as a static method.
    return new RejectFriendRequestUseCase_Factory(repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  public static RejectFriendRequestUseCase newInstance(FriendsRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    return new RejectFriendRequestUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
