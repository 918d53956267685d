package app.di;

import id.co.obrolia.data.service.remote.limited_offer.LimitedOfferV2RemoteService;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/**
 * Builds LimitedOfferV2RemoteService via provideLimitedOfferV2Service. It is separate from the V1
 * service built by LimitedOfferRemoteServiceFactory.
 */
public final class LimitedOfferV2RemoteServiceFactory implements Provider {
     private final RetrofitServiceModule module;

     private final Provider<Retrofit> retrofitProvider;

    public LimitedOfferV2RemoteServiceFactory(RetrofitServiceModule module,
                                              Provider<Retrofit> retrofitProvider) {
         this.module = module;
         this.retrofitProvider = retrofitProvider;
    }

    public static LimitedOfferV2RemoteServiceFactory create(RetrofitServiceModule module,
                                                            Provider<Retrofit> retrofitProvider) {
         return new LimitedOfferV2RemoteServiceFactory(module, retrofitProvider);
    }

    public static LimitedOfferV2RemoteService provideLimitedOfferV2RemoteService(
            RetrofitServiceModule instance, Retrofit retrofit) {
         // A null service throws NullPointerException.
         return Preconditions.checkNotNullFromProvides(instance.provideLimitedOfferV2Service(retrofit));
    }

    /**
     * Retrofit is looked up on each call.
     */
    @Override
    public LimitedOfferV2RemoteService get() {
         return provideLimitedOfferV2RemoteService(module, retrofitProvider.get());
    }
}
