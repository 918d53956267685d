/*
 * Declares the listener events of a telco product purchase flow. Apart from
 * onTelcoProductSubmitted, each method matches a PurchaseCallback method in name and parameter
 * types, though several parameter names differ. A class implementing both interfaces therefore
 * writes one body per shared method, and that body must accept the arguments either caller sends.
 */
package purchase.callbacks;

import id.co.obrolia.data.remote.response.product.PaymentMethodResponse;
import id.co.obrolia.data.remote.response.product.ProductResponse;
import id.co.obrolia.data.remote.response.product.telco.ProductTelcoResponse;
import id.co.obrolia.data.remote.response.transaction.inquiry.TransactionInquiryResponse;
import id.co.obrolia.data.remote.response.transaction.settlement.TransactionSettlementRequest;
import id.co.obrolia.page.shop.purchase.model.PaymentBankModel;

public interface TelcoPurchaseCallback {

    void onPaymentChannelChanged(PaymentMethodResponse.PaymentChannel channel);

    void onUsernameEntered(String username);

    void onAccountIdEntered(String accountId, String zoneId);

    void onZoneIdEntered(String zoneId);

    /**
     * Same three-String signature as PurchaseCallback.onVoucherSubmitted, whose parameters are
     * named voucherCode, codeConfirmation and codeType; Java matches arguments by position, so
     * they arrive in the same slots.
     */
    void onVoucherSubmitted(String code, String value, String reference);

    void onRetry();

    void onOrderSubmitted(String id, String channelId, String data);

    void onInquiryResult(TransactionInquiryResponse response);

    void onInquiryRefreshed(TransactionInquiryResponse response, boolean refresh);

    void onPaymentConfirmed(String email, String receiverPassword, String simInfo, boolean isSimInfoAvailable);

    void showLoading();

    void hideLoading();

    void showError(String message);

    void onDismiss();

    void onCheckoutStarted();

    /**
     * Unlike PurchaseCallback.onProductPurchaseSubmitted, takes email, password, SIM and ICCID
     * strings and a ProductTelco, and no promo code object.
     */
    void onTelcoProductSubmitted(String email, String receiverPassword, String simInfo, String iccId, ProductResponse.Product product, ProductTelcoResponse.ProductTelco productTelco, String extra, PaymentMethodResponse.PaymentChannel channel);

    void onTimeout();

    void onPaymentChannelSelected(PaymentMethodResponse.PaymentChannel channel);

    void onPaymentChannelConfirmed(PaymentMethodResponse.PaymentChannel channel);

    void showMessage(String message);

    void onSettlementRequested(TransactionSettlementRequest request);

    void onBankSelected(PaymentBankModel bank);

    void onEmailEntered(String email);

    void onContactEntered(String email, String phone, String password);

    void onCredentialsEntered(String info, String simInfo);

    void onReady();

    void onRefresh();

    void onPurchaseCancelled();

    void onSearchQuery(String query);

    void onPromoCodeApplied(String promoCode);

    void onCouponSelected(String invoiceId, String name);

    void onOptionSelected(String accountName, String paymentName);

}
