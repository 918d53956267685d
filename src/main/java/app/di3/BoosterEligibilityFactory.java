/*
 * Supplies a BoosterGameEligibleCollectionInteractor by passing a BoosterRepository to
 * BoosterUseCaseModule.provideBoosterGameEligibleUseCase. get() resolves the repository provider
 * on each call and delegates to the static provideBoosterEligibility, which throws if the module
 * returns null. Its result type is the last input that BoosterCollectionFactory takes.
 */
package app.di3;

import app.booster.data.BoosterRepository;
import app.booster2.BoosterGameEligibleCollectionInteractor;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BoosterEligibilityFactory implements Provider {
  private final BoosterUseCaseModule module;

  private final Provider<BoosterRepository> boosterRepository;

  public BoosterEligibilityFactory(BoosterUseCaseModule module,
      Provider<BoosterRepository> boosterRepository) {
    this.module = module;
    this.boosterRepository = boosterRepository;
  }

  public static BoosterEligibilityFactory create(BoosterUseCaseModule module,
      Provider<BoosterRepository> boosterRepository) {
    return new BoosterEligibilityFactory(module, boosterRepository);
  }

  public static BoosterGameEligibleCollectionInteractor provideBoosterEligibility(
      BoosterUseCaseModule instance, BoosterRepository boosterRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideBoosterGameEligibleUseCase(boosterRepository));
  }

  @Override
  public BoosterGameEligibleCollectionInteractor get() {
    // There is no caching: each call asks the repository provider again and rebuilds through the
    // module.
    return provideBoosterEligibility(module, boosterRepository.get());
  }
}
