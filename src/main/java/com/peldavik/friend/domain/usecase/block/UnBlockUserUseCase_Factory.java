/*
 * Produces UnBlockUserUseCase objects, resolving a BlockRepository, a CompositeDisposable, a
 * ThreadExecutor and a PostThreadExecutor through stored providers. The constructor and create
 * only keep the providers; no dependency is fetched until get runs. get then delegates to the
 * static newInstance, which calls the UnBlockUserUseCase constructor with the four values.
 */
package com.peldavik.friend.domain.usecase.block;

import com.peldavik.friend.domain.repository.BlockRepository;

import executor.PostThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;
import executor.ThreadExecutor;

public final class UnBlockUserUseCase_Factory implements Provider {
  private final Provider<BlockRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public UnBlockUserUseCase_Factory(Provider<BlockRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  /**
   * Providers are queried in declaration order on every call, and a new use case is built each
   * time; nothing is kept between calls.
   */
  @Override
  public UnBlockUserUseCase get() {
    return newInstance(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  public static UnBlockUserUseCase_Factory create(Provider<BlockRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new UnBlockUserUseCase_Factory(repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  /**
   * Usable without the factory when the four dependencies are already at hand. The parameter order
   * matches the UnBlockUserUseCase constructor exactly.
   */
  public static UnBlockUserUseCase newInstance(BlockRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    return new UnBlockUserUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
