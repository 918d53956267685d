/*
 * Reports product item picks, payment channel choices and clearing; onPaymentChannelChosen,
 * onPaymentChannelPicked and onCleared have the same signatures as in PurchaseItemV2Callback, so
 * one class can serve both.
 */
package purchase.callbacks;

import id.co.obrolia.data.remote.response.product.PaymentMethodResponse;
import id.co.obrolia.page.shop.purchase.model.PurchaseProductItemModel;

public interface PurchaseItemCallback {

    void onCleared();

    void onProductItemSelected(PurchaseProductItemModel item);

    void onPaymentChannelChosen(PaymentMethodResponse.PaymentChannel paymentMethod);

    void onPaymentChannelPicked(PaymentMethodResponse.PaymentChannel paymentMethod);
}
