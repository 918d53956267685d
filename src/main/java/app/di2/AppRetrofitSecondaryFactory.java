/*
 * Provider of Retrofit that delegates to NetworkModule.redeemMerchandiseRetrofit. It holds the
 * module plus providers for a GsonConverterFactory, an RxJava2CallAdapterFactory and an
 * OkHttpClient; nothing is resolved until get(), which pulls each dependency left to right and
 * passes them through the static method for a null check. Because the client comes from a provider
 * rather than being chosen here, rewiring okHttpClientProvider is how a different client reaches
 * this Retrofit.
 */
package app.di2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppRetrofitSecondaryFactory implements Provider<Retrofit> {
  private final NetworkModule module;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppRetrofitSecondaryFactory(NetworkModule module,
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
    // No instance is kept between calls; every get() asks the module to build again from freshly
    // resolved providers.
    return provideRedeemMerchandiseRetrofit(module, gsonConverterFactoryProvider.get(), rxJava2CallAdapterFactoryProvider.get(), okHttpClientProvider.get());
  }

  public static AppRetrofitSecondaryFactory create(NetworkModule module,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppRetrofitSecondaryFactory(module, gsonConverterFactoryProvider, rxJava2CallAdapterFactoryProvider, okHttpClientProvider);
  }

  public static Retrofit provideRedeemMerchandiseRetrofit(NetworkModule instance,
      GsonConverterFactory gsonConverterFactory,
      RxJava2CallAdapterFactory rxJava2CallAdapterFactory, OkHttpClient okHttpClient) {
    // A null from the module surfaces here as NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.redeemMerchandiseRetrofit(gsonConverterFactory, rxJava2CallAdapterFactory, okHttpClient));
  }
}
