/*
 * Builds DeleteRoomUseCase objects on demand for the injection graph. Four providers are stored at
 * construction and read only inside get, which passes their current values through newInstance to
 * the use case constructor. create and the public constructor are interchangeable ways to make the
 * factory.
 */
package com.peldavik.chat.domain.usecase.room.group.room;

import com.peldavik.chat.data.persistences.repositories.RoomRepository;

import executor.PostThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;
import executor.ThreadExecutor;

public final class DeleteRoomUseCase_Factory implements Provider<DeleteRoomUseCase> {
  private final Provider<RoomRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public DeleteRoomUseCase_Factory(Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  @Override
  public DeleteRoomUseCase get() {
    // A new DeleteRoomUseCase results from each call, and each of the four providers is queried
    // once per call, in parameter order.
    return newInstance(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  public static DeleteRoomUseCase_Factory create(Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new DeleteRoomUseCase_Factory(repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  /**
   * Lets callers build the use case from values already in hand, skipping the providers. This
   * method adds no null checks of its own.
   */
  public static DeleteRoomUseCase newInstance(RoomRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    return new DeleteRoomUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
