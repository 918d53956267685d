/*
 * Makes GetPostsUseCase objects from four stored providers: the post repository, a
 * CompositeDisposable, a ThreadExecutor and a PostThreadExecutor. Nothing is resolved when the
 * factory is constructed. Each get() pulls one value from every provider and hands them to
 * newInstance, which invokes the use-case constructor.
 */
package com.peldavik.forum.domain.usecase.post;

import com.peldavik.forum.domain.repository.PostRepository;

import executor.PostThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;
import executor.ThreadExecutor;

public final class GetPostsUseCase_Factory implements Provider<GetPostsUseCase> {
  /**
   * Not called until get(); each call asks it again.
   */
  private final Provider<PostRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public GetPostsUseCase_Factory(Provider<PostRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  /**
   * Returns a fresh GetPostsUseCase per call. The providers are evaluated left to right, so if one
   * throws, the later ones are skipped and the exception reaches the caller.
   */
  @Override
  public GetPostsUseCase get() {
    return newInstance(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  /**
   * Same effect as the constructor, exposed statically; the four providers must be given in the
   * order shown.
   */
  public static GetPostsUseCase_Factory create(Provider<PostRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new GetPostsUseCase_Factory(repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  /**
   * The one place that calls the GetPostsUseCase constructor. Callers already holding the
   * dependencies can use it to bypass the providers.
   */
  public static GetPostsUseCase newInstance(PostRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    return new GetPostsUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
