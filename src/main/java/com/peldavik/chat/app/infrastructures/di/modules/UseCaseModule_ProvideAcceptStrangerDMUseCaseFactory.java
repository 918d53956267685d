/*
 * Builds an AcceptStrangerDMUseCase from a RoomRepository, a CompositeDisposable, a ThreadExecutor
 * and a PostThreadExecutor, each drawn from its own Provider. The constructor only stores the
 * module and the four providers, and nothing is resolved before get() runs. get() then takes one
 * value from each provider and passes them, with the module, to the static
 * provideAcceptStrangerDMUseCase. That method forwards to UseCaseModule and rejects a null result,
 * and it can be called on its own when the dependencies are already at hand.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomRepository;
import com.peldavik.chat.domain.usecase.room.dm.AcceptStrangerDMUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;

import javax.inject.Provider;

import executor.ThreadExecutor;
import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideAcceptStrangerDMUseCaseFactory implements Provider<AcceptStrangerDMUseCase> {
  /**
   * Holds the module whose provideAcceptStrangerDMUseCase does the construction; the same module
   * object serves every get() call.
   */
  private final UseCaseModule module;

  private final Provider<RoomRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public UseCaseModule_ProvideAcceptStrangerDMUseCaseFactory(
      UseCaseModule module, Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  @Override
  public AcceptStrangerDMUseCase get() {
    // Dependencies are fetched in argument order: repository, CompositeDisposable, thread executor, then
    // post-thread executor.
    return provideAcceptStrangerDMUseCase(module, repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  /**
   * Static shortcut to the constructor with the same four providers in the same order; it adds no
   * checks of its own.
   */
  public static UseCaseModule_ProvideAcceptStrangerDMUseCaseFactory create(
      UseCaseModule module, Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new UseCaseModule_ProvideAcceptStrangerDMUseCaseFactory(module, repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  public static AcceptStrangerDMUseCase provideAcceptStrangerDMUseCase(
      UseCaseModule instance, RoomRepository repository, CompositeDisposable compositeDisposable,
      ThreadExecutor threadExecutor, PostThreadExecutor postThreadExecutor) {
    // A null from the module ends in a NullPointerException here rather than reaching callers of
    // get(). The arguments keep the order of the module method: repository, disposable, thread
    // executor, post-thread executor.
    return Preconditions.checkNotNullFromProvides(instance.provideAcceptStrangerDMUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor));
  }
}
