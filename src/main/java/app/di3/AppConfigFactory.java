/*
 * Supplies a ConfigFlagSource by passing an AppConfigRepository to
 * UseCaseModule2.provideAppConfigOfferBinding. create wraps the module and the repository
 * provider; get() resolves the provider and calls the static provideAppConfig, which can also be
 * called directly without a factory instance.
 */
package app.di3;

import app.config.ConfigFlagSource;
import app.config2.AppConfigRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppConfigFactory implements Provider {
  private final UseCaseModule2 module;

  private final Provider<AppConfigRepository> appConfigRepositoryProvider;

  public AppConfigFactory(UseCaseModule2 module, Provider<AppConfigRepository> appConfigRepositoryProvider) {
    this.module = module;
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
  }

  @Override
  public ConfigFlagSource get() {
    return provideAppConfig(module, appConfigRepositoryProvider.get());
  }

  public static AppConfigFactory create(UseCaseModule2 module, Provider<AppConfigRepository> appConfigRepositoryProvider) {
    return new AppConfigFactory(module, appConfigRepositoryProvider);
  }

  public static ConfigFlagSource provideAppConfig(UseCaseModule2 instance,
      AppConfigRepository appConfigRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppConfigOfferBinding(appConfigRepository));
  }
}
