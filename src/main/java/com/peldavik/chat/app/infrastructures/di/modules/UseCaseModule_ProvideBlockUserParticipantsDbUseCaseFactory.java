/*
 * Produces a BlockedParticipants use case through
 * UseCaseModule.provideBlockUserParticipantsDbUseCase, using a RoomParticipantRepository and a
 * CompositeDisposable drawn from providers. The inputs match the Api factory; only the module
 * method differs. get() resolves both values and passes them to the static method, which forwards
 * to the module and rejects null.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository;
import com.peldavik.chat.usecase.BlockedParticipants;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideBlockUserParticipantsDbUseCaseFactory implements Provider<BlockedParticipants> {
  /**
   * Module whose Db variant method builds the result; it is used for every get().
   */
  private final UseCaseModule module;

  private final Provider<RoomParticipantRepository> repositoryProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public UseCaseModule_ProvideBlockUserParticipantsDbUseCaseFactory(
      UseCaseModule module, Provider<RoomParticipantRepository> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public BlockedParticipants get() {
    // Resolves the repository first and the disposable second. Nothing is cached, so each call
    // reaches the module again.
    return provideBlockUserParticipantsDbUseCase(module, repositoryProvider.get(), disposableProvider.get());
  }

  public static UseCaseModule_ProvideBlockUserParticipantsDbUseCaseFactory create(
      UseCaseModule module, Provider<RoomParticipantRepository> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new UseCaseModule_ProvideBlockUserParticipantsDbUseCaseFactory(module, repositoryProvider, disposableProvider);
  }

  public static BlockedParticipants provideBlockUserParticipantsDbUseCase(UseCaseModule instance,
      RoomParticipantRepository repository, CompositeDisposable disposable) {
    // Throws a NullPointerException if the module returns null, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBlockUserParticipantsDbUseCase(repository, disposable));
  }
}
