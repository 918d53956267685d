/*
 * Assembles a Retrofit through NetworkModule2.provideArticleDetailRetrofit from three injected
 * parts: a Gson converter factory, an RxJava2 call adapter factory and an OkHttpClient. get()
 * resolves the parts and delegates to the static provideRetrofit, which callers holding the parts
 * can use directly. No Retrofit is cached here, so each get() resolves all three dependencies
 * again and asks the module again.
 */
package app.di2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkRetrofitFactory implements Provider<Retrofit> {
  private final NetworkModule2 module;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  /**
   * Whichever OkHttpClient this provider yields is the one passed to the module for the resulting
   * Retrofit.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkRetrofitFactory(NetworkModule2 module,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.rxJava2CallAdapterFactoryProvider = rxJava2CallAdapterFactoryProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The arguments are evaluated left to right, so the Gson, RxJava2 and OkHttp providers run in
    // that order, and a failure in one skips the providers after it.
    return provideRetrofit(module, gsonConverterFactoryProvider.get(), rxJava2CallAdapterFactoryProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkRetrofitFactory create(NetworkModule2 module,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkRetrofitFactory(module, gsonConverterFactoryProvider, rxJava2CallAdapterFactoryProvider, okHttpClientProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule2 instance,
      GsonConverterFactory gsonConverterFactory,
      RxJava2CallAdapterFactory rxJava2CallAdapterFactory, OkHttpClient okHttpClient) {
    // A null from provideArticleDetailRetrofit becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideArticleDetailRetrofit(gsonConverterFactory, rxJava2CallAdapterFactory, okHttpClient));
  }
}
