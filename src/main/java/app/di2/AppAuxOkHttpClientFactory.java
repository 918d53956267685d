/*
 * Adapts NetworkModule.transactionOkHttpClient to a Provider of OkHttpClient: get() pulls a
 * Context from the injected provider and hands it to the static method, which null-checks the
 * module's result.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppAuxOkHttpClientFactory implements Provider<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public AppAuxOkHttpClientFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideTransactionOkHttpClient(module, contextProvider.get());
  }

  public static AppAuxOkHttpClientFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new AppAuxOkHttpClientFactory(module, contextProvider);
  }

  public static OkHttpClient provideTransactionOkHttpClient(NetworkModule instance,
      Context context) {
    // Throws NullPointerException if the module method returns null, so no null client is ever
    // handed out.
    return Preconditions.checkNotNullFromProvides(instance.transactionOkHttpClient(context));
  }
}
