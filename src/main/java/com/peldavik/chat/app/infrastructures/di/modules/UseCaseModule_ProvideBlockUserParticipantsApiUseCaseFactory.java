package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository;
import com.peldavik.chat.usecase.BlockedParticipants;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import s40.b_2;

/**
 * Provider for BlockedParticipants through the module's Api method. The Db factory in this package
 * yields the same type, so the two are distinguished by the module method each calls.
 */
public final class UseCaseModule_ProvideBlockUserParticipantsApiUseCaseFactory implements Provider<BlockedParticipants> {
  private final UseCaseModule module;

  private final Provider<RoomParticipantRepository> repositoryProvider;

  private final Provider<b_2> disposableProvider;

  public UseCaseModule_ProvideBlockUserParticipantsApiUseCaseFactory(
      UseCaseModule module, Provider<RoomParticipantRepository> repositoryProvider,
      Provider<b_2> disposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public BlockedParticipants get() {
    // The repository and b_2 are resolved on each call, in that order.
    return provideBlockUserParticipantsApiUseCase(module, repositoryProvider.get(), disposableProvider.get());
  }

  public static UseCaseModule_ProvideBlockUserParticipantsApiUseCaseFactory create(
      UseCaseModule module, Provider<RoomParticipantRepository> repositoryProvider,
      Provider<b_2> disposableProvider) {
    return new UseCaseModule_ProvideBlockUserParticipantsApiUseCaseFactory(module, repositoryProvider, disposableProvider);
  }

  /**
   * If provideBlockUserParticipantsApiUseCase returns null, this throws instead of returning it.
   */
  public static BlockedParticipants provideBlockUserParticipantsApiUseCase(UseCaseModule instance,
      RoomParticipantRepository repository, b_2 disposable) {
    return Preconditions.checkNotNullFromProvides(instance.provideBlockUserParticipantsApiUseCase(repository, disposable));
  }
}
