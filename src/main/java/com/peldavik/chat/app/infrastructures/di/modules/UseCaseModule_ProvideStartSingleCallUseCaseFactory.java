/*
 * Produces a StartSingleCallUseCase from a CallRepository, a CryptoStrategy, a CompositeDisposable
 * and the two executors through UseCaseModule.provideStartSingleCallUseCase. It takes the same
 * five dependency types, in the same order, as the conference-call factory. The constructor
 * records the providers, get() resolves them on each call and delegates to the module, and the
 * static provideStartSingleCallUseCase applies the same module call to values the caller supplies.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.CallRepository;
import com.peldavik.chat.domain.usecase.dg_call.StartSingleCallUseCase;

import app.crypto.CryptoStrategy;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideStartSingleCallUseCaseFactory implements Provider {
   private final UseCaseModule module;
   private final Provider<CallRepository> repositoryProvider;
   /**
    * Read on every get(), so whether single calls reuse one CryptoStrategy depends on how this
    * provider is bound.
    */
   private final Provider<CryptoStrategy> encrypterProvider;
   private final Provider<CompositeDisposable> compositeDisposableProvider;
   private final Provider<ThreadExecutor> threadExecutorProvider;
   private final Provider<PostThreadExecutor> postThreadExecutorProvider;

   /**
    * Nothing is resolved or validated at construction. Providers are only called inside get().
    */
   public UseCaseModule_ProvideStartSingleCallUseCaseFactory(UseCaseModule module, Provider<CallRepository> repositoryProvider, Provider<CryptoStrategy> encrypterProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostThreadExecutor> postThreadExecutorProvider) {
      this.module = module;
      this.repositoryProvider = repositoryProvider;
      this.encrypterProvider = encrypterProvider;
      this.compositeDisposableProvider = compositeDisposableProvider;
      this.threadExecutorProvider = threadExecutorProvider;
      this.postThreadExecutorProvider = postThreadExecutorProvider;
   }

   /**
    * Each call invokes the module anew; no StartSingleCallUseCase is cached here.
    */
   @Override
   public StartSingleCallUseCase get() {
      // Arguments are evaluated left to right, so the CryptoStrategy is fetched after the
      // repository and before the disposable, and a throwing provider skips the rest. A null
      // result from the module throws NullPointerException.
      return Preconditions.checkNotNullFromProvides(module.provideStartSingleCallUseCase(repositoryProvider.get(), encrypterProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get()));
   }

   public static UseCaseModule_ProvideStartSingleCallUseCaseFactory create(UseCaseModule module, Provider<CallRepository> repositoryProvider, Provider<CryptoStrategy> encrypterProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostThreadExecutor> postThreadExecutorProvider) {
      return new UseCaseModule_ProvideStartSingleCallUseCaseFactory(module, repositoryProvider, encrypterProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
   }

   public static StartSingleCallUseCase provideStartSingleCallUseCase(UseCaseModule instance, CallRepository repository, CryptoStrategy encrypter, CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor, PostThreadExecutor postThreadExecutor) {
      // Values skip the providers and go to the module unchecked; only the returned use case must
      // be non-null.
      return Preconditions.checkNotNullFromProvides(instance.provideStartSingleCallUseCase(repository, encrypter, compositeDisposable, threadExecutor, postThreadExecutor));
   }
}
