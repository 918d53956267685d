/*
 * Builds an OkHttpClient through NetworkModule2.provideHighlightOkHttpClient, using the Context
 * from the injected provider.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkOkHttpClientFactory implements Provider<OkHttpClient> {
  private final NetworkModule2 module;

  private final Provider<Context> contextProvider;

  public NetworkOkHttpClientFactory(NetworkModule2 module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // The Context provider is consulted on every get(), and because this class stores no client,
    // the module builds one on each call.
    return provideOkHttpClient(module, contextProvider.get());
  }

  public static NetworkOkHttpClientFactory create(NetworkModule2 module,
      Provider<Context> contextProvider) {
    return new NetworkOkHttpClientFactory(module, contextProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule2 instance, Context context) {
    // A null client from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideHighlightOkHttpClient(context));
  }
}
