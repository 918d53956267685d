/*
 * Produces a BoosterConfigRepository by passing a BoosterDataSource to RepositoryModule3's
 * provideBoosterRepository. The data source is taken from its provider only when get() runs, and
 * the null check sits in the static provideBoosterLocalService.
 */
package app.di;

import app.booster.BoosterDataSource;
import app.booster3.BoosterConfigRepository;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoosterLocalServiceFactory implements Provider {
  private final RepositoryModule3 module;

  private final Provider<BoosterDataSource> boosterLocalServiceProvider;

  public BoosterLocalServiceFactory(RepositoryModule3 module,
      Provider<BoosterDataSource> boosterLocalServiceProvider) {
    this.module = module;
    this.boosterLocalServiceProvider = boosterLocalServiceProvider;
  }

  public static BoosterLocalServiceFactory create(RepositoryModule3 module,
      Provider<BoosterDataSource> boosterLocalServiceProvider) {
    return new BoosterLocalServiceFactory(module, boosterLocalServiceProvider);
  }

  public static BoosterConfigRepository provideBoosterLocalService(
      RepositoryModule3 module, BoosterDataSource boosterLocalService) {
    // If the module method returns null, this throws a NullPointerException instead of passing the
    // null on.
    return Preconditions.checkNotNullFromProvides(module.provideBoosterRepository(boosterLocalService));
  }

  @Override
  public BoosterConfigRepository get() {
    // Nothing is cached here, so every call resolves the data source and invokes the module again.
    return provideBoosterLocalService(module, boosterLocalServiceProvider.get());
  }
}
