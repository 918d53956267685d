/*
 * Produces a DiscoverLatestService from the Retrofit instance supplied by its provider, through
 * ServiceModule.provideDiscoverLatestService. get() goes through the static
 * provideDiscoverLatestService, which refuses to return null.
 */
package app.di2;

import dagger.internal.Preconditions;

import id.co.obrolia.data.remote.service.discover.DiscoverLatestService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DiscoverLatestServiceFactory implements Provider {
    private final ServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    public DiscoverLatestServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Each call fetches Retrofit from the provider and builds the service through the module
     * again.
     */
    @Override
    public DiscoverLatestService get() {
        return provideDiscoverLatestService(this.module, this.retrofitProvider.get());
    }

    public static DiscoverLatestServiceFactory create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new DiscoverLatestServiceFactory(module, retrofitProvider);
    }

    public static DiscoverLatestService provideDiscoverLatestService(ServiceModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideDiscoverLatestService(retrofit));
    }
}
