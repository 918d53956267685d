/*
 * Creates an OkHttpClient by passing the Context from contextProvider to
 * NetworkModule.discoverOkHttpClient. The Context is looked up on every get(), and the client
 * returned is whatever the module builds.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Provider {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public OkHttpClientFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static OkHttpClientFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new OkHttpClientFactory(module, contextProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance, Context context) {
    // A null client from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.discoverOkHttpClient(context));
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, contextProvider.get());
  }
}
