/*
 * Provider of OkHttpClient that forwards to NetworkModule.transactionStatusOkHttpClient, resolving
 * the Context from its provider on each get() and null-checking the module's result; no client is
 * cached in this class.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppSecondaryOkHttpClientFactory implements Provider<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public AppSecondaryOkHttpClientFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideTransactionStatusOkHttpClient(module, contextProvider.get());
  }

  public static AppSecondaryOkHttpClientFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new AppSecondaryOkHttpClientFactory(module, contextProvider);
  }

  public static OkHttpClient provideTransactionStatusOkHttpClient(NetworkModule instance,
      Context context) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so this
    // provider never yields null.
    return Preconditions.checkNotNullFromProvides(instance.transactionStatusOkHttpClient(context));
  }
}
