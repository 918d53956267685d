/*
 * Wraps UseCaseModule.provideLeaveRoomChannelApiUseCase so that a LeaveRoomChannelUseCase can be
 * requested through the Provider interface. The four upstream providers and the module are fixed
 * at construction and are not called until get(). get() resolves each dependency once per call and
 * forwards them to the static provide method. That method calls the module and throws
 * NullPointerException instead of returning null. Since nothing is cached, repeated get() calls
 * run the whole chain again.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.ChannelRepository;
import com.peldavik.chat.domain.usecase.room.group.channel.LeaveRoomChannelUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Supplies a LeaveRoomChannelUseCase built from a ChannelRepository, a CompositeDisposable value and both thread
 * executors, each taken from its own Provider.
 */
public final class UseCaseModule_ProvideLeaveRoomChannelApiUseCaseFactory implements Provider<LeaveRoomChannelUseCase> {
  private final UseCaseModule module;

  /**
   * Supplies a ChannelRepository, not the RoomRepository used by the LeaveRoom factory in this
   * package.
   */
  private final Provider<ChannelRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public UseCaseModule_ProvideLeaveRoomChannelApiUseCaseFactory(
      UseCaseModule module,
      Provider<ChannelRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    // References are only stored, so no channel repository or executor exists yet when the factory
    // is built.
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  @Override
  public LeaveRoomChannelUseCase get() {
    // Arguments run left to right: the repository first, then the CompositeDisposable value, then the thread
    // executor, then the post-thread executor.
    return provideLeaveRoomChannelApiUseCase(
        module,
        repositoryProvider.get(),
        compositeDisposableProvider.get(),
        threadExecutorProvider.get(),
        postThreadExecutorProvider.get());
  }

  /**
   * Static counterpart of the constructor; it performs no null checks on the providers it
   * receives.
   */
  public static UseCaseModule_ProvideLeaveRoomChannelApiUseCaseFactory create(
      UseCaseModule module,
      Provider<ChannelRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new UseCaseModule_ProvideLeaveRoomChannelApiUseCaseFactory(
        module,
        repositoryProvider,
        compositeDisposableProvider,
        threadExecutorProvider,
        postThreadExecutorProvider);
  }

  /**
   * Callable with already-resolved dependencies. Preconditions.checkNotNullFromProvides makes a
   * null module result fail immediately with NullPointerException.
   */
  public static LeaveRoomChannelUseCase provideLeaveRoomChannelApiUseCase(
      UseCaseModule instance,
      ChannelRepository repository,
      CompositeDisposable compositeDisposable,
      ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    // Null check on the value returned by the module
    return Preconditions.checkNotNullFromProvides(
        instance.provideLeaveRoomChannelApiUseCase(
            repository, compositeDisposable, threadExecutor, postThreadExecutor));
  }
}
