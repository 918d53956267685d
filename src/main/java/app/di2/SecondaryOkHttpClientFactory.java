/*
 * Produces a second OkHttpClient from NetworkModule2 through provideInfluencerOkHttpClient,
 * alongside the one NetworkOkHttpClientFactory gets from provideHighlightOkHttpClient.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class SecondaryOkHttpClientFactory implements Provider<OkHttpClient> {
  private final NetworkModule2 module;

  private final Provider<Context> contextProvider;

  public SecondaryOkHttpClientFactory(NetworkModule2 module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // The Context is fetched on each call and the client is built again, because this class holds
    // none.
    return provideSecondaryOkHttpClient(module, contextProvider.get());
  }

  public static SecondaryOkHttpClientFactory create(NetworkModule2 module,
      Provider<Context> contextProvider) {
    return new SecondaryOkHttpClientFactory(module, contextProvider);
  }

  public static OkHttpClient provideSecondaryOkHttpClient(NetworkModule2 instance, Context context) {
    // A null result from provideInfluencerOkHttpClient becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideInfluencerOkHttpClient(context));
  }
}
