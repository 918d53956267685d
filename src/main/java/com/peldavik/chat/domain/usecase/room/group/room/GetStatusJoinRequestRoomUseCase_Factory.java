/*
 * Supplies GetStatusJoinRequestRoomUseCase instances to an injection container. The constructor
 * keeps four Providers without resolving them. Later, get() resolves the repository, the
 * CompositeDisposable and the two executors, in that order, and hands them to newInstance, which
 * calls the use case constructor. Because nothing is resolved up front, a failing dependency shows
 * up on the first get(), not when the factory is built.
 */
package com.peldavik.chat.domain.usecase.room.group.room;

import com.peldavik.chat.data.persistences.repositories.RoomRepository;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class GetStatusJoinRequestRoomUseCase_Factory implements Provider<GetStatusJoinRequestRoomUseCase> {
  private final Provider<RoomRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public GetStatusJoinRequestRoomUseCase_Factory(Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    // Only references are stored here. No provider is called yet, so building the factory has no
    // side effects on the dependencies.
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  @Override
  public GetStatusJoinRequestRoomUseCase get() {
    // There is no caching, so two get() calls return two distinct use case objects.
    return newInstance(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  /**
   * A static alternative to the constructor that takes the same four providers in the same order.
   */
  public static GetStatusJoinRequestRoomUseCase_Factory create(
      Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new GetStatusJoinRequestRoomUseCase_Factory(repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  /**
   * The parameter order here matches the use case constructor.
   */
  public static GetStatusJoinRequestRoomUseCase newInstance(RoomRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    return new GetStatusJoinRequestRoomUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
