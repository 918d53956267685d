/*
 * Creates GetReportCategoriesRoomUseCase instances from UseCaseModule using a ReportRepository, a
 * CompositeDisposable and the two executors. Calls flow one way: get resolves the four providers
 * and passes their values, with the stored module, to the static provide method. That method
 * invokes the module and checks the result for null before returning it. No field changes after
 * construction, so one factory can serve any number of get calls.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.ReportRepository;
import com.peldavik.chat.domain.usecase.report.room.GetReportCategoriesRoomUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideGetReportRoomCategoriesUseCaseFactory implements Provider<GetReportCategoriesRoomUseCase> {
  /**
   * The same module object is used for every instance this factory produces.
   */
  private final UseCaseModule module;

  private final Provider<ReportRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  /**
   * Keeps the ReportRepository, CompositeDisposable and executor providers unresolved until get() is called.
   */
  public UseCaseModule_ProvideGetReportRoomCategoriesUseCaseFactory(UseCaseModule module,
      Provider<ReportRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  @Override
  public GetReportCategoriesRoomUseCase get() {
    // Providers are asked in parameter order, repository first and post-thread executor last. If
    // one throws, the later ones are not called and no use case is built.
    return provideGetReportRoomCategoriesUseCase(module, repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());  }

  public static UseCaseModule_ProvideGetReportRoomCategoriesUseCaseFactory create(
      UseCaseModule module, Provider<ReportRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    // Static alternative to the constructor, with the same five arguments in the same order.
    return new UseCaseModule_ProvideGetReportRoomCategoriesUseCaseFactory(module, repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  /**
   * Usable without a factory instance. A null returned by the module raises a NullPointerException
   * here instead of reaching the caller.
   */
  public static GetReportCategoriesRoomUseCase provideGetReportRoomCategoriesUseCase(
      UseCaseModule instance, ReportRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    // The module's result is wrapped in Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideGetReportRoomCategoriesUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor));
  }
}
