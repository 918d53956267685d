/*
 * Produces a VideoDetailService from the Retrofit instance its provider yields, via
 * ServiceModule.provideVideoDetailService. get() goes through the static
 * provideVideoDetailService, which rejects a null module result.
 */
package app.di2;

import dagger.internal.Preconditions;

import id.co.obrolia.data.remote.service.discover.VideoDetailService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class VideoDetailServiceFactory implements Provider {
    private final ServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    public VideoDetailServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Resolves Retrofit and builds the service through the module again on every call.
     */
    @Override
    public VideoDetailService get() {
        return provideVideoDetailService(this.module, this.retrofitProvider.get());
    }

    public static VideoDetailServiceFactory create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new VideoDetailServiceFactory(module, retrofitProvider);
    }

    public static VideoDetailService provideVideoDetailService(ServiceModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideVideoDetailService(retrofit));
    }
}
