/*
 * Hands out GetMyFriendsUseCase objects via Provider.get(). The factory keeps providers for the
 * repository, a CompositeDisposable and two executors, and only when get() is called does it
 * obtain their values and pass them through newInstance to the use case constructor.
 */
package com.peldavik.friend.domain.usecase.friends;

import com.peldavik.friend.domain.repository.FriendsRepository;

import executor.PostThreadExecutor;

import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class GetMyFriendsUseCase_Factory implements Provider<GetMyFriendsUseCase> {
  /**
   * Final reference set in the constructor with no setter, so using a different repository source
   * means building a new factory.
   */
  private final Provider<FriendsRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  /**
   * Parameters are stored as given; none are resolved or validated at this point.
   */
  public GetMyFriendsUseCase_Factory(Provider<FriendsRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  @Override
  public GetMyFriendsUseCase get() {
    // Each call produces a separate use case object; nothing here disposes of or tracks the
    // instances it returns.
    return newInstance(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  public static GetMyFriendsUseCase_Factory create(
      Provider<FriendsRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new GetMyFriendsUseCase_Factory(repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  /**
   * Usable without any providers when all four dependencies are already at hand.
   */
  public static GetMyFriendsUseCase newInstance(FriendsRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    return new GetMyFriendsUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
