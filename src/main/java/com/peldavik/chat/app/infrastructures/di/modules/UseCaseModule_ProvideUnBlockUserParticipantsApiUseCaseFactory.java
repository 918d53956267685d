/*
 * Supplies UnBlockedParticipants by calling the module's Api-named provide method with a
 * RoomParticipantRepository and a CompositeDisposable. Both are pulled fresh from the stored
 * providers on each get() call. The static provide method does the delegation and the null check.
 * The Db-named sibling factory returns the same type from the same argument types.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository;
import com.peldavik.chat.usecase.UnBlockedParticipants;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideUnBlockUserParticipantsApiUseCaseFactory implements Provider<UnBlockedParticipants> {
  private final UseCaseModule module;

  private final Provider<RoomParticipantRepository> repositoryProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public UseCaseModule_ProvideUnBlockUserParticipantsApiUseCaseFactory(UseCaseModule module,
      Provider<RoomParticipantRepository> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public UnBlockedParticipants get() {
    // The repository is resolved before the CompositeDisposable because Java evaluates arguments
    // left to right; if the repository provider throws, the disposable provider is never called.
    return provideUnBlockUserParticipantsApiUseCase(module, repositoryProvider.get(), disposableProvider.get());
  }

  public static UseCaseModule_ProvideUnBlockUserParticipantsApiUseCaseFactory create(
      UseCaseModule module, Provider<RoomParticipantRepository> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new UseCaseModule_ProvideUnBlockUserParticipantsApiUseCaseFactory(module, repositoryProvider, disposableProvider);
  }

  public static UnBlockedParticipants provideUnBlockUserParticipantsApiUseCase(
      UseCaseModule instance, RoomParticipantRepository repository,
      CompositeDisposable disposable) {
    // Calls the Api-named module method; calling the Db-named one instead would still compile and
    // return the same type, but would build a different binding.
    return Preconditions.checkNotNullFromProvides(instance.provideUnBlockUserParticipantsApiUseCase(repository, disposable));
  }
}
