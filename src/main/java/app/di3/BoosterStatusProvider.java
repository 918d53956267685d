/*
 * Supplies a BoosterServerConfigProvider built by
 * BoosterUseCaseModule.provideBoosterAccelerationUseCase from a BoosterRepository and a
 * CoroutineDispatcher. get() resolves both and delegates to the static provideBoosterStatus. That
 * method throws NullPointerException if the module returns null.
 */
package app.di3;

import app.booster.data.BoosterRepository;
import app.booster2.BoosterServerConfigProvider;
import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BoosterStatusProvider implements Provider {
  private final BoosterUseCaseModule module;

  private final Provider<BoosterRepository> boosterRepositoryProvider;

  /**
   * The dispatcher is passed to the module as a value; this class never runs code on it.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public BoosterStatusProvider(BoosterUseCaseModule module,
      Provider<BoosterRepository> boosterRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.boosterRepositoryProvider = boosterRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static BoosterStatusProvider create(BoosterUseCaseModule module,
      Provider<BoosterRepository> boosterRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new BoosterStatusProvider(module, boosterRepositoryProvider, dispatcherProvider);
  }

  public static BoosterServerConfigProvider provideBoosterStatus(BoosterUseCaseModule instance,
      BoosterRepository boosterRepository, CoroutineDispatcher dispatcher) {
    // A non-null value passes through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideBoosterAccelerationUseCase(boosterRepository, dispatcher));
  }

  @Override
  public BoosterServerConfigProvider get() {
    // The repository goes first and the dispatcher second, as the module method expects; both
    // providers are read per call.
    return provideBoosterStatus(module, boosterRepositoryProvider.get(), dispatcherProvider.get());
  }
}
