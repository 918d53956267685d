package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomRepository;
import com.peldavik.chat.usecase.StatusJoinedRoomByUniqueId;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import s40.b_2;

/**
 * Supplies StatusJoinedRoomByUniqueId by delegating to UseCaseModule. It keeps no cached instance,
 * so every get() runs the module method again.
 */
public final class UseCaseModule_ProvideStatusJoinedRoomByUniqueIdUseCaseFactory implements Provider<StatusJoinedRoomByUniqueId> {
  private final UseCaseModule module;

  private final Provider<RoomRepository> repositoryProvider;

  private final Provider<b_2> disposableProvider;

  public UseCaseModule_ProvideStatusJoinedRoomByUniqueIdUseCaseFactory(UseCaseModule module,
      Provider<RoomRepository> repositoryProvider,
      Provider<b_2> disposableProvider) {
    // Providers are only stored here; dependencies are resolved later, when get() runs.
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public StatusJoinedRoomByUniqueId get() {
    // Java evaluates arguments left to right, so the repository is fetched before the b_2 value.
    return provideStatusJoinedRoomByUniqueIdUseCase(module, repositoryProvider.get(), disposableProvider.get());
  }

  public static UseCaseModule_ProvideStatusJoinedRoomByUniqueIdUseCaseFactory create(
      UseCaseModule module, Provider<RoomRepository> repositoryProvider,
      Provider<b_2> disposableProvider) {
    return new UseCaseModule_ProvideStatusJoinedRoomByUniqueIdUseCaseFactory(module, repositoryProvider, disposableProvider);
  }

  public static StatusJoinedRoomByUniqueId provideStatusJoinedRoomByUniqueIdUseCase(
      UseCaseModule instance, RoomRepository repository, b_2 disposable) {
    return Preconditions.d(instance.provideStatusJoinedRoomByUniqueIdUseCase(repository, disposable));
  }
}
