/*
 * Supplies an app.config3.AppConfigRepository that RepositoryModule3 builds from a local config
 * service, an installed-app source and an AppPreference. The three inputs are held as providers
 * and resolved only when get() runs. Each call asks them afresh and passes the results to the
 * static provideAppConfig, which makes the module call.
 */
package app.di;

import app.config3.AppConfigRepository;
import app.config3.AppConfigLocalService;
import app.config3.AppInstalledSource;
import app.preference.AppPreference;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AppConfigFactory implements Provider {
     private final RepositoryModule3 module;

     private final Provider<AppConfigLocalService> appConfigLocalServiceProvider;

     private final Provider<AppInstalledSource> appConfigAppInstalledLocalServiceProvider;

     private final Provider<AppPreference> sessionPreferenceProvider;

    public AppConfigFactory(RepositoryModule3 module,
                            Provider<AppConfigLocalService> appConfigLocalServiceProvider,
                            Provider<AppInstalledSource> appConfigAppInstalledLocalServiceProvider,
                            Provider<AppPreference> sessionPreferenceProvider) {
         this.module = module;
         this.appConfigLocalServiceProvider = appConfigLocalServiceProvider;
         this.appConfigAppInstalledLocalServiceProvider = appConfigAppInstalledLocalServiceProvider;
         this.sessionPreferenceProvider = sessionPreferenceProvider;
    }

    public static AppConfigFactory create(RepositoryModule3 module,
                                          Provider<AppConfigLocalService> appConfigLocalServiceProvider,
                                          Provider<AppInstalledSource> appConfigAppInstalledLocalServiceProvider, Provider<AppPreference> sessionPreferenceProvider) {
         return new AppConfigFactory(module, appConfigLocalServiceProvider,
             appConfigAppInstalledLocalServiceProvider, sessionPreferenceProvider);
    }

    /**
     * Usable without a factory instance when the caller already holds the three dependencies; a
     * null from the module raises NullPointerException rather than reaching the caller.
     */
    public static AppConfigRepository provideAppConfig(RepositoryModule3 instance,
                                                                AppConfigLocalService appConfigLocalService,
                                                                AppInstalledSource appConfigAppInstalledLocalService,
                                                                AppPreference sessionPreference) {
         return Preconditions.checkNotNullFromProvides(instance.provideAppConfigRepository(appConfigLocalService, appConfigAppInstalledLocalService, sessionPreference));
    }

    @Override
    public AppConfigRepository get() {
         // Each get() resolves all three providers in declaration order before calling the module,
         // so any scoping or caching lives in those providers or the module, not in this class.
         return provideAppConfig(module, appConfigLocalServiceProvider.get(),
             appConfigAppInstalledLocalServiceProvider.get(), sessionPreferenceProvider.get());
    }
}
