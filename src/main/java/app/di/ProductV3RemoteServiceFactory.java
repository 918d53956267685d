/*
 * Creates a ProductV3RemoteService from a Retrofit instance through RemoteServiceModule2's
 * provideProductV3Service. Retrofit is read from its provider only when get() runs.
 */
package app.di;

import dagger.internal.Preconditions;
import id.co.obrolia.data.service.product.ProductV3RemoteService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProductV3RemoteServiceFactory implements Provider {
  private final RemoteServiceModule2 module;

  private final Provider<Retrofit> retrofitProvider;

  public ProductV3RemoteServiceFactory(RemoteServiceModule2 module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ProductV3RemoteServiceFactory create(RemoteServiceModule2 module,
      Provider<Retrofit> retrofitProvider) {
    return new ProductV3RemoteServiceFactory(module, retrofitProvider);
  }

  public static ProductV3RemoteService provideProductV3RemoteService(
      RemoteServiceModule2 module, Retrofit retrofit) {
    // A null result from the module turns into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideProductV3Service(retrofit));
  }

  @Override
  public ProductV3RemoteService get() {
    // Each call fetches Retrofit and asks the module for a service again; nothing is kept between
    // calls.
    return provideProductV3RemoteService(module, retrofitProvider.get());
  }
}
