/*
 * Supplies CheckBlockedParticipants objects on demand. It takes a RoomParticipantRepository and a
 * CompositeDisposable from their providers and hands them to UseCaseModule's
 * provideCheckBlockUserParticipantsDBUseCase. The instance method get() and the static provide
 * method share that path, and create is only a named constructor.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository;
import com.peldavik.chat.usecase.CheckBlockedParticipants;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideCheckBlockUserParticipantsDBUseCaseFactory implements Provider<CheckBlockedParticipants> {
  private final UseCaseModule module;

  private final Provider<RoomParticipantRepository> repositoryProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public UseCaseModule_ProvideCheckBlockUserParticipantsDBUseCaseFactory(UseCaseModule module,
      Provider<RoomParticipantRepository> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public CheckBlockedParticipants get() {
    // Each call asks both providers again, repository first, and keeps nothing. Whether callers
    // share one instance therefore depends on the providers and the module, not on this class.
    return provideCheckBlockUserParticipantsDBUseCase(module, repositoryProvider.get(), disposableProvider.get());
  }

  public static UseCaseModule_ProvideCheckBlockUserParticipantsDBUseCaseFactory create(
      UseCaseModule module, Provider<RoomParticipantRepository> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new UseCaseModule_ProvideCheckBlockUserParticipantsDBUseCaseFactory(module, repositoryProvider, disposableProvider);
  }

  public static CheckBlockedParticipants provideCheckBlockUserParticipantsDBUseCase(
      UseCaseModule instance, RoomParticipantRepository repository,
      CompositeDisposable disposable) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // caller never receives a null use case.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckBlockUserParticipantsDBUseCase(repository, disposable));
  }
}
