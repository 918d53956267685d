/*
 * Provides DeleteMessageUseCase objects. get() pulls a MessageRepository, a CompositeDisposable, a
 * ThreadExecutor and a PostThreadExecutor from their providers and hands them, with the stored
 * UseCaseModule, to provideDeleteMessageUseCase. The static provide method does both the module
 * call and the null check, so the instance route and the static route carry the same guarantee.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.domain.usecase.message.DeleteMessageUseCase;
import com.peldavik.chat.repository.MessageRepository;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;

import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideDeleteMessageUseCaseFactory implements Provider<DeleteMessageUseCase> {
  private final UseCaseModule module;

  /**
   * This repository type comes from the chat.repository package, not the
   * data.persistences.repositories package used by the other factories here.
   */
  private final Provider<MessageRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public UseCaseModule_ProvideDeleteMessageUseCaseFactory(UseCaseModule module,
      Provider<MessageRepository> repositoryProvider,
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
  public DeleteMessageUseCase get() {
    // All four dependencies are requested anew on each call, in the order the module method
    // declares its parameters.
    return provideDeleteMessageUseCase(module, repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  public static UseCaseModule_ProvideDeleteMessageUseCaseFactory create(UseCaseModule module,
      Provider<MessageRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    // Same as calling the constructor, offered as a static entry point.
    return new UseCaseModule_ProvideDeleteMessageUseCaseFactory(module, repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  public static DeleteMessageUseCase provideDeleteMessageUseCase(UseCaseModule instance,
      MessageRepository repository, CompositeDisposable compositeDisposable,
      ThreadExecutor threadExecutor, PostThreadExecutor postThreadExecutor) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteMessageUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor));
  }
}
