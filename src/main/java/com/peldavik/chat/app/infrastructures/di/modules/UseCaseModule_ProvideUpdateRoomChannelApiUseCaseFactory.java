/*
 * Turns UseCaseModule's provideUpdateRoomChannelApiUseCase into a Provider of
 * UpdateRoomChannelUseCase. The factory holds the module plus four upstream providers: a channel
 * repository, a CompositeDisposable, a ThreadExecutor and a PostThreadExecutor. Each get resolves
 * all four when called and passes them through the static helper to the module, which must return
 * a non-null use case.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.ChannelRepository;
import com.peldavik.chat.domain.usecase.room.group.channel.UpdateRoomChannelUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Supplies UpdateRoomChannelUseCase from a channel repository, a CompositeDisposable and two executors, passed to
 * the module in that fixed order.
 */
public final class UseCaseModule_ProvideUpdateRoomChannelApiUseCaseFactory implements Provider<UpdateRoomChannelUseCase> {
  private final UseCaseModule module;

  private final Provider<ChannelRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * Like the other providers, this one is resolved on every get, and nothing is cached in this
   * factory.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public UseCaseModule_ProvideUpdateRoomChannelApiUseCaseFactory(UseCaseModule module,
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
  public UpdateRoomChannelUseCase get() {
    // The four providers are resolved left to right, repository first and post-thread executor
    // last; if any of them throws, the module is not called.
    return provideUpdateRoomChannelApiUseCase(module, repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  public static UseCaseModule_ProvideUpdateRoomChannelApiUseCaseFactory create(UseCaseModule module,
      Provider<ChannelRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new UseCaseModule_ProvideUpdateRoomChannelApiUseCaseFactory(module, repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  public static UpdateRoomChannelUseCase provideUpdateRoomChannelApiUseCase(UseCaseModule instance,
      ChannelRepository repository, CompositeDisposable compositeDisposable,
      ThreadExecutor threadExecutor, PostThreadExecutor postThreadExecutor) {
    // The two executors are distinct types, so the compiler catches a swapped argument order. A
    // null from the module surfaces here as a NullPointerException instead of at the point where
    // the use case is used.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateRoomChannelApiUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor));
  }
}
