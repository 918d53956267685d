/*
 * Screen callbacks that ProductCatalogPresenter invokes with product, quota, payment method and
 * personalization data, or with an error or empty state. Loading and failure callbacks come from
 * BasePresenterViewApi.
 */
package product.presenter;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.limited_offer.AvailableQuotaLimitedOfferResponse;
import id.co.obrolia.data.remote.response.product.PaymentMethodResponse;
import id.co.obrolia.data.remote.response.product.ProductItemResponse;
import id.co.obrolia.data.remote.response.product.ProductPersonalizeResponse;

public interface ProductCatalogView extends BasePresenterViewApi {

    void showProductItem(ProductItemResponse productItemResponse);

    void showLimitedOfferQuota(AvailableQuotaLimitedOfferResponse availableQuotaLimitedOfferResponse);

    void showPaymentMethods(PaymentMethodResponse paymentMethodResponse);

    void showPersonalize(ProductPersonalizeResponse productPersonalizeResponse);

    void showErrorMessage(String message);

    /**
     * Called only for non-200 or bodiless product item replies, before showErrorMessage.
     */
    void hideProductItem();

    void showEmpty();

    void showQuotaEmpty();

}
