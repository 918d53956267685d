/*
 * Supplies a GenerateInvitationId instance by having UseCaseModule build it from a RoomRepository
 * and a CompositeDisposable. The constructor and create only capture the module and the two
 * providers. Each get() resolves the repository, then the disposable, and routes them through the
 * static provideGenerateInvitationIdApiUseCase, which calls the module and refuses a null result.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomRepository;
import com.peldavik.chat.usecase.GenerateInvitationId;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideGenerateInvitationIdApiUseCaseFactory implements Provider<GenerateInvitationId> {
  private final UseCaseModule module;

  private final Provider<RoomRepository> repositoryProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public UseCaseModule_ProvideGenerateInvitationIdApiUseCaseFactory(UseCaseModule module,
      Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public GenerateInvitationId get() {
    // Both providers are asked afresh on every call, and so is the module; this class holds no
    // result of its own.
    return provideGenerateInvitationIdApiUseCase(module, repositoryProvider.get(), disposableProvider.get());
  }

  public static UseCaseModule_ProvideGenerateInvitationIdApiUseCaseFactory create(
      UseCaseModule module, Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new UseCaseModule_ProvideGenerateInvitationIdApiUseCaseFactory(module, repositoryProvider, disposableProvider);
  }

  public static GenerateInvitationId provideGenerateInvitationIdApiUseCase(UseCaseModule instance,
      RoomRepository repository, CompositeDisposable disposable) {
    // Being static, this can build the use case from values already at hand without any factory
    // instance. It throws NullPointerException if the module yields null.
    return Preconditions.checkNotNull(instance.provideGenerateInvitationIdApiUseCase(repository, disposable));
  }
}
