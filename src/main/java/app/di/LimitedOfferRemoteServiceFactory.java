package app.di;

import id.co.obrolia.data.service.remote.limited_offer.LimitedOfferRemoteService;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/**
 * Builds LimitedOfferRemoteService from Retrofit. The V2 service has its own factory and module
 * method.
 */
public final class LimitedOfferRemoteServiceFactory implements Provider {
     private final RetrofitServiceModule module;

     private final Provider<Retrofit> retrofitProvider;

    public LimitedOfferRemoteServiceFactory(RetrofitServiceModule module,
                                            Provider<Retrofit> retrofitProvider) {
         this.module = module;
         this.retrofitProvider = retrofitProvider;
    }

    public static LimitedOfferRemoteServiceFactory create(RetrofitServiceModule module,
                                                          Provider<Retrofit> retrofitProvider) {
         return new LimitedOfferRemoteServiceFactory(module, retrofitProvider);
    }

    public static LimitedOfferRemoteService provideLimitedOfferRemoteService(
            RetrofitServiceModule instance, Retrofit retrofit) {
         // A null from provideLimitedOfferService throws NullPointerException.
         return Preconditions.checkNotNullFromProvides(instance.provideLimitedOfferService(retrofit));
    }

    /**
     * Retrofit is looked up on every call.
     */
    @Override
    public LimitedOfferRemoteService get() {
         return provideLimitedOfferRemoteService(module, retrofitProvider.get());
    }
}
