/*
 * Objects enter this class in two ways. The constructor or create stores providers that get
 * resolves on each call, while the static newInstance takes values that are already resolved. Both
 * paths end in the same constructor call, so changing the use case's parameters means updating
 * newInstance and the get call together.
 */
package com.peldavik.forum.domain.usecase.reaction;

import com.peldavik.forum.domain.repository.ReactionRepository;

import executor.PostThreadExecutor;

import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Builds GetPostReactionsUseCase on demand from providers of the ReactionRepository, CompositeDisposable and the
 * two executors.
 */
public final class GetPostReactionsUseCase_Factory implements Provider<GetPostReactionsUseCase> {
  /**
   * Final and set once in the constructor, so one factory draws from the same four providers for
   * its whole life.
   */
  private final Provider<ReactionRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public GetPostReactionsUseCase_Factory(
      Provider<ReactionRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  @Override
  public GetPostReactionsUseCase get() {
    // All four provider calls finish before the constructor runs. If the third one throws, the
    // first two values have already been obtained, but no use case is returned.
    return newInstance(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  public static GetPostReactionsUseCase_Factory create(
      Provider<ReactionRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    // Gives the same result as the public constructor, through a static entry point with the same
    // parameter order.
    return new GetPostReactionsUseCase_Factory(repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  public static GetPostReactionsUseCase newInstance(ReactionRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    return new GetPostReactionsUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
