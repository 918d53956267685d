/*
 * Builds a SearchRoomMessageUseCase by handing a RoomRepository, a CompositeDisposable and the two
 * executors to UseCaseModule.provideSearchRoomMessageUseCase. The module and providers are
 * captured at construction and left untouched until get(). get() resolves each provider once per
 * call and returns the module's result after a non-null check. The static
 * provideSearchRoomMessageUseCase does the same for values the caller resolved itself.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomRepository;
import com.peldavik.chat.domain.usecase.room.group.room.SearchRoomMessageUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideSearchRoomMessageUseCaseFactory implements Provider {
   private final UseCaseModule module;
   /**
    * The repository is fetched per get() call, so any sharing of the RoomRepository between use
    * cases comes from this provider's binding.
    */
   private final Provider<RoomRepository> repositoryProvider;
   private final Provider<CompositeDisposable> compositeDisposableProvider;
   private final Provider<ThreadExecutor> threadExecutorProvider;
   private final Provider<PostThreadExecutor> postThreadExecutorProvider;

   /**
    * Storing the providers does not call them, so building the factory has no side effects on the
    * dependencies.
    */
   public UseCaseModule_ProvideSearchRoomMessageUseCaseFactory(UseCaseModule module, Provider<RoomRepository> repositoryProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostThreadExecutor> postThreadExecutorProvider) {
      this.module = module;
      this.repositoryProvider = repositoryProvider;
      this.compositeDisposableProvider = compositeDisposableProvider;
      this.threadExecutorProvider = threadExecutorProvider;
      this.postThreadExecutorProvider = postThreadExecutorProvider;
   }

   /**
    * No caching: each get() runs the module method again with freshly obtained dependencies.
    */
   @Override
   public SearchRoomMessageUseCase get() {
      // The provider order repository, disposable, thread executor, post-thread executor follows
      // left-to-right evaluation. A null module result throws NullPointerException.
      return Preconditions.checkNotNullFromProvides(module.provideSearchRoomMessageUseCase(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get()));
   }

   public static UseCaseModule_ProvideSearchRoomMessageUseCaseFactory create(UseCaseModule module, Provider<RoomRepository> repositoryProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostThreadExecutor> postThreadExecutorProvider) {
      return new UseCaseModule_ProvideSearchRoomMessageUseCaseFactory(module, repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
   }

   public static SearchRoomMessageUseCase provideSearchRoomMessageUseCase(UseCaseModule instance, RoomRepository repository, CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor, PostThreadExecutor postThreadExecutor) {
      // The caller's values reach the module unchecked, and only the returned use case is tested
      // for null.
      return Preconditions.checkNotNullFromProvides(instance.provideSearchRoomMessageUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor));
   }
}
