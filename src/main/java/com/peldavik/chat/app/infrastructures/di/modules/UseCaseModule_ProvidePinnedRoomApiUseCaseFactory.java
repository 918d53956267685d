/*
 * Makes UseCaseModule.providePinnedRoomApiUseCase available as a Provider of PinnedRoomUseCase.
 * The module and four upstream providers are fixed at construction. Each get() resolves a
 * RoomRepository, a CompositeDisposable and both executors, then passes them through the static
 * provide method to the module. That method rejects null. Nothing is cached, so every get()
 * repeats the full chain.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomRepository;
import com.peldavik.chat.domain.usecase.room.group.room.PinnedRoomUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvidePinnedRoomApiUseCaseFactory implements Provider<PinnedRoomUseCase> {
  private final UseCaseModule module;

  /**
   * The same RoomRepository type feeds both the Api and the Db pinned factories; only the module
   * method they call differs.
   */
  private final Provider<RoomRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public UseCaseModule_ProvidePinnedRoomApiUseCaseFactory(
      UseCaseModule module,
      Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    // Stores references only; no provider is invoked during construction.
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  @Override
  public PinnedRoomUseCase get() {
    // Providers are called in argument order, left to right, and each is called exactly once per
    // get().
    return providePinnedRoomApiUseCase(
        module,
        repositoryProvider.get(),
        compositeDisposableProvider.get(),
        threadExecutorProvider.get(),
        postThreadExecutorProvider.get());
  }

  /**
   * Constructor wrapper with no validation; a null provider fails later, when get() dereferences
   * it.
   */
  public static UseCaseModule_ProvidePinnedRoomApiUseCaseFactory create(
      UseCaseModule module,
      Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new UseCaseModule_ProvidePinnedRoomApiUseCaseFactory(
        module,
        repositoryProvider,
        compositeDisposableProvider,
        threadExecutorProvider,
        postThreadExecutorProvider);
  }

  /**
   * Lets callers that already hold the dependencies build the use case directly. A null module
   * result raises NullPointerException rather than being passed on.
   */
  public static PinnedRoomUseCase providePinnedRoomApiUseCase(
      UseCaseModule instance,
      RoomRepository repository,
      CompositeDisposable compositeDisposable,
      ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    // Null check on the value returned by the module
    return Preconditions.checkNotNullFromProvides(
        instance.providePinnedRoomApiUseCase(
            repository, compositeDisposable, threadExecutor, postThreadExecutor));
  }
}
