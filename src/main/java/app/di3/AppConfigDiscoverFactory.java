/*
 * Supplies a ConfigStatusSource to the dependency graph by handing an AppConfigRepository to
 * UseCaseModule2.provideAppConfigRemoteBinding. create builds the factory, then each get()
 * resolves the repository provider and delegates to the static provideAppConfigDiscover, which
 * rejects a null result.
 */
package app.di3;

import app.config2.AppConfigRepository;
import app.config.ConfigStatusSource;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppConfigDiscoverFactory implements Provider {
  private final UseCaseModule2 module;

  private final Provider<AppConfigRepository> appConfigRepositoryProvider;

  public AppConfigDiscoverFactory(UseCaseModule2 module, Provider<AppConfigRepository> appConfigRepositoryProvider) {
    this.module = module;
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
  }

  @Override
  public ConfigStatusSource get() {
    // Nothing is cached here: every call fetches the repository again and reruns the module
    // method.
    return provideAppConfigDiscover(module, appConfigRepositoryProvider.get());
  }

  public static AppConfigDiscoverFactory create(UseCaseModule2 module, Provider<AppConfigRepository> appConfigRepositoryProvider) {
    return new AppConfigDiscoverFactory(module, appConfigRepositoryProvider);
  }

  public static ConfigStatusSource provideAppConfigDiscover(UseCaseModule2 instance,
      AppConfigRepository appConfigRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppConfigRemoteBinding(appConfigRepository));
  }
}
