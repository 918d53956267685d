/*
 * Creates a ProductV2RemoteService from a Retrofit instance through RemoteServiceModule2's
 * provideProductV2Service. Retrofit is read from its provider only when get() runs.
 */
package app.di;

import dagger.internal.Preconditions;
import id.co.obrolia.data.service.product.ProductV2RemoteService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProductV2RemoteServiceFactory implements Provider {
  private final RemoteServiceModule2 module;

  private final Provider<Retrofit> retrofitProvider;

  public ProductV2RemoteServiceFactory(RemoteServiceModule2 module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ProductV2RemoteServiceFactory create(RemoteServiceModule2 module,
      Provider<Retrofit> retrofitProvider) {
    return new ProductV2RemoteServiceFactory(module, retrofitProvider);
  }

  public static ProductV2RemoteService provideProductV2RemoteService(
      RemoteServiceModule2 module, Retrofit retrofit) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideProductV2Service(retrofit));
  }

  @Override
  public ProductV2RemoteService get() {
    // Each call fetches Retrofit again and runs the module method again, so sharing depends on the
    // provider and the module.
    return provideProductV2RemoteService(module, retrofitProvider.get());
  }
}
