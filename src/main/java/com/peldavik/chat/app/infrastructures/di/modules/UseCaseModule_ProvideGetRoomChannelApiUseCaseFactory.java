/*
 * Supplies GetRoomChannelUseCase through UseCaseModule.provideGetRoomChannelApiUseCase, using a
 * ChannelRepository, a CompositeDisposable and the two executors. The Db factory in this package
 * produces the same result type from the same dependencies; it differs only in calling
 * provideGetRoomChannelDbUseCase. Construction stores the module and the providers. get resolves
 * the providers, and the static provide method calls the module and rejects null.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.ChannelRepository;
import com.peldavik.chat.domain.usecase.room.group.channel.GetRoomChannelUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideGetRoomChannelApiUseCaseFactory implements Provider<GetRoomChannelUseCase> {
  /**
   * Held directly and reused by every call to get.
   */
  private final UseCaseModule module;

  private final Provider<ChannelRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  /**
   * Takes the module and four providers but resolves none of them; resolution happens on each get.
   */
  public UseCaseModule_ProvideGetRoomChannelApiUseCaseFactory(UseCaseModule module,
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
  public GetRoomChannelUseCase get() {
    // Every call requeries the repository, the CompositeDisposable and both executors in that order, and runs the
    // module method again.
    return provideGetRoomChannelApiUseCase(module, repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());  }

  public static UseCaseModule_ProvideGetRoomChannelApiUseCaseFactory create(UseCaseModule module,
      Provider<ChannelRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    // Static shortcut equal to the constructor, for wiring code that builds factories through a
    // method call.
    return new UseCaseModule_ProvideGetRoomChannelApiUseCaseFactory(module, repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  /**
   * Works without a factory instance for callers that already hold the dependencies. A null from
   * the module raises a NullPointerException here.
   */
  public static GetRoomChannelUseCase provideGetRoomChannelApiUseCase(UseCaseModule instance,
      ChannelRepository repository, CompositeDisposable compositeDisposable,
      ThreadExecutor threadExecutor, PostThreadExecutor postThreadExecutor) {
    // The module's result is passed through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideGetRoomChannelApiUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor));
  }
}
