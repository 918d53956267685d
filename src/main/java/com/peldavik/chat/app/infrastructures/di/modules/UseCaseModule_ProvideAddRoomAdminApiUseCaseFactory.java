package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomRepository;
import com.peldavik.chat.usecase.AddRoomAdmin;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import s40.b_2;

/**
 * Provider for AddRoomAdmin. Unlike most factories in this package, it takes only a repository and
 * a b_2, with no thread executors.
 */
public final class UseCaseModule_ProvideAddRoomAdminApiUseCaseFactory implements Provider<AddRoomAdmin> {
  private final UseCaseModule module;

  private final Provider<RoomRepository> repositoryProvider;

  private final Provider<b_2> disposableProvider;

  public UseCaseModule_ProvideAddRoomAdminApiUseCaseFactory(
      UseCaseModule module, Provider<RoomRepository> repositoryProvider,
      Provider<b_2> disposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public AddRoomAdmin get() {
    // The repository is resolved before the b_2; a new module call happens on every get().
    return provideAddRoomAdminApiUseCase(module, repositoryProvider.get(), disposableProvider.get());
  }

  public static UseCaseModule_ProvideAddRoomAdminApiUseCaseFactory create(
      UseCaseModule module, Provider<RoomRepository> repositoryProvider,
      Provider<b_2> disposableProvider) {
    return new UseCaseModule_ProvideAddRoomAdminApiUseCaseFactory(module, repositoryProvider, disposableProvider);
  }

  /**
   * A null return from the module raises a NullPointerException here.
   */
  public static AddRoomAdmin provideAddRoomAdminApiUseCase(UseCaseModule instance,
      RoomRepository repository, b_2 disposable) {
    return Preconditions.checkNotNullFromProvides(instance.provideAddRoomAdminApiUseCase(repository, disposable));
  }
}
