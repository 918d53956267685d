/*
 * Turns UseCaseModule.provideReadMentionMessageUseCase into a Provider of
 * ReadMentionsMessageUseCase. The module and four providers are stored at construction, and none
 * is called then. Each get() pulls a ChannelRepository, a CompositeDisposable and both executors,
 * and passes them through the static provide method to the module. That method converts a null
 * result into a NullPointerException. Because nothing is retained, every get() rebuilds the
 * dependency chain through the providers and module.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.ChannelRepository;
import com.peldavik.chat.domain.usecase.message.ReadMentionsMessageUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Supplies a ReadMentionsMessageUseCase built from a ChannelRepository, a CompositeDisposable value and both
 * thread executors.
 */
public final class UseCaseModule_ProvideReadMentionMessageUseCaseFactory implements Provider<ReadMentionsMessageUseCase> {
  private final UseCaseModule module;

  /**
   * A ChannelRepository, the same type the LeaveRoomChannel factory uses; it is fetched again on
   * each get().
   */
  private final Provider<ChannelRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public UseCaseModule_ProvideReadMentionMessageUseCaseFactory(
      UseCaseModule module,
      Provider<ChannelRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    // No provider is called here, so building this factory has no side effects on its
    // dependencies.
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  @Override
  public ReadMentionsMessageUseCase get() {
    // The arguments are evaluated left to right: repository, disposable, thread executor,
    // post-thread executor. A failure in any of them aborts the module call.
    return provideReadMentionMessageUseCase(
        module,
        repositoryProvider.get(),
        compositeDisposableProvider.get(),
        threadExecutorProvider.get(),
        postThreadExecutorProvider.get());
  }

  /**
   * Equivalent to the constructor; the arguments are stored unchecked.
   */
  public static UseCaseModule_ProvideReadMentionMessageUseCaseFactory create(
      UseCaseModule module,
      Provider<ChannelRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new UseCaseModule_ProvideReadMentionMessageUseCaseFactory(
        module,
        repositoryProvider,
        compositeDisposableProvider,
        threadExecutorProvider,
        postThreadExecutorProvider);
  }

  /**
   * Usable without a factory instance. The null check ensures the returned
   * ReadMentionsMessageUseCase is non-null, or a NullPointerException is thrown.
   */
  public static ReadMentionsMessageUseCase provideReadMentionMessageUseCase(
      UseCaseModule instance,
      ChannelRepository repository,
      CompositeDisposable compositeDisposable,
      ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    // Null check on the value returned by the module
    return Preconditions.checkNotNullFromProvides(
        instance.provideReadMentionMessageUseCase(
            repository, compositeDisposable, threadExecutor, postThreadExecutor));
  }
}
