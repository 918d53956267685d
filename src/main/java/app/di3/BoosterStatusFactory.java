/*
 * Supplies a BoosterPingRecordCollectionUseCase from
 * BoosterUseCaseModule.provideBoosterPingUseCase, given a BoosterRepository. create stores the
 * module and the repository provider. get() resolves the provider and calls the static
 * provideBoosterStatus, which rejects a null module result with NullPointerException.
 */
package app.di3;

import app.booster.data.BoosterRepository;
import app.booster2.BoosterPingRecordCollectionUseCase;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BoosterStatusFactory implements Provider {
  private final BoosterUseCaseModule module;

  private final Provider<BoosterRepository> boosterRepository;

  public BoosterStatusFactory(BoosterUseCaseModule module,
      Provider<BoosterRepository> boosterRepository) {
    this.module = module;
    this.boosterRepository = boosterRepository;
  }

  public static BoosterStatusFactory create(BoosterUseCaseModule module,
      Provider<BoosterRepository> boosterRepository) {
    return new BoosterStatusFactory(module, boosterRepository);
  }

  public static BoosterPingRecordCollectionUseCase provideBoosterStatus(BoosterUseCaseModule instance,
      BoosterRepository boosterRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideBoosterPingUseCase(boosterRepository));
  }

  @Override
  public BoosterPingRecordCollectionUseCase get() {
    // Takes the same repository type as BoosterEligibilityFactory but routes it to a different
    // module method. The repository is resolved afresh on each call.
    return provideBoosterStatus(module, boosterRepository.get());
  }
}
