/*
 * Supplies an AppInstalledConfigSource for dependency injection. It hands an AppConfigRepository
 * to UseCaseModule2.provideAppConfigVacancyBinding and rejects a null result.
 */
package app.di3;

import app.config.AppInstalledConfigSource;
import app.config2.AppConfigRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppConfigUseCaseProvider implements Provider {
  private final UseCaseModule2 module;

  private final Provider<AppConfigRepository> appConfigRepositoryProvider;

  public AppConfigUseCaseProvider(UseCaseModule2 module,
      Provider<AppConfigRepository> appConfigRepositoryProvider) {
    this.module = module;
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
  }

  public static AppConfigUseCaseProvider create(UseCaseModule2 module,
      Provider<AppConfigRepository> appConfigRepositoryProvider) {
    return new AppConfigUseCaseProvider(module, appConfigRepositoryProvider);
  }

  /**
   * Callers that already hold a repository can use this static path without an instance.
   * checkNotNullFromProvides returns the module's value unchanged, or throws NullPointerException
   * if it is null.
   */
  public static AppInstalledConfigSource provideAppConfigUseCase(UseCaseModule2 instance,
      AppConfigRepository appConfigRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppConfigVacancyBinding(appConfigRepository));
  }

  @Override
  public AppInstalledConfigSource get() {
    // Each call reads one repository from its provider, so the module method runs once per get().
    return provideAppConfigUseCase(module, appConfigRepositoryProvider.get());
  }
}
