/*
 * Builds an app.config2.AppConfigRepository through RepositoryModule2 from four inputs: an
 * app.config3 repository (the type AppConfigFactory returns) as the local side, an
 * AppConfigRemoteSource, a JsonResponseParser and a Gson instance. Dependencies stay behind
 * providers until get(), which resolves them and forwards to the static
 * provideAppConfigRepository. A caller already holding all four can call that static method
 * directly.
 */
package app.di;

import appconfig.AppConfigRemoteSource;
import app.config2.AppConfigRepository;
import remote.json.JsonResponseParser;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AppConfigRepositoryFactory implements Provider {
     private final RepositoryModule2 module;

     /**
      * Fully qualified because the imported AppConfigRepository is the app.config2 type this
      * factory returns, and the two share a simple name.
      */
     private final Provider<app.config3.AppConfigRepository> appConfigLocalDataSourceProvider;

     private final Provider<AppConfigRemoteSource> appConfigRemoteDataSourceProvider;

     private final Provider<JsonResponseParser> responseMessageHelperProvider;

     private final Provider<Gson> gsonProvider;

    public AppConfigRepositoryFactory(RepositoryModule2 module,
                                      Provider<app.config3.AppConfigRepository> appConfigLocalDataSourceProvider, Provider<AppConfigRemoteSource> appConfigRemoteDataSourceProvider,
                                      Provider<JsonResponseParser> responseMessageHelperProvider,
                                      Provider<Gson> gsonProvider) {
         this.module = module;
         this.appConfigLocalDataSourceProvider = appConfigLocalDataSourceProvider;
         this.appConfigRemoteDataSourceProvider = appConfigRemoteDataSourceProvider;
         this.responseMessageHelperProvider = responseMessageHelperProvider;
         this.gsonProvider = gsonProvider;
    }

    public static AppConfigRepositoryFactory create(RepositoryModule2 module,
                                                    Provider<app.config3.AppConfigRepository> appConfigLocalDataSourceProvider, Provider<AppConfigRemoteSource> appConfigRemoteDataSourceProvider,
                                                    Provider<JsonResponseParser> responseMessageHelperProvider,
                                                    Provider<Gson> gsonProvider) {
         return new AppConfigRepositoryFactory(module, appConfigLocalDataSourceProvider,
             appConfigRemoteDataSourceProvider, responseMessageHelperProvider, gsonProvider);
    }

    public static AppConfigRepository provideAppConfigRepository(
            RepositoryModule2 instance, app.config3.AppConfigRepository appConfigLocalDataSource,
            AppConfigRemoteSource appConfigRemoteDataSource,
            JsonResponseParser responseMessageHelper, Gson gson) {
         // Arguments reach the module in field order, with local before remote; a null result
         // throws NullPointerException.
         return Preconditions.checkNotNullFromProvides(instance.provideAppConfigRepository(appConfigLocalDataSource, appConfigRemoteDataSource, responseMessageHelper, gson));
    }

    @Override
    public AppConfigRepository get() {
         // Resolves the four providers on every call, so this factory holds no repository of its
         // own between calls.
         return provideAppConfigRepository(module, appConfigLocalDataSourceProvider.get(),
             appConfigRemoteDataSourceProvider.get(), responseMessageHelperProvider.get(),
             gsonProvider.get());
    }
}
