/*
 * Supplies a BoosterConfigFetcher by resolving a BoosterRepository and passing it to
 * BoosterUseCaseModule.provideBoosterInfoUseCase. Construction only stores the module and the
 * provider, get resolves the repository on each call, and the static helper rejects a null result.
 */
package app.di3;

import javax.inject.Provider;

import app.booster2.BoosterConfigFetcher;
import app.booster.data.BoosterRepository;
import dagger.internal.Preconditions;

public final class CoreUseCaseFactory implements Provider {

  public CoreUseCaseFactory(BoosterUseCaseModule boosterUseCaseModule,
      Provider<BoosterRepository> boosterRepositoryProvider) {

    this.boosterUseCaseModule = boosterUseCaseModule;

    this.boosterRepositoryProvider = boosterRepositoryProvider;

  }

  /**
   * This factory works through BoosterUseCaseModule, not UseCaseModule2, so changes to the booster
   * module's method must be mirrored here.
   */
  private final BoosterUseCaseModule boosterUseCaseModule;

  private final Provider<BoosterRepository> boosterRepositoryProvider;


  @Override
  public BoosterConfigFetcher get() {
    return provideBoosterConfigFetcher(boosterUseCaseModule, boosterRepositoryProvider.get());
  }

  public static CoreUseCaseFactory create(BoosterUseCaseModule boosterUseCaseModule,
      Provider<BoosterRepository> boosterRepositoryProvider) {
    return new CoreUseCaseFactory(boosterUseCaseModule, boosterRepositoryProvider);
  }

  public static BoosterConfigFetcher provideBoosterConfigFetcher(
      BoosterUseCaseModule instance, BoosterRepository boosterRepository) {
    // A null from provideBoosterInfoUseCase raises a NullPointerException here instead of reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideBoosterInfoUseCase(boosterRepository));
  }
}
