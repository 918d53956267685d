/*
 * Supplies SendFriendRequestUseCase objects through the Provider interface. The stored providers
 * for a FriendsRepository, a CompositeDisposable, a ThreadExecutor and a PostThreadExecutor are
 * read inside get(), and the resolved values flow through newInstance into the use case
 * constructor.
 */
package com.peldavik.friend.domain.usecase.friends;

import com.peldavik.friend.domain.repository.FriendsRepository;

import executor.PostThreadExecutor;

import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class SendFriendRequestUseCase_Factory implements Provider<SendFriendRequestUseCase> {
  /**
   * Typed as a provider so that each get() obtains a repository at request time.
   */
  private final Provider<FriendsRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public SendFriendRequestUseCase_Factory(Provider<FriendsRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  @Override
  public SendFriendRequestUseCase get() {
    // For example, three calls return three different use cases and query each provider once per
    // call, which makes four queries per call and twelve in total.
    return newInstance(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  public static SendFriendRequestUseCase_Factory create(
      Provider<FriendsRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    // Wraps the constructor; the returned factory is not cached.
    return new SendFriendRequestUseCase_Factory(repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  public static SendFriendRequestUseCase newInstance(FriendsRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    // The only place in this class that constructs the use case, so a change to its constructor
    // signature needs a matching edit here.
    return new SendFriendRequestUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
