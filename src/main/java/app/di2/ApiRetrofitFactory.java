/*
 * Assembles a Retrofit from three injected parts: a Gson converter factory, an RxJava2 call
 * adapter factory and an OkHttpClient, which are all handed to NetworkModule.matchmakingRetrofit.
 * get() resolves each part from its provider and delegates to the static provideRetrofit, which
 * callers already holding the three parts can also call directly. Only the module and providers
 * are stored, so each get() resolves every dependency again.
 */
package app.di2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiRetrofitFactory implements Provider<Retrofit> {
  private final NetworkModule module;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  /**
   * The OkHttpClient this provider returns is the one the module builds the Retrofit around.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiRetrofitFactory(NetworkModule module,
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
    // Java evaluates these arguments left to right, so the Gson, RxJava2 and OkHttp providers run
    // in that order, and an exception from an earlier one stops the later ones from running.
    return provideRetrofit(module, gsonConverterFactoryProvider.get(), rxJava2CallAdapterFactoryProvider.get(), okHttpClientProvider.get());
  }

  public static ApiRetrofitFactory create(NetworkModule module,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiRetrofitFactory(module, gsonConverterFactoryProvider, rxJava2CallAdapterFactoryProvider, okHttpClientProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule instance,
      GsonConverterFactory gsonConverterFactory,
      RxJava2CallAdapterFactory rxJava2CallAdapterFactory, OkHttpClient okHttpClient) {
    // The module's result is checked for null, so a missing Retrofit fails immediately with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.matchmakingRetrofit(gsonConverterFactory, rxJava2CallAdapterFactory, okHttpClient));
  }
}
