/*
 * Creates CreateReportPostUseCase objects from providers of a ReportRepository, a
 * CompositeDisposable and two executors, stored once at construction. Each get call resolves them
 * in declaration order, and newInstance passes the results to the use case constructor, returning
 * a new object every time.
 */
package com.peldavik.forum.domain.usecase.report.post;

import com.peldavik.forum.domain.repository.ReportRepository;

import executor.PostThreadExecutor;

import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Because it implements Provider, an instance can be passed wherever a Provider of
 * CreateReportPostUseCase is expected.
 */
public final class CreateReportPostUseCase_Factory implements Provider<CreateReportPostUseCase> {
  private final Provider<ReportRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  /**
   * Stores the providers without calling them, so an unusable provider shows up only on the first
   * get.
   */
  public CreateReportPostUseCase_Factory(Provider<ReportRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  @Override
  public CreateReportPostUseCase get() {
    // An exception from any provider propagates out of get uncaught, and no use case is returned.
    return newInstance(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  public static CreateReportPostUseCase_Factory create(
      Provider<ReportRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new CreateReportPostUseCase_Factory(repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  /**
   * Needs no factory: the caller supplies resolved values with the repository first and the
   * post-thread executor last, the order the constructor takes.
   */
  public static CreateReportPostUseCase newInstance(ReportRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    return new CreateReportPostUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
