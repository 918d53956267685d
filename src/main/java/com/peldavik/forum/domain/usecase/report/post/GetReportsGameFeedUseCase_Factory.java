package com.peldavik.forum.domain.usecase.report.post;

import com.peldavik.forum.domain.repository.ReportRepository;

import executor.PostThreadExecutor;

import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Supplies GetReportsGameFeedUseCase from a ReportRepository, CompositeDisposable and the two executors, all held
 * as providers.
 */
public final class GetReportsGameFeedUseCase_Factory implements Provider<GetReportsGameFeedUseCase> {
  private final Provider<ReportRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public GetReportsGameFeedUseCase_Factory(Provider<ReportRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  /**
   * Resolves each dependency on every call and returns a distinct GetReportsGameFeedUseCase. A
   * null provider surfaces here as a NullPointerException.
   */
  @Override
  public GetReportsGameFeedUseCase get() {
    return newInstance(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  public static GetReportsGameFeedUseCase_Factory create(
      Provider<ReportRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new GetReportsGameFeedUseCase_Factory(repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  /**
   * Parameter order matches the GetReportsGameFeedUseCase constructor. get() routes through here,
   * so both paths build it identically.
   */
  public static GetReportsGameFeedUseCase newInstance(ReportRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    return new GetReportsGameFeedUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
