/*
 * Builds a ReadMessageUseCase for injection by handing a MessageRepository, a CompositeDisposable,
 * a ThreadExecutor and a PostThreadExecutor to UseCaseModule.provideReadMessageUseCase. The
 * constructor only stores the module and the four providers, so nothing is resolved until get()
 * runs. Then one value is pulled from each provider and passed to the module. The static
 * provideReadMessageUseCase makes the same module call on values the caller already holds, and
 * create only wraps the constructor.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.domain.usecase.message.ReadMessageUseCase;
import com.peldavik.chat.repository.MessageRepository;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideReadMessageUseCaseFactory implements Provider {
   private final UseCaseModule module;
   /**
    * Providers are read on each get() call rather than once here, so these providers decide
    * whether a use case receives a shared or a fresh repository, disposable or executor.
    */
   private final Provider<MessageRepository> repositoryProvider;
   private final Provider<CompositeDisposable> compositeDisposableProvider;
   private final Provider<ThreadExecutor> threadExecutorProvider;
   private final Provider<PostThreadExecutor> postThreadExecutorProvider;

   public UseCaseModule_ProvideReadMessageUseCaseFactory(UseCaseModule module, Provider<MessageRepository> repositoryProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostThreadExecutor> postThreadExecutorProvider) {
      this.module = module;
      this.repositoryProvider = repositoryProvider;
      this.compositeDisposableProvider = compositeDisposableProvider;
      this.threadExecutorProvider = threadExecutorProvider;
      this.postThreadExecutorProvider = postThreadExecutorProvider;
   }

   @Override
   public ReadMessageUseCase get() {
      // Java evaluates the arguments left to right, so a provider that throws keeps the later ones
      // from being called. A null from the module becomes a NullPointerException from
      // checkNotNullFromProvides instead of reaching the caller.
      return Preconditions.checkNotNullFromProvides(module.provideReadMessageUseCase(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get()));
   }

   public static UseCaseModule_ProvideReadMessageUseCaseFactory create(UseCaseModule module, Provider<MessageRepository> repositoryProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostThreadExecutor> postThreadExecutorProvider) {
      return new UseCaseModule_ProvideReadMessageUseCaseFactory(module, repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
   }

   public static ReadMessageUseCase provideReadMessageUseCase(UseCaseModule instance, MessageRepository repository, CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor, PostThreadExecutor postThreadExecutor) {
      return Preconditions.checkNotNullFromProvides(instance.provideReadMessageUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor));
   }
}
