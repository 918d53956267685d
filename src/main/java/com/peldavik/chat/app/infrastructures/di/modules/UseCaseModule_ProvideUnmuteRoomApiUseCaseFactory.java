/*
 * Adapts one method of UseCaseModule into a Provider of UnmuteRoom, so the dependency graph can
 * request the use case on demand. Callers build it through create, which keeps the module and two
 * upstream providers. Each get resolves those providers and hands the results to the static
 * provideUnmuteRoomApiUseCase, which calls the module and rejects a null result.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomRepository;
import com.peldavik.chat.usecase.UnmuteRoom;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Supplies UnmuteRoom by passing a room repository and a CompositeDisposable to the module's
 * provideUnmuteRoomApiUseCase.
 */
public final class UseCaseModule_ProvideUnmuteRoomApiUseCaseFactory implements Provider<UnmuteRoom> {
  private final UseCaseModule module;

  private final Provider<RoomRepository> repositoryProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public UseCaseModule_ProvideUnmuteRoomApiUseCaseFactory(UseCaseModule module,
      Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public UnmuteRoom get() {
    // Both dependencies are resolved when get is called, not at construction, so any scoping or
    // laziness of the upstream providers is kept.
    return provideUnmuteRoomApiUseCase(module, repositoryProvider.get(), disposableProvider.get());
  }

  public static UseCaseModule_ProvideUnmuteRoomApiUseCaseFactory create(UseCaseModule module,
      Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new UseCaseModule_ProvideUnmuteRoomApiUseCaseFactory(module, repositoryProvider,
        disposableProvider);
  }

  public static UnmuteRoom provideUnmuteRoomApiUseCase(UseCaseModule instance,
      RoomRepository repository, CompositeDisposable disposable) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get
    // never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideUnmuteRoomApiUseCase(repository, disposable));
  }
}
