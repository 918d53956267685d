/*
 * Supplies a BooleanUseCase that the BoosterUseCaseModule builds from one BoosterRepository. get()
 * resolves the repository on every call and routes it through the static provide.
 */
package app.di3;

import app.booster.data.BoosterRepository;
import app.booster2.BooleanUseCase;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BoosterRepositoryUseCaseFactory implements Provider {
  private final BoosterUseCaseModule module;

  private final Provider<BoosterRepository> boosterRepositoryProvider;

  public BoosterRepositoryUseCaseFactory(BoosterUseCaseModule module,
      Provider<BoosterRepository> boosterRepositoryProvider) {
    this.module = module;
    this.boosterRepositoryProvider = boosterRepositoryProvider;
  }

  @Override
  public BooleanUseCase get() {
    return provide(module, boosterRepositoryProvider.get());
  }

  public static BoosterRepositoryUseCaseFactory create(BoosterUseCaseModule module,
      Provider<BoosterRepository> boosterRepositoryProvider) {
    return new BoosterRepositoryUseCaseFactory(module, boosterRepositoryProvider);
  }

  /**
   * Calls the module's provideBoosterErrorLogUseCase, whose result must be a BooleanUseCase. A
   * null return is turned into a NullPointerException instead of reaching the caller.
   */
  public static BooleanUseCase provide(BoosterUseCaseModule instance,
      BoosterRepository boosterRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideBoosterErrorLogUseCase(boosterRepository));
  }
}
