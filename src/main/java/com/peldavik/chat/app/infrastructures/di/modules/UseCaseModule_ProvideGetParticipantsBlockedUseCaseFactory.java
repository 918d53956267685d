package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository;
import com.peldavik.chat.usecase.GetParticipantsBlocked;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Supplies GetParticipantsBlocked from UseCaseModule.provideGetParticipantsBlockedUseCase, with a
 * RoomParticipantRepository and a CompositeDisposable.
 */
public final class UseCaseModule_ProvideGetParticipantsBlockedUseCaseFactory implements Provider<GetParticipantsBlocked> {
  private final UseCaseModule module;

  private final Provider<RoomParticipantRepository> repositoryProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  /**
   * Stores the providers without calling them, so resolution waits for get().
   */
  public UseCaseModule_ProvideGetParticipantsBlockedUseCaseFactory(UseCaseModule module,
      Provider<RoomParticipantRepository> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public GetParticipantsBlocked get() {
    // There is no caching: every call fetches the repository and then the CompositeDisposable again, and reruns
    // the module method.
    return provideGetParticipantsBlockedUseCase(module, repositoryProvider.get(), disposableProvider.get());
  }

  public static UseCaseModule_ProvideGetParticipantsBlockedUseCaseFactory create(UseCaseModule module,
      Provider<RoomParticipantRepository> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new UseCaseModule_ProvideGetParticipantsBlockedUseCaseFactory(module, repositoryProvider, disposableProvider);
  }

  public static GetParticipantsBlocked provideGetParticipantsBlockedUseCase(UseCaseModule instance,
      RoomParticipantRepository repository, CompositeDisposable disposable) {
    // The module's result is passed through Preconditions.checkNotNullFromProvides and is not returned directly.
    return Preconditions.checkNotNullFromProvides(instance.provideGetParticipantsBlockedUseCase(repository, disposable));
  }
}
