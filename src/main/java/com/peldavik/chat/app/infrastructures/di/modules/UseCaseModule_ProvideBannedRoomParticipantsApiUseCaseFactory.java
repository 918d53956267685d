/*
 * Creates a BannedRoomParticipantUseCase from a RoomParticipantRepository, a CompositeDisposable,
 * a ThreadExecutor and a PostThreadExecutor, each supplied by its own Provider. The fields are set
 * once in the constructor and never change. Each get() resolves all four providers and calls the
 * static provideBannedRoomParticipantsApiUseCase. That method forwards to the same-named
 * UseCaseModule method and rejects null.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository;
import com.peldavik.chat.domain.usecase.room.group.participant.room.BannedRoomParticipantUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;

import javax.inject.Provider;

import executor.ThreadExecutor;
import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideBannedRoomParticipantsApiUseCaseFactory implements Provider<BannedRoomParticipantUseCase> {
  /**
   * Module that holds the real construction logic; it is shared by all calls to get().
   */
  private final UseCaseModule module;

  private final Provider<RoomParticipantRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public UseCaseModule_ProvideBannedRoomParticipantsApiUseCaseFactory(
      UseCaseModule module, Provider<RoomParticipantRepository> repositoryProvider,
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
  public BannedRoomParticipantUseCase get() {
    // Providers are resolved left to right on each call: repository, disposable, thread executor,
    // then post-thread executor. The module is asked again each time.
    return provideBannedRoomParticipantsApiUseCase(module, repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  public static UseCaseModule_ProvideBannedRoomParticipantsApiUseCaseFactory create(
      UseCaseModule module, Provider<RoomParticipantRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new UseCaseModule_ProvideBannedRoomParticipantsApiUseCaseFactory(module, repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  public static BannedRoomParticipantUseCase provideBannedRoomParticipantsApiUseCase(
      UseCaseModule instance, RoomParticipantRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    // A null from the module causes a NullPointerException here instead of a null use case
    // downstream.
    return Preconditions.checkNotNullFromProvides(instance.provideBannedRoomParticipantsApiUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor));
  }
}
