package app.di;

import id.co.obrolia.data.service.remote.limited_offer.AlvaNoRemoteService;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/**
 * Builds AlvaNoRemoteService from Retrofit. The V2 service has its own factory and module
 * method.
 */
public final class AlvaNoRemoteServiceFactory implements Provider {
     private final RetrofitServiceModule module;

     private final Provider<Retrofit> retrofitProvider;

    public AlvaNoRemoteServiceFactory(RetrofitServiceModule module,
                                            Provider<Retrofit> retrofitProvider) {
         this.module = module;
         this.retrofitProvider = retrofitProvider;
    }

    public static AlvaNoRemoteServiceFactory create(RetrofitServiceModule module,
                                                          Provider<Retrofit> retrofitProvider) {
         return new AlvaNoRemoteServiceFactory(module, retrofitProvider);
    }

    public static AlvaNoRemoteService provideAlvaNoRemoteService(
            RetrofitServiceModule instance, Retrofit retrofit) {
         // A null from provideAlvaNoService throws NullPointerException.
         return Preconditions.checkNotNullFromProvides(instance.provideAlvaNoService(retrofit));
    }

    /**
     * Retrofit is looked up on every call.
     */
    @Override
    public AlvaNoRemoteService get() {
         return provideAlvaNoRemoteService(module, retrofitProvider.get());
    }
}
