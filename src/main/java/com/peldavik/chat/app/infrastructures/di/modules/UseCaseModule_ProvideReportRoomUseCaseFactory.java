/*
 * Produces a ReportRoomUseCase from a ReportRepository, a CompositeDisposable, a ThreadExecutor
 * and a PostThreadExecutor through UseCaseModule.provideReportRoomUseCase. The constructor only
 * records the module and providers. get() resolves all four on every call and forwards them in the
 * module's parameter order. The static provideReportRoomUseCase makes the same call with the same
 * null check on values the caller resolved itself.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.ReportRepository;
import com.peldavik.chat.domain.usecase.report.room.ReportRoomUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideReportRoomUseCaseFactory implements Provider {
   private final UseCaseModule module;
   /**
    * The repository is read anew on each get(), so whether successive use cases share one
    * ReportRepository depends on how this provider is bound.
    */
   private final Provider<ReportRepository> repositoryProvider;
   private final Provider<CompositeDisposable> compositeDisposableProvider;
   private final Provider<ThreadExecutor> threadExecutorProvider;
   private final Provider<PostThreadExecutor> postThreadExecutorProvider;

   public UseCaseModule_ProvideReportRoomUseCaseFactory(UseCaseModule module, Provider<ReportRepository> repositoryProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostThreadExecutor> postThreadExecutorProvider) {
      this.module = module;
      this.repositoryProvider = repositoryProvider;
      this.compositeDisposableProvider = compositeDisposableProvider;
      this.threadExecutorProvider = threadExecutorProvider;
      this.postThreadExecutorProvider = postThreadExecutorProvider;
   }

   /**
    * Every call goes back to the module, and nothing here caches a ReportRoomUseCase between
    * calls.
    */
   @Override
   public ReportRoomUseCase get() {
      // Left-to-right evaluation fixes the order: repository, disposable, thread executor,
      // post-thread executor. A null module result is turned into a NullPointerException.
      return Preconditions.checkNotNullFromProvides(module.provideReportRoomUseCase(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get()));
   }

   public static UseCaseModule_ProvideReportRoomUseCaseFactory create(UseCaseModule module, Provider<ReportRepository> repositoryProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostThreadExecutor> postThreadExecutorProvider) {
      return new UseCaseModule_ProvideReportRoomUseCaseFactory(module, repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
   }

   public static ReportRoomUseCase provideReportRoomUseCase(UseCaseModule instance, ReportRepository repository, CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor, PostThreadExecutor postThreadExecutor) {
      // The arguments are forwarded unchanged and unchecked; only the returned use case is tested
      // for null.
      return Preconditions.checkNotNullFromProvides(instance.provideReportRoomUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor));
   }
}
