package app.di2;

import dagger.internal.Preconditions;

import id.co.obrolia.data.remote.service.discover.DiscoverPopularService;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies DiscoverPopularService from ServiceModule. The Retrofit is fetched from its provider on
 * every get(), and this class keeps neither it nor the service.
 */
public final class DiscoverPopularServiceFactory implements Provider {
    private final ServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    public DiscoverPopularServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public DiscoverPopularService get() {
        return provideDiscoverPopularService(this.module, this.retrofitProvider.get());
    }

    public static DiscoverPopularServiceFactory create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new DiscoverPopularServiceFactory(module, retrofitProvider);
    }

    /**
     * Static so a caller already holding a Retrofit needs no factory.
     */
    public static DiscoverPopularService provideDiscoverPopularService(ServiceModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideDiscoverPopularService(retrofit));
    }
}
