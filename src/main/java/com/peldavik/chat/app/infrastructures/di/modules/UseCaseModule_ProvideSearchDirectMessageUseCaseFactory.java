/*
 * Produces a SearchDirectMessageUseCase from a DirectMessageRepository, a CompositeDisposable, a
 * ThreadExecutor and a PostThreadExecutor via UseCaseModule.provideSearchDirectMessageUseCase. The
 * constructor stores the providers without using them. get() resolves them all on each call and
 * delegates to the module. The static provideSearchDirectMessageUseCase applies the same module
 * call and null check to dependencies the caller has already obtained.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.DirectMessageRepository;
import com.peldavik.chat.domain.usecase.room.dm.SearchDirectMessageUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideSearchDirectMessageUseCaseFactory implements Provider {
   private final UseCaseModule module;
   /**
    * Read anew on each get(), so the provider's binding decides whether searches share one
    * DirectMessageRepository.
    */
   private final Provider<DirectMessageRepository> repositoryProvider;
   private final Provider<CompositeDisposable> compositeDisposableProvider;
   private final Provider<ThreadExecutor> threadExecutorProvider;
   private final Provider<PostThreadExecutor> postThreadExecutorProvider;

   /**
    * Nothing is validated or resolved here. A null provider would only fail once get()
    * dereferences it.
    */
   public UseCaseModule_ProvideSearchDirectMessageUseCaseFactory(UseCaseModule module, Provider<DirectMessageRepository> repositoryProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostThreadExecutor> postThreadExecutorProvider) {
      this.module = module;
      this.repositoryProvider = repositoryProvider;
      this.compositeDisposableProvider = compositeDisposableProvider;
      this.threadExecutorProvider = threadExecutorProvider;
      this.postThreadExecutorProvider = postThreadExecutorProvider;
   }

   @Override
   public SearchDirectMessageUseCase get() {
      // Arguments are evaluated left to right, so a failing provider keeps the later ones from
      // running. A null from the module becomes a NullPointerException instead of a null return.
      return Preconditions.checkNotNullFromProvides(module.provideSearchDirectMessageUseCase(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get()));
   }

   public static UseCaseModule_ProvideSearchDirectMessageUseCaseFactory create(UseCaseModule module, Provider<DirectMessageRepository> repositoryProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostThreadExecutor> postThreadExecutorProvider) {
      // Plain wrapper over the constructor with identical argument order.
      return new UseCaseModule_ProvideSearchDirectMessageUseCaseFactory(module, repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
   }

   public static SearchDirectMessageUseCase provideSearchDirectMessageUseCase(UseCaseModule instance, DirectMessageRepository repository, CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor, PostThreadExecutor postThreadExecutor) {
      // The caller's values go straight to the module without null checks; only the result is
      // checked.
      return Preconditions.checkNotNullFromProvides(instance.provideSearchDirectMessageUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor));
   }
}
