/*
 * Resolves a RoomRepository and a CompositeDisposable from providers whenever get is called. It
 * passes them, with the stored module, to UseCaseModule.provideGetRoomByUniqueIdApiUseCase. Only
 * the static provide method calls the module, so get and outside callers share its null check.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomRepository;
import com.peldavik.chat.usecase.GetRoomByUniqueId;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Supplies GetRoomByUniqueId via UseCaseModule.provideGetRoomByUniqueIdApiUseCase, from a
 * RoomRepository and a CompositeDisposable.
 */
public final class UseCaseModule_ProvideGetRoomByUniqueIdApiUseCaseFactory implements Provider<GetRoomByUniqueId> {
  private final UseCaseModule module;

  private final Provider<RoomRepository> repositoryProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  /**
   * Nothing is fetched from the providers here; resolution waits until get.
   */
  public UseCaseModule_ProvideGetRoomByUniqueIdApiUseCaseFactory(UseCaseModule module,
      Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public GetRoomByUniqueId get() {
    // No instance is cached: the repository and then the CompositeDisposable are fetched on each call.
    return provideGetRoomByUniqueIdApiUseCase(module, repositoryProvider.get(), disposableProvider.get());
  }

  public static UseCaseModule_ProvideGetRoomByUniqueIdApiUseCaseFactory create(UseCaseModule module,
      Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    // Returns a new factory on each call. Two factories built from the same providers share those
    // providers but nothing else.
    return new UseCaseModule_ProvideGetRoomByUniqueIdApiUseCaseFactory(module, repositoryProvider, disposableProvider);
  }

  /**
   * A null module result becomes a NullPointerException at this point rather than being returned.
   */
  public static GetRoomByUniqueId provideGetRoomByUniqueIdApiUseCase(UseCaseModule instance,
      RoomRepository repository, CompositeDisposable disposable) {
    // The module's return value passes through Preconditions.checkNotNullFromProvides before the caller sees it.
    return Preconditions.checkNotNullFromProvides(instance.provideGetRoomByUniqueIdApiUseCase(repository, disposable));
  }
}
