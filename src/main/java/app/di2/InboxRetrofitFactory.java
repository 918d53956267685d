package app.di2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provider for the inbox Retrofit (NetworkModule.inboxRetrofit). Several factories supply a plain Retrofit, so the type alone does
 * not decide which one a consumer gets; the wiring does. No instance is cached here.
 */
public final class InboxRetrofitFactory implements Provider<Retrofit> {
    private final NetworkModule module;

    private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

    private final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

    private final Provider<OkHttpClient> okHttpClientProvider;

    public InboxRetrofitFactory(NetworkModule module,
                            Provider<GsonConverterFactory> gsonConverterFactoryProvider,
                            Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider,
                            Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
        this.rxJava2CallAdapterFactoryProvider = rxJava2CallAdapterFactoryProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    /**
     * Static entry point that does the same as the constructor.
     */
    public static InboxRetrofitFactory create(NetworkModule module,
                                          Provider<GsonConverterFactory> gsonConverterFactoryProvider,
                                          Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider,
                                          Provider<OkHttpClient> okHttpClientProvider) {
        return new InboxRetrofitFactory(module, gsonConverterFactoryProvider, rxJava2CallAdapterFactoryProvider, okHttpClientProvider);
    }

    /**
     * Static form for callers that already hold the converter, call adapter and client.
     */
    public static Retrofit provideRetrofit(NetworkModule instance, GsonConverterFactory gsonConverterFactory,
                                           RxJava2CallAdapterFactory rxJava2CallAdapterFactory, OkHttpClient okHttpClient) {
        return Preconditions.checkNotNullFromProvides(instance.inboxRetrofit(gsonConverterFactory, rxJava2CallAdapterFactory, okHttpClient));
    }

    @Override
    public Retrofit get() {
        // Arguments are evaluated left to right, so the Gson factory, then the call adapter, then
        // the client are fetched on each call.
        return provideRetrofit(module, gsonConverterFactoryProvider.get(), rxJava2CallAdapterFactoryProvider.get(), okHttpClientProvider.get());
    }
}
