/*
 * Turns four providers into DeleteCommentUseCase instances. The providers for the
 * CommentRepository, CompositeDisposable, ThreadExecutor and PostThreadExecutor are fixed at
 * construction, through either the constructor or create, and are consulted only when get runs.
 * newInstance then passes the resolved values straight to the use case constructor.
 */
package com.peldavik.forum.domain.usecase.comment;

import com.peldavik.forum.domain.repository.CommentRepository;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class DeleteCommentUseCase_Factory implements Provider {
   /**
    * Final, so the factory cannot be pointed at another repository source after construction.
    */
   private final Provider<CommentRepository> repositoryProvider;

   private final Provider<CompositeDisposable> compositeDisposableProvider;

   private final Provider<ThreadExecutor> threadExecutorProvider;

   private final Provider<PostThreadExecutor> postThreadExecutorProvider;

   public DeleteCommentUseCase_Factory(Provider<CommentRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  /**
   * Builds a new DeleteCommentUseCase per call. If any provider is null or its get throws, no use
   * case is created and the exception propagates to the caller.
   */
  @Override
  public DeleteCommentUseCase get() {
    return newInstance(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  public static DeleteCommentUseCase_Factory create(Provider<CommentRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new DeleteCommentUseCase_Factory(repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  /**
   * Pass-through with no extra logic, taking the repository, disposable, thread executor and
   * post-thread executor in that order.
   */
  public static DeleteCommentUseCase newInstance(CommentRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    return new DeleteCommentUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
