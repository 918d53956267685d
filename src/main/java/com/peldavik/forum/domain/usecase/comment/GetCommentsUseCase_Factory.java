/*
 * Constructs GetCommentsUseCase objects from providers of a CommentRepository, a
 * CompositeDisposable, a ThreadExecutor and a PostThreadExecutor. The providers are stored up
 * front and resolved only in get, which feeds the four results into newInstance. newInstance can
 * also be called directly with concrete values.
 */
package com.peldavik.forum.domain.usecase.comment;

import com.peldavik.forum.domain.repository.CommentRepository;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class GetCommentsUseCase_Factory implements Provider {
   private final Provider<CommentRepository> repositoryProvider;

   private final Provider<CompositeDisposable> compositeDisposableProvider;

   private final Provider<ThreadExecutor> threadExecutorProvider;

   private final Provider<PostThreadExecutor> postThreadExecutorProvider;

   /**
    * Assignment only. Keeping providers instead of values defers creating the repository and
    * executors until a use case is actually requested.
    */
   public GetCommentsUseCase_Factory(Provider<CommentRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  /**
   * No instance is cached in this class: every call resolves the providers anew and returns a
   * newly constructed use case, so two calls give two distinct objects.
   */
  @Override
  public GetCommentsUseCase get() {
    return newInstance(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  /**
   * Same effect as calling the constructor with these providers, in the same parameter order.
   */
  public static GetCommentsUseCase_Factory create(Provider<CommentRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new GetCommentsUseCase_Factory(repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  public static GetCommentsUseCase newInstance(CommentRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    return new GetCommentsUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
