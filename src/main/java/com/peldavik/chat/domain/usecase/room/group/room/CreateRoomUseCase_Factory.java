/*
 * Supplies CreateRoomUseCase instances for dependency injection from four providers: a room
 * repository, a CompositeDisposable and two executors. The constructor only stores the providers,
 * so nothing is resolved until get runs. get then reads each provider once and hands the values to
 * newInstance, which calls the use case constructor in the same argument order.
 */
package com.peldavik.chat.domain.usecase.room.group.room;

import com.peldavik.chat.data.persistences.repositories.RoomRepository;

import executor.PostThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;
import executor.ThreadExecutor;

public final class CreateRoomUseCase_Factory implements Provider<CreateRoomUseCase> {
  private final Provider<RoomRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public CreateRoomUseCase_Factory(Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  @Override
  public CreateRoomUseCase get() {
    // Every call reads all four providers afresh and builds a new use case. Whether the repository
    // or disposable is shared with other instances depends on what those providers return.
    return newInstance(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  public static CreateRoomUseCase_Factory create(Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new CreateRoomUseCase_Factory(repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  /**
   * Builds the use case directly from ready values, with no providers involved. Arguments follow
   * the constructor's order: repository, disposable, thread executor, post-thread executor.
   */
  public static CreateRoomUseCase newInstance(RoomRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    return new CreateRoomUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
