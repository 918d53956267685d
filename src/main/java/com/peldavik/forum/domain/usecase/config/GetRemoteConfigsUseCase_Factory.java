/*
 * Creates GetRemoteConfigsUseCase instances, which take a RemoteConfigRepository from the
 * forum.config.repository package, along with a CompositeDisposable, a ThreadExecutor and a
 * PostThreadExecutor. The factory keeps one provider per dependency, resolves them in get and
 * hands them to newInstance for construction.
 */
package com.peldavik.forum.domain.usecase.config;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import forum.config.repository.RemoteConfigRepository;
import io.reactivex.disposables.CompositeDisposable;

public final class GetRemoteConfigsUseCase_Factory implements Provider {
   /**
    * Provider for the config repository; its get is called once for every use case built through
    * get.
    */
   private final Provider<RemoteConfigRepository> repositoryProvider;

   private final Provider<CompositeDisposable> compositeDisposableProvider;

   private final Provider<ThreadExecutor> threadExecutorProvider;

   private final Provider<PostThreadExecutor> postThreadExecutorProvider;

   public GetRemoteConfigsUseCase_Factory(Provider<RemoteConfigRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  /**
   * A null provider, or a provider that throws, stops construction here, before the use case
   * constructor runs.
   */
  @Override
  public GetRemoteConfigsUseCase get() {
    return newInstance(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  public static GetRemoteConfigsUseCase_Factory create(
      Provider<RemoteConfigRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new GetRemoteConfigsUseCase_Factory(repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  /**
   * Direct path for callers already holding the four dependencies, which are passed on in
   * unchanged order.
   */
  public static GetRemoteConfigsUseCase newInstance(RemoteConfigRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    return new GetRemoteConfigsUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
