/*
 * Supplies an AuthChatRoomUseCase from an AuthRepositoryImpl and a CompositeDisposable, with no
 * executors. get() resolves the repository and then the disposable. It passes both to the static
 * provideAuthUseCase, which calls the module and rejects a null result.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.AuthRepositoryImpl;
import com.peldavik.chat.domain.usecase.auth.AuthChatRoomUseCase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideAuthUseCaseFactory implements Provider<AuthChatRoomUseCase> {
  private final UseCaseModule module;

  /**
   * Typed to the concrete AuthRepositoryImpl, so the binding it draws from must supply that class.
   */
  private final Provider<AuthRepositoryImpl> repositoryProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public UseCaseModule_ProvideAuthUseCaseFactory(UseCaseModule module,
      Provider<AuthRepositoryImpl> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public AuthChatRoomUseCase get() {
    // A new module call happens on each get(); nothing is remembered between calls.
    return provideAuthUseCase(module, repositoryProvider.get(), disposableProvider.get());
  }

  public static UseCaseModule_ProvideAuthUseCaseFactory create(UseCaseModule module,
      Provider<AuthRepositoryImpl> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new UseCaseModule_ProvideAuthUseCaseFactory(module, repositoryProvider, disposableProvider);
  }

  public static AuthChatRoomUseCase provideAuthUseCase(UseCaseModule instance,
      AuthRepositoryImpl repository, CompositeDisposable disposable) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthUseCase(repository, disposable));
  }
}
