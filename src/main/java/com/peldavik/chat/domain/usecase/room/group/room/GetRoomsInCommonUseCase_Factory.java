/*
 * Builds GetRoomsInCommonUseCase objects from four javax.inject Providers: the room repository, a
 * CompositeDisposable, a ThreadExecutor and a PostThreadExecutor. The providers are only stored
 * when the factory is made. They are queried inside get(), which passes the four resolved objects
 * to newInstance, the one place that calls the use case constructor.
 */
package com.peldavik.chat.domain.usecase.room.group.room;

import com.peldavik.chat.data.persistences.repositories.RoomRepository;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class GetRoomsInCommonUseCase_Factory implements Provider<GetRoomsInCommonUseCase> {
  /**
   * None of the four providers is null-checked here, so a null provider only fails, with a
   * NullPointerException, when get() is called.
   */
  private final Provider<RoomRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public GetRoomsInCommonUseCase_Factory(Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  @Override
  public GetRoomsInCommonUseCase get() {
    // Every call builds a fresh use case from four provider lookups, made left to right. Whether
    // two use cases end up sharing a disposable or an executor depends on how those providers are
    // bound.
    return newInstance(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  public static GetRoomsInCommonUseCase_Factory create(Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new GetRoomsInCommonUseCase_Factory(repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  /**
   * Builds the use case straight from dependencies that are already resolved, with no providers
   * involved.
   */
  public static GetRoomsInCommonUseCase newInstance(RoomRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    return new GetRoomsInCommonUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
