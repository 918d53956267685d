/*
 * Produces the Retrofit instance that the module's userChatRetrofit method configures, from a Gson
 * converter factory, an RxJava2 call adapter factory and an OkHttpClient, each obtained from an
 * injected provider. The collaborators are fixed when the factory is created. Each later get()
 * resolves the three providers and passes them to the static proxy, which delegates to the module
 * and rejects a null Retrofit.
 */
package app.di2;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class UserChatRetrofitFactory implements Provider {
  private final NetworkModule module;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public UserChatRetrofitFactory(NetworkModule module,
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
    // The providers are queried left to right on each call (converter, adapter, then client), and
    // the built Retrofit is not stored here.
    return proxyProvideUserChatRetrofit(module, gsonConverterFactoryProvider.get(), rxJava2CallAdapterFactoryProvider.get(), okHttpClientProvider.get());
  }

  public static UserChatRetrofitFactory create(NetworkModule module,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new UserChatRetrofitFactory(module, gsonConverterFactoryProvider, rxJava2CallAdapterFactoryProvider, okHttpClientProvider);
  }

  public static Retrofit proxyProvideUserChatRetrofit(NetworkModule instance,
      GsonConverterFactory gsonConverterFactory,
      RxJava2CallAdapterFactory rxJava2CallAdapterFactory, OkHttpClient okHttpClient) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException, so get()
    // does not return null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.userChatRetrofit(gsonConverterFactory, rxJava2CallAdapterFactory, okHttpClient));
  }
}
