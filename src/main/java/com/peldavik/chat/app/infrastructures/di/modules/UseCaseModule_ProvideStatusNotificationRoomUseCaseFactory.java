/*
 * Produces a StatusNotificationRoom on every get() by resolving a RoomRepository and a
 * CompositeDisposable from the stored providers. It then passes them, with the stored module, to
 * the static provide method, which delegates to the module and refuses a null result. No instance
 * is kept between calls, so how often the use case is really rebuilt depends on the module and on
 * the upstream providers.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomRepository;
import com.peldavik.chat.usecase.StatusNotificationRoom;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideStatusNotificationRoomUseCaseFactory implements Provider<StatusNotificationRoom> {
  private final UseCaseModule module;

  /**
   * Queried once per get() call and never cached here; whether repeated calls share one repository
   * is decided by the provider that was passed in.
   */
  private final Provider<RoomRepository> repositoryProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public UseCaseModule_ProvideStatusNotificationRoomUseCaseFactory(UseCaseModule module,
      Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public StatusNotificationRoom get() {
    // The argument order must match the module method's parameters. The repository is resolved
    // before the CompositeDisposable value.
    return provideStatusNotificationRoomUseCase(module, repositoryProvider.get(), disposableProvider.get());
  }

  public static UseCaseModule_ProvideStatusNotificationRoomUseCaseFactory create(
      UseCaseModule module, Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new UseCaseModule_ProvideStatusNotificationRoomUseCaseFactory(module, repositoryProvider, disposableProvider);
  }

  /**
   * Hands the arguments straight to the module; a null return makes checkNotNullFromProvides throw
   * a NullPointerException.
   */
  public static StatusNotificationRoom provideStatusNotificationRoomUseCase(
      UseCaseModule instance, RoomRepository repository, CompositeDisposable disposable) {
    return Preconditions.checkNotNullFromProvides(instance.provideStatusNotificationRoomUseCase(repository, disposable));
  }
}
