/*
 * Supplies an OkHttpClient from NetworkModule2.provideLatestOkHttpClient, using a Context taken
 * from the provider at call time; this class keeps no client between calls.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkOkHttpClientFactory2 implements Provider<OkHttpClient> {
  private final NetworkModule2 module;

  private final Provider<Context> contextProvider;

  public NetworkOkHttpClientFactory2(NetworkModule2 module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // Resolving the Context here rather than in the constructor means constructing the factory
    // never touches the Context source.
    return provideLatestOkHttpClient(module, contextProvider.get());
  }

  public static NetworkOkHttpClientFactory2 create(NetworkModule2 module,
      Provider<Context> contextProvider) {
    return new NetworkOkHttpClientFactory2(module, contextProvider);
  }

  public static OkHttpClient provideLatestOkHttpClient(NetworkModule2 instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLatestOkHttpClient(context));
  }
}
