package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomRepository;
import com.peldavik.chat.usecase.GetRecommendedRooms;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import s40.b_2;

/**
 * Supplies GetRecommendedRooms through UseCaseModule.provideGetRecommendedRoomsApiUseCase, from a
 * RoomRepository and a b_2.
 */
public final class UseCaseModule_ProvideGetRecommendedRoomsApiUseCaseFactory implements Provider<GetRecommendedRooms> {
  private final UseCaseModule module;

  private final Provider<RoomRepository> repositoryProvider;

  private final Provider<b_2> disposableProvider;

  /**
   * Only keeps the references. No provider is invoked while this factory is being built.
   */
  public UseCaseModule_ProvideGetRecommendedRoomsApiUseCaseFactory(UseCaseModule module,
      Provider<RoomRepository> repositoryProvider,
      Provider<b_2> disposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public GetRecommendedRooms get() {
    // Each call resolves both providers afresh, repository first, and builds the use case again.
    return provideGetRecommendedRoomsApiUseCase(module, repositoryProvider.get(), disposableProvider.get());
  }

  public static UseCaseModule_ProvideGetRecommendedRoomsApiUseCaseFactory create(
      UseCaseModule module, Provider<RoomRepository> repositoryProvider,
      Provider<b_2> disposableProvider) {
    return new UseCaseModule_ProvideGetRecommendedRoomsApiUseCaseFactory(module, repositoryProvider, disposableProvider);
  }

  public static GetRecommendedRooms provideGetRecommendedRoomsApiUseCase(UseCaseModule instance,
      RoomRepository repository, b_2 disposable) {
    // The value the module returns goes through Preconditions.d on its way out.
    return Preconditions.d(instance.provideGetRecommendedRoomsApiUseCase(repository, disposable));
  }
}
