/*
 * Supplies UnBlockedParticipants by calling the module's Db-named provide method with a
 * RoomParticipantRepository and a CompositeDisposable taken from the stored providers. The static
 * provide method forwards these to the module and throws if it returns null. It mirrors the
 * Api-named factory, which has the same field types and the same return type, so the module method
 * called at the end is the only thing that tells the two apart.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository;
import com.peldavik.chat.usecase.UnBlockedParticipants;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideUnBlockUserParticipantsDbUseCaseFactory implements Provider<UnBlockedParticipants> {
  private final UseCaseModule module;

  /**
   * This provider is called on each get() and has the same type as the one the Api-named factory
   * uses; which repository instance comes back depends on how that provider was wired.
   */
  private final Provider<RoomParticipantRepository> repositoryProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public UseCaseModule_ProvideUnBlockUserParticipantsDbUseCaseFactory(UseCaseModule module,
      Provider<RoomParticipantRepository> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public UnBlockedParticipants get() {
    // Each call fetches the repository and then the CompositeDisposable value afresh and calls the module again.
    // This class caches nothing.
    return provideUnBlockUserParticipantsDbUseCase(module, repositoryProvider.get(), disposableProvider.get());
  }

  public static UseCaseModule_ProvideUnBlockUserParticipantsDbUseCaseFactory create(
      UseCaseModule module, Provider<RoomParticipantRepository> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new UseCaseModule_ProvideUnBlockUserParticipantsDbUseCaseFactory(module, repositoryProvider, disposableProvider);
  }

  /**
   * Delegates to the Db-named module method; a null return makes checkNotNullFromProvides throw a
   * NullPointerException.
   */
  public static UnBlockedParticipants provideUnBlockUserParticipantsDbUseCase(
      UseCaseModule instance, RoomParticipantRepository repository,
      CompositeDisposable disposable) {
    return Preconditions.checkNotNullFromProvides(instance.provideUnBlockUserParticipantsDbUseCase(repository, disposable));
  }
}
