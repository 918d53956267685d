/*
 * Makes DeleteRoom injectable. get() takes a RoomRepository and a CompositeDisposable from
 * providers and passes them to the static provideDeleteRoomApiUseCase, which calls UseCaseModule
 * and rejects a null result.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomRepository;
import com.peldavik.chat.usecase.DeleteRoom;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideDeleteRoomApiUseCaseFactory implements Provider<DeleteRoom> {
  private final UseCaseModule module;

  private final Provider<RoomRepository> repositoryProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public UseCaseModule_ProvideDeleteRoomApiUseCaseFactory(UseCaseModule module,
      Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    // The constructor only stores references; the providers are not invoked until get().
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public DeleteRoom get() {
    // Both providers are called on every request, and no instance is kept here.
    return provideDeleteRoomApiUseCase(module, repositoryProvider.get(), disposableProvider.get());
  }

  public static UseCaseModule_ProvideDeleteRoomApiUseCaseFactory create(UseCaseModule module,
      Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    // Static form of the constructor, taking the same arguments.
    return new UseCaseModule_ProvideDeleteRoomApiUseCaseFactory(module, repositoryProvider, disposableProvider);
  }

  public static DeleteRoom provideDeleteRoomApiUseCase(UseCaseModule instance,
      RoomRepository repository, CompositeDisposable disposable) {
    // A null module result becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteRoomApiUseCase(repository, disposable));
  }
}
