/*
 * Creates a ProductV1RemoteService from a Retrofit instance through RemoteServiceModule2's
 * provideProductV1Service. The Retrofit instance is taken from its provider only inside get().
 */
package app.di;

import dagger.internal.Preconditions;
import id.co.obrolia.data.service.product.ProductV1RemoteService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProductV1RemoteServiceFactory implements Provider {
  private final RemoteServiceModule2 module;

  private final Provider<Retrofit> retrofitProvider;

  public ProductV1RemoteServiceFactory(RemoteServiceModule2 module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ProductV1RemoteServiceFactory create(RemoteServiceModule2 module,
      Provider<Retrofit> retrofitProvider) {
    return new ProductV1RemoteServiceFactory(module, retrofitProvider);
  }

  public static ProductV1RemoteService provideProductV1RemoteService(
      RemoteServiceModule2 module, Retrofit retrofit) {
    // A null service from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideProductV1Service(retrofit));
  }

  @Override
  public ProductV1RemoteService get() {
    // Each call fetches Retrofit and asks the module for the service again; no result is cached
    // here.
    return provideProductV1RemoteService(module, retrofitProvider.get());
  }
}
