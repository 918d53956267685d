/*
 * Supplies ProductV2Service by passing a provided Retrofit to
 * ServiceModule.provideProductV2Service, whose product_retrofit_v2 qualifier is distinct from
 * ProductService's product_retrofit.
 */
package app.di2;

import dagger.internal.Preconditions;

import id.co.obrolia.data.remote.service.product.ProductV2Service;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProductV2ServiceFactory implements Provider<ProductV2Service> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProductV2ServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProductV2Service get() {
    // No service is stored, so every get() asks for a Retrofit and creates the service anew.
    return provideProductV2Service(module, retrofitProvider.get());
  }

  public static ProductV2ServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ProductV2ServiceFactory(module, retrofitProvider);
  }

  public static ProductV2Service provideProductV2Service(ServiceModule instance, Retrofit retrofit) {
    // A null module result fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideProductV2Service(retrofit));
  }
}
