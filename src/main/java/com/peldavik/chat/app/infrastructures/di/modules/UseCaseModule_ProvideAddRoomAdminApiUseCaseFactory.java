package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomRepository;
import com.peldavik.chat.usecase.AddRoomAdmin;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Provider for AddRoomAdmin. Unlike most factories in this package, it takes only a repository and
 * a CompositeDisposable, with no thread executors.
 */
public final class UseCaseModule_ProvideAddRoomAdminApiUseCaseFactory implements Provider<AddRoomAdmin> {
  private final UseCaseModule module;

  private final Provider<RoomRepository> repositoryProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public UseCaseModule_ProvideAddRoomAdminApiUseCaseFactory(
      UseCaseModule module, Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public AddRoomAdmin get() {
    // The repository is resolved before the CompositeDisposable; a new module call happens on every get().
    return provideAddRoomAdminApiUseCase(module, repositoryProvider.get(), disposableProvider.get());
  }

  public static UseCaseModule_ProvideAddRoomAdminApiUseCaseFactory create(
      UseCaseModule module, Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new UseCaseModule_ProvideAddRoomAdminApiUseCaseFactory(module, repositoryProvider, disposableProvider);
  }

  /**
   * A null return from the module raises a NullPointerException here.
   */
  public static AddRoomAdmin provideAddRoomAdminApiUseCase(UseCaseModule instance,
      RoomRepository repository, CompositeDisposable disposable) {
    return Preconditions.checkNotNullFromProvides(instance.provideAddRoomAdminApiUseCase(repository, disposable));
  }
}
