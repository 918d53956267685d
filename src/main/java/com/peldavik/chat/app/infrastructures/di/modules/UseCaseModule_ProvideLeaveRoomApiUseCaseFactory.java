/*
 * Turns UseCaseModule.provideLeaveRoomApiUseCase into a Provider of LeaveRoom. Each get() reads
 * one RoomRepository and one CompositeDisposable from the stored providers. It hands both, with
 * the module, to the static method, which throws NullPointerException if the module returns null.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomRepository;
import com.peldavik.chat.usecase.LeaveRoom;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Builds LeaveRoom from a RoomRepository and a CompositeDisposable value; unlike the executor-based factories, it
 * passes no thread executors.
 */
public final class UseCaseModule_ProvideLeaveRoomApiUseCaseFactory implements Provider<LeaveRoom> {
  private final UseCaseModule module;

  private final Provider<RoomRepository> repositoryProvider;

  /**
   * Fetched afresh on every get(), like the repository provider; this class caches neither value.
   */
  private final Provider<CompositeDisposable> disposableProvider;

  public UseCaseModule_ProvideLeaveRoomApiUseCaseFactory(
      UseCaseModule module,
      Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public LeaveRoom get() {
    // The repository is obtained before the disposable because arguments are evaluated left to
    // right.
    return provideLeaveRoomApiUseCase(module, repositoryProvider.get(), disposableProvider.get());
  }

  /**
   * Adds nothing beyond the constructor; the providers are stored unchecked.
   */
  public static UseCaseModule_ProvideLeaveRoomApiUseCaseFactory create(
      UseCaseModule module,
      Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new UseCaseModule_ProvideLeaveRoomApiUseCaseFactory(
        module, repositoryProvider, disposableProvider);
  }

  /**
   * Usable without a factory; a null LeaveRoom from the module becomes a NullPointerException
   * here.
   */
  public static LeaveRoom provideLeaveRoomApiUseCase(
      UseCaseModule instance, RoomRepository repository, CompositeDisposable disposable) {
    // Null check on the value returned by the module
    return Preconditions.checkNotNullFromProvides(
        instance.provideLeaveRoomApiUseCase(repository, disposable));
  }
}
