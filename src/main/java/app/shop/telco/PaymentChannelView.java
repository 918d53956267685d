/*
 * Listener interface for the telco purchase screen that receives a selected payment channel, a
 * selected product item and a clicked payment channel as separate events.
 */
package app.shop.telco;

import id.co.obrolia.data.remote.response.product.PaymentMethodResponse;
import id.co.obrolia.page.shop.purchase_telco.model.PurchaseTelcoProductItemModel;

public interface PaymentChannelView {
    void onPaymentChannelSelected(PaymentMethodResponse.PaymentChannel paymentChannel);
    void onProductItemSelected(PurchaseTelcoProductItemModel productItem);
    void onPaymentChannelClicked(PaymentMethodResponse.PaymentChannel paymentChannel);
}
