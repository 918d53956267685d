/*
 * Screen callbacks ProductDetailPresenter uses to show a V2 product item, personalization or
 * payment methods, an error message, or an empty state.
 */
package product.presenter;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.product.PaymentMethodResponse;
import id.co.obrolia.data.remote.response.product.ProductItemV2Response;
import id.co.obrolia.data.remote.response.product.ProductPersonalizeResponse;

public interface ProductDetailView extends BasePresenterViewApi {

    void showProductItemV2(ProductItemV2Response productItemV2Response);

    void showPersonalize(ProductPersonalizeResponse productPersonalizeResponse);

    void showPaymentMethods(PaymentMethodResponse paymentMethodResponse);

    void showErrorMessage(String message);

    /**
     * Called by ProductDetailPresenter whenever personalization does not succeed.
     */
    void showEmpty();

}
