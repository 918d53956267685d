/*
 * Reports a chosen payment channel; PurchaseItemCallback and PurchaseItemV2Callback declare the
 * same signature.
 */
package purchase.callbacks;

import id.co.obrolia.data.remote.response.product.PaymentMethodResponse;

public interface PaymentChannelCallback {

    public void onPaymentChannelChosen(PaymentMethodResponse.PaymentChannel paymentChannel);
}
