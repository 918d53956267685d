/*
 * Supplies a FindMyRooms instance by asking UseCaseModule to build it from a RoomV2RepositoryImpl
 * and a CompositeDisposable, with no executors involved. The two providers are only stored at
 * construction. get() resolves them, repository first, and passes both to the static
 * provideFindMyRoomsUseCase, which calls the module and throws NullPointerException on a null
 * result.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomV2RepositoryImpl;
import com.peldavik.chat.usecase.FindMyRooms;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideFindMyRoomsUseCaseFactory implements Provider<FindMyRooms> {
  private final UseCaseModule module;

  /**
   * This provider is typed to RoomV2RepositoryImpl itself, so the graph must supply a binding for
   * exactly that type.
   */
  private final Provider<RoomV2RepositoryImpl> repositoryProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public UseCaseModule_ProvideFindMyRoomsUseCaseFactory(UseCaseModule module,
      Provider<RoomV2RepositoryImpl> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public FindMyRooms get() {
    // No value is kept between calls: each get() asks both providers again and invokes the module
    // again.
    return provideFindMyRoomsUseCase(module, repositoryProvider.get(), disposableProvider.get());
  }

  public static UseCaseModule_ProvideFindMyRoomsUseCaseFactory create(UseCaseModule module,
      Provider<RoomV2RepositoryImpl> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new UseCaseModule_ProvideFindMyRoomsUseCaseFactory(module, repositoryProvider, disposableProvider);
  }

  public static FindMyRooms provideFindMyRoomsUseCase(UseCaseModule instance,
      RoomV2RepositoryImpl repository, CompositeDisposable disposable) {
    return Preconditions.checkNotNull(instance.provideFindMyRoomsUseCase(repository, disposable));
  }
}
