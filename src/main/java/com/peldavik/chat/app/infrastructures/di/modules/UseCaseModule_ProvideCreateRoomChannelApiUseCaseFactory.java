/*
 * Supplies CreateRoomChannelUseCase from a ChannelRepository, a CompositeDisposable, a
 * ThreadExecutor and a PostThreadExecutor resolved from providers. These are forwarded, with the
 * held UseCaseModule, to provideCreateRoomChannelApiUseCase. The static provide method is the
 * single point that calls the module and applies the null check, and get() is a thin wrapper over
 * it.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.ChannelRepository;
import com.peldavik.chat.domain.usecase.room.group.channel.CreateRoomChannelUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;

import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideCreateRoomChannelApiUseCaseFactory implements Provider<CreateRoomChannelUseCase> {
  private final UseCaseModule module;

  private final Provider<ChannelRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  /**
   * Stores the providers without calling them. Dependencies are resolved lazily, only when get()
   * runs, and no argument is null-checked.
   */
  public UseCaseModule_ProvideCreateRoomChannelApiUseCaseFactory(UseCaseModule module,
      Provider<ChannelRepository> repositoryProvider,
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
  public CreateRoomChannelUseCase get() {
    // Each call re-queries all four providers. It passes the repository, disposable, thread
    // executor and post-thread executor to the module by position.
    return provideCreateRoomChannelApiUseCase(module, repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  public static UseCaseModule_ProvideCreateRoomChannelApiUseCaseFactory create(UseCaseModule module,
      Provider<ChannelRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    // Static shortcut for the constructor, taking identical arguments.
    return new UseCaseModule_ProvideCreateRoomChannelApiUseCaseFactory(module, repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  public static CreateRoomChannelUseCase provideCreateRoomChannelApiUseCase(UseCaseModule instance,
      ChannelRepository repository, CompositeDisposable compositeDisposable,
      ThreadExecutor threadExecutor, PostThreadExecutor postThreadExecutor) {
    // Dagger's checkNotNullFromProvides turns a null module result into a NullPointerException
    // instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideCreateRoomChannelApiUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor));
  }
}
