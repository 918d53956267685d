/*
 * Builds a BlockUserUseCase on demand from four providers: a BlockRepository, a
 * CompositeDisposable, a ThreadExecutor and a PostThreadExecutor. get pulls one value from each
 * provider and passes them to newInstance, which runs the constructor. create is the static way to
 * build the factory itself.
 */
package com.peldavik.friend.domain.usecase.block;

import com.peldavik.friend.domain.repository.BlockRepository;

import executor.PostThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;
import executor.ThreadExecutor;

public final class BlockUserUseCase_Factory implements Provider {
  private final Provider<BlockRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public BlockUserUseCase_Factory(Provider<BlockRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  /**
   * No instance is cached. Each call runs the BlockUserUseCase constructor again, so two calls
   * return two distinct objects. If a provider throws, creation stops before the constructor is
   * reached.
   */
  @Override
  public BlockUserUseCase get() {
    return newInstance(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  public static BlockUserUseCase_Factory create(Provider<BlockRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new BlockUserUseCase_Factory(repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  /**
   * Arguments go to the constructor in the order repository, disposable container, worker
   * executor, post executor. Reordering that constructor's parameters requires editing this line.
   */
  public static BlockUserUseCase newInstance(BlockRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    return new BlockUserUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
