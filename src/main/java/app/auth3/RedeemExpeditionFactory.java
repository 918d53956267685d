/*
 * Turns a single provider of RedeemExpeditionService into RedeemExpeditionRepository objects.
 * get() resolves the service once per call and hands it to newInstance, which only calls the
 * repository constructor.
 */
package app.auth3;

import id.co.obrolia.data.remote.service.redeem.RedeemExpeditionService;

import javax.inject.Provider;

public final class RedeemExpeditionFactory implements Provider {
  private final Provider<RedeemExpeditionService> redeemExpeditionServiceProvider;

  public RedeemExpeditionFactory(Provider<RedeemExpeditionService> redeemExpeditionServiceProvider) {
    this.redeemExpeditionServiceProvider = redeemExpeditionServiceProvider;
  }

  public static RedeemExpeditionFactory create(
      Provider<RedeemExpeditionService> redeemExpeditionServiceProvider) {
    // Equivalent to the public constructor with no validation, so a null provider is only noticed
    // when get() dereferences it.
    return new RedeemExpeditionFactory(redeemExpeditionServiceProvider);
  }

  public static RedeemExpeditionRepository newInstance(
      RedeemExpeditionService redeemExpeditionService) {
    return new RedeemExpeditionRepository(redeemExpeditionService);
  }

  @Override
  public RedeemExpeditionRepository get() {
    return newInstance(redeemExpeditionServiceProvider.get());
  }
}
