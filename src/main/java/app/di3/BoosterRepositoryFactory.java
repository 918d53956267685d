/*
 * Supplies a BoosterPingTestUseCase. get() takes a BoosterRepository from its provider and passes
 * it, with the BoosterUseCaseModule, to provide. provide calls provideBoosterLogUseCase and throws
 * NullPointerException if that yields null.
 */
package app.di3;

import app.booster.data.BoosterRepository;
import app.booster2.BoosterPingTestUseCase;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BoosterRepositoryFactory implements Provider {
  private final BoosterUseCaseModule module;

  private final Provider<BoosterRepository> boosterRepositoryProvider;

  public BoosterRepositoryFactory(BoosterUseCaseModule module,
      Provider<BoosterRepository> boosterRepositoryProvider) {
    this.module = module;
    this.boosterRepositoryProvider = boosterRepositoryProvider;
  }

  @Override
  public BoosterPingTestUseCase get() {
    return provide(module, boosterRepositoryProvider.get());
  }

  public static BoosterRepositoryFactory create(BoosterUseCaseModule module,
      Provider<BoosterRepository> boosterRepositoryProvider) {
    return new BoosterRepositoryFactory(module, boosterRepositoryProvider);
  }

  /**
   * A caller with a module and a repository in hand can call this static method and skip the
   * factory. get() goes through here too, so both paths share the null check.
   */
  public static BoosterPingTestUseCase provide(BoosterUseCaseModule instance,
      BoosterRepository boosterRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideBoosterLogUseCase(boosterRepository));
  }
}
