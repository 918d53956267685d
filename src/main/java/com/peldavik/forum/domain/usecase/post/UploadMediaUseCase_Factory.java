/*
 * Creates UploadMediaUseCase objects from four stored providers: the post repository, a
 * CompositeDisposable, a ThreadExecutor and a PostThreadExecutor. The factory records them without
 * resolving anything. get() fetches one value from each and builds the use case through
 * newInstance. The same UploadMediaUseCase type is a dependency of the create-post V2 and
 * update-post factories.
 */
package com.peldavik.forum.domain.usecase.post;

import com.peldavik.forum.domain.repository.PostRepository;

import executor.PostThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;
import executor.ThreadExecutor;

public final class UploadMediaUseCase_Factory implements Provider<UploadMediaUseCase> {
  /**
   * Only the provider is retained; the repository is obtained on every get().
   */
  private final Provider<PostRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public UploadMediaUseCase_Factory(Provider<PostRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  /**
   * Yields a new UploadMediaUseCase per call, resolving the four providers left to right. An
   * exception from any provider propagates, and no object is built.
   */
  @Override
  public UploadMediaUseCase get() {
    return newInstance(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  /**
   * Same outcome as the constructor, offered statically with identical parameter order.
   */
  public static UploadMediaUseCase_Factory create(Provider<PostRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new UploadMediaUseCase_Factory(repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  /**
   * Called from get(); it can also be used directly with dependencies that are already resolved,
   * skipping the providers.
   */
  public static UploadMediaUseCase newInstance(PostRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    return new UploadMediaUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
