package com.peldavik.forum.domain.usecase.post;

import com.peldavik.forum.domain.repository.PostRepository;

import executor.PostThreadExecutor;

import javax.inject.Provider;

import s40.b_2;
import executor.ThreadExecutor;

/**
 * Provider for DeletePostUseCase. It stores four providers and no built instance, so whether
 * dependencies are shared is decided by whoever supplies those providers.
 */
public final class DeletePostUseCase_Factory implements Provider<DeletePostUseCase> {
  private final Provider<PostRepository> repositoryProvider;

  private final Provider<b_2> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public DeletePostUseCase_Factory(Provider<PostRepository> repositoryProvider,
      Provider<b_2> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  /**
   * Each call creates a new DeletePostUseCase. Providers are evaluated in argument order, so an
   * exception from an earlier one skips the rest.
   */
  @Override
  public DeletePostUseCase get() {
    return newInstance(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  public static DeletePostUseCase_Factory create(Provider<PostRepository> repositoryProvider,
      Provider<b_2> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new DeletePostUseCase_Factory(repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  /**
   * Must pass arguments in the same order as the DeletePostUseCase constructor, since they are
   * positional.
   */
  public static DeletePostUseCase newInstance(PostRepository repository,
      b_2 compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    return new DeletePostUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
