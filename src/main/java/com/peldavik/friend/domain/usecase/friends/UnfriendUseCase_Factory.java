/*
 * Creates UnfriendUseCase instances from four providers held by the factory. get() fetches the
 * repository, CompositeDisposable, ThreadExecutor and PostThreadExecutor when asked and forwards
 * them to newInstance, which passes them unchanged into the UnfriendUseCase constructor.
 */
package com.peldavik.friend.domain.usecase.friends;

import com.peldavik.friend.domain.repository.FriendsRepository;

import executor.PostThreadExecutor;

import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UnfriendUseCase_Factory implements Provider<UnfriendUseCase> {
  /**
   * All four provider fields are final and assigned exactly once, in the constructor.
   */
  private final Provider<FriendsRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public UnfriendUseCase_Factory(Provider<FriendsRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  @Override
  public UnfriendUseCase get() {
    // Builds a new object per call; if a provider fails, the exception escapes before the use case
    // constructor runs.
    return newInstance(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  /**
   * Static form of the constructor with identical parameters and no added behavior.
   */
  public static UnfriendUseCase_Factory create(Provider<FriendsRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new UnfriendUseCase_Factory(repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  /**
   * Callers that already hold the dependencies can build a use case here without creating a
   * factory.
   */
  public static UnfriendUseCase newInstance(FriendsRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    return new UnfriendUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
