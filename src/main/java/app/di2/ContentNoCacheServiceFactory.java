/*
 * Supplies ContentNoCacheService from ServiceModule.provideContentNoCacheService using a Retrofit
 * obtained from the injected provider on every get(). The class holds no state beyond the module
 * and the Retrofit provider, and it builds a fresh result through the module on each call.
 */
package app.di2;

import dagger.internal.Preconditions;

import id.co.obrolia.data.remote.service.content.ContentNoCacheService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ContentNoCacheServiceFactory implements Provider<ContentNoCacheService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ContentNoCacheServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ContentNoCacheService get() {
    return provideContentNoCacheService(module, retrofitProvider.get());
  }

  public static ContentNoCacheServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ContentNoCacheServiceFactory(module, retrofitProvider);
  }

  public static ContentNoCacheService provideContentNoCacheService(ServiceModule instance,
      Retrofit retrofit) {
    // A null return from the module becomes NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideContentNoCacheService(retrofit));
  }
}
