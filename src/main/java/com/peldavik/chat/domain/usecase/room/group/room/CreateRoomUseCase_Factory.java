package com.peldavik.chat.domain.usecase.room.group.room;

import com.peldavik.chat.data.persistences.repositories.RoomRepository;

import executor.PostThreadExecutor;

import javax.inject.Provider;

import s40.b_2;
import executor.ThreadExecutor;

/**
 * Provider that builds a new CreateRoomUseCase on every get(). The four dependency providers are
 * held and only read when an instance is requested.
 */
public final class CreateRoomUseCase_Factory implements Provider<CreateRoomUseCase> {
  private final Provider<RoomRepository> repositoryProvider;

  private final Provider<b_2> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public CreateRoomUseCase_Factory(Provider<RoomRepository> repositoryProvider,
      Provider<b_2> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  @Override
  public CreateRoomUseCase get() {
    // Dependencies are pulled at call time, so each instance gets whatever its provider yields
    // now. The argument order must match newInstance.
    return newInstance(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  public static CreateRoomUseCase_Factory create(Provider<RoomRepository> repositoryProvider,
      Provider<b_2> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new CreateRoomUseCase_Factory(repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  /**
   * Builds from instances already in hand, skipping the providers.
   */
  public static CreateRoomUseCase newInstance(RoomRepository repository,
      b_2 compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    return new CreateRoomUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
