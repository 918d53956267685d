/*
 * Supplies a Retrofit instance built by NetworkModule.extraBonusRetrofit from a Gson converter
 * factory, an RxJava2 call adapter factory and an OkHttpClient, each drawn from its own Provider.
 * get() gathers the three and hands them to the static provideRetrofit, which turns a null module
 * result into a NullPointerException.
 */
package app.di2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Uses the raw Provider interface, so get() can declare Retrofit as its return type.
 */
public final class AuthRetrofitFactory implements Provider {
    private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;
    private final NetworkModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

    /**
     * Keeps references only. The providers are first called inside get().
     */
    public AuthRetrofitFactory(NetworkModule module, Provider<GsonConverterFactory> gsonConverterFactoryProvider, Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider, Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
        this.rxJava2CallAdapterFactoryProvider = rxJava2CallAdapterFactoryProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    /**
     * Each call pulls fresh values from all three providers in argument order. Whether these are
     * shared or new depends on the providers that were passed in.
     */
    @Override
    public Retrofit get() {
        return provideRetrofit(this.module, this.gsonConverterFactoryProvider.get(), this.rxJava2CallAdapterFactoryProvider.get(), this.okHttpClientProvider.get());
    }

    public static AuthRetrofitFactory create(NetworkModule module, Provider<GsonConverterFactory> gsonConverterFactoryProvider, Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider, Provider<OkHttpClient> okHttpClientProvider) {
        return new AuthRetrofitFactory(module, gsonConverterFactoryProvider, rxJava2CallAdapterFactoryProvider, okHttpClientProvider);
    }

    /**
     * Callers with ready-made dependencies can use this directly. A null from extraBonusRetrofit
     * is rejected rather than returned.
     */
    public static Retrofit provideRetrofit(NetworkModule instance, GsonConverterFactory gsonConverterFactory, RxJava2CallAdapterFactory rxJava2CallAdapterFactory, OkHttpClient okHttpClient) {
        return Preconditions.checkNotNullFromProvides(instance.extraBonusRetrofit(gsonConverterFactory, rxJava2CallAdapterFactory, okHttpClient));
    }
}
