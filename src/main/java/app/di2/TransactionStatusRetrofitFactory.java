/*
 * Produces the Retrofit instance that the module's transactionStatusRetrofit method configures,
 * using a Gson converter factory, an RxJava2 call adapter factory and an OkHttpClient, each
 * supplied by an injected provider. The module and the three providers are stored once and stay
 * fixed. Each get() resolves the providers and passes the values to the static proxy. The proxy
 * delegates to the module and throws NullPointerException if the module yields null.
 */
package app.di2;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class TransactionStatusRetrofitFactory implements Provider {
  private final NetworkModule module;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public TransactionStatusRetrofitFactory(NetworkModule module,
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
    // The converter, adapter and client providers are queried in that order on every call, because
    // Java evaluates arguments left to right. No Retrofit is cached here.
    return proxyProvideTransactionStatusRetrofit(module, gsonConverterFactoryProvider.get(), rxJava2CallAdapterFactoryProvider.get(), okHttpClientProvider.get());
  }

  public static TransactionStatusRetrofitFactory create(NetworkModule module,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new TransactionStatusRetrofitFactory(module, gsonConverterFactoryProvider, rxJava2CallAdapterFactoryProvider, okHttpClientProvider);
  }

  /**
   * Public and static, so a caller holding the three dependencies can build the Retrofit without a
   * factory instance.
   */
  public static Retrofit proxyProvideTransactionStatusRetrofit(NetworkModule instance,
      GsonConverterFactory gsonConverterFactory,
      RxJava2CallAdapterFactory rxJava2CallAdapterFactory, OkHttpClient okHttpClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.transactionStatusRetrofit(gsonConverterFactory, rxJava2CallAdapterFactory, okHttpClient));
  }
}
