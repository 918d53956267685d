/*
 * Supplies a ReportUserUseCase by passing a ReportRepository, a CompositeDisposable and both
 * executors to UseCaseModule.provideReportUserUseCase. Construction captures the module and the
 * providers without resolving anything. Each get() pulls fresh values from the providers and hands
 * them to the module. The static provideReportUserUseCase performs the same module call for
 * callers that already hold the four dependencies.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.ReportRepository;
import com.peldavik.chat.domain.usecase.report.user.ReportUserUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideReportUserUseCaseFactory implements Provider {
   private final UseCaseModule module;
   /**
    * Because the repository is fetched per get() and not per factory, this provider's binding
    * decides whether report use cases share one ReportRepository.
    */
   private final Provider<ReportRepository> repositoryProvider;
   private final Provider<CompositeDisposable> compositeDisposableProvider;
   private final Provider<ThreadExecutor> threadExecutorProvider;
   private final Provider<PostThreadExecutor> postThreadExecutorProvider;

   /**
    * Stores the providers as given. A null provider is not rejected here and fails only when get()
    * calls it.
    */
   public UseCaseModule_ProvideReportUserUseCaseFactory(UseCaseModule module, Provider<ReportRepository> repositoryProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostThreadExecutor> postThreadExecutorProvider) {
      this.module = module;
      this.repositoryProvider = repositoryProvider;
      this.compositeDisposableProvider = compositeDisposableProvider;
      this.threadExecutorProvider = threadExecutorProvider;
      this.postThreadExecutorProvider = postThreadExecutorProvider;
   }

   /**
    * No use case is kept between calls, so two get() calls run the module method twice.
    */
   @Override
   public ReportUserUseCase get() {
      // The repository, CompositeDisposable and both executors are fetched in that order on each call. A null from
      // the module throws NullPointerException.
      return Preconditions.checkNotNullFromProvides(module.provideReportUserUseCase(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get()));
   }

   public static UseCaseModule_ProvideReportUserUseCaseFactory create(UseCaseModule module, Provider<ReportRepository> repositoryProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostThreadExecutor> postThreadExecutorProvider) {
      // Only forwards to the constructor with the arguments in the same order.
      return new UseCaseModule_ProvideReportUserUseCaseFactory(module, repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
   }

   public static ReportUserUseCase provideReportUserUseCase(UseCaseModule instance, ReportRepository repository, CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor, PostThreadExecutor postThreadExecutor) {
      // Arguments skip every provider and null check and reach the module as passed; only the
      // module's return value is checked.
      return Preconditions.checkNotNullFromProvides(instance.provideReportUserUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor));
   }
}
