/*
 * Wraps four dependency Providers so that each get() returns a new JoinRoomUseCase. Those
 * providers are the room repository, a CompositeDisposable, the worker ThreadExecutor and the
 * PostThreadExecutor. Resolution happens inside get(), not when the factory is created, and every
 * object goes through newInstance, which alone calls the use case constructor.
 */
package com.peldavik.chat.domain.usecase.room.group.room;

import com.peldavik.chat.data.persistences.repositories.RoomRepository;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class JoinRoomUseCase_Factory implements Provider<JoinRoomUseCase> {
  /**
   * The four provider fields are final and set once, so a factory always resolves from the same
   * sources.
   */
  private final Provider<RoomRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public JoinRoomUseCase_Factory(Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  @Override
  public JoinRoomUseCase get() {
    // Every call makes a new use case. Any reuse of the disposable or the executors comes only
    // from the providers' own bindings.
    return newInstance(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  public static JoinRoomUseCase_Factory create(Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    // This gives the same result as calling the public constructor with the same arguments.
    return new JoinRoomUseCase_Factory(repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  public static JoinRoomUseCase newInstance(RoomRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    // All four dependencies are passed through unchanged.
    return new JoinRoomUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
