/*
 * Produces a CountryListFetcher through RepositoryModule2.provideCountryListFetcher from a
 * JsonResponseParser and a CountryRemoteDataSource. CountryRemoteDataSource is the type
 * TournamentRepositoryFactory2 builds from a TournamentV1RemoteService. As in
 * ResponseRemoteProviderFactory, the parser comes before the data source in the constructor,
 * create, the static method and the module call alike.
 */
package app.di;

import country.CountryRemoteDataSource;
import country2.CountryListFetcher;
import remote.json.JsonResponseParser;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class RemoteRepositoryFactory implements Provider {
     private final RepositoryModule2 module;

     private final Provider<JsonResponseParser> responseMessageHelperProvider;

     private final Provider<CountryRemoteDataSource> remoteProvider;

    public RemoteRepositoryFactory(RepositoryModule2 module,
                                   Provider<JsonResponseParser> responseMessageHelperProvider,
                                   Provider<CountryRemoteDataSource> remoteProvider) {
         this.module = module;
         this.responseMessageHelperProvider = responseMessageHelperProvider;
         this.remoteProvider = remoteProvider;
    }

    public static RemoteRepositoryFactory create(RepositoryModule2 module,
                                                 Provider<JsonResponseParser> responseMessageHelperProvider,
                                                 Provider<CountryRemoteDataSource> remoteProvider) {
         return new RemoteRepositoryFactory(module, responseMessageHelperProvider, remoteProvider);
    }

    public static CountryListFetcher provideRemoteRepository(RepositoryModule2 instance,
                                                                 JsonResponseParser responseMessageHelper, CountryRemoteDataSource remote) {
         // A null fetcher from the module throws NullPointerException.
         return Preconditions.checkNotNullFromProvides(instance.provideCountryListFetcher(responseMessageHelper, remote));
    }

    @Override
    public CountryListFetcher get() {
         // Each call resolves the parser and then the remote source afresh.
         return provideRemoteRepository(module, responseMessageHelperProvider.get(),
             remoteProvider.get());
    }
}
