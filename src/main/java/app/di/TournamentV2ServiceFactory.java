/*
 * Exposes RetrofitServiceModule's TournamentV2RemoteService construction as a Provider, taking the
 * Retrofit instance from another Provider each time get() runs.
 */
package app.di;

import id.co.obrolia.data.service.remote.tournament.TournamentV2RemoteService;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class TournamentV2ServiceFactory implements Provider {
  private final RetrofitServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public TournamentV2ServiceFactory(RetrofitServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static TournamentV2ServiceFactory create(RetrofitServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new TournamentV2ServiceFactory(module, retrofitProvider);
  }

  /**
   * Static so the service can be built from a module and a Retrofit directly; a null return from
   * the module becomes a NullPointerException.
   */
  public static TournamentV2RemoteService provideTournamentV2Service(RetrofitServiceModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideTournamentV2Service(retrofit));
  }

  @Override
  public TournamentV2RemoteService get() {
    // Retrofit is fetched per call, so whether the same client is reused depends on
    // retrofitProvider.
    return provideTournamentV2Service(module, retrofitProvider.get());
  }
}
