/*
 * Wires StatusJoinedRoomById into injection through
 * UseCaseModule.provideStatusJoinedRoomByIdUseCase. The constructor captures the module and the
 * two providers. get() resolves them and returns the module's result. The static
 * provideStatusJoinedRoomByIdUseCase applies the same non-null check to values the caller already
 * holds.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomRepository;
import com.peldavik.chat.usecase.StatusJoinedRoomById;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Supplies StatusJoinedRoomById from a RoomRepository and a CompositeDisposable only, with no executors passed.
 */
public final class UseCaseModule_ProvideStatusJoinedRoomByIdUseCaseFactory implements Provider {
   private final UseCaseModule module;
   private final Provider<RoomRepository> repositoryProvider;
   private final Provider<CompositeDisposable> disposableProvider;

   /**
    * Providers are stored as given and not called, so constructing the factory creates no
    * repository or disposable.
    */
   public UseCaseModule_ProvideStatusJoinedRoomByIdUseCaseFactory(UseCaseModule module, Provider<RoomRepository> repositoryProvider, Provider<CompositeDisposable> disposableProvider) {
      this.module = module;
      this.repositoryProvider = repositoryProvider;
      this.disposableProvider = disposableProvider;
   }

   @Override
   public StatusJoinedRoomById get() {
      // The repository is fetched before CompositeDisposable on each call. A null from the module throws
      // NullPointerException.
      return Preconditions.checkNotNullFromProvides(module.provideStatusJoinedRoomByIdUseCase(repositoryProvider.get(), disposableProvider.get()));
   }

   public static UseCaseModule_ProvideStatusJoinedRoomByIdUseCaseFactory create(UseCaseModule module, Provider<RoomRepository> repositoryProvider, Provider<CompositeDisposable> disposableProvider) {
      // Forwards to the constructor unchanged.
      return new UseCaseModule_ProvideStatusJoinedRoomByIdUseCaseFactory(module, repositoryProvider, disposableProvider);
   }

   public static StatusJoinedRoomById provideStatusJoinedRoomByIdUseCase(UseCaseModule instance, RoomRepository repository, CompositeDisposable disposable) {
      // The repository and disposable are passed through without null checks; only a null returned
      // by the module raises NullPointerException.
      return Preconditions.checkNotNullFromProvides(instance.provideStatusJoinedRoomByIdUseCase(repository, disposable));
   }
}
