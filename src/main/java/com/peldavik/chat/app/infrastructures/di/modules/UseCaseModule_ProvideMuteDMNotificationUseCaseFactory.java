/*
 * Adapts UseCaseModule.provideMuteDMNotificationUseCase into a Provider of
 * MuteDMNotificationUseCase. Construction stores the module and the four providers without calling
 * any of them. Each get() asks every provider once and forwards the values to the static provide
 * method. That method calls the module and refuses a null result. No instance is retained, so each
 * request repeats the provider calls and the module call.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.DirectMessageRepository;
import com.peldavik.chat.domain.usecase.room.dm.MuteDMNotificationUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Supplies a MuteDMNotificationUseCase from a DirectMessageRepository, a CompositeDisposable value and both thread
 * executors.
 */
public final class UseCaseModule_ProvideMuteDMNotificationUseCaseFactory implements Provider<MuteDMNotificationUseCase> {
  private final UseCaseModule module;

  /**
   * Read on each get(); any sharing of the DirectMessageRepository across use cases comes from
   * this provider, not from the factory.
   */
  private final Provider<DirectMessageRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public UseCaseModule_ProvideMuteDMNotificationUseCaseFactory(
      UseCaseModule module,
      Provider<DirectMessageRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    // Plain assignments; dependency creation is deferred to get().
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  @Override
  public MuteDMNotificationUseCase get() {
    // Arguments are evaluated left to right, so a failure in the repository provider prevents the
    // disposable and executor providers from being called.
    return provideMuteDMNotificationUseCase(
        module,
        repositoryProvider.get(),
        compositeDisposableProvider.get(),
        threadExecutorProvider.get(),
        postThreadExecutorProvider.get());
  }

  /**
   * Equivalent to the public constructor; providers are not validated here, so a null one fails
   * only on get().
   */
  public static UseCaseModule_ProvideMuteDMNotificationUseCaseFactory create(
      UseCaseModule module,
      Provider<DirectMessageRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new UseCaseModule_ProvideMuteDMNotificationUseCaseFactory(
        module,
        repositoryProvider,
        compositeDisposableProvider,
        threadExecutorProvider,
        postThreadExecutorProvider);
  }

  /**
   * Can be used directly by code that already holds the four dependencies. A null value from the
   * module raises NullPointerException through Preconditions.checkNotNullFromProvides.
   */
  public static MuteDMNotificationUseCase provideMuteDMNotificationUseCase(
      UseCaseModule instance,
      DirectMessageRepository repository,
      CompositeDisposable compositeDisposable,
      ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    // Null check on the value returned by the module
    return Preconditions.checkNotNullFromProvides(
        instance.provideMuteDMNotificationUseCase(
            repository, compositeDisposable, threadExecutor, postThreadExecutor));
  }
}
