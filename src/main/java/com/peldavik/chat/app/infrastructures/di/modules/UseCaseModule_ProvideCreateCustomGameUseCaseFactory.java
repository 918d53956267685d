/*
 * Produces CreateCustomGameUseCase objects from four dependencies: a GameRepository, a
 * CompositeDisposable, a ThreadExecutor and a PostThreadExecutor. It gathers them from providers
 * and passes them to UseCaseModule's provideCreateCustomGameUseCase. get() and the static provide
 * method are the only path to the module, and create merely wraps the constructor. Nothing is
 * stored besides the module and the four providers.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.GameRepository;
import com.peldavik.chat.domain.usecase.game.CreateCustomGameUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;

import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideCreateCustomGameUseCaseFactory implements Provider<CreateCustomGameUseCase> {
  private final UseCaseModule module;

  private final Provider<GameRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * The executor providers are forwarded in the order thread executor, then post-thread executor,
   * matching the module method's parameter order.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public UseCaseModule_ProvideCreateCustomGameUseCaseFactory(UseCaseModule module,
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
  public CreateCustomGameUseCase get() {
    // All four providers are queried on every call, left to right. A provider that builds a new
    // object each time therefore yields a fresh repository, disposable and executors for each use
    // case.
    return provideCreateCustomGameUseCase(module, repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  public static UseCaseModule_ProvideCreateCustomGameUseCaseFactory create(UseCaseModule module,
      Provider<GameRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new UseCaseModule_ProvideCreateCustomGameUseCaseFactory(module, repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  public static CreateCustomGameUseCase provideCreateCustomGameUseCase(UseCaseModule instance,
      GameRepository repository, CompositeDisposable compositeDisposable,
      ThreadExecutor threadExecutor, PostThreadExecutor postThreadExecutor) {
    // Dagger's checkNotNullFromProvides rejects a null from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCreateCustomGameUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor));
  }
}
