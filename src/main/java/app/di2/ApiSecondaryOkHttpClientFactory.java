/*
 * Produces a second OkHttpClient by handing the provided Context to
 * NetworkModule.joinTournamentOkHttpClient, separate from the client ApiOkHttpClientFactory gets
 * through defaultOkHttpClient.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiSecondaryOkHttpClientFactory implements Provider<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public ApiSecondaryOkHttpClientFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call fetches the Context again and builds a client through the module; no client is
    // cached here.
    return provideSecondaryOkHttpClient(module, contextProvider.get());
  }

  public static ApiSecondaryOkHttpClientFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new ApiSecondaryOkHttpClientFactory(module, contextProvider);
  }

  public static OkHttpClient provideSecondaryOkHttpClient(NetworkModule instance, Context context) {
    // A null result from joinTournamentOkHttpClient is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.joinTournamentOkHttpClient(context));
  }
}
