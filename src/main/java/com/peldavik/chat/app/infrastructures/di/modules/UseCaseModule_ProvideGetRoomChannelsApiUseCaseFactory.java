/*
 * Supplies GetRoomChannelsUseCase by calling UseCaseModule.provideGetRoomChannelsApiUseCase with a
 * ChannelRepository, a CompositeDisposable and the two executors. The factory is built once with
 * the module and four providers. Each get resolves those providers and forwards the values through
 * the static provide method, which calls the module and refuses a null result. No result is kept,
 * so repeated gets produce repeated module calls.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.ChannelRepository;
import com.peldavik.chat.domain.usecase.room.group.channel.GetRoomChannelsUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideGetRoomChannelsApiUseCaseFactory implements Provider<GetRoomChannelsUseCase> {
  private final UseCaseModule module;

  private final Provider<ChannelRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  /**
   * Only stores the references; none of the providers is invoked until get.
   */
  public UseCaseModule_ProvideGetRoomChannelsApiUseCaseFactory(UseCaseModule module,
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
  public GetRoomChannelsUseCase get() {
    // Arguments are evaluated left to right, so an exception from an earlier provider means the
    // later providers and the module are never called.
    return provideGetRoomChannelsApiUseCase(module, repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());  }

  public static UseCaseModule_ProvideGetRoomChannelsApiUseCaseFactory create(UseCaseModule module,
      Provider<ChannelRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new UseCaseModule_ProvideGetRoomChannelsApiUseCaseFactory(module, repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  /**
   * Callers that already hold the four dependencies can skip the factory. A null from the module
   * becomes a NullPointerException here.
   */
  public static GetRoomChannelsUseCase provideGetRoomChannelsApiUseCase(UseCaseModule instance,
      ChannelRepository repository, CompositeDisposable compositeDisposable,
      ThreadExecutor threadExecutor, PostThreadExecutor postThreadExecutor) {
    // The module's result passes through Preconditions.checkNotNullFromProvides on the way out.
    return Preconditions.checkNotNullFromProvides(instance.provideGetRoomChannelsApiUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor));
  }
}
