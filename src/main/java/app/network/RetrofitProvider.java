package app.network;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provider that builds a Retrofit through the module from four dependency providers. Each get()
 * builds a new instance.
 */
public final class RetrofitProvider implements Provider<Retrofit> {
  private final NetworkModule module;
  private final Provider<GsonConverterFactory> gsonFactoryProvider;
  private final Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider;
  private final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public RetrofitProvider(NetworkModule module,
      javax.inject.Provider<GsonConverterFactory> gsonFactoryProvider, javax.inject.Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider, javax.inject.Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider, javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonFactoryProvider = gsonFactoryProvider;
    this.rxJavaCallAdapterFactoryProvider = rxJavaCallAdapterFactoryProvider;
    this.rxJava2CallAdapterFactoryProvider = rxJava2CallAdapterFactoryProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static RetrofitProvider create(NetworkModule module,
      javax.inject.Provider<GsonConverterFactory> gsonFactoryProvider, javax.inject.Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider, javax.inject.Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider, javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    return new RetrofitProvider(module, gsonFactoryProvider, rxJavaCallAdapterFactoryProvider, rxJava2CallAdapterFactoryProvider, okHttpClientProvider);
  }

  /**
   * Static form for callers that already hold the dependencies. The module's provideChatRetrofit
   * result passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static Retrofit provideRetrofit(NetworkModule instance, GsonConverterFactory gsonFactory,
      RxJavaCallAdapterFactory rxJavaCallAdapterFactory,
      RxJava2CallAdapterFactory rxJava2CallAdapterFactory, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatRetrofit(gsonFactory, rxJavaCallAdapterFactory, rxJava2CallAdapterFactory, okHttpClient));
  }

  @Override
  public Retrofit get() {
    // Each provider is queried on every call, so how far instances are reused depends on how those
    // providers are scoped.
    return provideRetrofit(module, gsonFactoryProvider.get(), rxJavaCallAdapterFactoryProvider.get(), rxJava2CallAdapterFactoryProvider.get(), okHttpClientProvider.get());
  }
}
