package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomRepository;
import com.peldavik.chat.usecase.GetRoomByUniqueId;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import s40.b_2;

/**
 * Supplies GetRoomByUniqueId via UseCaseModule.provideGetRoomByUniqueIdApiUseCase, from a
 * RoomRepository and a b_2.
 */
public final class UseCaseModule_ProvideGetRoomByUniqueIdApiUseCaseFactory implements Provider<GetRoomByUniqueId> {
  private final UseCaseModule module;

  private final Provider<RoomRepository> repositoryProvider;

  private final Provider<b_2> disposableProvider;

  /**
   * Only records the providers. Resolution is left to get().
   */
  public UseCaseModule_ProvideGetRoomByUniqueIdApiUseCaseFactory(UseCaseModule module,
      Provider<RoomRepository> repositoryProvider,
      Provider<b_2> disposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public GetRoomByUniqueId get() {
    // No instance is cached: the repository and then the b_2 are fetched on each call.
    return provideGetRoomByUniqueIdApiUseCase(module, repositoryProvider.get(), disposableProvider.get());
  }

  public static UseCaseModule_ProvideGetRoomByUniqueIdApiUseCaseFactory create(UseCaseModule module,
      Provider<RoomRepository> repositoryProvider,
      Provider<b_2> disposableProvider) {
    return new UseCaseModule_ProvideGetRoomByUniqueIdApiUseCaseFactory(module, repositoryProvider, disposableProvider);
  }

  public static GetRoomByUniqueId provideGetRoomByUniqueIdApiUseCase(UseCaseModule instance,
      RoomRepository repository, b_2 disposable) {
    // The module's return value passes through Preconditions.d before the caller sees it.
    return Preconditions.d(instance.provideGetRoomByUniqueIdApiUseCase(repository, disposable));
  }
}
