package com.peldavik.forum.domain.usecase.report.post;

import com.peldavik.forum.domain.repository.ReportRepository;

import executor.PostThreadExecutor;

import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Supplies GetReportsMiviVelUseCase from a ReportRepository, CompositeDisposable and the two executors, all held
 * as providers.
 */
public final class GetReportsMiviVelUseCase_Factory implements Provider<GetReportsMiviVelUseCase> {
  private final Provider<ReportRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public GetReportsMiviVelUseCase_Factory(Provider<ReportRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  /**
   * Resolves each dependency on every call and returns a distinct GetReportsMiviVelUseCase. A
   * null provider surfaces here as a NullPointerException.
   */
  @Override
  public GetReportsMiviVelUseCase get() {
    return newInstance(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  public static GetReportsMiviVelUseCase_Factory create(
      Provider<ReportRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new GetReportsMiviVelUseCase_Factory(repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  /**
   * Parameter order matches the GetReportsMiviVelUseCase constructor. get() routes through here,
   * so both paths build it identically.
   */
  public static GetReportsMiviVelUseCase newInstance(ReportRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    return new GetReportsMiviVelUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
