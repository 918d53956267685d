/*
 * Creates GetElasticDataUseCase instances for injection, wiring in a data.persistences
 * RoomRepository, a CompositeDisposable, a ThreadExecutor and a PostThreadExecutor. Providers are
 * kept rather than values, so each dependency is fetched only when get runs. get forwards the four
 * fetched values to newInstance, the single place here that calls the use case constructor.
 */
package com.peldavik.chat.domain.usecase.room.group.room;

import com.peldavik.chat.data.persistences.repositories.RoomRepository;

import executor.PostThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;
import executor.ThreadExecutor;

public final class GetElasticDataUseCase_Factory implements Provider<GetElasticDataUseCase> {
  private final Provider<RoomRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  /**
   * Only stores the providers; none is invoked here, so the factory can exist before its
   * dependencies can be produced.
   */
  public GetElasticDataUseCase_Factory(Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  @Override
  public GetElasticDataUseCase get() {
    // Each call yields a fresh use case built from whatever the four providers return at that
    // moment.
    return newInstance(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  public static GetElasticDataUseCase_Factory create(Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new GetElasticDataUseCase_Factory(repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  public static GetElasticDataUseCase newInstance(RoomRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    return new GetElasticDataUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
