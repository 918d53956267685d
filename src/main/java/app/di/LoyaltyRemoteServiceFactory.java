/*
 * Produces the LoyaltyRemoteService from Retrofit through
 * RetrofitServiceModule.provideLoyaltyService; LoyaltyRepositoryFactory takes this type as its
 * input. The Retrofit provider is resolved on every get(). The static provideLoyaltyRemoteService
 * lets a caller that already holds Retrofit skip the provider.
 */
package app.di;

import id.co.obrolia.data.service.loyalty.LoyaltyRemoteService;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class LoyaltyRemoteServiceFactory implements Provider {
     private final RetrofitServiceModule module;

     private final Provider<Retrofit> retrofitProvider;

    public LoyaltyRemoteServiceFactory(RetrofitServiceModule module,
                                       Provider<Retrofit> retrofitProvider) {
         this.module = module;
         this.retrofitProvider = retrofitProvider;
    }

    public static LoyaltyRemoteServiceFactory create(RetrofitServiceModule module,
                                                     Provider<Retrofit> retrofitProvider) {
         return new LoyaltyRemoteServiceFactory(module, retrofitProvider);
    }

    public static LoyaltyRemoteService provideLoyaltyRemoteService(
            RetrofitServiceModule instance, Retrofit retrofit) {
         // A null service from the module throws NullPointerException.
         return Preconditions.checkNotNullFromProvides(instance.provideLoyaltyService(retrofit));
    }

    @Override
    public LoyaltyRemoteService get() {
         return provideLoyaltyRemoteService(module, retrofitProvider.get());
    }
}
