/*
 * Supplies DeletePostUseCase instances from four stored providers: the post repository, a
 * CompositeDisposable, a ThreadExecutor and a PostThreadExecutor. The constructor and create do no
 * work beyond keeping the providers. get() resolves one value from each provider and routes them
 * through newInstance, which constructs the use case.
 */
package com.peldavik.forum.domain.usecase.post;

import com.peldavik.forum.domain.repository.PostRepository;

import executor.PostThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;
import executor.ThreadExecutor;

public final class DeletePostUseCase_Factory implements Provider<DeletePostUseCase> {
  /**
   * Only the provider is kept; the actual repository is fetched anew on each get().
   */
  private final Provider<PostRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public DeletePostUseCase_Factory(Provider<PostRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  /**
   * Always yields a new DeletePostUseCase. The providers are queried left to right, so a failure
   * in an early one stops the rest.
   */
  @Override
  public DeletePostUseCase get() {
    return newInstance(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  /**
   * Equivalent to the constructor, offered as a static entry point taking the same four providers
   * in the same order.
   */
  public static DeletePostUseCase_Factory create(Provider<PostRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new DeletePostUseCase_Factory(repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  /**
   * Shared by get() and by callers that already hold the four dependencies and want no provider
   * lookups.
   */
  public static DeletePostUseCase newInstance(PostRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    return new DeletePostUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
