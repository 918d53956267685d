package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomRepository;
import com.peldavik.chat.usecase.UnmuteRoom;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import s40.b_2;

/**
 * Supplies UnmuteRoom by passing a room repository and a b_2 to the module's
 * provideUnmuteRoomApiUseCase.
 */
public final class UseCaseModule_ProvideUnmuteRoomApiUseCaseFactory implements Provider<UnmuteRoom> {
  private final UseCaseModule module;

  private final Provider<RoomRepository> repositoryProvider;

  private final Provider<b_2> disposableProvider;

  public UseCaseModule_ProvideUnmuteRoomApiUseCaseFactory(UseCaseModule module,
      Provider<RoomRepository> repositoryProvider,
      Provider<b_2> disposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.disposableProvider = disposableProvider;
  }

  /**
   * Both providers are read again on every call, so whether instances are shared depends on how
   * those providers and the module are scoped.
   */
  @Override
  public UnmuteRoom get() {
    return provideUnmuteRoomApiUseCase(module, repositoryProvider.get(), disposableProvider.get());
  }

  public static UseCaseModule_ProvideUnmuteRoomApiUseCaseFactory create(UseCaseModule module,
      Provider<RoomRepository> repositoryProvider,
      Provider<b_2> disposableProvider) {
    return new UseCaseModule_ProvideUnmuteRoomApiUseCaseFactory(module, repositoryProvider,
        disposableProvider);
  }

  public static UnmuteRoom provideUnmuteRoomApiUseCase(UseCaseModule instance,
      RoomRepository repository, b_2 disposable) {
    return Preconditions.d(instance.provideUnmuteRoomApiUseCase(repository, disposable));
  }
}
