/*
 * Produces a DiscoverContentService by giving the Retrofit instance from its provider to
 * ServiceModule.provideDiscoverContentService. get() and the static provideDiscoverContentService
 * share that path, and the static method rejects a null result with a NullPointerException.
 */
package app.di2;

import dagger.internal.Preconditions;

import id.co.obrolia.data.remote.service.discover.DiscoverContentService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DiscoverContentServiceFactory implements Provider {
    private final ServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    public DiscoverContentServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Which Retrofit backs the service, and whether it is shared, is decided by the
     * retrofitProvider given to the constructor.
     */
    @Override
    public DiscoverContentService get() {
        return provideDiscoverContentService(this.module, this.retrofitProvider.get());
    }

    public static DiscoverContentServiceFactory create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new DiscoverContentServiceFactory(module, retrofitProvider);
    }

    public static DiscoverContentService provideDiscoverContentService(ServiceModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideDiscoverContentService(retrofit));
    }
}
