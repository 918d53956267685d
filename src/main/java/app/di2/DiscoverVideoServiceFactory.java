/*
 * Creates the DiscoverVideoService API by passing a Retrofit to
 * ServiceModule.provideDiscoverVideoService. get fetches that Retrofit from the provider fixed at
 * construction, and the static method can be used with a ready Retrofit.
 */
package app.di2;

import dagger.internal.Preconditions;

import id.co.obrolia.data.remote.service.discover.DiscoverVideoService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DiscoverVideoServiceFactory implements Provider<DiscoverVideoService> {
    private final ServiceModule module;

    private final Provider<Retrofit> retrofitProvider;

    public DiscoverVideoServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static DiscoverVideoServiceFactory create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new DiscoverVideoServiceFactory(module, retrofitProvider);
    }

    public static DiscoverVideoService provideDiscoverVideoService(ServiceModule instance,
                                                                   Retrofit retrofit) {
        // Throws NullPointerException if the module returns null. Otherwise the service is
        // returned unchanged and uncached, so each get yields what the module produces for that
        // call.
        return Preconditions.checkNotNullFromProvides(instance.provideDiscoverVideoService(retrofit));
    }

    @Override
    public DiscoverVideoService get() {
        return provideDiscoverVideoService(module, retrofitProvider.get());
    }
}
