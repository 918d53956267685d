/*
 * Creates GetMyPostsUseCase instances from providers of the post repository, a
 * CompositeDisposable, a ThreadExecutor and a PostThreadExecutor. The providers are only stored
 * when the factory is built. Each get() resolves them and passes the values to newInstance, which
 * is the only place the use case is constructed.
 */
package com.peldavik.forum.domain.usecase.post;

import com.peldavik.forum.domain.repository.PostRepository;

import executor.PostThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;
import executor.ThreadExecutor;

public final class GetMyPostsUseCase_Factory implements Provider<GetMyPostsUseCase> {
  /**
   * The repository itself is not held, only the means to obtain it. A null provider passed in is
   * not rejected here and only fails once get() runs.
   */
  private final Provider<PostRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public GetMyPostsUseCase_Factory(Provider<PostRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  /**
   * Returns a new GetMyPostsUseCase each time, asking the repository, CompositeDisposable, executor and
   * post-executor providers in that order. A failing provider ends the call before later ones run.
   */
  @Override
  public GetMyPostsUseCase get() {
    return newInstance(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  /**
   * Produces the same factory as the constructor; no provider is called at this point.
   */
  public static GetMyPostsUseCase_Factory create(Provider<PostRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new GetMyPostsUseCase_Factory(repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  /**
   * Lets callers that already have the four dependencies build the use case without going through
   * the providers; get() also ends here.
   */
  public static GetMyPostsUseCase newInstance(PostRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    return new GetMyPostsUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
