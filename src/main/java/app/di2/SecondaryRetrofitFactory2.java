/*
 * Assembles a Retrofit through NetworkModule2.provideHighlightRetrofit from a Gson converter
 * factory, an RxJava2 call adapter factory and an OkHttpClient, each taken from its own provider.
 * get() resolves them and delegates to the static provideSecondaryRetrofit. NetworkRetrofitFactory
 * follows the same path but calls provideArticleDetailRetrofit on the same module type. Nothing is
 * cached, so each get() resolves all three parts again.
 */
package app.di2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class SecondaryRetrofitFactory2 implements Provider<Retrofit> {
  private final NetworkModule2 module;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  /**
   * The client from this provider is the one the module wires into the resulting Retrofit.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public SecondaryRetrofitFactory2(NetworkModule2 module,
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
    // Arguments are evaluated left to right: the Gson provider runs first, then RxJava2, then
    // OkHttp, and an exception in one prevents the later calls.
    return provideSecondaryRetrofit(module, gsonConverterFactoryProvider.get(), rxJava2CallAdapterFactoryProvider.get(), okHttpClientProvider.get());
  }

  public static SecondaryRetrofitFactory2 create(NetworkModule2 module,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new SecondaryRetrofitFactory2(module, gsonConverterFactoryProvider, rxJava2CallAdapterFactoryProvider, okHttpClientProvider);
  }

  public static Retrofit provideSecondaryRetrofit(NetworkModule2 instance,
      GsonConverterFactory gsonConverterFactory,
      RxJava2CallAdapterFactory rxJava2CallAdapterFactory, OkHttpClient okHttpClient) {
    // A null Retrofit from provideHighlightRetrofit is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHighlightRetrofit(gsonConverterFactory, rxJava2CallAdapterFactory, okHttpClient));
  }
}
