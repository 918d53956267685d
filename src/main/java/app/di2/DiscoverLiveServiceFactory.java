package app.di2;

import dagger.internal.Preconditions;

import id.co.obrolia.data.remote.service.discover.DiscoverLiveService;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies DiscoverLiveService from ServiceModule. The Retrofit is fetched from its provider on
 * every get(), and this class keeps neither it nor the service.
 */
public final class DiscoverLiveServiceFactory implements Provider {
    private final ServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    public DiscoverLiveServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public DiscoverLiveService get() {
        return provideDiscoverLiveService(this.module, this.retrofitProvider.get());
    }

    public static DiscoverLiveServiceFactory create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new DiscoverLiveServiceFactory(module, retrofitProvider);
    }

    /**
     * Static so a caller already holding a Retrofit needs no factory.
     */
    public static DiscoverLiveService provideDiscoverLiveService(ServiceModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideDiscoverLiveService(retrofit));
    }
}
