/*
 * Supplies GetBlockUserStatusUseCase objects under the javax.inject Provider contract, from a
 * BlockRepository, a CompositeDisposable and two executors. Providers are held from construction,
 * get resolves them on demand, and newInstance runs the use-case constructor with the results.
 */
package com.peldavik.forum.domain.usecase.block;

import com.peldavik.forum.domain.repository.BlockRepository;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class GetBlockUserStatusUseCase_Factory implements Provider<GetBlockUserStatusUseCase> {
  /**
   * The four provider fields are final and set once, so every use case this factory builds draws
   * from the same sources.
   */
  private final Provider<BlockRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public GetBlockUserStatusUseCase_Factory(Provider<BlockRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  @Override
  public GetBlockUserStatusUseCase get() {
    // Each call resolves the repository, the CompositeDisposable value, ThreadExecutor and PostThreadExecutor in
    // that order, matching the constructor.
    return newInstance(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  /**
   * Static shortcut to the constructor, returning the factory itself so it can be handed on
   * wherever a Provider of this use case is needed.
   */
  public static GetBlockUserStatusUseCase_Factory create(
      Provider<BlockRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new GetBlockUserStatusUseCase_Factory(repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  /**
   * Builds directly from values, skipping the providers; nothing is cached, so two calls give two
   * use cases.
   */
  public static GetBlockUserStatusUseCase newInstance(BlockRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    return new GetBlockUserStatusUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
