/*
 * Builds a CountryRemoteDataSource from a TournamentV1RemoteService through
 * RemoteServiceModule.provideTournamentRepository. RemoteRepositoryFactory takes that type to
 * build a CountryListFetcher. The service provider is resolved each time get() runs, and the
 * static method makes the module call so that callers holding the service can use it directly.
 */
package app.di;

import di.RemoteServiceModule;

import country.CountryRemoteDataSource;
import id.co.obrolia.data.service.remote.tournament.TournamentV1RemoteService;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class TournamentRepositoryFactory2 implements Provider {
     private final RemoteServiceModule module;

     private final Provider<TournamentV1RemoteService> tournamentV1RemoteServiceProvider;

    public TournamentRepositoryFactory2(RemoteServiceModule module,
                                        Provider<TournamentV1RemoteService> tournamentV1RemoteServiceProvider) {
         this.module = module;
         this.tournamentV1RemoteServiceProvider = tournamentV1RemoteServiceProvider;
    }

    public static TournamentRepositoryFactory2 create(RemoteServiceModule module,
                                                      Provider<TournamentV1RemoteService> tournamentV1RemoteServiceProvider) {
         return new TournamentRepositoryFactory2(module, tournamentV1RemoteServiceProvider);
    }

    public static CountryRemoteDataSource provideTournamentRepository(
            RemoteServiceModule instance, TournamentV1RemoteService tournamentV1RemoteService) {
         // A null data source from the module throws NullPointerException before any consumer
         // could receive it.
         return Preconditions.checkNotNullFromProvides(instance.provideTournamentRepository(tournamentV1RemoteService));
    }

    @Override
    public CountryRemoteDataSource get() {
         return provideTournamentRepository(module, tournamentV1RemoteServiceProvider.get());
    }
}
