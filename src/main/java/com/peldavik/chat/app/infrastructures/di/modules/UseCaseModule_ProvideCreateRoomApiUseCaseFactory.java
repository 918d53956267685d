/*
 * Makes CreateRoom available through the Provider interface. get() resolves a RoomRepository and a
 * CompositeDisposable, then delegates to the static provideCreateRoomApiUseCase, which calls the
 * matching UseCaseModule method.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomRepository;
import com.peldavik.chat.usecase.CreateRoom;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideCreateRoomApiUseCaseFactory implements Provider<CreateRoom> {
  private final UseCaseModule module;

  private final Provider<RoomRepository> repositoryProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public UseCaseModule_ProvideCreateRoomApiUseCaseFactory(UseCaseModule module,
      Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public CreateRoom get() {
    // Nothing is cached; each call requests both dependencies again and asks the module for its
    // result anew.
    return provideCreateRoomApiUseCase(module, repositoryProvider.get(), disposableProvider.get());
  }

  public static UseCaseModule_ProvideCreateRoomApiUseCaseFactory create(UseCaseModule module,
      Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    // Equivalent to the constructor, offered as a static entry point that takes the same three
    // arguments.
    return new UseCaseModule_ProvideCreateRoomApiUseCaseFactory(module, repositoryProvider, disposableProvider);
  }

  public static CreateRoom provideCreateRoomApiUseCase(UseCaseModule instance,
      RoomRepository repository, CompositeDisposable disposable) {
    // Throws NullPointerException if the module returns null, which keeps null out of the object
    // graph.
    return Preconditions.checkNotNullFromProvides(instance.provideCreateRoomApiUseCase(repository, disposable));
  }
}
