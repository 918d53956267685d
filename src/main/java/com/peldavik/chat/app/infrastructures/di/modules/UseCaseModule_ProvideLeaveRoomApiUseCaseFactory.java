package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomRepository;
import com.peldavik.chat.usecase.LeaveRoom;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import s40.b_2;

/**
 * Builds LeaveRoom from a RoomRepository and a b_2 value; unlike the executor-based factories, it
 * passes no thread executors.
 */
public final class UseCaseModule_ProvideLeaveRoomApiUseCaseFactory implements Provider<LeaveRoom> {
  private final UseCaseModule module;

  private final Provider<RoomRepository> repositoryProvider;

  private final Provider<b_2> disposableProvider;

  public UseCaseModule_ProvideLeaveRoomApiUseCaseFactory(
      UseCaseModule module,
      Provider<RoomRepository> repositoryProvider,
      Provider<b_2> disposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public LeaveRoom get() {
    // Both providers are asked again and the module is called again on every get(); nothing is
    // cached.
    return provideLeaveRoomApiUseCase(module, repositoryProvider.get(), disposableProvider.get());
  }

  public static UseCaseModule_ProvideLeaveRoomApiUseCaseFactory create(
      UseCaseModule module,
      Provider<RoomRepository> repositoryProvider,
      Provider<b_2> disposableProvider) {
    return new UseCaseModule_ProvideLeaveRoomApiUseCaseFactory(
        module, repositoryProvider, disposableProvider);
  }

  /**
   * Needs a non-null module instance, or the call throws NullPointerException.
   */
  public static LeaveRoom provideLeaveRoomApiUseCase(
      UseCaseModule instance, RoomRepository repository, b_2 disposable) {
    // Null check on the value returned by the module
    return Preconditions.d(
        instance.provideLeaveRoomApiUseCase(repository, disposable));
  }
}
