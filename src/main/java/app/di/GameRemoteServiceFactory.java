/*
 * Creates the GameRemoteService from a Retrofit instance using
 * RetrofitServiceModule.provideGameService; GamePlatformRepositoryFactory takes this type as its
 * first input. Retrofit is fetched from its provider on each get().
 */
package app.di;

import id.co.obrolia.data.data_source.remote.game.GameRemoteService;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class GameRemoteServiceFactory implements Provider {
     private final RetrofitServiceModule module;

     private final Provider<Retrofit> retrofitProvider;

    public GameRemoteServiceFactory(RetrofitServiceModule module,
                                    Provider<Retrofit> retrofitProvider) {
         this.module = module;
         this.retrofitProvider = retrofitProvider;
    }

    public static GameRemoteServiceFactory create(RetrofitServiceModule module,
                                                  Provider<Retrofit> retrofitProvider) {
         return new GameRemoteServiceFactory(module, retrofitProvider);
    }

    public static GameRemoteService provideGameRemoteService(
            RetrofitServiceModule instance, Retrofit retrofit) {
         // A null service from the module throws NullPointerException.
         return Preconditions.checkNotNullFromProvides(instance.provideGameService(retrofit));
    }

    @Override
    public GameRemoteService get() {
         // Retrofit is resolved before the module is called, so a failure in that provider
         // surfaces here before any service is made.
         return provideGameRemoteService(module, retrofitProvider.get());
    }
}
