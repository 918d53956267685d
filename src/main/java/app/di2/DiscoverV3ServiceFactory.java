/*
 * Obtains the DiscoverV3Service API by giving a Retrofit from retrofitProvider to
 * ServiceModule.provideDiscoverV3Service.
 */
package app.di2;

import dagger.internal.Preconditions;

import id.co.obrolia.data.remote.service.discover.DiscoverV3Service;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DiscoverV3ServiceFactory implements Provider<DiscoverV3Service> {
    private final ServiceModule module;

    private final Provider<Retrofit> retrofitProvider;

    public DiscoverV3ServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static DiscoverV3ServiceFactory create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new DiscoverV3ServiceFactory(module, retrofitProvider);
    }

    public static DiscoverV3Service provideDiscoverV3Service(ServiceModule instance,
                                                             Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideDiscoverV3Service(retrofit));
    }

    @Override
    public DiscoverV3Service get() {
        // The Retrofit is fetched anew on every call, so the service's base URL and converters
        // follow whatever instance the injected provider yields; a null service from the module
        // raises NullPointerException.
        return provideDiscoverV3Service(module, retrofitProvider.get());
    }
}
