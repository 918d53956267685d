/*
 * Creates UnBlockUserUseCase objects for injection: the constructor stores four providers, for the
 * BlockRepository, a CompositeDisposable and the two executors, and get resolves them and passes
 * the values to newInstance.
 */
package com.peldavik.forum.domain.usecase.block;

import com.peldavik.forum.domain.repository.BlockRepository;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UnBlockUserUseCase_Factory implements Provider<UnBlockUserUseCase> {
  private final Provider<BlockRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  /**
   * Construction only saves the providers, so no repository or executor is obtained until the
   * first get.
   */
  public UnBlockUserUseCase_Factory(Provider<BlockRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  @Override
  public UnBlockUserUseCase get() {
    // Every call asks all four providers again, in constructor order: repository, the CompositeDisposable value,
    // ThreadExecutor, PostThreadExecutor.
    return newInstance(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  /**
   * A static form of the constructor that adds nothing, so the result behaves the same as one made
   * with new.
   */
  public static UnBlockUserUseCase_Factory create(Provider<BlockRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new UnBlockUserUseCase_Factory(repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  /**
   * Accepts the values in the use-case constructor's order and calls it once, so each call yields
   * a distinct use case; any sharing of the disposable or executors depends only on what the
   * caller passes.
   */
  public static UnBlockUserUseCase newInstance(BlockRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    return new UnBlockUserUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
