/*
 * Matches PurchaseItemCallback except for item selection, which takes a PurchaseProductItemV2Model
 * instead.
 */
package purchase.callbacks;

import id.co.obrolia.data.remote.response.product.PaymentMethodResponse;
import id.co.obrolia.page.shop.purchase.model.PurchaseProductItemV2Model;

public interface PurchaseItemV2Callback {


    void onProductItemV2Selected(PurchaseProductItemV2Model item);

    void onPaymentChannelChosen(PaymentMethodResponse.PaymentChannel paymentChannel);

    void onPaymentChannelPicked(PaymentMethodResponse.PaymentChannel channel);

    void onCleared();
}
