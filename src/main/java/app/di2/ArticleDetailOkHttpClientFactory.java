/*
 * Adapts NetworkModule2.provideArticleDetailOkHttpClient to a Provider: each get() resolves a
 * Context from contextProvider and passes it, with the stored module, to the static proxy. Nothing
 * is kept here, so every get() calls the module again, and the module builds a new client and
 * cache each time.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ArticleDetailOkHttpClientFactory implements Provider {
  private final NetworkModule2 module;

  private final Provider<Context> contextProvider;

  public ArticleDetailOkHttpClientFactory(NetworkModule2 module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ArticleDetailOkHttpClientFactory create(NetworkModule2 module,
      Provider<Context> contextProvider) {
    return new ArticleDetailOkHttpClientFactory(module, contextProvider);
  }

  public static OkHttpClient proxyProvideArticleDetailOkHttpClient(NetworkModule2 instance,
      Context context) {
    // A null client from the module makes this throw NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideArticleDetailOkHttpClient(context));
  }

  @Override
  public OkHttpClient get() {
    return proxyProvideArticleDetailOkHttpClient(module, contextProvider.get());
  }
}
