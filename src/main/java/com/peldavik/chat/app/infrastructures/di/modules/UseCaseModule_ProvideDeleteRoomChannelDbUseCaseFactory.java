/*
 * Builds DeleteRoomChannelUseCase through UseCaseModule's provideDeleteRoomChannelDbUseCase. It
 * draws a ChannelRepository, a CompositeDisposable, a ThreadExecutor and a PostThreadExecutor from
 * providers. It has the same dependencies and result type as the Api channel-delete factory, so
 * only the module method it calls tells them apart. get() forwards to the static provide method,
 * which makes the module call and enforces non-null.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.ChannelRepository;
import com.peldavik.chat.domain.usecase.room.group.channel.DeleteRoomChannelUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;

import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideDeleteRoomChannelDbUseCaseFactory implements Provider<DeleteRoomChannelUseCase> {
  private final UseCaseModule module;

  private final Provider<ChannelRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  /**
   * Nothing is resolved at construction; the providers are first called from get().
   */
  public UseCaseModule_ProvideDeleteRoomChannelDbUseCaseFactory(UseCaseModule module,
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
  public DeleteRoomChannelUseCase get() {
    // All four providers are invoked on every call, in parameter order, and the result is not
    // cached.
    return provideDeleteRoomChannelDbUseCase(module, repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  public static UseCaseModule_ProvideDeleteRoomChannelDbUseCaseFactory create(UseCaseModule module,
      Provider<ChannelRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    // Static shortcut taking the same arguments as the constructor.
    return new UseCaseModule_ProvideDeleteRoomChannelDbUseCaseFactory(module, repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  public static DeleteRoomChannelUseCase provideDeleteRoomChannelDbUseCase(UseCaseModule instance,
      ChannelRepository repository, CompositeDisposable compositeDisposable,
      ThreadExecutor threadExecutor, PostThreadExecutor postThreadExecutor) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a null
    // never reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteRoomChannelDbUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor));
  }
}
