/*
 * Yields GetRoom instances by feeding a RoomRepository and a CompositeDisposable into
 * UseCaseModule.provideGetRoomApiUseCase, taking both from providers at call time. The factory
 * holds only the module and the two providers and never stores a result.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomRepository;
import com.peldavik.chat.usecase.GetRoom;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Supplies GetRoom through UseCaseModule.provideGetRoomApiUseCase, from a RoomRepository and a
 * CompositeDisposable.
 */
public final class UseCaseModule_ProvideGetRoomApiUseCaseFactory implements Provider<GetRoom> {
  private final UseCaseModule module;

  private final Provider<RoomRepository> repositoryProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public UseCaseModule_ProvideGetRoomApiUseCaseFactory(UseCaseModule module,
      Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public GetRoom get() {
    // The repository provider is queried before the disposable provider, and both are queried
    // again on every call.
    return provideGetRoomApiUseCase(module, repositoryProvider.get(), disposableProvider.get());
  }

  public static UseCaseModule_ProvideGetRoomApiUseCaseFactory create(UseCaseModule module,
      Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new UseCaseModule_ProvideGetRoomApiUseCaseFactory(module, repositoryProvider, disposableProvider);
  }

  /**
   * Callers that hold both dependencies can use this directly. A null from the module surfaces as
   * a NullPointerException.
   */
  public static GetRoom provideGetRoomApiUseCase(UseCaseModule instance,
      RoomRepository repository, CompositeDisposable disposable) {
    // The result is returned only after passing through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideGetRoomApiUseCase(repository, disposable));
  }
}
