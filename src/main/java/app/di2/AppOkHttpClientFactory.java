/*
 * Provider of OkHttpClient backed by NetworkModule.noCacheOkHttpClient; each get() reads the
 * Context provider and then routes through the static method, so the module is invoked once per
 * call.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppOkHttpClientFactory implements Provider<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public AppOkHttpClientFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // Context is resolved here at call time rather than at construction, so creating the factory
    // does not touch the context source.
    return provideNoCacheOkHttpClient(module, contextProvider.get());
  }

  public static AppOkHttpClientFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new AppOkHttpClientFactory(module, contextProvider);
  }

  public static OkHttpClient provideNoCacheOkHttpClient(NetworkModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.noCacheOkHttpClient(context));
  }
}
