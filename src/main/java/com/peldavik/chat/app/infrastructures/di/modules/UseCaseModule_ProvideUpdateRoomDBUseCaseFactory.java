package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomRepository;
import com.peldavik.chat.usecase.UpdateRoom;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import s40.b_2;

/**
 * Supplies UpdateRoom through the module's DB method. It shares its return and argument types with
 * the API factory, so only the binding that selects this class keeps database and API updates
 * apart.
 */
public final class UseCaseModule_ProvideUpdateRoomDBUseCaseFactory implements Provider<UpdateRoom> {
  private final UseCaseModule module;

  private final Provider<RoomRepository> repositoryProvider;

  private final Provider<b_2> disposableProvider;

  public UseCaseModule_ProvideUpdateRoomDBUseCaseFactory(UseCaseModule module,
      Provider<RoomRepository> repositoryProvider,
      Provider<b_2> disposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.disposableProvider = disposableProvider;
  }

  /**
   * Both providers are read anew on each call.
   */
  @Override
  public UpdateRoom get() {
    return provideUpdateRoomDBUseCase(module, repositoryProvider.get(), disposableProvider.get());
  }

  public static UseCaseModule_ProvideUpdateRoomDBUseCaseFactory create(UseCaseModule module,
      Provider<RoomRepository> repositoryProvider,
      Provider<b_2> disposableProvider) {
    return new UseCaseModule_ProvideUpdateRoomDBUseCaseFactory(module, repositoryProvider,
        disposableProvider);
  }

  public static UpdateRoom provideUpdateRoomDBUseCase(UseCaseModule instance,
      RoomRepository repository, b_2 disposable) {
    return Preconditions.d(instance.provideUpdateRoomDBUseCase(repository, disposable));
  }
}
