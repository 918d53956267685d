/*
 * Provides a RegionRemoteDataSource for injection from a single tournament version-one remote
 * service, built by RemoteServiceModule.provideWalletRepository. get resolves that service anew on
 * each call, passes it to the module and null-checks the result, keeping nothing between calls.
 */
package app.di;

import di.RemoteServiceModule;

import app.region.remote.RegionRemoteDataSource;

import dagger.internal.Preconditions;

import id.co.obrolia.data.service.remote.tournament.TournamentV1RemoteService;

import javax.inject.Provider;

public final class TournamentRepositoryFactory implements Provider {
  private final RemoteServiceModule module;

  private final Provider<TournamentV1RemoteService> tournamentV1RemoteServiceProvider;

  public TournamentRepositoryFactory(RemoteServiceModule module,
      Provider<TournamentV1RemoteService> tournamentV1RemoteServiceProvider) {
    this.module = module;
    this.tournamentV1RemoteServiceProvider = tournamentV1RemoteServiceProvider;
  }

  @Override
  public RegionRemoteDataSource get() {
    return provideTournamentRepository(module, tournamentV1RemoteServiceProvider.get());
  }

  public static TournamentRepositoryFactory create(RemoteServiceModule module,
      Provider<TournamentV1RemoteService> tournamentV1RemoteServiceProvider) {
    return new TournamentRepositoryFactory(module, tournamentV1RemoteServiceProvider);
  }

  public static RegionRemoteDataSource provideTournamentRepository(RemoteServiceModule instance,
      TournamentV1RemoteService tournamentV1RemoteService) {
    // A null from the module becomes a NullPointerException, so anything injected through this
    // factory never holds null.
    return Preconditions.checkNotNullFromProvides(instance.provideWalletRepository(tournamentV1RemoteService));
  }
}
