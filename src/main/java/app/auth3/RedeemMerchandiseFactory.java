/*
 * Creates RedeemMerchandiseRepository objects from a RedeemMerchandiseService provider. get()
 * resolves the service and passes it through newInstance to the repository constructor, returning
 * a fresh repository on each call.
 */
package app.auth3;

import id.co.obrolia.data.remote.service.redeem.RedeemMerchandiseService;

import javax.inject.Provider;

public final class RedeemMerchandiseFactory implements Provider {
  private final Provider<RedeemMerchandiseService> servicesProvider;

  public RedeemMerchandiseFactory(Provider<RedeemMerchandiseService> servicesProvider) {
    this.servicesProvider = servicesProvider;
  }

  public static RedeemMerchandiseFactory create(
      Provider<RedeemMerchandiseService> servicesProvider) {
    return new RedeemMerchandiseFactory(servicesProvider);
  }

  /**
   * Can be called directly when a service is already at hand, bypassing the provider.
   */
  public static RedeemMerchandiseRepository newInstance(RedeemMerchandiseService services) {
    return new RedeemMerchandiseRepository(services);
  }

  @Override
  public RedeemMerchandiseRepository get() {
    return newInstance(servicesProvider.get());
  }
}
