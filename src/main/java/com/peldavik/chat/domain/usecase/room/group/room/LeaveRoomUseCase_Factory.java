/*
 * Produces LeaveRoomUseCase objects for an injection container. It keeps Providers for a
 * RoomRepository, a CompositeDisposable and two executors, and calls none of them until get().
 * Then get() resolves all four in declaration order and passes them to newInstance, which builds
 * the use case. So a new factory costs nothing until its first lookup.
 */
package com.peldavik.chat.domain.usecase.room.group.room;

import com.peldavik.chat.data.persistences.repositories.RoomRepository;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class LeaveRoomUseCase_Factory implements Provider<LeaveRoomUseCase> {
  /**
   * The providers may be null when stored. That is only detected when get() dereferences them.
   */
  private final Provider<RoomRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public LeaveRoomUseCase_Factory(Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  @Override
  public LeaveRoomUseCase get() {
    // No instance is cached, so each call returns a different LeaveRoomUseCase built from a fresh
    // round of provider lookups.
    return newInstance(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  public static LeaveRoomUseCase_Factory create(Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new LeaveRoomUseCase_Factory(repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  /**
   * Used by get(). Callers holding concrete dependencies can also call it directly and skip the
   * providers.
   */
  public static LeaveRoomUseCase newInstance(RoomRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    return new LeaveRoomUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
