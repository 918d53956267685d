/*
 * Supplies a GetAvailableDGProductUseCase by having UseCaseModule assemble it from a
 * ChatBotRepository, a CompositeDisposable, a ThreadExecutor and a PostThreadExecutor. Creating
 * the factory resolves nothing; it only keeps the module and the four providers. get() pulls one
 * value from each provider in declaration order and passes them to the static
 * provideGetAvailableDGProductUseCase. That method forwards to the module and turns a null result
 * into a NullPointerException. Every get() runs this whole path again, since no instance is
 * stored.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.ChatBotRepository;
import com.peldavik.chat.domain.usecase.dg_product.GetAvailableDGProductUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideGetAvailableDGProductUseCaseFactory implements Provider<GetAvailableDGProductUseCase> {
  /**
   * The module is dereferenced only inside the static provide method, so a null module fails at
   * get() time, not at construction.
   */
  private final UseCaseModule module;

  private final Provider<ChatBotRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public UseCaseModule_ProvideGetAvailableDGProductUseCaseFactory(UseCaseModule module,
      Provider<ChatBotRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  @Override
  public GetAvailableDGProductUseCase get() {
    // The order is repository, disposable, thread executor, then post-thread executor. An
    // exception from any provider aborts before the module runs.
    return provideGetAvailableDGProductUseCase(module, repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  public static UseCaseModule_ProvideGetAvailableDGProductUseCaseFactory create(UseCaseModule module,
      Provider<ChatBotRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    // This is equivalent to the public constructor and performs no null checks on its arguments.
    return new UseCaseModule_ProvideGetAvailableDGProductUseCaseFactory(module, repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  public static GetAvailableDGProductUseCase provideGetAvailableDGProductUseCase(
      UseCaseModule instance, ChatBotRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    // checkNotNull guarantees that callers of get() never receive null from this binding.
    return Preconditions.checkNotNull(instance.provideGetAvailableDGProductUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor));
  }
}
