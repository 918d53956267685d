/*
 * Creates CheckBlockUserUseCase objects from the same four dependencies the block factory uses: a
 * BlockRepository, a CompositeDisposable, a ThreadExecutor and a PostThreadExecutor. get asks each
 * stored provider for a value in that order and forwards all four to newInstance. newInstance is
 * static, so the use case can also be built from plain values without any providers.
 */
package com.peldavik.friend.domain.usecase.block;

import com.peldavik.friend.domain.repository.BlockRepository;

import executor.PostThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;
import executor.ThreadExecutor;

public final class CheckBlockUserUseCase_Factory implements Provider {
  private final Provider<BlockRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public CheckBlockUserUseCase_Factory(Provider<BlockRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  /**
   * Each call constructs a fresh CheckBlockUserUseCase. Only the providers decide whether those
   * objects share a repository or disposable container.
   */
  @Override
  public CheckBlockUserUseCase get() {
    return newInstance(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  public static CheckBlockUserUseCase_Factory create(
      Provider<BlockRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new CheckBlockUserUseCase_Factory(repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  /**
   * Argument order must track the CheckBlockUserUseCase constructor, which receives repository,
   * disposable container, then the two executors.
   */
  public static CheckBlockUserUseCase newInstance(BlockRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    return new CheckBlockUserUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
