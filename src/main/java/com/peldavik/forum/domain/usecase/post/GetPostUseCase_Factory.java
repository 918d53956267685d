/*
 * Produces GetPostUseCase objects from four stored providers: the post repository, a
 * CompositeDisposable, a ThreadExecutor and a PostThreadExecutor. Building the factory only
 * records them. Each get() resolves every provider once, in declaration order, and sends the
 * values through newInstance to the use-case constructor.
 */
package com.peldavik.forum.domain.usecase.post;

import com.peldavik.forum.domain.repository.PostRepository;

import executor.PostThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;
import executor.ThreadExecutor;

public final class GetPostUseCase_Factory implements Provider<GetPostUseCase> {
  /**
   * Kept as a provider, so each get() may receive the same or a different repository depending on
   * how it is bound.
   */
  private final Provider<PostRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public GetPostUseCase_Factory(Provider<PostRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  /**
   * Every call makes a new GetPostUseCase. The providers are asked in argument order, and an
   * exception from one of them propagates unchanged.
   */
  @Override
  public GetPostUseCase get() {
    return newInstance(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  /**
   * Static equivalent of the constructor with identical parameter order.
   */
  public static GetPostUseCase_Factory create(Provider<PostRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new GetPostUseCase_Factory(repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  /**
   * Called by get(); it can also be used directly when the dependencies are already resolved.
   */
  public static GetPostUseCase newInstance(PostRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    return new GetPostUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
