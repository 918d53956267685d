/*
 * Supplies LoyaltyPointRepository objects, each built around a LoyaltyPointService obtained from
 * the wrapped provider.
 */
package app.auth3;

import id.co.obrolia.data.remote.service.loyalty.LoyaltyPointService;

import javax.inject.Provider;

public final class LoyaltyPointApiProvider implements Provider {
  private final Provider<LoyaltyPointService> loyaltyServiceProvider;

  public LoyaltyPointApiProvider(Provider<LoyaltyPointService> loyaltyServiceProvider) {
    this.loyaltyServiceProvider = loyaltyServiceProvider;
  }

  public static LoyaltyPointApiProvider create(
      Provider<LoyaltyPointService> loyaltyServiceProvider) {
    return new LoyaltyPointApiProvider(loyaltyServiceProvider);
  }

  public static LoyaltyPointRepository newInstance(LoyaltyPointService loyaltyService) {
    return new LoyaltyPointRepository(loyaltyService);
  }

  @Override
  public LoyaltyPointRepository get() {
    // Nothing is cached: every get fetches a service and builds a new repository. The static
    // newInstance builds one from a service the caller already has.
    return newInstance(loyaltyServiceProvider.get());
  }
}
