package app.di3;

import app.config2.AppConfigRepository;
import app.config.ConfigStatusSource;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppConfigDiscoverFactory implements Provider {
  /**
   * Builds a ConfigStatusSource from an AppConfigRepository. A null module result throws
   * NullPointerException.
   */
  public static ConfigStatusSource provideAppConfigDiscover(UseCaseModule2 instance,
      AppConfigRepository appConfigRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppConfigRemoteBinding(appConfigRepository));
  }
}
