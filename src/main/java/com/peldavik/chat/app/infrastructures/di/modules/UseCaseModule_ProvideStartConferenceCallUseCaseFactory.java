/*
 * Supplies a StartConferenceCallUseCase by passing a CallRepository, a CryptoStrategy, a
 * CompositeDisposable, a ThreadExecutor and a PostThreadExecutor to
 * UseCaseModule.provideStartConferenceCallUseCase. Construction only stores the module and the
 * five providers. get() resolves them and calls the module, so the CryptoStrategy is obtained per
 * call rather than once per factory. The static provideStartConferenceCallUseCase performs the
 * same module call for callers that already hold all five values, and create only wraps the
 * constructor.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.CallRepository;
import com.peldavik.chat.domain.usecase.dg_call.StartConferenceCallUseCase;

import app.crypto.CryptoStrategy;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideStartConferenceCallUseCaseFactory implements Provider {
   private final UseCaseModule module;
   private final Provider<CallRepository> repositoryProvider;
   /**
    * Its value is the second module argument, between the repository and the disposable.
    * Reordering the module's parameters means this argument position must move with them.
    */
   private final Provider<CryptoStrategy> encrypterProvider;
   private final Provider<CompositeDisposable> compositeDisposableProvider;
   private final Provider<ThreadExecutor> threadExecutorProvider;
   private final Provider<PostThreadExecutor> postThreadExecutorProvider;

   /**
    * Providers are stored without being called or null-checked. A missing provider shows up only
    * as a NullPointerException in get().
    */
   public UseCaseModule_ProvideStartConferenceCallUseCaseFactory(UseCaseModule module, Provider<CallRepository> repositoryProvider, Provider<CryptoStrategy> encrypterProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostThreadExecutor> postThreadExecutorProvider) {
      this.module = module;
      this.repositoryProvider = repositoryProvider;
      this.encrypterProvider = encrypterProvider;
      this.compositeDisposableProvider = compositeDisposableProvider;
      this.threadExecutorProvider = threadExecutorProvider;
      this.postThreadExecutorProvider = postThreadExecutorProvider;
   }

   @Override
   public StartConferenceCallUseCase get() {
      // Fetches repository, CryptoStrategy, CompositeDisposable and both executors in that order on every call. If
      // one provider throws, the later ones are skipped. A null from the module throws
      // NullPointerException.
      return Preconditions.checkNotNullFromProvides(module.provideStartConferenceCallUseCase(repositoryProvider.get(), encrypterProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get()));
   }

   public static UseCaseModule_ProvideStartConferenceCallUseCaseFactory create(UseCaseModule module, Provider<CallRepository> repositoryProvider, Provider<CryptoStrategy> encrypterProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostThreadExecutor> postThreadExecutorProvider) {
      // Calls the constructor with the same six arguments in the same order and does nothing else.
      return new UseCaseModule_ProvideStartConferenceCallUseCaseFactory(module, repositoryProvider, encrypterProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
   }

   public static StartConferenceCallUseCase provideStartConferenceCallUseCase(UseCaseModule instance, CallRepository repository, CryptoStrategy encrypter, CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor, PostThreadExecutor postThreadExecutor) {
      // No provider is consulted here. The five values go to the module as passed, and only the
      // module's result is checked for null.
      return Preconditions.checkNotNullFromProvides(instance.provideStartConferenceCallUseCase(repository, encrypter, compositeDisposable, threadExecutor, postThreadExecutor));
   }
}
