/*
 * Produces the Retrofit instance that NetworkModule.auth0v2Retrofit assembles from a Gson
 * converter factory, an RxJava 2 call adapter factory and an OkHttp client. Construction only
 * stores the module and the three providers. Nothing is resolved until get runs, which pulls one
 * value from each provider and passes them to the static provideRetrofit. That static method can
 * also be called with ready objects. Because no instance is kept, repeated get calls each ask the
 * module again.
 */
package app.di2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class Auth0V2RetrofitFactory implements Provider<Retrofit> {
    private final NetworkModule module;

    private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

    private final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

    private final Provider<OkHttpClient> okHttpClientProvider;

    public Auth0V2RetrofitFactory(NetworkModule module,
                            Provider<GsonConverterFactory> gsonConverterFactoryProvider,
                            Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider,
                            Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
        this.rxJava2CallAdapterFactoryProvider = rxJava2CallAdapterFactoryProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public static Auth0V2RetrofitFactory create(NetworkModule module,
                                          Provider<GsonConverterFactory> gsonConverterFactoryProvider,
                                          Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider,
                                          Provider<OkHttpClient> okHttpClientProvider) {
        return new Auth0V2RetrofitFactory(module, gsonConverterFactoryProvider, rxJava2CallAdapterFactoryProvider, okHttpClientProvider);
    }

    public static Retrofit provideRetrofit(NetworkModule instance,
                                           GsonConverterFactory gsonConverterFactory,
                                           RxJava2CallAdapterFactory rxJava2CallAdapterFactory, OkHttpClient okHttpClient) {
        // checkNotNullFromProvides throws NullPointerException if auth0v2Retrofit returns null, so
        // a broken module fails here rather than later in a service call.
        return Preconditions.checkNotNullFromProvides(instance.auth0v2Retrofit(gsonConverterFactory, rxJava2CallAdapterFactory, okHttpClient));
    }

    @Override
    public Retrofit get() {
        // Providers are read Gson first, then RxJava, then OkHttp, as Java evaluates arguments
        // left to right.
        return provideRetrofit(module, gsonConverterFactoryProvider.get(), rxJava2CallAdapterFactoryProvider.get(), okHttpClientProvider.get());
    }
}
