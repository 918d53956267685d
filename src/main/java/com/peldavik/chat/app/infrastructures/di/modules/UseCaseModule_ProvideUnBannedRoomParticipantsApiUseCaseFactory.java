/*
 * Turns UseCaseModule's unban provide method into a Provider of UnBannedRoomParticipantUseCase.
 * Its state is the module plus providers for the participant repository, the CompositeDisposable
 * and the two executors. These are set once through create or the constructor and then read on
 * every get(). Control flows from get() into the static provide method and then into the module,
 * and the result comes back only after the null check.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository;
import com.peldavik.chat.domain.usecase.room.group.participant.room.UnBannedRoomParticipantUseCase;

import dagger.internal.Preconditions;
import executor.PostThreadExecutor;
import executor.ThreadExecutor;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Supplies UnBannedRoomParticipantUseCase from UseCaseModule with no caching. Each get() resolves
 * the repository, CompositeDisposable and both executors again, then calls the module.
 */
public final class UseCaseModule_ProvideUnBannedRoomParticipantsApiUseCaseFactory implements Provider<UnBannedRoomParticipantUseCase> {
  private final UseCaseModule module;

  /**
   * The repository is typed to RoomParticipantRepository, matching the first parameter of the
   * module method after the module itself.
   */
  private final Provider<RoomParticipantRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  /**
   * Assigns each provider to its field without calling it, so no dependency is resolved until the
   * first get() call.
   */
  public UseCaseModule_ProvideUnBannedRoomParticipantsApiUseCaseFactory(UseCaseModule module,
      Provider<RoomParticipantRepository> repositoryProvider,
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
  public UnBannedRoomParticipantUseCase get() {
    // Provider calls run left to right, repository first and post-thread executor last; if one
    // throws, the later ones are never queried and the module is not called.
    return provideUnBannedRoomParticipantsApiUseCase(module, repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  /**
   * Same result as calling the constructor directly; it exists as a static entry point that takes
   * the identical argument list.
   */
  public static UseCaseModule_ProvideUnBannedRoomParticipantsApiUseCaseFactory create(
      UseCaseModule module, Provider<RoomParticipantRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new UseCaseModule_ProvideUnBannedRoomParticipantsApiUseCaseFactory(module, repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  /**
   * This is the static path that get() uses. The module's return value goes through
   * Preconditions.checkNotNullFromProvides before it reaches the caller.
   */
  public static UnBannedRoomParticipantUseCase provideUnBannedRoomParticipantsApiUseCase(
      UseCaseModule instance, RoomParticipantRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    // A null from the module is turned into an exception here, so get() never hands null to its
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideUnBannedRoomParticipantsApiUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor));
  }
}
