/*
 * Creates the article detail service by passing a provided Retrofit to
 * ServiceModule.provideArticleDetailService, which calls retrofit.create on the
 * ArticleDetailService interface.
 */
package app.di2;

import dagger.internal.Preconditions;

import id.co.obrolia.data.remote.service.discover.ArticleDetailService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ArticleDetailServiceFactory implements Provider<ArticleDetailService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ArticleDetailServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ArticleDetailService get() {
    // A Retrofit is requested on each get(), so the service is only as shared as that provider's
    // Retrofit and the caller's scoping make it.
    return provideArticleDetailService(module, retrofitProvider.get());
  }

  public static ArticleDetailServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ArticleDetailServiceFactory(module, retrofitProvider);
  }

  public static ArticleDetailService provideArticleDetailService(ServiceModule instance,
      Retrofit retrofit) {
    // A null result fails fast with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideArticleDetailService(retrofit));
  }
}
