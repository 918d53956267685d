/*
 * Produces a PaymentCollectionDataSource by passing a ProductV1RemoteService to
 * RemoteServiceModule's provideProductRepository. The service is read from its provider on each
 * get() call. The static provideProductV1Service does the null check and can be used without a
 * factory instance.
 */
package app.di;

import di.RemoteServiceModule;

import dagger.internal.Preconditions;
import id.co.obrolia.data.service.product.ProductV1RemoteService;
import payment.PaymentCollectionDataSource;

import javax.inject.Provider;

public final class ProductV1ServiceFactory implements Provider {
  private final RemoteServiceModule module;

  private final Provider<ProductV1RemoteService> productV1RemoteServiceProvider;

  public ProductV1ServiceFactory(RemoteServiceModule module,
      Provider<ProductV1RemoteService> productV1RemoteServiceProvider) {
    this.module = module;
    this.productV1RemoteServiceProvider = productV1RemoteServiceProvider;
  }

  public static ProductV1ServiceFactory create(RemoteServiceModule module,
      Provider<ProductV1RemoteService> productV1RemoteServiceProvider) {
    return new ProductV1ServiceFactory(module, productV1RemoteServiceProvider);
  }

  public static PaymentCollectionDataSource provideProductV1Service(RemoteServiceModule module,
      ProductV1RemoteService productV1RemoteService) {
    // The returned object is what provideProductRepository gives back; null makes this throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideProductRepository(productV1RemoteService));
  }

  @Override
  public PaymentCollectionDataSource get() {
    // Resolves the V1 service and calls the module again on every call.
    return provideProductV1Service(module, productV1RemoteServiceProvider.get());
  }
}
