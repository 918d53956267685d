/*
 * Builds BlockUserUseCase objects from four providers: the BlockRepository, a CompositeDisposable
 * and the two executors. The constructor keeps the providers, get resolves all of them and passes
 * the values to newInstance, and create is a static shortcut to the constructor.
 */
package com.peldavik.forum.domain.usecase.block;

import com.peldavik.forum.domain.repository.BlockRepository;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class BlockUserUseCase_Factory implements Provider<BlockUserUseCase> {
  private final Provider<BlockRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public BlockUserUseCase_Factory(Provider<BlockRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    // The providers are stored, not called, so a null provider shows up only when get runs.
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  @Override
  public BlockUserUseCase get() {
    // All four providers are resolved on every call, in constructor order: repository, the CompositeDisposable
    // value, ThreadExecutor, then PostThreadExecutor.
    return newInstance(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  /**
   * Same as calling the constructor; it adds no caching, so each get on the result still builds a
   * new use case.
   */
  public static BlockUserUseCase_Factory create(Provider<BlockRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new BlockUserUseCase_Factory(repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  /**
   * Static builder taking plain values; the repository comes first, matching the use-case
   * constructor, and each call returns a new object.
   */
  public static BlockUserUseCase newInstance(BlockRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    return new BlockUserUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
