/*
 * Supplies a GetBadgesUseCase by asking UseCaseModule to construct it from a BadgeRepository, a
 * CompositeDisposable, a ThreadExecutor and a PostThreadExecutor. The factory keeps providers
 * rather than values, so nothing is resolved until get(). get() then fetches the four dependencies
 * in a fixed order and passes them to the static provideGetBadgesUseCase. That method delegates to
 * the module and throws NullPointerException if the module returns null. Because nothing is cached
 * here, repeated get() calls repeat both the lookups and the module call.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.BadgeRepository;
import com.peldavik.chat.domain.usecase.badge_user.GetBadgesUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideGetBadgesUseCaseFactory implements Provider<GetBadgesUseCase> {
  /**
   * This holds the module instance whose provideGetBadgesUseCase builds the result. It is set once
   * and never replaced.
   */
  private final UseCaseModule module;

  private final Provider<BadgeRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public UseCaseModule_ProvideGetBadgesUseCaseFactory(UseCaseModule module,
      Provider<BadgeRepository> repositoryProvider,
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
  public GetBadgesUseCase get() {
    // The providers are called left to right, starting with the repository. A failure in one
    // leaves the later providers and the module untouched.
    return provideGetBadgesUseCase(module, repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  public static UseCaseModule_ProvideGetBadgesUseCaseFactory create(UseCaseModule module,
      Provider<BadgeRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    // This static shortcut matches calling the constructor directly.
    return new UseCaseModule_ProvideGetBadgesUseCaseFactory(module, repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  public static GetBadgesUseCase provideGetBadgesUseCase(UseCaseModule instance,
      BadgeRepository repository, CompositeDisposable compositeDisposable,
      ThreadExecutor threadExecutor, PostThreadExecutor postThreadExecutor) {
    // If the module yields null, checkNotNull throws NullPointerException instead of passing the
    // null on.
    return Preconditions.checkNotNull(instance.provideGetBadgesUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor));
  }
}
