/*
 * Supplies a RejectRoomParticipantsUseCase by calling
 * UseCaseModule.provideRejectRoomParticipantApiUseCase with a RoomParticipantRepository, a
 * CompositeDisposable and the two executors. Building the factory stores the module and providers
 * and touches none of the dependencies; each get() resolves them and delegates to the module. The
 * static provideRejectRoomParticipantApiUseCase runs the same module call and null check on values
 * the caller already has.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository;
import com.peldavik.chat.domain.usecase.room.group.participant.room.RejectRoomParticipantsUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The class implements the raw Provider type, so code that holds it as a plain Provider sees get()
 * returning Object. The covariant override still yields RejectRoomParticipantsUseCase to code that
 * holds this concrete class.
 */
public final class UseCaseModule_ProvideRejectRoomParticipantApiUseCaseFactory implements Provider {
   private final UseCaseModule module;
   private final Provider<RoomParticipantRepository> repositoryProvider;
   private final Provider<CompositeDisposable> compositeDisposableProvider;
   private final Provider<ThreadExecutor> threadExecutorProvider;
   private final Provider<PostThreadExecutor> postThreadExecutorProvider;

   /**
    * No provider is checked for null here. A null provider only surfaces as a NullPointerException
    * when get() dereferences it.
    */
   public UseCaseModule_ProvideRejectRoomParticipantApiUseCaseFactory(UseCaseModule module, Provider<RoomParticipantRepository> repositoryProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostThreadExecutor> postThreadExecutorProvider) {
      this.module = module;
      this.repositoryProvider = repositoryProvider;
      this.compositeDisposableProvider = compositeDisposableProvider;
      this.threadExecutorProvider = threadExecutorProvider;
      this.postThreadExecutorProvider = postThreadExecutorProvider;
   }

   @Override
   public RejectRoomParticipantsUseCase get() {
      // Each call fetches the repository, CompositeDisposable and both executors in that order, then builds a new
      // use case. A null result from the module throws NullPointerException.
      return Preconditions.checkNotNullFromProvides(module.provideRejectRoomParticipantApiUseCase(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get()));
   }

   /**
    * Does nothing beyond calling the constructor with the same arguments in the same order.
    */
   public static UseCaseModule_ProvideRejectRoomParticipantApiUseCaseFactory create(UseCaseModule module, Provider<RoomParticipantRepository> repositoryProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostThreadExecutor> postThreadExecutorProvider) {
      return new UseCaseModule_ProvideRejectRoomParticipantApiUseCaseFactory(module, repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
   }

   public static RejectRoomParticipantsUseCase provideRejectRoomParticipantApiUseCase(UseCaseModule instance, RoomParticipantRepository repository, CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor, PostThreadExecutor postThreadExecutor) {
      // No providers are involved, so each argument reaches the module exactly as passed, and the
      // module's result gets the same non-null check as in get().
      return Preconditions.checkNotNullFromProvides(instance.provideRejectRoomParticipantApiUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor));
   }
}
