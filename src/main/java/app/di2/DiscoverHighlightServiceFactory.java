/*
 * Produces a DiscoverHighlightService from the Retrofit instance its provider yields, through
 * ServiceModule.provideDiscoverHighlightService. get() delegates to the static
 * provideDiscoverHighlightService, which throws a NullPointerException if the module returns null.
 */
package app.di2;

import dagger.internal.Preconditions;

import id.co.obrolia.data.remote.service.discover.DiscoverHighlightService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DiscoverHighlightServiceFactory implements Provider {
    private final ServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    public DiscoverHighlightServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Asks the Retrofit provider on every call and asks the module to build the service again.
     * This object caches nothing.
     */
    @Override
    public DiscoverHighlightService get() {
        return provideDiscoverHighlightService(this.module, this.retrofitProvider.get());
    }

    public static DiscoverHighlightServiceFactory create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new DiscoverHighlightServiceFactory(module, retrofitProvider);
    }

    public static DiscoverHighlightService provideDiscoverHighlightService(ServiceModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideDiscoverHighlightService(retrofit));
    }
}
