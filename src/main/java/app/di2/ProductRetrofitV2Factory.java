/*
 * Supplies the Retrofit that NetworkModule.productRetrofitV2 creates from a Gson converter
 * factory, an RxJava 2 call adapter factory and an OkHttp client. The factory holds the module and
 * the three providers from its constructor. Each get call reads the providers once, in the order
 * converter, adapter, client, then delegates to the static provideRetrofit. This path calls
 * productRetrofitV2, a different module method from the one ProductRetrofitFactory uses.
 */
package app.di2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ProductRetrofitV2Factory implements Provider<Retrofit> {
    private final NetworkModule module;

    private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

    private final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

    private final Provider<OkHttpClient> okHttpClientProvider;

    public ProductRetrofitV2Factory(NetworkModule module,
                                 Provider<GsonConverterFactory> gsonConverterFactoryProvider,
                                 Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider,
                                 Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
        this.rxJava2CallAdapterFactoryProvider = rxJava2CallAdapterFactoryProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public static ProductRetrofitV2Factory create(NetworkModule module,
                                               Provider<GsonConverterFactory> gsonConverterFactoryProvider,
                                               Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider,
                                               Provider<OkHttpClient> okHttpClientProvider) {
        return new ProductRetrofitV2Factory(module, gsonConverterFactoryProvider, rxJava2CallAdapterFactoryProvider, okHttpClientProvider);
    }

    public static Retrofit provideRetrofit(NetworkModule instance,
                                           GsonConverterFactory gsonConverterFactory,
                                           RxJava2CallAdapterFactory rxJava2CallAdapterFactory, OkHttpClient okHttpClient) {
        // A null value from productRetrofitV2 triggers a NullPointerException through
        // checkNotNullFromProvides, so callers never see null.
        return Preconditions.checkNotNullFromProvides(instance.productRetrofitV2(gsonConverterFactory, rxJava2CallAdapterFactory, okHttpClient));
    }

    @Override
    public Retrofit get() {
        // This class caches nothing; reuse of one Retrofit across calls can only come from the
        // module or from a caching wrapper around this provider.
        return provideRetrofit(module, gsonConverterFactoryProvider.get(), rxJava2CallAdapterFactoryProvider.get(), okHttpClientProvider.get());
    }
}
