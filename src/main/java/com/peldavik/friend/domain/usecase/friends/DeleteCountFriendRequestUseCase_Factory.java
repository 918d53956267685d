/*
 * Supplies DeleteCountFriendRequestUseCase instances through the javax.inject Provider interface.
 * The constructor only keeps four providers; get() pulls a repository, a CompositeDisposable, a
 * ThreadExecutor and a PostThreadExecutor from them and passes all four to newInstance, which
 * invokes the use case constructor.
 */
package com.peldavik.friend.domain.usecase.friends;

import com.peldavik.friend.domain.repository.FriendsRepository;

import executor.PostThreadExecutor;

import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class DeleteCountFriendRequestUseCase_Factory implements Provider<DeleteCountFriendRequestUseCase> {
  /**
   * All four fields are final and set once, so one factory always delegates to the same providers.
   */
  private final Provider<FriendsRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public DeleteCountFriendRequestUseCase_Factory(Provider<FriendsRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  @Override
  public DeleteCountFriendRequestUseCase get() {
    // There is no caching: every call yields a distinct use case, and every call queries all four
    // providers again.
    return newInstance(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  /**
   * Static alternative to the constructor that takes the same four providers in the same order and
   * adds no checks.
   */
  public static DeleteCountFriendRequestUseCase_Factory create(
      Provider<FriendsRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new DeleteCountFriendRequestUseCase_Factory(repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  /**
   * Skips the providers entirely for callers that already hold the four resolved dependencies.
   */
  public static DeleteCountFriendRequestUseCase newInstance(FriendsRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    return new DeleteCountFriendRequestUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
