/*
 * Supplies a StatusJoinedRoomByUniqueId each time get() is called on this provider. The factory is
 * built once, through create or the constructor, and holds the module and two upstream providers.
 * On each get() it pulls a RoomRepository and a CompositeDisposable and passes them to the static
 * provide method, which asks the module for the use case and rejects a null result.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomRepository;
import com.peldavik.chat.usecase.StatusJoinedRoomByUniqueId;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideStatusJoinedRoomByUniqueIdUseCaseFactory implements Provider<StatusJoinedRoomByUniqueId> {
  /**
   * Holds the module that actually builds the use case; the constructor stores it without a null
   * check, so a null here only fails later, as a NullPointerException inside get().
   */
  private final UseCaseModule module;

  private final Provider<RoomRepository> repositoryProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public UseCaseModule_ProvideStatusJoinedRoomByUniqueIdUseCaseFactory(UseCaseModule module,
      Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public StatusJoinedRoomByUniqueId get() {
    // Java evaluates arguments left to right, so the repository is fetched before the CompositeDisposable value.
    return provideStatusJoinedRoomByUniqueIdUseCase(module, repositoryProvider.get(), disposableProvider.get());
  }

  public static UseCaseModule_ProvideStatusJoinedRoomByUniqueIdUseCaseFactory create(
      UseCaseModule module, Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new UseCaseModule_ProvideStatusJoinedRoomByUniqueIdUseCaseFactory(module, repositoryProvider, disposableProvider);
  }

  /**
   * Static, so code that already has the instances can bypass the providers; if the module returns
   * null, checkNotNullFromProvides throws instead of passing it on.
   */
  public static StatusJoinedRoomByUniqueId provideStatusJoinedRoomByUniqueIdUseCase(
      UseCaseModule instance, RoomRepository repository, CompositeDisposable disposable) {
    return Preconditions.checkNotNullFromProvides(instance.provideStatusJoinedRoomByUniqueIdUseCase(repository, disposable));
  }
}
