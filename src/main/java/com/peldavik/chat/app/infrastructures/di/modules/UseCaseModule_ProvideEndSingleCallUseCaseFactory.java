/*
 * Supplies an EndSingleCallUseCase by asking UseCaseModule to build it from a CallRepository, a
 * CompositeDisposable, a ThreadExecutor and a PostThreadExecutor. Construction only stores the
 * module and the four providers. get() resolves the providers in that fixed order and hands the
 * values to the static provideEndSingleCallUseCase, which delegates to the module and rejects a
 * null result. Nothing is cached, so every get() repeats the lookups and the module call.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.CallRepository;
import com.peldavik.chat.domain.usecase.dg_call.EndSingleCallUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideEndSingleCallUseCaseFactory implements Provider<EndSingleCallUseCase> {
  /**
   * This module's provideEndSingleCallUseCase does the real construction, and it stays the same
   * for the life of this factory.
   */
  private final UseCaseModule module;

  private final Provider<CallRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public UseCaseModule_ProvideEndSingleCallUseCaseFactory(UseCaseModule module,
      Provider<CallRepository> repositoryProvider,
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
  public EndSingleCallUseCase get() {
    // Java evaluates the arguments left to right, so the repository is resolved first and the
    // post-thread executor last. If any provider throws, the module is never called.
    return provideEndSingleCallUseCase(module, repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  public static UseCaseModule_ProvideEndSingleCallUseCaseFactory create(UseCaseModule module,
      Provider<CallRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new UseCaseModule_ProvideEndSingleCallUseCaseFactory(module, repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  public static EndSingleCallUseCase provideEndSingleCallUseCase(UseCaseModule instance,
      CallRepository repository, CompositeDisposable compositeDisposable,
      ThreadExecutor threadExecutor, PostThreadExecutor postThreadExecutor) {
    // checkNotNull throws NullPointerException when the module returns null, so get() never hands
    // out null.
    return Preconditions.checkNotNull(instance.provideEndSingleCallUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor));
  }
}
