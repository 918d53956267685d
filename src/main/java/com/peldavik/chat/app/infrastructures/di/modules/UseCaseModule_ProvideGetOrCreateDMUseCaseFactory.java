/*
 * Builds a GetOrCreateDMUseCase on request from UseCaseModule, a DirectMessageRepository, a
 * CompositeDisposable, a ThreadExecutor and a PostThreadExecutor. The constructor and create only
 * store the module and the four providers. get resolves each provider in argument order and hands
 * the values to the static provide method, which calls the module and rejects a null result. The
 * factory keeps no instance, so every get yields whatever the module returns for that call.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.DirectMessageRepository;
import com.peldavik.chat.domain.usecase.room.dm.GetOrCreateDMUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideGetOrCreateDMUseCaseFactory implements Provider<GetOrCreateDMUseCase> {
  /**
   * Held directly rather than behind a Provider, so the same module object serves every get call.
   */
  private final UseCaseModule module;

  private final Provider<DirectMessageRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public UseCaseModule_ProvideGetOrCreateDMUseCaseFactory(UseCaseModule module,
      Provider<DirectMessageRepository> repositoryProvider,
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
  public GetOrCreateDMUseCase get() {
    // Java evaluates arguments left to right, so the providers are queried as repository,
    // disposable, thread executor, then post-thread executor. If one of them throws, the later
    // ones are never asked and no use case is built.
    return provideGetOrCreateDMUseCase(module, repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());  }

  public static UseCaseModule_ProvideGetOrCreateDMUseCaseFactory create(UseCaseModule module,
      Provider<DirectMessageRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new UseCaseModule_ProvideGetOrCreateDMUseCaseFactory(module, repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  /**
   * Callers that already hold all four dependencies can get the use case here without a factory. A
   * null from the module ends in a NullPointerException at this point.
   */
  public static GetOrCreateDMUseCase provideGetOrCreateDMUseCase(UseCaseModule instance,
      DirectMessageRepository repository, CompositeDisposable compositeDisposable,
      ThreadExecutor threadExecutor, PostThreadExecutor postThreadExecutor) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideGetOrCreateDMUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor));
  }
}
