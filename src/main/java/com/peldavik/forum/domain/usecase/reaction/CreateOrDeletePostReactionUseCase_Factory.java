/*
 * Builds CreateOrDeletePostReactionUseCase objects from four javax.inject Providers: a
 * ReactionRepository, a CompositeDisposable, a ThreadExecutor and a PostThreadExecutor. The
 * providers are stored once, by the constructor or by the static create. Each get call takes one
 * value from every provider and passes the four to newInstance, which runs the use case
 * constructor. A caller that already holds the four values can call newInstance directly and skip
 * the providers.
 */
package com.peldavik.forum.domain.usecase.reaction;

import com.peldavik.forum.domain.repository.ReactionRepository;

import executor.PostThreadExecutor;

import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class CreateOrDeletePostReactionUseCase_Factory implements Provider<CreateOrDeletePostReactionUseCase> {
  /**
   * Read only inside get, and the returned repository is never kept, so each build asks the
   * provider again.
   */
  private final Provider<ReactionRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public CreateOrDeletePostReactionUseCase_Factory(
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
  public CreateOrDeletePostReactionUseCase get() {
    // Java evaluates arguments left to right, so the repository is resolved first and the
    // post-thread executor last. Two get calls make eight provider calls and produce two separate
    // use case objects.
    return newInstance(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  public static CreateOrDeletePostReactionUseCase_Factory create(
      Provider<ReactionRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new CreateOrDeletePostReactionUseCase_Factory(repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  public static CreateOrDeletePostReactionUseCase newInstance(ReactionRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    return new CreateOrDeletePostReactionUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
