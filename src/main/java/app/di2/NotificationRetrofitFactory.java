/*
 * Returns the Retrofit instance built by NetworkModule.notificationRetrofit from a Gson converter
 * factory, an RxJava 2 call adapter factory and an OkHttp client. Each dependency is held as a
 * provider rather than a value. It is obtained lazily when get runs and can differ between calls
 * if its provider does not reuse instances. get forwards the three values to the static
 * provideRetrofit, which makes the module call and the null check.
 */
package app.di2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NotificationRetrofitFactory implements Provider<Retrofit> {
    private final NetworkModule module;

    private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

    private final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

    private final Provider<OkHttpClient> okHttpClientProvider;

    public NotificationRetrofitFactory(NetworkModule module,
                            Provider<GsonConverterFactory> gsonConverterFactoryProvider,
                            Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider,
                            Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
        this.rxJava2CallAdapterFactoryProvider = rxJava2CallAdapterFactoryProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public static NotificationRetrofitFactory create(NetworkModule module,
                                          Provider<GsonConverterFactory> gsonConverterFactoryProvider,
                                          Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider,
                                          Provider<OkHttpClient> okHttpClientProvider) {
        return new NotificationRetrofitFactory(module, gsonConverterFactoryProvider, rxJava2CallAdapterFactoryProvider, okHttpClientProvider);
    }

    public static Retrofit provideRetrofit(NetworkModule instance, GsonConverterFactory gsonConverterFactory,
                                           RxJava2CallAdapterFactory rxJava2CallAdapterFactory, OkHttpClient okHttpClient) {
        // Throws NullPointerException when notificationRetrofit returns null; a non-null result is
        // returned as is.
        return Preconditions.checkNotNullFromProvides(instance.notificationRetrofit(gsonConverterFactory, rxJava2CallAdapterFactory, okHttpClient));
    }

    @Override
    public Retrofit get() {
        // No result is stored, so two get calls lead to two provider rounds and two module calls.
        return provideRetrofit(module, gsonConverterFactoryProvider.get(), rxJava2CallAdapterFactoryProvider.get(), okHttpClientProvider.get());
    }
}
