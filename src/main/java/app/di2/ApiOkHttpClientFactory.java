/*
 * Builds an OkHttpClient by passing the provided Context to NetworkModule.defaultOkHttpClient and
 * rejecting a null result.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiOkHttpClientFactory implements Provider<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public ApiOkHttpClientFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // The Context is fetched on every call and nothing is cached, so each get() yields whatever a
    // new defaultOkHttpClient call returns.
    return provideOkHttpClient(module, contextProvider.get());
  }

  public static ApiOkHttpClientFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new ApiOkHttpClientFactory(module, contextProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance, Context context) {
    // A null client from the module becomes a NullPointerException here instead of reaching
    // Retrofit.
    return Preconditions.checkNotNullFromProvides(instance.defaultOkHttpClient(context));
  }
}
