/*
 * Produces GetMyRoomsUseCase instances for injection from a repository provider, a
 * CompositeDisposable provider and two executor providers. The public constructor and create both
 * just store the providers. get reads them in order and passes the results to newInstance, the
 * only place here that calls the use case constructor.
 */
package com.peldavik.chat.domain.usecase.room.group.room;

import com.peldavik.chat.repository.RoomRepository;

import executor.PostThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;
import executor.ThreadExecutor;

public final class GetMyRoomsUseCase_Factory implements Provider<GetMyRoomsUseCase> {
  /**
   * This RoomRepository is com.peldavik.chat.repository's type, not the data.persistences one
   * imported by the other room factories.
   */
  private final Provider<RoomRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public GetMyRoomsUseCase_Factory(Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  @Override
  public GetMyRoomsUseCase get() {
    // Invokes each provider once per call. Two calls therefore give two use cases, which share a
    // dependency only if its provider hands back the same object.
    return newInstance(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  public static GetMyRoomsUseCase_Factory create(Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new GetMyRoomsUseCase_Factory(repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  /**
   * Takes the repository type imported at the top of this file, so a data.persistences repository
   * cannot be passed here or through create.
   */
  public static GetMyRoomsUseCase newInstance(RoomRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    return new GetMyRoomsUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
