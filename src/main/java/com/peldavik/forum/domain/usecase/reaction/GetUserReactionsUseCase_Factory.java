/*
 * Produces GetUserReactionsUseCase objects: the constructor stores four providers, get resolves
 * them and forwards the results to newInstance, and newInstance calls the use case constructor.
 * The factory keeps no mutable state, so get can be called any number of times and each call
 * returns a new use case.
 */
package com.peldavik.forum.domain.usecase.reaction;

import com.peldavik.forum.domain.repository.ReactionRepository;

import executor.PostThreadExecutor;

import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class GetUserReactionsUseCase_Factory implements Provider<GetUserReactionsUseCase> {
  /**
   * Its type, like the types of the three providers below, fixes which argument slot its value
   * fills in get.
   */
  private final Provider<ReactionRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public GetUserReactionsUseCase_Factory(
      Provider<ReactionRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    // Only assignments happen here: nothing is resolved at construction, so building the factory
    // makes no provider calls.
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  /**
   * Resolves repository, CompositeDisposable, thread executor and post-thread executor in that order. An exception
   * from any of them propagates, and no use case is built.
   */
  @Override
  public GetUserReactionsUseCase get() {
    return newInstance(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  public static GetUserReactionsUseCase_Factory create(
      Provider<ReactionRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    // Wraps the constructor with identical parameters, and any provider passed here, including
    // null, is stored as is.
    return new GetUserReactionsUseCase_Factory(repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  public static GetUserReactionsUseCase newInstance(ReactionRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    // Needs no factory instance, so a caller that already holds a ReactionRepository, a
    // CompositeDisposable and both executors can build one use case directly.
    return new GetUserReactionsUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
