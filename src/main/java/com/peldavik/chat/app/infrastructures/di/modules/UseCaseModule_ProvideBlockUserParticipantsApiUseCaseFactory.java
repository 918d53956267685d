/*
 * Provides a BlockedParticipants use case built from a RoomParticipantRepository and a
 * CompositeDisposable by UseCaseModule.provideBlockUserParticipantsApiUseCase. The Db factory
 * yields the same type from the same inputs but calls provideBlockUserParticipantsDbUseCase. Which
 * module method is called is the only difference between the two.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository;
import com.peldavik.chat.usecase.BlockedParticipants;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideBlockUserParticipantsApiUseCaseFactory implements Provider<BlockedParticipants> {
  /**
   * Stored module whose Api variant method builds the result.
   */
  private final UseCaseModule module;

  private final Provider<RoomParticipantRepository> repositoryProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public UseCaseModule_ProvideBlockUserParticipantsApiUseCaseFactory(
      UseCaseModule module, Provider<RoomParticipantRepository> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public BlockedParticipants get() {
    // The repository and CompositeDisposable are resolved on each call, in that order.
    return provideBlockUserParticipantsApiUseCase(module, repositoryProvider.get(), disposableProvider.get());
  }

  public static UseCaseModule_ProvideBlockUserParticipantsApiUseCaseFactory create(
      UseCaseModule module, Provider<RoomParticipantRepository> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    // Same as the constructor; it keeps the module, then the repository provider, then the
    // disposable provider.
    return new UseCaseModule_ProvideBlockUserParticipantsApiUseCaseFactory(module, repositoryProvider, disposableProvider);
  }

  public static BlockedParticipants provideBlockUserParticipantsApiUseCase(UseCaseModule instance,
      RoomParticipantRepository repository, CompositeDisposable disposable) {
    // Rejects a null module result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBlockUserParticipantsApiUseCase(repository, disposable));
  }
}
