/*
 * Produces the Retrofit instance that the module's discoverV3Retrofit method configures, fed by
 * injected providers for a Gson converter factory, an RxJava2 call adapter factory and an
 * OkHttpClient. The module and the three providers are fixed once, through create() or the
 * constructor. Each call to get() then resolves the three providers and hands the results to the
 * static proxy. The proxy forwards them to the module and rejects a null Retrofit.
 */
package app.di2;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DiscoverV3RetrofitFactory implements Provider {
  private final NetworkModule module;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public DiscoverV3RetrofitFactory(NetworkModule module,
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
    // Java evaluates arguments left to right, so the converter, adapter and client providers are
    // queried in that order on every call, and nothing is kept between calls.
    return proxyProvideDiscoverV3Retrofit(module, gsonConverterFactoryProvider.get(), rxJava2CallAdapterFactoryProvider.get(), okHttpClientProvider.get());
  }

  public static DiscoverV3RetrofitFactory create(NetworkModule module,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new DiscoverV3RetrofitFactory(module, gsonConverterFactoryProvider, rxJava2CallAdapterFactoryProvider, okHttpClientProvider);
  }

  /**
   * Public and static, so a Retrofit can be built from ready-made arguments without constructing a
   * factory.
   */
  public static Retrofit proxyProvideDiscoverV3Retrofit(NetworkModule instance,
      GsonConverterFactory gsonConverterFactory,
      RxJava2CallAdapterFactory rxJava2CallAdapterFactory, OkHttpClient okHttpClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.discoverV3Retrofit(gsonConverterFactory, rxJava2CallAdapterFactory, okHttpClient));
  }
}
