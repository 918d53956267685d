/*
 * Yields a CheckBlockedParticipants by passing provider-supplied values to
 * UseCaseModule.provideCheckBlockUserParticipantsApiUseCase. The constructor and create() only
 * record the module and two providers. get() does the resolving, and the static
 * provideCheckBlockUserParticipantsApiUseCase performs the module call plus a null check. The
 * static method is usable on its own when a repository and disposable are already available.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository;
import com.peldavik.chat.usecase.CheckBlockedParticipants;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Provider for CheckBlockedParticipants. It needs only a RoomParticipantRepository and a CompositeDisposable, with
 * no executors.
 */
public final class UseCaseModule_ProvideCheckBlockUserParticipantsApiUseCaseFactory implements Provider<CheckBlockedParticipants> {
  /**
   * Single module object that performs every construction for this factory.
   */
  private final UseCaseModule module;

  private final Provider<RoomParticipantRepository> repositoryProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public UseCaseModule_ProvideCheckBlockUserParticipantsApiUseCaseFactory(
      UseCaseModule module, Provider<RoomParticipantRepository> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public CheckBlockedParticipants get() {
    // The repository is resolved before the CompositeDisposable, and the module is called anew on each get().
    return provideCheckBlockUserParticipantsApiUseCase(module, repositoryProvider.get(), disposableProvider.get());
  }

  public static UseCaseModule_ProvideCheckBlockUserParticipantsApiUseCaseFactory create(
      UseCaseModule module, Provider<RoomParticipantRepository> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    // Static alias for the constructor; argument order is module, repository provider, disposable
    // provider.
    return new UseCaseModule_ProvideCheckBlockUserParticipantsApiUseCaseFactory(module, repositoryProvider, disposableProvider);
  }

  public static CheckBlockedParticipants provideCheckBlockUserParticipantsApiUseCase(
      UseCaseModule instance, RoomParticipantRepository repository,
      CompositeDisposable disposable) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so no
    // null CheckBlockedParticipants is handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckBlockUserParticipantsApiUseCase(repository, disposable));
  }
}
