/*
 * Supplies a ProductApi built by RemoteServiceModule's provideProductV2Repository from three
 * product remote services, versions 2, 1 and 3 in that order. Each service has its own provider,
 * stored at construction and read only inside get(). get() passes the three fetched services to
 * the static provideProductService, which calls the module and rejects a null result; a caller
 * that already holds the services can call that method directly.
 */
package app.di;

import di.RemoteServiceModule;

import dagger.internal.Preconditions;
import id.co.obrolia.data.service.product.ProductV1RemoteService;
import id.co.obrolia.data.service.product.ProductV2RemoteService;
import id.co.obrolia.data.service.product.ProductV3RemoteService;
import remote.product.ProductApi;

import javax.inject.Provider;

public final class ProductServiceFactory implements Provider {
  private final RemoteServiceModule module;

  private final Provider<ProductV2RemoteService> productV2RemoteServiceProvider;

  private final Provider<ProductV1RemoteService> productV1RemoteServiceProvider;

  private final Provider<ProductV3RemoteService> productV3RemoteServiceProvider;

  /**
   * The parameter order is V2, V1, V3 and is kept through create, the static method and the module
   * call; the three types differ, so a mix-up fails to compile.
   */
  public ProductServiceFactory(RemoteServiceModule module,
      Provider<ProductV2RemoteService> productV2RemoteServiceProvider,
      Provider<ProductV1RemoteService> productV1RemoteServiceProvider,
      Provider<ProductV3RemoteService> productV3RemoteServiceProvider) {
    this.module = module;
    this.productV2RemoteServiceProvider = productV2RemoteServiceProvider;
    this.productV1RemoteServiceProvider = productV1RemoteServiceProvider;
    this.productV3RemoteServiceProvider = productV3RemoteServiceProvider;
  }

  public static ProductServiceFactory create(RemoteServiceModule module,
      Provider<ProductV2RemoteService> productV2RemoteServiceProvider,
      Provider<ProductV1RemoteService> productV1RemoteServiceProvider,
      Provider<ProductV3RemoteService> productV3RemoteServiceProvider) {
    return new ProductServiceFactory(module, productV2RemoteServiceProvider, productV1RemoteServiceProvider, productV3RemoteServiceProvider);
  }

  public static ProductApi provideProductService(RemoteServiceModule module,
      ProductV2RemoteService productV2RemoteService,
      ProductV1RemoteService productV1RemoteService,
      ProductV3RemoteService productV3RemoteService) {
    // A null ProductApi from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideProductV2Repository(productV2RemoteService, productV1RemoteService, productV3RemoteService));
  }

  @Override
  public ProductApi get() {
    // Every call asks each of the three providers for a service, left to right, and runs the
    // module method again.
    return provideProductService(module, productV2RemoteServiceProvider.get(), productV1RemoteServiceProvider.get(), productV3RemoteServiceProvider.get());
  }
}
