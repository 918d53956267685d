/*
 * Creates CreateReportCommentUseCase objects backed by a ReportRepository, a CompositeDisposable,
 * a ThreadExecutor and a PostThreadExecutor. The providers are stored once, by the constructor or
 * by the static create. Every get call resolves all four and routes them through newInstance to
 * the use case constructor.
 */
package com.peldavik.forum.domain.usecase.report.post;

import com.peldavik.forum.domain.repository.ReportRepository;

import executor.PostThreadExecutor;

import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class CreateReportCommentUseCase_Factory implements Provider<CreateReportCommentUseCase> {
  /**
   * Typed to ReportRepository rather than the ReactionRepository used by the reaction factories,
   * so only a report repository provider fits here.
   */
  private final Provider<ReportRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  /**
   * Keeps the four providers without resolving any of them.
   */
  public CreateReportCommentUseCase_Factory(Provider<ReportRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  @Override
  public CreateReportCommentUseCase get() {
    // Each call resolves all four providers again. For example, three calls make twelve provider
    // calls and produce three separate use case objects.
    return newInstance(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  public static CreateReportCommentUseCase_Factory create(
      Provider<ReportRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    // Gives the same result as the public constructor.
    return new CreateReportCommentUseCase_Factory(repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  /**
   * The two executors have different types, so swapping them is a compile error. The repository
   * and CompositeDisposable must stay first and second.
   */
  public static CreateReportCommentUseCase newInstance(ReportRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    return new CreateReportCommentUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
