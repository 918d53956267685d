/*
 * Exposes UseCaseModule.provideKickRoomParticipantsDbUseCase as a Provider of
 * KickRoomParticipantUseCase. It takes the same four input types as the Api kick factory in this
 * package, but calls a different module method. Storing happens at construction, and the upstream
 * providers are called only inside get(). There, one repository, one disposable and two executors
 * are passed straight through the static provide method to the module. A null result is turned
 * into a NullPointerException instead of being returned.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository;
import com.peldavik.chat.domain.usecase.room.group.participant.room.KickRoomParticipantUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideKickRoomParticipantsDbUseCaseFactory implements Provider<KickRoomParticipantUseCase> {
  private final UseCaseModule module;

  /**
   * Queried once per get(); the factory holds no copy of the repository it receives.
   */
  private final Provider<RoomParticipantRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public UseCaseModule_ProvideKickRoomParticipantsDbUseCaseFactory(
      UseCaseModule module,
      Provider<RoomParticipantRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    // Assignments only; the providers are not touched here, so their creation order does not
    // matter when the factory is built.
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  @Override
  public KickRoomParticipantUseCase get() {
    // The arguments are read in order: repository, disposable, thread executor, then post-thread
    // executor. An exception from an earlier provider skips the later ones and the module call.
    return provideKickRoomParticipantsDbUseCase(
        module,
        repositoryProvider.get(),
        compositeDisposableProvider.get(),
        threadExecutorProvider.get(),
        postThreadExecutorProvider.get());
  }

  /**
   * Same result as calling the constructor directly; no argument is validated at this point.
   */
  public static UseCaseModule_ProvideKickRoomParticipantsDbUseCaseFactory create(
      UseCaseModule module,
      Provider<RoomParticipantRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new UseCaseModule_ProvideKickRoomParticipantsDbUseCaseFactory(
        module,
        repositoryProvider,
        compositeDisposableProvider,
        threadExecutorProvider,
        postThreadExecutorProvider);
  }

  /**
   * Lets code that already holds the dependencies build the Db kick use case without a factory.
   * The null check means a module that returns null fails here with NullPointerException, not
   * later at the point of use.
   */
  public static KickRoomParticipantUseCase provideKickRoomParticipantsDbUseCase(
      UseCaseModule instance,
      RoomParticipantRepository repository,
      CompositeDisposable compositeDisposable,
      ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    // Null check on the value returned by the module
    return Preconditions.checkNotNullFromProvides(
        instance.provideKickRoomParticipantsDbUseCase(
            repository, compositeDisposable, threadExecutor, postThreadExecutor));
  }
}
