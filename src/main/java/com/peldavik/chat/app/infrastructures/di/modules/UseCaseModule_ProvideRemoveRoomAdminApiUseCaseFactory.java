package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomRepository;
import com.peldavik.chat.usecase.RemoveRoomAdmin;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import s40.b_2;

/**
 * Supplies RemoveRoomAdmin from a RoomRepository and a b_2 only. No executors are passed, unlike
 * the factories that take four dependencies.
 */
public final class UseCaseModule_ProvideRemoveRoomAdminApiUseCaseFactory implements Provider {
   private final UseCaseModule module;
   private final Provider<RoomRepository> repositoryProvider;
   private final Provider<b_2> disposableProvider;

   public UseCaseModule_ProvideRemoveRoomAdminApiUseCaseFactory(UseCaseModule module, Provider<RoomRepository> repositoryProvider, Provider<b_2> disposableProvider) {
      this.module = module;
      this.repositoryProvider = repositoryProvider;
      this.disposableProvider = disposableProvider;
   }

   @Override
   public RemoveRoomAdmin get() {
      // The repository is fetched before b_2. A null from the module throws NullPointerException
      // rather than being returned.
      return Preconditions.checkNotNullFromProvides(module.provideRemoveRoomAdminApiUseCase(repositoryProvider.get(), disposableProvider.get()));
   }

   public static UseCaseModule_ProvideRemoveRoomAdminApiUseCaseFactory create(UseCaseModule module, Provider<RoomRepository> repositoryProvider, Provider<b_2> disposableProvider) {
      return new UseCaseModule_ProvideRemoveRoomAdminApiUseCaseFactory(module, repositoryProvider, disposableProvider);
   }

   /**
    * Same null check as get(), without going through providers.
    */
   public static RemoveRoomAdmin provideRemoveRoomAdminApiUseCase(UseCaseModule instance,
                                                                  RoomRepository repository, b_2 disposable) {
      return Preconditions.checkNotNullFromProvides(instance.provideRemoveRoomAdminApiUseCase(repository, disposable));
   }
}
