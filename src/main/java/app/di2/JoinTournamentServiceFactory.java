/*
 * Obtains an EsportJoinTournamentService by fetching Retrofit from retrofitProvider and passing it
 * to ServiceModule.provideEsportJoinTournamentService. get() does both steps on each call, and the
 * static provideJoinTournamentService serves callers that already hold a Retrofit instance.
 */
package app.di2;

import dagger.internal.Preconditions;

import id.co.obrolia.data.remote.service.esport.EsportJoinTournamentService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class JoinTournamentServiceFactory implements Provider {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public JoinTournamentServiceFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static JoinTournamentServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new JoinTournamentServiceFactory(module, retrofitProvider);
  }

  public static EsportJoinTournamentService provideJoinTournamentService(ServiceModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides raises a NullPointerException if the module returns null, so get()
    // never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideEsportJoinTournamentService(retrofit));
  }

  @Override
  public EsportJoinTournamentService get() {
    return provideJoinTournamentService(module, retrofitProvider.get());
  }
}
