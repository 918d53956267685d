/*
 * Supplies a LoyaltyPointService from the module's provideLoyaltyPointService, given a Retrofit
 * drawn from an injected provider. get() resolves that Retrofit first and then delegates through
 * the static proxy, which turns a null service into NullPointerException.
 */
package app.di2;

import id.co.obrolia.data.remote.service.loyalty.LoyaltyPointService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LoyaltyPointServiceFactory implements Provider {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LoyaltyPointServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoyaltyPointService get() {
    // The provider is asked again on each call, so the service is built over the Retrofit the
    // provider yields at that moment.
    return proxyProvideLoyaltyPointService(module, retrofitProvider.get());
  }

  public static LoyaltyPointServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new LoyaltyPointServiceFactory(module, retrofitProvider);
  }

  public static LoyaltyPointService proxyProvideLoyaltyPointService(ServiceModule instance,
      Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLoyaltyPointService(retrofit));
  }
}
