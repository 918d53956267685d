/*
 * Supplies a BoosterGameCollectionFetcher built by
 * BoosterUseCaseModule.provideBoosterEligibilityUseCase from four sources: installed-app config,
 * boost-available games, booster acceleration status and eligible games. Unlike most factories in
 * this package, it is bound to BoosterUseCaseModule rather than UseCaseModule2. The four providers
 * are stored unresolved. get() resolves them in declaration order and passes the values, with the
 * module, to the static provideBoosterCollection, whose non-null check throws if the module
 * returns null. The last input has the type that BoosterEligibilityFactory supplies.
 */
package app.di3;

import app.booster2.BoosterGameCollectionFetcher;
import app.booster2.BoosterAccelerationStatusObserver;
import app.booster2.BoosterGameEligibleCollectionInteractor;
import app.config.AppInstalledConfigSource;
import app.game.GameBoostAvailableStream;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BoosterCollectionFactory implements Provider {
  /**
   * This is the module instance whose provideBoosterEligibilityUseCase does the actual
   * construction. This class adds only provider resolution and the null check.
   */
  private final BoosterUseCaseModule module;

  private final Provider<AppInstalledConfigSource> getAppConfigAppInstalledCollectionUseCase;

  private final Provider<GameBoostAvailableStream> getGameBoostAvailableCollectionUseCase;

  private final Provider<BoosterAccelerationStatusObserver> getBoosterAccelerationStatusUseCase;

  private final Provider<BoosterGameEligibleCollectionInteractor> getBoosterGameEligibleCollectionUseCase;

  /**
   * The constructor stores references only and calls no provider, so building the factory does no
   * dependency work.
   */
  public BoosterCollectionFactory(
      BoosterUseCaseModule module,
      Provider<AppInstalledConfigSource> getAppConfigAppInstalledCollectionUseCase,
      Provider<GameBoostAvailableStream> getGameBoostAvailableCollectionUseCase,
      Provider<BoosterAccelerationStatusObserver> getBoosterAccelerationStatusUseCase,
      Provider<BoosterGameEligibleCollectionInteractor> getBoosterGameEligibleCollectionUseCase) {
    this.module = module;
    this.getAppConfigAppInstalledCollectionUseCase = getAppConfigAppInstalledCollectionUseCase;
    this.getGameBoostAvailableCollectionUseCase = getGameBoostAvailableCollectionUseCase;
    this.getBoosterAccelerationStatusUseCase = getBoosterAccelerationStatusUseCase;
    this.getBoosterGameEligibleCollectionUseCase = getBoosterGameEligibleCollectionUseCase;
  }

  public static BoosterCollectionFactory create(BoosterUseCaseModule module,
      Provider<AppInstalledConfigSource> getAppConfigAppInstalledCollectionUseCase,
      Provider<GameBoostAvailableStream> getGameBoostAvailableCollectionUseCase,
      Provider<BoosterAccelerationStatusObserver> getBoosterAccelerationStatusUseCase,
      Provider<BoosterGameEligibleCollectionInteractor> getBoosterGameEligibleCollectionUseCase) {
    return new BoosterCollectionFactory(module, getAppConfigAppInstalledCollectionUseCase, getGameBoostAvailableCollectionUseCase, getBoosterAccelerationStatusUseCase, getBoosterGameEligibleCollectionUseCase);
  }

  public static BoosterGameCollectionFetcher provideBoosterCollection(
      BoosterUseCaseModule instance,
      AppInstalledConfigSource getAppConfigAppInstalledCollectionUseCase,
      GameBoostAvailableStream getGameBoostAvailableCollectionUseCase,
      BoosterAccelerationStatusObserver getBoosterAccelerationStatusUseCase,
      BoosterGameEligibleCollectionInteractor getBoosterGameEligibleCollectionUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideBoosterEligibilityUseCase(getAppConfigAppInstalledCollectionUseCase, getGameBoostAvailableCollectionUseCase, getBoosterAccelerationStatusUseCase, getBoosterGameEligibleCollectionUseCase));
  }

  @Override
  public BoosterGameCollectionFetcher get() {
    // Each call resolves all four providers anew, left to right, and reruns the module method, so
    // this class holds no result.
    return provideBoosterCollection(module, getAppConfigAppInstalledCollectionUseCase.get(), getGameBoostAvailableCollectionUseCase.get(), getBoosterAccelerationStatusUseCase.get(), getBoosterGameEligibleCollectionUseCase.get());
  }
}
