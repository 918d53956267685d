/*
 * Produces GetRegionsUseCase objects by pulling four dependencies from providers and passing them,
 * with the held module, to UseCaseModule.provideGetRegionsUseCase. Nothing is resolved when the
 * factory is built. Each time get runs, it fetches the GameRepository, CompositeDisposable,
 * ThreadExecutor and PostThreadExecutor in that order. The static provide method is the only place
 * here that calls the module, and it turns a null result into a NullPointerException.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.GameRepository;
import com.peldavik.chat.domain.usecase.game.region.GetRegionsUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Supplies GetRegionsUseCase from UseCaseModule.provideGetRegionsUseCase, with a GameRepository, a
 * CompositeDisposable and the two executors.
 */
public final class UseCaseModule_ProvideGetRegionsUseCaseFactory implements Provider<GetRegionsUseCase> {
  private final UseCaseModule module;

  private final Provider<GameRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  /**
   * Stores the providers without calling them, so building the factory touches none of the
   * dependencies.
   */
  public UseCaseModule_ProvideGetRegionsUseCaseFactory(UseCaseModule module,
      Provider<GameRepository> repositoryProvider,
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
  public GetRegionsUseCase get() {
    // A CompositeDisposable is requested again on each call; whether it is a new object depends
    // only on what the disposable provider returns.
    return provideGetRegionsUseCase(module, repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());  }

  public static UseCaseModule_ProvideGetRegionsUseCaseFactory create(UseCaseModule module,
      Provider<GameRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    // Static counterpart of the constructor, taking the same five arguments in the same order.
    return new UseCaseModule_ProvideGetRegionsUseCaseFactory(module, repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  /**
   * Usable without a factory instance by callers that already hold the repository, the disposable
   * and both executors.
   */
  public static GetRegionsUseCase provideGetRegionsUseCase(UseCaseModule instance,
      GameRepository repository, CompositeDisposable compositeDisposable,
      ThreadExecutor threadExecutor, PostThreadExecutor postThreadExecutor) {
    // The module's return value is handed to Preconditions.checkNotNullFromProvides before it reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideGetRegionsUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor));
  }
}
