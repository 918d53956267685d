/*
 * Exposes UseCaseModule.providePinnedRoomDbUseCase as a Provider of PinnedRoomUseCase, taking the
 * same inputs as the Api pinned factory. Construction only records the module and providers. get()
 * draws one value from each provider per call and hands them to the static provide method. That
 * method calls the module and throws NullPointerException on a null result. The factory retains
 * nothing between calls.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomRepository;
import com.peldavik.chat.domain.usecase.room.group.room.PinnedRoomUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvidePinnedRoomDbUseCaseFactory implements Provider<PinnedRoomUseCase> {
  private final UseCaseModule module;

  /**
   * Queried on each get(); reuse of the repository depends entirely on this provider.
   */
  private final Provider<RoomRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public UseCaseModule_ProvidePinnedRoomDbUseCaseFactory(
      UseCaseModule module,
      Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    // Construction stays side-effect free because the providers are only assigned here.
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  @Override
  public PinnedRoomUseCase get() {
    // The repository is fetched first, then the disposable and the two executors; an exception at
    // any step skips the remaining steps.
    return providePinnedRoomDbUseCase(
        module,
        repositoryProvider.get(),
        compositeDisposableProvider.get(),
        threadExecutorProvider.get(),
        postThreadExecutorProvider.get());
  }

  /**
   * Does exactly what the constructor does, without checking its arguments.
   */
  public static UseCaseModule_ProvidePinnedRoomDbUseCaseFactory create(
      UseCaseModule module,
      Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new UseCaseModule_ProvidePinnedRoomDbUseCaseFactory(
        module,
        repositoryProvider,
        compositeDisposableProvider,
        threadExecutorProvider,
        postThreadExecutorProvider);
  }

  /**
   * Callable without a factory. Preconditions.checkNotNullFromProvides guarantees that a non-null
   * PinnedRoomUseCase is returned, or throws NullPointerException.
   */
  public static PinnedRoomUseCase providePinnedRoomDbUseCase(
      UseCaseModule instance,
      RoomRepository repository,
      CompositeDisposable compositeDisposable,
      ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    // Null check on the value returned by the module
    return Preconditions.checkNotNullFromProvides(
        instance.providePinnedRoomDbUseCase(
            repository, compositeDisposable, threadExecutor, postThreadExecutor));
  }
}
