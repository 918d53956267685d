/*
 * Provider of Retrofit that delegates to NetworkModule2.provideLatestRetrofit. It keeps the module
 * and three providers, for a GsonConverterFactory, an RxJava2CallAdapterFactory and an
 * OkHttpClient, and resolves none of them until get(). get() pulls each in order and forwards them
 * through the static method for a null check. Swapping the OkHttpClient provider is what changes
 * the client this Retrofit is built on.
 */
package app.di2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitSecondaryFactory2 implements Provider<Retrofit> {
  private final NetworkModule2 module;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public RetrofitSecondaryFactory2(NetworkModule2 module,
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
    // Each call resolves fresh dependencies and asks the module to build again; no Retrofit is
    // held here.
    return provideLatestRetrofit(module, gsonConverterFactoryProvider.get(), rxJava2CallAdapterFactoryProvider.get(), okHttpClientProvider.get());
  }

  public static RetrofitSecondaryFactory2 create(NetworkModule2 module,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new RetrofitSecondaryFactory2(module, gsonConverterFactoryProvider, rxJava2CallAdapterFactoryProvider, okHttpClientProvider);
  }

  public static Retrofit provideLatestRetrofit(NetworkModule2 instance,
      GsonConverterFactory gsonConverterFactory,
      RxJava2CallAdapterFactory rxJava2CallAdapterFactory, OkHttpClient okHttpClient) {
    // A null from provideLatestRetrofit raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideLatestRetrofit(gsonConverterFactory, rxJava2CallAdapterFactory, okHttpClient));
  }
}
