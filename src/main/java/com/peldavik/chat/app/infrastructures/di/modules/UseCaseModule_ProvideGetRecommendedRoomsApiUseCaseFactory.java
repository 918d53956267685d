/*
 * Turns a RoomRepository provider and a CompositeDisposable provider into GetRecommendedRooms
 * instances on request. Building the factory only stores references. The providers are first
 * queried inside get, which forwards their values and the stored module to the static provide
 * method.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomRepository;
import com.peldavik.chat.usecase.GetRecommendedRooms;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Supplies GetRecommendedRooms through UseCaseModule.provideGetRecommendedRoomsApiUseCase, from a
 * RoomRepository and a CompositeDisposable.
 */
public final class UseCaseModule_ProvideGetRecommendedRoomsApiUseCaseFactory implements Provider<GetRecommendedRooms> {
  private final UseCaseModule module;

  private final Provider<RoomRepository> repositoryProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public UseCaseModule_ProvideGetRecommendedRoomsApiUseCaseFactory(UseCaseModule module,
      Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public GetRecommendedRooms get() {
    // Each call queries the repository provider before the disposable provider and reruns the
    // module method. Nothing is reused between calls unless the providers themselves return shared
    // objects.
    return provideGetRecommendedRoomsApiUseCase(module, repositoryProvider.get(), disposableProvider.get());
  }

  public static UseCaseModule_ProvideGetRecommendedRoomsApiUseCaseFactory create(
      UseCaseModule module, Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    // Gives wiring code a static way to build the factory, identical to calling the constructor
    // with the same three arguments.
    return new UseCaseModule_ProvideGetRecommendedRoomsApiUseCaseFactory(module, repositoryProvider, disposableProvider);
  }

  public static GetRecommendedRooms provideGetRecommendedRoomsApiUseCase(UseCaseModule instance,
      RoomRepository repository, CompositeDisposable disposable) {
    // The value the module returns goes through Preconditions.checkNotNullFromProvides on its way out.
    return Preconditions.checkNotNullFromProvides(instance.provideGetRecommendedRoomsApiUseCase(repository, disposable));
  }
}
