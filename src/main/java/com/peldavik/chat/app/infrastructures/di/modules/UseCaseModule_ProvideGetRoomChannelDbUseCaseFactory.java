/*
 * Builds GetRoomChannelUseCase through UseCaseModule.provideGetRoomChannelDbUseCase from a
 * ChannelRepository, a CompositeDisposable, a ThreadExecutor and a PostThreadExecutor. Its
 * dependencies and result type match the Api factory for the same use case; only the module method
 * it calls differs. Each get resolves the four providers in order and passes the values to the
 * static provide method. That method calls the module and turns a null result into a
 * NullPointerException.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.ChannelRepository;
import com.peldavik.chat.domain.usecase.room.group.channel.GetRoomChannelUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideGetRoomChannelDbUseCaseFactory implements Provider<GetRoomChannelUseCase> {
  /**
   * The module is not wrapped in a Provider, so every use case produced here comes from this one
   * module object.
   */
  private final UseCaseModule module;

  private final Provider<ChannelRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  /**
   * No provider is called here, so the factory can be built before any dependency is available.
   */
  public UseCaseModule_ProvideGetRoomChannelDbUseCaseFactory(UseCaseModule module,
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
    // Each call fetches the repository, disposable, thread executor and post-thread executor in
    // that order and keeps none of them afterwards.
    return provideGetRoomChannelDbUseCase(module, repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());  }

  public static UseCaseModule_ProvideGetRoomChannelDbUseCaseFactory create(UseCaseModule module,
      Provider<ChannelRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    // Equivalent to the constructor, with the same arguments in the same order.
    return new UseCaseModule_ProvideGetRoomChannelDbUseCaseFactory(module, repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  /**
   * Static route to the Db variant for callers that already hold the repository, the CompositeDisposable and both
   * executors.
   */
  public static GetRoomChannelUseCase provideGetRoomChannelDbUseCase(UseCaseModule instance,
      ChannelRepository repository, CompositeDisposable compositeDisposable,
      ThreadExecutor threadExecutor, PostThreadExecutor postThreadExecutor) {
    // The value from the module goes through Preconditions.checkNotNullFromProvides before it is handed back.
    return Preconditions.checkNotNullFromProvides(instance.provideGetRoomChannelDbUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor));
  }
}
