/*
 * Builds the PlatformTournamentRemoteService from Retrofit using
 * RetrofitServiceModule.provideEsportTournamentService; GamePlatformRepositoryFactory takes this
 * service as its second input. The Retrofit provider is resolved on each get(). The module call
 * goes through the static method, which a caller that already has Retrofit can use directly.
 */
package app.di;

import id.co.obrolia.data.service.remote.platform.PlatformTournamentRemoteService;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class PlatformTournamentRemoteServiceFactory implements Provider {
     private final RetrofitServiceModule module;

     private final Provider<Retrofit> retrofitProvider;

    public PlatformTournamentRemoteServiceFactory(RetrofitServiceModule module,
                                                  Provider<Retrofit> retrofitProvider) {
         this.module = module;
         this.retrofitProvider = retrofitProvider;
    }

    public static PlatformTournamentRemoteServiceFactory create(RetrofitServiceModule module,
                                                                Provider<Retrofit> retrofitProvider) {
         return new PlatformTournamentRemoteServiceFactory(module, retrofitProvider);
    }

    public static PlatformTournamentRemoteService providePlatformTournamentRemoteService(
            RetrofitServiceModule instance, Retrofit retrofit) {
         // A null service throws NullPointerException instead of reaching
         // GamePlatformRepositoryFactory or any other consumer.
         return Preconditions.checkNotNullFromProvides(instance.provideEsportTournamentService(retrofit));
    }

    @Override
    public PlatformTournamentRemoteService get() {
         return providePlatformTournamentRemoteService(module, retrofitProvider.get());
    }
}
