/*
 * Produces DeleteRoomChannelsUseCase by passing a ChannelRepository, a CompositeDisposable, a
 * ThreadExecutor and a PostThreadExecutor from providers to UseCaseModule's
 * provideDeleteRoomChannelsDbUseCase. The flow matches the other four-dependency factories: get()
 * resolves each provider, then the static provide method calls the module and rejects null.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.ChannelRepository;
import com.peldavik.chat.domain.usecase.room.group.channel.DeleteRoomChannelsUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;

import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideDeleteRoomChannelsDbUseCaseFactory implements Provider<DeleteRoomChannelsUseCase> {
  private final UseCaseModule module;

  private final Provider<ChannelRepository> repositoryProvider;

  /**
   * The disposable is passed straight to the module; this class never adds to it or clears it.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  /**
   * Only stores the module and the providers; no dependency is created here.
   */
  public UseCaseModule_ProvideDeleteRoomChannelsDbUseCaseFactory(UseCaseModule module,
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
  public DeleteRoomChannelsUseCase get() {
    // A fresh set of dependencies is requested from the providers on each call, and this class
    // keeps no instance.
    return provideDeleteRoomChannelsDbUseCase(module, repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  public static UseCaseModule_ProvideDeleteRoomChannelsDbUseCaseFactory create(UseCaseModule module,
      Provider<ChannelRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    // Static entry point equivalent to the constructor.
    return new UseCaseModule_ProvideDeleteRoomChannelsDbUseCaseFactory(module, repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  public static DeleteRoomChannelsUseCase provideDeleteRoomChannelsDbUseCase(UseCaseModule instance,
      ChannelRepository repository, CompositeDisposable compositeDisposable,
      ThreadExecutor threadExecutor, PostThreadExecutor postThreadExecutor) {
    // Throws NullPointerException if provideDeleteRoomChannelsDbUseCase returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteRoomChannelsDbUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor));
  }
}
