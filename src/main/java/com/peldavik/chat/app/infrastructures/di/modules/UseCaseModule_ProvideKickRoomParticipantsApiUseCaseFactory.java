/*
 * Adapts UseCaseModule.provideKickRoomParticipantsApiUseCase into a javax.inject Provider of
 * KickRoomParticipantUseCase. The constructor, or create, stores the module and four upstream
 * providers and calls none of them. Each get() pulls a RoomParticipantRepository, a
 * CompositeDisposable, a ThreadExecutor and a PostThreadExecutor from those providers. It passes
 * them, with the module, to the static provide method, which calls the module and rejects a null
 * result. The factory keeps no instance, so every get() reaches the module again.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository;
import com.peldavik.chat.domain.usecase.room.group.participant.room.KickRoomParticipantUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideKickRoomParticipantsApiUseCaseFactory implements Provider<KickRoomParticipantUseCase> {
  private final UseCaseModule module;

  /**
   * Read on every get() and never cached here, so whether the use case shares a repository across
   * calls depends only on what this provider returns.
   */
  private final Provider<RoomParticipantRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public UseCaseModule_ProvideKickRoomParticipantsApiUseCaseFactory(
      UseCaseModule module,
      Provider<RoomParticipantRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    // The constructor only stores references, so building the factory triggers no dependency
    // creation; all of that waits until get().
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  @Override
  public KickRoomParticipantUseCase get() {
    // Java evaluates these arguments left to right, so the repository is fetched first; if any
    // provider throws, the later providers and the module method are not called.
    return provideKickRoomParticipantsApiUseCase(
        module,
        repositoryProvider.get(),
        compositeDisposableProvider.get(),
        threadExecutorProvider.get(),
        postThreadExecutorProvider.get());
  }

  /**
   * Static alternative to the constructor that adds no checks of its own. A null provider shows up
   * only as a NullPointerException on the first get().
   */
  public static UseCaseModule_ProvideKickRoomParticipantsApiUseCaseFactory create(
      UseCaseModule module,
      Provider<RoomParticipantRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new UseCaseModule_ProvideKickRoomParticipantsApiUseCaseFactory(
        module,
        repositoryProvider,
        compositeDisposableProvider,
        threadExecutorProvider,
        postThreadExecutorProvider);
  }

  /**
   * Needs no factory instance, so it can be called directly with ready-made dependencies.
   * Preconditions.checkNotNullFromProvides throws NullPointerException when the module returns
   * null, so a caller of this method never receives null.
   */
  public static KickRoomParticipantUseCase provideKickRoomParticipantsApiUseCase(
      UseCaseModule instance,
      RoomParticipantRepository repository,
      CompositeDisposable compositeDisposable,
      ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    // Null check on the value returned by the module
    return Preconditions.checkNotNullFromProvides(
        instance.provideKickRoomParticipantsApiUseCase(
            repository, compositeDisposable, threadExecutor, postThreadExecutor));
  }
}
