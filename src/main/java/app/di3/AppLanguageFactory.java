/*
 * Supplies an AppMaintenanceSource built by UseCaseModule2.provideAppConfigMaintenanceBinding from
 * an AppConfigRepository and a LanguageCodeUseCase. The two providers are stored at construction.
 * Each get() resolves both and passes them with the module to the static provideAppLanguage, whose
 * non-null check turns a null module result into an exception.
 */
package app.di3;

import app.config.AppMaintenanceSource;
import app.config.LanguageCodeUseCase;
import app.config2.AppConfigRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppLanguageFactory implements Provider {
  private final UseCaseModule2 module;

  private final Provider<AppConfigRepository> appConfigRepository;

  private final Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCase;

  public AppLanguageFactory(UseCaseModule2 module, Provider<AppConfigRepository> appConfigRepository,
      Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCase) {
    this.module = module;
    this.appConfigRepository = appConfigRepository;
    this.getAppLanguageDiscoverUseCase = getAppLanguageDiscoverUseCase;
  }

  public static AppLanguageFactory create(UseCaseModule2 module,
      Provider<AppConfigRepository> appConfigRepository,
      Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCase) {
    return new AppLanguageFactory(module, appConfigRepository, getAppLanguageDiscoverUseCase);
  }

  public static AppMaintenanceSource provideAppLanguage(UseCaseModule2 instance,
      AppConfigRepository appConfigRepository, LanguageCodeUseCase getAppLanguageDiscoverUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppConfigMaintenanceBinding(appConfigRepository, getAppLanguageDiscoverUseCase));
  }

  @Override
  public AppMaintenanceSource get() {
    // Arguments are evaluated left to right, so the repository provider is asked before the
    // language provider on every call. No result is kept between calls.
    return provideAppLanguage(module, appConfigRepository.get(), getAppLanguageDiscoverUseCase.get());
  }
}
