/*
 * Adapts UseCaseModule.provideReadDirectMessageUseCase into a Provider of
 * ReadDirectMessageUseCase. The constructor keeps the module and four providers without calling
 * them. Every get() resolves one value from each provider, in argument order, and forwards them to
 * the static provide method. That method calls the module and throws NullPointerException if it
 * returns null. No result is cached, so the module is consulted on each request.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.DirectMessageRepository;
import com.peldavik.chat.domain.usecase.room.dm.ReadDirectMessageUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Supplies a ReadDirectMessageUseCase from a DirectMessageRepository, a CompositeDisposable value and both thread
 * executors.
 */
public final class UseCaseModule_ProvideReadDirectMessageUseCaseFactory implements Provider<ReadDirectMessageUseCase> {
  private final UseCaseModule module;

  /**
   * Provides the same repository type as the MuteDMNotification factory in this package, and is
   * read anew on every get().
   */
  private final Provider<DirectMessageRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public UseCaseModule_ProvideReadDirectMessageUseCaseFactory(
      UseCaseModule module,
      Provider<DirectMessageRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    // Only assigns fields; resolving dependencies is left to get().
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  @Override
  public ReadDirectMessageUseCase get() {
    // The four provider calls run left to right before the module is entered; if one throws, no
    // use case is built.
    return provideReadDirectMessageUseCase(
        module,
        repositoryProvider.get(),
        compositeDisposableProvider.get(),
        threadExecutorProvider.get(),
        postThreadExecutorProvider.get());
  }

  /**
   * Forwards to the constructor and adds no null checks.
   */
  public static UseCaseModule_ProvideReadDirectMessageUseCaseFactory create(
      UseCaseModule module,
      Provider<DirectMessageRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new UseCaseModule_ProvideReadDirectMessageUseCaseFactory(
        module,
        repositoryProvider,
        compositeDisposableProvider,
        threadExecutorProvider,
        postThreadExecutorProvider);
  }

  /**
   * Builds the use case from already-resolved dependencies. A null module result fails here with
   * NullPointerException instead of reaching the caller.
   */
  public static ReadDirectMessageUseCase provideReadDirectMessageUseCase(
      UseCaseModule instance,
      DirectMessageRepository repository,
      CompositeDisposable compositeDisposable,
      ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    // Null check on the value returned by the module
    return Preconditions.checkNotNullFromProvides(
        instance.provideReadDirectMessageUseCase(
            repository, compositeDisposable, threadExecutor, postThreadExecutor));
  }
}
