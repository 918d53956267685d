/*
 * Supplies EsportTournamentRepository instances by pulling an EsportService and an
 * EsportJoinTournamentService from their providers and handing both to the repository constructor
 * through newInstance.
 */
package app.auth3;

import id.co.obrolia.data.remote.service.esport.EsportJoinTournamentService;
import id.co.obrolia.data.remote.service.esport.EsportService;

import javax.inject.Provider;

public final class EsportFactory implements Provider {
  private final Provider<EsportService> esportServiceProvider;

  private final Provider<EsportJoinTournamentService> joinTournamentServiceProvider;

  public EsportFactory(Provider<EsportService> esportServiceProvider,
      Provider<EsportJoinTournamentService> joinTournamentServiceProvider) {
    this.esportServiceProvider = esportServiceProvider;
    this.joinTournamentServiceProvider = joinTournamentServiceProvider;
  }

  public static EsportFactory create(Provider<EsportService> esportServiceProvider,
      Provider<EsportJoinTournamentService> joinTournamentServiceProvider) {
    return new EsportFactory(esportServiceProvider, joinTournamentServiceProvider);
  }

  /**
   * The two service types differ, so swapped arguments are caught at compile time.
   */
  public static EsportTournamentRepository newInstance(EsportService esportService,
      EsportJoinTournamentService joinTournamentService) {
    return new EsportTournamentRepository(esportService, joinTournamentService);
  }

  @Override
  public EsportTournamentRepository get() {
    // Asks each provider once per call, esport service first, and returns a new repository each
    // time without caching.
    return newInstance(esportServiceProvider.get(), joinTournamentServiceProvider.get());
  }
}
