/*
 * Supplies DeleteRoomChannelUseCase through provideDeleteRoomChannelApiUseCase. It feeds that
 * method a ChannelRepository, a CompositeDisposable, a ThreadExecutor and a PostThreadExecutor
 * resolved from providers. The result type matches the factory that calls
 * provideDeleteRoomChannelDbUseCase, and the two differ only in which module method builds the
 * object. get() delegates to the static provide method, which holds the module call and the null
 * check.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.ChannelRepository;
import com.peldavik.chat.domain.usecase.room.group.channel.DeleteRoomChannelUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;

import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideDeleteRoomChannelApiUseCaseFactory implements Provider<DeleteRoomChannelUseCase> {
  private final UseCaseModule module;

  private final Provider<ChannelRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * The executors are forwarded unchanged; this class never runs work on them.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  /**
   * References are stored as given. No provider is called and nothing is null-checked until get().
   */
  public UseCaseModule_ProvideDeleteRoomChannelApiUseCaseFactory(UseCaseModule module,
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
    // Every call re-queries the four providers, so this class holds no use case between calls.
    return provideDeleteRoomChannelApiUseCase(module, repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  public static UseCaseModule_ProvideDeleteRoomChannelApiUseCaseFactory create(
      UseCaseModule module, Provider<ChannelRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    // Static equivalent of the constructor.
    return new UseCaseModule_ProvideDeleteRoomChannelApiUseCaseFactory(module, repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  public static DeleteRoomChannelUseCase provideDeleteRoomChannelApiUseCase(UseCaseModule instance,
      ChannelRepository repository, CompositeDisposable compositeDisposable,
      ThreadExecutor threadExecutor, PostThreadExecutor postThreadExecutor) {
    // Rejects a null from provideDeleteRoomChannelApiUseCase with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteRoomChannelApiUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor));
  }
}
