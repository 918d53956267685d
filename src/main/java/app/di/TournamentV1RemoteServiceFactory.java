/*
 * Creates a TournamentV1RemoteService from a Retrofit instance through RemoteServiceModule2's
 * provideTournamentV1Service. Retrofit is read from its provider only when get() is called.
 */
package app.di;

import dagger.internal.Preconditions;
import id.co.obrolia.data.service.remote.tournament.TournamentV1RemoteService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TournamentV1RemoteServiceFactory implements Provider {
  private final RemoteServiceModule2 module;

  private final Provider<Retrofit> retrofitProvider;

  public TournamentV1RemoteServiceFactory(RemoteServiceModule2 module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static TournamentV1RemoteServiceFactory create(RemoteServiceModule2 module,
      Provider<Retrofit> retrofitProvider) {
    return new TournamentV1RemoteServiceFactory(module, retrofitProvider);
  }

  public static TournamentV1RemoteService provideTournamentV1RemoteService(
      RemoteServiceModule2 module, Retrofit retrofit) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideTournamentV1Service(retrofit));
  }

  @Override
  public TournamentV1RemoteService get() {
    // Nothing is cached, so each call fetches Retrofit and runs the module method again.
    return provideTournamentV1RemoteService(module, retrofitProvider.get());
  }
}
