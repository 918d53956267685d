/*
 * Exposes UseCaseModule.provideMuteRoomApiUseCase as a Provider of MuteRoom. Each get() fetches
 * one RoomRepository and one CompositeDisposable and passes them, with the module, to the static
 * method. That method throws NullPointerException when the module returns null.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomRepository;
import com.peldavik.chat.usecase.MuteRoom;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Builds MuteRoom from a RoomRepository and a CompositeDisposable value, with no thread executors.
 */
public final class UseCaseModule_ProvideMuteRoomApiUseCaseFactory implements Provider<MuteRoom> {
  private final UseCaseModule module;

  /**
   * Resolved again on every get(); this factory stores no repository instance.
   */
  private final Provider<RoomRepository> repositoryProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public UseCaseModule_ProvideMuteRoomApiUseCaseFactory(
      UseCaseModule module,
      Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public MuteRoom get() {
    // The repository provider runs before the disposable provider, in argument order; if it
    // throws, the module is never called.
    return provideMuteRoomApiUseCase(module, repositoryProvider.get(), disposableProvider.get());
  }

  /**
   * Only forwards to the constructor, with no checks.
   */
  public static UseCaseModule_ProvideMuteRoomApiUseCaseFactory create(
      UseCaseModule module,
      Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new UseCaseModule_ProvideMuteRoomApiUseCaseFactory(
        module, repositoryProvider, disposableProvider);
  }

  /**
   * Works without a factory instance; a null MuteRoom from the module is turned into a
   * NullPointerException.
   */
  public static MuteRoom provideMuteRoomApiUseCase(
      UseCaseModule instance, RoomRepository repository, CompositeDisposable disposable) {
    // Null check on the value returned by the module
    return Preconditions.checkNotNullFromProvides(
        instance.provideMuteRoomApiUseCase(repository, disposable));
  }
}
