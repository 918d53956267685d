/*
 * Adapts ServiceModule.provideContentService to a Provider of ContentService; get() resolves the
 * Retrofit provider and passes that Retrofit to the static method, which null-checks the module's
 * result before returning it.
 */
package app.di2;

import dagger.internal.Preconditions;

import id.co.obrolia.data.remote.service.content.ContentService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ContentServiceFactory implements Provider<ContentService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ContentServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ContentService get() {
    return provideContentService(module, retrofitProvider.get());
  }

  public static ContentServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ContentServiceFactory(module, retrofitProvider);
  }

  public static ContentService provideContentService(ServiceModule instance, Retrofit retrofit) {
    // Throws NullPointerException if the module yields null, so injection sites never see a null
    // service.
    return Preconditions.checkNotNullFromProvides(instance.provideContentService(retrofit));
  }
}
