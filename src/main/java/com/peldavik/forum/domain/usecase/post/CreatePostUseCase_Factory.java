/*
 * Builds CreatePostUseCase objects on demand from four providers: a post repository, a
 * CompositeDisposable, a ThreadExecutor and a PostThreadExecutor. The constructor and create only
 * store the providers, so nothing is resolved at that point. Each get() pulls one value from every
 * provider and passes them to newInstance, the single place that calls the use-case constructor.
 */
package com.peldavik.forum.domain.usecase.post;

import com.peldavik.forum.domain.repository.PostRepository;

import executor.PostThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;
import executor.ThreadExecutor;

public final class CreatePostUseCase_Factory implements Provider<CreatePostUseCase> {
  /**
   * Stored but not called here; get() asks it again on every call, so whether the repository is
   * shared depends on this provider.
   */
  private final Provider<PostRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public CreatePostUseCase_Factory(Provider<PostRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  /**
   * Each call constructs a new CreatePostUseCase. Java evaluates the four provider calls left to
   * right, and a null provider shows up here as a NullPointerException rather than at
   * construction.
   */
  @Override
  public CreatePostUseCase get() {
    return newInstance(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  public static CreatePostUseCase_Factory create(
      Provider<PostRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new CreatePostUseCase_Factory(repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  /**
   * Used by get(), and callable directly when the dependencies are already at hand, which skips
   * the providers entirely.
   */
  public static CreatePostUseCase newInstance(PostRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    return new CreatePostUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
