/*
 * Wires a CreateCommentUseCase from a CommentRepository, a CompositeDisposable, a ThreadExecutor
 * and a PostThreadExecutor, each reached through its own provider. The constructor and create
 * merely keep the providers. get pulls one value from each and delegates to newInstance, which
 * performs the actual construction.
 */
package com.peldavik.forum.domain.usecase.comment;

import com.peldavik.forum.domain.repository.CommentRepository;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class CreateCommentUseCase_Factory implements Provider {
   private final Provider<CommentRepository> repositoryProvider;

   private final Provider<CompositeDisposable> compositeDisposableProvider;

   private final Provider<ThreadExecutor> threadExecutorProvider;

   /**
    * Read only inside get, like the other three providers, with a fresh lookup on every call.
    */
   private final Provider<PostThreadExecutor> postThreadExecutorProvider;

   public CreateCommentUseCase_Factory(Provider<CommentRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  /**
   * Because Java evaluates arguments left to right, the repository provider runs before the
   * disposable and executor providers on every call.
   */
  @Override
  public CreateCommentUseCase get() {
    return newInstance(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  public static CreateCommentUseCase_Factory create(Provider<CommentRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new CreateCommentUseCase_Factory(repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  /**
   * Callers holding concrete dependencies can build the use case here without any provider.
   */
  public static CreateCommentUseCase newInstance(CommentRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    return new CreateCommentUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
