/*
 * Provides UpdateUserDataAuthUseCase by passing an AuthRepositoryImpl and a CompositeDisposable to
 * UseCaseModule's provideUpdateUserUseCase. Building the factory through create only stores the
 * module and the two providers. Nothing is resolved until get, which then goes through the static
 * helper and its null check.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.AuthRepositoryImpl;
import com.peldavik.chat.domain.usecase.auth.UpdateUserDataAuthUseCase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideUpdateUserUseCaseFactory implements Provider<UpdateUserDataAuthUseCase> {
  private final UseCaseModule module;

  /**
   * This provider is typed to the concrete AuthRepositoryImpl rather than an interface, so the
   * graph must bind that exact class for it to resolve.
   */
  private final Provider<AuthRepositoryImpl> repositoryProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public UseCaseModule_ProvideUpdateUserUseCaseFactory(UseCaseModule module,
      Provider<AuthRepositoryImpl> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.disposableProvider = disposableProvider;
  }

  /**
   * The repository is read before the CompositeDisposable, and both are fetched fresh on every call.
   */
  @Override
  public UpdateUserDataAuthUseCase get() {
    return provideUpdateUserUseCase(module, repositoryProvider.get(), disposableProvider.get());
  }

  public static UseCaseModule_ProvideUpdateUserUseCaseFactory create(UseCaseModule module,
      Provider<AuthRepositoryImpl> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new UseCaseModule_ProvideUpdateUserUseCaseFactory(module, repositoryProvider,
        disposableProvider);
  }

  public static UpdateUserDataAuthUseCase provideUpdateUserUseCase(UseCaseModule instance,
      AuthRepositoryImpl repository, CompositeDisposable disposable) {
    // Throws a NullPointerException when the module returns null, so a missing user-update use
    // case fails at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateUserUseCase(repository, disposable));
  }
}
