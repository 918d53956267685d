/*
 * Turns RetrofitServiceModule's V3 tournament service method into a Provider: each get() asks
 * retrofitProvider for a Retrofit and hands it to the module.
 */
package app.di;

import id.co.obrolia.data.service.remote.tournament.TournamentV3RemoteService;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class TournamentV3ServiceFactory implements Provider {
  private final RetrofitServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public TournamentV3ServiceFactory(RetrofitServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static TournamentV3ServiceFactory create(RetrofitServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new TournamentV3ServiceFactory(module, retrofitProvider);
  }

  public static TournamentV3RemoteService provideTournamentV3Service(RetrofitServiceModule instance,
      Retrofit retrofit) {
    // Any null from provideTournamentV3Service is rejected with a NullPointerException, so
    // dependents never get null from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideTournamentV3Service(retrofit));
  }

  @Override
  public TournamentV3RemoteService get() {
    // No instance is cached; each call returns whatever the module builds from the current
    // Retrofit.
    return provideTournamentV3Service(module, retrofitProvider.get());
  }
}
