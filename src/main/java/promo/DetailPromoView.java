package promo;

import id.co.obrolia.data.remote.response.product.ProductItemResponse;
import id.co.obrolia.data.remote.response.promotion.PromotionResponse;

/**
 * The promotion detail screen: the promotion, then its product.
 */
public interface DetailPromoView {

    void onLoading(boolean isLoading);

    void onPromotionLoaded(PromotionResponse promotionDetail);

    void onPromotionNotFound();

    void onProductLoaded(ProductItemResponse productItemResponse);
}
