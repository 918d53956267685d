/*
 * Supplies UpdateRoom by calling UseCaseModule's provideUpdateRoomDBUseCase with a room repository
 * and a CompositeDisposable resolved on each get. It takes the same inputs and yields the same
 * type as the factory for provideUpdateRoomApiUseCase; only the module method called differs.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomRepository;
import com.peldavik.chat.usecase.UpdateRoom;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideUpdateRoomDBUseCaseFactory implements Provider<UpdateRoom> {
  private final UseCaseModule module;

  private final Provider<RoomRepository> repositoryProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public UseCaseModule_ProvideUpdateRoomDBUseCaseFactory(UseCaseModule module,
      Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public UpdateRoom get() {
    // Every get makes a new call into the module, and this factory keeps no instance, so any reuse
    // must come from the module or from the graph around it.
    return provideUpdateRoomDBUseCase(module, repositoryProvider.get(), disposableProvider.get());
  }

  public static UseCaseModule_ProvideUpdateRoomDBUseCaseFactory create(UseCaseModule module,
      Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new UseCaseModule_ProvideUpdateRoomDBUseCaseFactory(module, repositoryProvider,
        disposableProvider);
  }

  public static UpdateRoom provideUpdateRoomDBUseCase(UseCaseModule instance,
      RoomRepository repository, CompositeDisposable disposable) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateRoomDBUseCase(repository, disposable));
  }
}
