/*
 * Yields DGRefreshTokenUseCase instances by passing an AuthRepositoryImpl and a
 * CompositeDisposable, taken from providers, to UseCaseModule's provideDGAuthUseCase. The
 * repository dependency is the concrete AuthRepositoryImpl type, so whatever binding satisfies it
 * must supply that class.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.AuthRepositoryImpl;
import com.peldavik.chat.domain.usecase.auth.DGRefreshTokenUseCase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideDGAuthUseCaseFactory implements Provider<DGRefreshTokenUseCase> {
  private final UseCaseModule module;

  private final Provider<AuthRepositoryImpl> repositoryProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public UseCaseModule_ProvideDGAuthUseCaseFactory(UseCaseModule module,
      Provider<AuthRepositoryImpl> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public DGRefreshTokenUseCase get() {
    // Both providers are queried on every call, and nothing is retained between calls.
    return provideDGAuthUseCase(module, repositoryProvider.get(), disposableProvider.get());
  }

  public static UseCaseModule_ProvideDGAuthUseCaseFactory create(UseCaseModule module,
      Provider<AuthRepositoryImpl> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    // Static equivalent of the constructor, taking the same module and two providers.
    return new UseCaseModule_ProvideDGAuthUseCaseFactory(module, repositoryProvider, disposableProvider);
  }

  public static DGRefreshTokenUseCase provideDGAuthUseCase(UseCaseModule instance,
      AuthRepositoryImpl repository, CompositeDisposable disposable) {
    // A null from provideDGAuthUseCase raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDGAuthUseCase(repository, disposable));
  }
}
