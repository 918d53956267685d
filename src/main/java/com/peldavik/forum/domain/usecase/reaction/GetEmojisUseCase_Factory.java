/*
 * Supplies GetEmojisUseCase objects. On each get call it resolves a ReactionRepository, a
 * CompositeDisposable and two executors from stored providers and passes them through newInstance
 * to the use case constructor.
 */
package com.peldavik.forum.domain.usecase.reaction;

import com.peldavik.forum.domain.repository.ReactionRepository;

import executor.PostThreadExecutor;

import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class GetEmojisUseCase_Factory implements Provider<GetEmojisUseCase> {
  private final Provider<ReactionRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  /**
   * Stores the providers without calling or checking them. A null provider is accepted here and
   * fails with a NullPointerException only when get uses it.
   */
  public GetEmojisUseCase_Factory(
      Provider<ReactionRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  @Override
  public GetEmojisUseCase get() {
    // Nothing is cached, so every call builds a new GetEmojisUseCase. Whether its dependencies are
    // shared with earlier use cases depends on what each provider returns.
    return newInstance(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  public static GetEmojisUseCase_Factory create(Provider<ReactionRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new GetEmojisUseCase_Factory(repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  public static GetEmojisUseCase newInstance(ReactionRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    // Within this class, the use case constructor is called only here, with arguments in the
    // constructor's parameter order.
    return new GetEmojisUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
