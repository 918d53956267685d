/*
 * Wires RemoveRoomAdmin into injection through UseCaseModule.provideRemoveRoomAdminApiUseCase. The
 * module and the two providers are stored at construction. get() resolves both providers on every
 * call and passes them on. The static provideRemoveRoomAdminApiUseCase takes values that are
 * already resolved and applies the same non-null check.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomRepository;
import com.peldavik.chat.usecase.RemoveRoomAdmin;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Supplies RemoveRoomAdmin from a RoomRepository and a CompositeDisposable only. No executors are passed, unlike
 * the factories that take four dependencies.
 */
public final class UseCaseModule_ProvideRemoveRoomAdminApiUseCaseFactory implements Provider {
   private final UseCaseModule module;
   private final Provider<RoomRepository> repositoryProvider;
   private final Provider<CompositeDisposable> disposableProvider;

   /**
    * Stores the providers without calling them, so creating this factory never builds a
    * RoomRepository or CompositeDisposable.
    */
   public UseCaseModule_ProvideRemoveRoomAdminApiUseCaseFactory(UseCaseModule module, Provider<RoomRepository> repositoryProvider, Provider<CompositeDisposable> disposableProvider) {
      this.module = module;
      this.repositoryProvider = repositoryProvider;
      this.disposableProvider = disposableProvider;
   }

   @Override
   public RemoveRoomAdmin get() {
      // The repository is fetched before CompositeDisposable. A null from the module throws NullPointerException
      // rather than being returned.
      return Preconditions.checkNotNullFromProvides(module.provideRemoveRoomAdminApiUseCase(repositoryProvider.get(), disposableProvider.get()));
   }

   public static UseCaseModule_ProvideRemoveRoomAdminApiUseCaseFactory create(UseCaseModule module, Provider<RoomRepository> repositoryProvider, Provider<CompositeDisposable> disposableProvider) {
      // Equivalent to calling the constructor; it adds no checks or caching.
      return new UseCaseModule_ProvideRemoveRoomAdminApiUseCaseFactory(module, repositoryProvider, disposableProvider);
   }

   public static RemoveRoomAdmin provideRemoveRoomAdminApiUseCase(UseCaseModule instance,
                                                                  RoomRepository repository, CompositeDisposable disposable) {
      // The caller supplies the repository and disposable directly. They reach the module without
      // a null check here, while a null returned by the module still ends in a
      // NullPointerException.
      return Preconditions.checkNotNullFromProvides(instance.provideRemoveRoomAdminApiUseCase(repository, disposable));
   }
}
