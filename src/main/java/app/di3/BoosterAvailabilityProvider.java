/*
 * Supplies a BoosterAccelerationStatusObserver built by
 * BoosterUseCaseModule.provideGameAvailableUseCase from a BoosterRepository and a
 * GameBoostAvailableUseCase. get() resolves both providers and delegates to the static
 * provideBoosterAvailability. That method throws NullPointerException if the module returns null.
 */
package app.di3;

import app.booster.data.BoosterRepository;
import app.booster2.BoosterAccelerationStatusObserver;
import app.game.GameBoostAvailableUseCase;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BoosterAvailabilityProvider implements Provider {
  /**
   * Unlike the UseCaseModule2-based providers, this one builds from BoosterUseCaseModule.
   */
  private final BoosterUseCaseModule module;

  private final Provider<BoosterRepository> boosterRepositoryProvider;

  /**
   * Expects GameBoostAvailableUseCase, the type GameAvailableProvider builds from UseCaseModule2.
   */
  private final Provider<GameBoostAvailableUseCase> getGameAvailableUseCaseProvider;

  public BoosterAvailabilityProvider(BoosterUseCaseModule module,
      Provider<BoosterRepository> boosterRepositoryProvider,
      Provider<GameBoostAvailableUseCase> getGameAvailableUseCaseProvider) {
    this.module = module;
    this.boosterRepositoryProvider = boosterRepositoryProvider;
    this.getGameAvailableUseCaseProvider = getGameAvailableUseCaseProvider;
  }

  public static BoosterAvailabilityProvider create(BoosterUseCaseModule module,
      Provider<BoosterRepository> boosterRepositoryProvider,
      Provider<GameBoostAvailableUseCase> getGameAvailableUseCaseProvider) {
    return new BoosterAvailabilityProvider(module, boosterRepositoryProvider, getGameAvailableUseCaseProvider);
  }

  public static BoosterAccelerationStatusObserver provideBoosterAvailability(
      BoosterUseCaseModule instance, BoosterRepository boosterRepository,
      GameBoostAvailableUseCase getGameAvailableUseCase) {
    // A null module result throws NullPointerException here rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideGameAvailableUseCase(boosterRepository, getGameAvailableUseCase));
  }

  @Override
  public BoosterAccelerationStatusObserver get() {
    // The repository is resolved before the game use case, and both providers are read on every
    // call.
    return provideBoosterAvailability(module, boosterRepositoryProvider.get(), getGameAvailableUseCaseProvider.get());
  }
}
