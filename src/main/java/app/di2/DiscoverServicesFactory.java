/*
 * Turns a Retrofit instance into the DiscoverServices API by passing it to
 * ServiceModule.provideDiscoverServices. Which Retrofit is used, and so which base URL and
 * converters apply, depends on the retrofitProvider given at construction. That provider is
 * queried on each get, and a null service raises NullPointerException.
 */
package app.di2;

import dagger.internal.Preconditions;

import id.co.obrolia.data.remote.service.discover.DiscoverServices;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DiscoverServicesFactory implements Provider<DiscoverServices> {
    private final ServiceModule module;

    private final Provider<Retrofit> retrofitProvider;

    public DiscoverServicesFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static DiscoverServicesFactory create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new DiscoverServicesFactory(module, retrofitProvider);
    }

    public static DiscoverServices provideDiscoverServices(ServiceModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideDiscoverServices(retrofit));
    }

    @Override
    public DiscoverServices get() {
        return provideDiscoverServices(module, retrofitProvider.get());
    }
}
