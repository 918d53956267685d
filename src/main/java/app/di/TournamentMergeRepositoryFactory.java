/*
 * Builds a TournamentApi for injection by combining four remote services through
 * RemoteServiceModule.provideTournamentV3Repository: the tournament version three, two and one
 * services plus a product service. get draws a value from each of the four providers in that order
 * and passes them by position. The constructor, create and the static method must therefore keep
 * the same parameter order as the module method. The factory stores only the module and providers
 * and caches no repository, and the module's result is null-checked before it is returned.
 */
package app.di;

import di.RemoteServiceModule;

import app.tournament2.TournamentApi;

import dagger.internal.Preconditions;

import id.co.obrolia.data.service.product.ProductV1RemoteService;
import id.co.obrolia.data.service.remote.tournament.TournamentV1RemoteService;
import id.co.obrolia.data.service.remote.tournament.TournamentV2RemoteService;
import id.co.obrolia.data.service.remote.tournament.TournamentV3RemoteService;

import javax.inject.Provider;

public final class TournamentMergeRepositoryFactory implements Provider {
  private final RemoteServiceModule module;

  private final Provider<TournamentV3RemoteService> tournamentV3RemoteServiceProvider;

  private final Provider<TournamentV2RemoteService> tournamentV2RemoteServiceProvider;

  private final Provider<TournamentV1RemoteService> tournamentV1RemoteServiceProvider;

  private final Provider<ProductV1RemoteService> productV1RemoteServiceProvider;

  public TournamentMergeRepositoryFactory(RemoteServiceModule module,
      Provider<TournamentV3RemoteService> tournamentV3RemoteServiceProvider,
      Provider<TournamentV2RemoteService> tournamentV2RemoteServiceProvider,
      Provider<TournamentV1RemoteService> tournamentV1RemoteServiceProvider,
      Provider<ProductV1RemoteService> productV1RemoteServiceProvider) {
    this.module = module;
    this.tournamentV3RemoteServiceProvider = tournamentV3RemoteServiceProvider;
    this.tournamentV2RemoteServiceProvider = tournamentV2RemoteServiceProvider;
    this.tournamentV1RemoteServiceProvider = tournamentV1RemoteServiceProvider;
    this.productV1RemoteServiceProvider = productV1RemoteServiceProvider;
  }

  @Override
  public TournamentApi get() {
    // Every call resolves all four providers before the module runs. A failure in any one of them
    // stops get before a repository is built, and the next call starts over.
    return provideTournamentMergeRepository(module, tournamentV3RemoteServiceProvider.get(), tournamentV2RemoteServiceProvider.get(), tournamentV1RemoteServiceProvider.get(), productV1RemoteServiceProvider.get());
  }

  public static TournamentMergeRepositoryFactory create(RemoteServiceModule module,
      Provider<TournamentV3RemoteService> tournamentV3RemoteServiceProvider,
      Provider<TournamentV2RemoteService> tournamentV2RemoteServiceProvider,
      Provider<TournamentV1RemoteService> tournamentV1RemoteServiceProvider,
      Provider<ProductV1RemoteService> productV1RemoteServiceProvider) {
    // Equivalent to the constructor. The providers are stored unresolved, so no remote service is
    // requested until get runs.
    return new TournamentMergeRepositoryFactory(module, tournamentV3RemoteServiceProvider, tournamentV2RemoteServiceProvider, tournamentV1RemoteServiceProvider, productV1RemoteServiceProvider);
  }

  public static TournamentApi provideTournamentMergeRepository(RemoteServiceModule instance,
      TournamentV3RemoteService tournamentV3RemoteService,
      TournamentV2RemoteService tournamentV2RemoteService,
      TournamentV1RemoteService tournamentV1RemoteService,
      ProductV1RemoteService productV1RemoteService) {
    // The module receives all four services in one call, in the order declared above. A null
    // result throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideTournamentV3Repository(tournamentV3RemoteService, tournamentV2RemoteService, tournamentV1RemoteService, productV1RemoteService));
  }
}
