/*
 * Produces GetRoomsDiscoveryUseCase objects for injection from four stored providers. Construction
 * and create only record the providers. get later resolves the repository, the CompositeDisposable
 * and both executors, then hands them to newInstance, which is where the use case constructor is
 * actually called.
 */
package com.peldavik.chat.domain.usecase.room.group.room;

import com.peldavik.chat.data.persistences.repositories.RoomRepository;

import executor.PostThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;
import executor.ThreadExecutor;

public final class GetRoomsDiscoveryUseCase_Factory implements Provider<GetRoomsDiscoveryUseCase> {
  private final Provider<RoomRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public GetRoomsDiscoveryUseCase_Factory(Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  @Override
  public GetRoomsDiscoveryUseCase get() {
    // Each call resolves all four providers again and returns a new use case. Any sharing of
    // dependencies between instances comes from the providers, not from this factory.
    return newInstance(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  public static GetRoomsDiscoveryUseCase_Factory create(
      Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new GetRoomsDiscoveryUseCase_Factory(repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  /**
   * Builds the use case straight from given values, taking the same four arguments in the same
   * order as get, with nothing resolved or cached here.
   */
  public static GetRoomsDiscoveryUseCase newInstance(RoomRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    return new GetRoomsDiscoveryUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
