/*
 * Builds a CheckRoomJoinStatus for injection. get() fetches a RoomRepository and a
 * CompositeDisposable from the stored providers and passes them, with the held UseCaseModule, to
 * the static provideCheckRoomJoinStatusUseCase; no result is cached here.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomRepository;
import com.peldavik.chat.usecase.CheckRoomJoinStatus;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideCheckRoomJoinStatusUseCaseFactory implements Provider<CheckRoomJoinStatus> {
  private final UseCaseModule module;

  private final Provider<RoomRepository> repositoryProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public UseCaseModule_ProvideCheckRoomJoinStatusUseCaseFactory(UseCaseModule module,
      Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    // No argument is null-checked here; a null module or provider only shows up as a
    // NullPointerException on the first get().
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public CheckRoomJoinStatus get() {
    // The repository is resolved before the disposable, and both are requested again on every
    // call.
    return provideCheckRoomJoinStatusUseCase(module, repositoryProvider.get(), disposableProvider.get());
  }

  public static UseCaseModule_ProvideCheckRoomJoinStatusUseCaseFactory create(UseCaseModule module,
      Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new UseCaseModule_ProvideCheckRoomJoinStatusUseCaseFactory(module, repositoryProvider, disposableProvider);
  }

  public static CheckRoomJoinStatus provideCheckRoomJoinStatusUseCase(UseCaseModule instance,
      RoomRepository repository, CompositeDisposable disposable) {
    // A null return from the module method fails here with NullPointerException instead of
    // reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckRoomJoinStatusUseCase(repository, disposable));
  }
}
