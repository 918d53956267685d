package app.di;

import id.co.obrolia.data.service.remote.limited_offer.AlvaNoV2RemoteService;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/**
 * Builds AlvaNoV2RemoteService via provideAlvaNoV2Service. It is separate from the V1
 * service built by AlvaNoRemoteServiceFactory.
 */
public final class AlvaNoV2RemoteServiceFactory implements Provider {
     private final RetrofitServiceModule module;

     private final Provider<Retrofit> retrofitProvider;

    public AlvaNoV2RemoteServiceFactory(RetrofitServiceModule module,
                                              Provider<Retrofit> retrofitProvider) {
         this.module = module;
         this.retrofitProvider = retrofitProvider;
    }

    public static AlvaNoV2RemoteServiceFactory create(RetrofitServiceModule module,
                                                            Provider<Retrofit> retrofitProvider) {
         return new AlvaNoV2RemoteServiceFactory(module, retrofitProvider);
    }

    public static AlvaNoV2RemoteService provideAlvaNoV2RemoteService(
            RetrofitServiceModule instance, Retrofit retrofit) {
         // A null service throws NullPointerException.
         return Preconditions.checkNotNullFromProvides(instance.provideAlvaNoV2Service(retrofit));
    }

    /**
     * Retrofit is looked up on each call.
     */
    @Override
    public AlvaNoV2RemoteService get() {
         return provideAlvaNoV2RemoteService(module, retrofitProvider.get());
    }
}
