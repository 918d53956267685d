/*
 * Produces a new PromotionRepository on each get() by fetching one PromotionService from the
 * stored provider and passing it to the repository constructor through newInstance.
 */
package app.auth3;

import id.co.obrolia.data.remote.service.promotion.PromotionService;

import javax.inject.Provider;

public final class PromotionFactory implements Provider {
  private final Provider<PromotionService> promotionServiceProvider;

  public PromotionFactory(Provider<PromotionService> promotionServiceProvider) {
    this.promotionServiceProvider = promotionServiceProvider;
  }

  public static PromotionFactory create(Provider<PromotionService> promotionServiceProvider) {
    return new PromotionFactory(promotionServiceProvider);
  }

  public static PromotionRepository newInstance(PromotionService promotionService) {
    return new PromotionRepository(promotionService);
  }

  @Override
  public PromotionRepository get() {
    // The provider is queried on every call, so each repository receives whatever service the
    // provider supplies at that moment.
    return newInstance(promotionServiceProvider.get());
  }
}
