/*
 * Yields an AuthenticationRepository that RepositoryModule2.provideCombinedRepository assembles
 * from an AuthApi2 remote source, an AuthTokenStore local source and a JsonResponseParser. The
 * three inputs stay as providers until get(), which resolves them in the order remote, local,
 * parser and passes them to the static provideHomeRepository. The factory keeps no result between
 * calls, so any sharing of the repository depends on the module or the providers.
 */
package app.di;

import app.auth.data.AuthenticationRepository;
import authtoken.AuthTokenStore;
import app.remote.auth.AuthApi2;
import remote.json.JsonResponseParser;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class HomeRepositoryFactory implements Provider {
     private final RepositoryModule2 module;

     private final Provider<AuthApi2> remoteDataSourceProvider;

     private final Provider<AuthTokenStore> localDataSourceProvider;

     private final Provider<JsonResponseParser> responseMessageHelperProvider;

    public HomeRepositoryFactory(RepositoryModule2 module,
                                 Provider<AuthApi2> remoteDataSourceProvider, Provider<AuthTokenStore> localDataSourceProvider,
                                 Provider<JsonResponseParser> responseMessageHelperProvider) {
         this.module = module;
         this.remoteDataSourceProvider = remoteDataSourceProvider;
         this.localDataSourceProvider = localDataSourceProvider;
         this.responseMessageHelperProvider = responseMessageHelperProvider;
    }

    public static HomeRepositoryFactory create(RepositoryModule2 module,
                                               Provider<AuthApi2> remoteDataSourceProvider, Provider<AuthTokenStore> localDataSourceProvider,
                                               Provider<JsonResponseParser> responseMessageHelperProvider) {
         return new HomeRepositoryFactory(module, remoteDataSourceProvider, localDataSourceProvider,
             responseMessageHelperProvider);
    }

    public static AuthenticationRepository provideHomeRepository(
            RepositoryModule2 instance, AuthApi2 remoteDataSource,
            AuthTokenStore localDataSource, JsonResponseParser responseMessageHelper) {
         // The remote source, the token store and the parser reach the module in that order; a
         // null repository throws NullPointerException.
         return Preconditions.checkNotNullFromProvides(instance.provideCombinedRepository(remoteDataSource, localDataSource, responseMessageHelper));
    }

    @Override
    public AuthenticationRepository get() {
         // If any provider throws, the call stops before the module is reached.
         return provideHomeRepository(module, remoteDataSourceProvider.get(),
             localDataSourceProvider.get(), responseMessageHelperProvider.get());
    }
}
