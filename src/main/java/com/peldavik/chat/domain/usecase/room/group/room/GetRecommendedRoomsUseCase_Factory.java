/*
 * Provides GetRecommendedRoomsUseCase objects to the injector. It holds one provider per use case
 * constructor argument and resolves them only when get is called. The resolved repository,
 * disposable and executors go through newInstance, so the factory and any direct caller share a
 * single construction path.
 */
package com.peldavik.chat.domain.usecase.room.group.room;

import com.peldavik.chat.data.persistences.repositories.RoomRepository;

import executor.PostThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;
import executor.ThreadExecutor;

public final class GetRecommendedRoomsUseCase_Factory implements Provider<GetRecommendedRoomsUseCase> {
  private final Provider<RoomRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  /**
   * Storing providers instead of values defers creation of the repository and executors until a
   * use case is actually requested.
   */
  public GetRecommendedRoomsUseCase_Factory(Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  @Override
  public GetRecommendedRoomsUseCase get() {
    return newInstance(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  /**
   * Equivalent to the public constructor and adds no caching, so the returned factory still builds
   * a new use case on each get.
   */
  public static GetRecommendedRoomsUseCase_Factory create(Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new GetRecommendedRoomsUseCase_Factory(repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  public static GetRecommendedRoomsUseCase newInstance(RoomRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    return new GetRecommendedRoomsUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
