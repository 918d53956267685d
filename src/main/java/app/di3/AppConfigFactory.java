package app.di3;

import app.config.ConfigFlagSource;
import app.config2.AppConfigRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppConfigFactory implements Provider {
  /**
   * Builds a ConfigFlagSource from an AppConfigRepository. A null module result throws
   * NullPointerException.
   */
  public static ConfigFlagSource provideAppConfig(UseCaseModule2 instance,
      AppConfigRepository appConfigRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppConfigOfferBinding(appConfigRepository));
  }
}
