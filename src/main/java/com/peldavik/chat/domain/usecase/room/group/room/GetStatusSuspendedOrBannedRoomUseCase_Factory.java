/*
 * Creates GetStatusSuspendedOrBannedRoomUseCase instances on demand. It holds Providers for a
 * RoomRepository, a CompositeDisposable, a ThreadExecutor and a PostThreadExecutor. Each get()
 * resolves all four and builds the use case through newInstance, so the providers decide whether
 * the dependencies are shared or new. The create method and the public constructor produce
 * identical factories.
 */
package com.peldavik.chat.domain.usecase.room.group.room;

import com.peldavik.chat.data.persistences.repositories.RoomRepository;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class GetStatusSuspendedOrBannedRoomUseCase_Factory implements Provider<GetStatusSuspendedOrBannedRoomUseCase> {
  private final Provider<RoomRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public GetStatusSuspendedOrBannedRoomUseCase_Factory(Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    // The constructor only records the providers. Lookups wait until get(), so a dependency that
    // fails to build does not block making this factory.
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  @Override
  public GetStatusSuspendedOrBannedRoomUseCase get() {
    // Calls each provider once per invocation, so a use case gets one repository, one disposable
    // and two executors from a single resolution pass.
    return newInstance(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  public static GetStatusSuspendedOrBannedRoomUseCase_Factory create(
      Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new GetStatusSuspendedOrBannedRoomUseCase_Factory(repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  /**
   * Tests or manual wiring can call this to build the use case from concrete objects instead of
   * providers.
   */
  public static GetStatusSuspendedOrBannedRoomUseCase newInstance(RoomRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    return new GetStatusSuspendedOrBannedRoomUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
