/*
 * Produces a DiscoverInfluencerService by passing the provider's Retrofit instance to
 * ServiceModule.provideDiscoverInfluencerService. The static provideDiscoverInfluencerService
 * performs that call for get() and turns a null result into a NullPointerException.
 */
package app.di2;

import dagger.internal.Preconditions;

import id.co.obrolia.data.remote.service.discover.DiscoverInfluencerService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DiscoverInfluencerServiceFactory implements Provider {
    private final ServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    public DiscoverInfluencerServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Resolves Retrofit anew on each call. Reuse of the instance depends on the provider passed
     * in.
     */
    @Override
    public DiscoverInfluencerService get() {
        return provideDiscoverInfluencerService(this.module, this.retrofitProvider.get());
    }

    public static DiscoverInfluencerServiceFactory create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new DiscoverInfluencerServiceFactory(module, retrofitProvider);
    }

    public static DiscoverInfluencerService provideDiscoverInfluencerService(ServiceModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideDiscoverInfluencerService(retrofit));
    }
}
