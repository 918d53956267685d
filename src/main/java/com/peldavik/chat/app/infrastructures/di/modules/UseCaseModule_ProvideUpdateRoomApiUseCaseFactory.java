/*
 * Exposes UseCaseModule's provideUpdateRoomApiUseCase as a Provider of UpdateRoom, built with
 * create from the module and providers for a room repository and a CompositeDisposable. On each
 * get, the repository is resolved before the disposable, and both go to the static helper. The
 * helper forwards them to the module and fails on a null result.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomRepository;
import com.peldavik.chat.usecase.UpdateRoom;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideUpdateRoomApiUseCaseFactory implements Provider<UpdateRoom> {
  private final UseCaseModule module;

  private final Provider<RoomRepository> repositoryProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public UseCaseModule_ProvideUpdateRoomApiUseCaseFactory(UseCaseModule module,
      Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public UpdateRoom get() {
    return provideUpdateRoomApiUseCase(module, repositoryProvider.get(), disposableProvider.get());
  }

  public static UseCaseModule_ProvideUpdateRoomApiUseCaseFactory create(UseCaseModule module,
      Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new UseCaseModule_ProvideUpdateRoomApiUseCaseFactory(module, repositoryProvider,
        disposableProvider);
  }

  /**
   * Because it is static, it can be called with values that are already resolved and without a
   * factory instance, and the null check still applies.
   */
  public static UpdateRoom provideUpdateRoomApiUseCase(UseCaseModule instance,
      RoomRepository repository, CompositeDisposable disposable) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateRoomApiUseCase(repository, disposable));
  }
}
