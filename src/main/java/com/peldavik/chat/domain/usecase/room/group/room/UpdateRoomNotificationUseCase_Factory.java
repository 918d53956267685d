/*
 * Supplies UpdateRoomNotificationUseCase instances from four javax.inject Providers: the room
 * repository, a CompositeDisposable, a ThreadExecutor and a PostThreadExecutor. The constructor
 * and the static create method only store those providers. Each get() resolves all four and passes
 * them to newInstance, which calls the use case constructor. Dependencies are therefore looked up
 * once per use case, at the moment it is requested.
 */
package com.peldavik.chat.domain.usecase.room.group.room;

import com.peldavik.chat.data.persistences.repositories.RoomRepository;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UpdateRoomNotificationUseCase_Factory implements Provider<UpdateRoomNotificationUseCase> {
  private final Provider<RoomRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public UpdateRoomNotificationUseCase_Factory(Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    // Storing the providers rather than their values defers every lookup until get().
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  @Override
  public UpdateRoomNotificationUseCase get() {
    // The lookup order is repository, disposable, thread executor, then post-thread executor. A
    // new use case results from every call.
    return newInstance(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  /**
   * A static entry point that is equivalent to the constructor and takes the providers in the same
   * order.
   */
  public static UpdateRoomNotificationUseCase_Factory create(
      Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new UpdateRoomNotificationUseCase_Factory(repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  /**
   * This builds the use case directly from resolved objects.
   */
  public static UpdateRoomNotificationUseCase newInstance(RoomRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    return new UpdateRoomNotificationUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
