/*
 * Creates ProductService from a provided Retrofit through ServiceModule.provideProductService,
 * whose product_retrofit qualifier is also used by PromotionService.
 */
package app.di2;

import dagger.internal.Preconditions;

import id.co.obrolia.data.remote.service.product.ProductService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProductServiceFactory implements Provider<ProductService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProductServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProductService get() {
    // Nothing is cached here, so each call asks the Retrofit provider again and builds another
    // service.
    return provideProductService(module, retrofitProvider.get());
  }

  public static ProductServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ProductServiceFactory(module, retrofitProvider);
  }

  public static ProductService provideProductService(ServiceModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(instance.provideProductService(retrofit));
  }
}
