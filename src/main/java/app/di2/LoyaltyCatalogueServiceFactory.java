/*
 * Supplies the loyalty catalogue service: get() takes a Retrofit from its provider, and
 * ServiceModule.provideLoyaltyCatalogueService turns it into an implementation of the
 * LoyaltyCatalogueService interface.
 */
package app.di2;

import dagger.internal.Preconditions;

import id.co.obrolia.data.remote.service.loyalty.LoyaltyCatalogueService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LoyaltyCatalogueServiceFactory implements Provider<LoyaltyCatalogueService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LoyaltyCatalogueServiceFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoyaltyCatalogueService get() {
    // Nothing is cached here, so each call requests the Retrofit again and builds another service
    // instance through the module.
    return provideLoyaltyCatalogueService(module, retrofitProvider.get());
  }

  public static LoyaltyCatalogueServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new LoyaltyCatalogueServiceFactory(module, retrofitProvider);
  }

  public static LoyaltyCatalogueService provideLoyaltyCatalogueService(ServiceModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides converts a null module result into NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLoyaltyCatalogueService(retrofit));
  }
}
