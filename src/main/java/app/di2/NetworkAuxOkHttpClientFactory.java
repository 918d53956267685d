/*
 * Provider of OkHttpClient backed by NetworkModule2.provideLiveOkHttpClient; get() reads the
 * Context provider and forwards through the static method, which rejects a null result. Each call
 * reaches the module again.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkAuxOkHttpClientFactory implements Provider<OkHttpClient> {
  private final NetworkModule2 module;

  private final Provider<Context> contextProvider;

  public NetworkAuxOkHttpClientFactory(NetworkModule2 module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideLiveOkHttpClient(module, contextProvider.get());
  }

  public static NetworkAuxOkHttpClientFactory create(NetworkModule2 module,
      Provider<Context> contextProvider) {
    return new NetworkAuxOkHttpClientFactory(module, contextProvider);
  }

  public static OkHttpClient provideLiveOkHttpClient(NetworkModule2 instance, Context context) {
    // The module result is null-checked here; a null raises NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideLiveOkHttpClient(context));
  }
}
