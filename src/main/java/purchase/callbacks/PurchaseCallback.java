/*
 * Declares the events a purchase flow sends to its listener: entered values such as ids, zone,
 * username, email, contact, voucher, promo code, coupon, bank and payment channel, results such as
 * inquiry responses and tournament invoices, and loading, error, message, retry, refresh, dismiss
 * and back signals. The interface holds no state, so what each event triggers is up to the
 * implementer.
 */
package purchase.callbacks;

import id.co.obrolia.data.remote.response.esport.EsportGenerateInvoiceResponse;
import id.co.obrolia.data.remote.response.product.PaymentMethodResponse;
import id.co.obrolia.data.remote.response.product.ProductItemResponse;
import id.co.obrolia.data.remote.response.product.ProductResponse;
import id.co.obrolia.data.remote.response.promo.PromoCodeResponse;
import id.co.obrolia.data.remote.response.transaction.inquiry.TransactionInquiryResponse;
import id.co.obrolia.data.remote.response.transaction.settlement.TransactionSettlementRequest;
import id.co.obrolia.page.esport.detail.model.TournamentTicketModel;
import id.co.obrolia.page.shop.purchase.model.PaymentBankModel;

public interface PurchaseCallback {

    void onCouponSelected(String code, String reference);

    void onOptionSelected(String value, String reference);

    void onPromoCodeApplied(String code);

    void onPaymentChannelChanged(PaymentMethodResponse.PaymentChannel channel);

    void onUsernameEntered(String username);

    void onAccountIdEntered(String accountId, String zoneId);

    /**
     * Takes only the zone id, while onAccountIdEntered sends the account id and the zone id
     * together.
     */
    void onZoneIdEntered(String zoneId);

    void onVoucherSubmitted(String voucherCode, String codeConfirmation, String codeType);

    void onRetry();

    void onOrderSubmitted(String code, String invoiceNumber, String payment);

    void onInquiryResult(TransactionInquiryResponse response);

    void onTournamentTicketInvoice(TournamentTicketModel tournamentTicketModel, EsportGenerateInvoiceResponse invoice);

    /**
     * Takes the same response type as onInquiryResult, plus a boolean refresh flag.
     */
    void onInquiryRefreshed(TransactionInquiryResponse response, boolean refresh);

    void onPaymentConfirmed(String accountId, String serverId, String invoiceAmount, boolean paymentMethod);

    void showLoading();

    void hideLoading();

    void showError(String message);

    void onPurchaseStarted();

    void onCheckoutStarted();

    /**
     * Bundles a whole product order into one call; the promo code arrives as a
     * PromoCodeResponse.PromoCode object, while onPromoCodeApplied receives only a code string.
     */
    void onProductPurchaseSubmitted(String zoneId, String accountId, String serverId, String username, ProductResponse.Product product, ProductItemResponse.ProductItem item, String extra, PaymentMethodResponse.PaymentChannel paymentChannel, PromoCodeResponse.PromoCode promoCode);

    /**
     * onPaymentChannelChanged, onPaymentChannelSelected and this method all take a PaymentChannel,
     * and TelcoPurchaseCallback declares all three with the same signatures, so a class
     * implementing both interfaces gives each pair a single body.
     */
    void onPaymentChannelConfirmed(PaymentMethodResponse.PaymentChannel paymentChannel);

    void onTournamentTicketPurchased(TournamentTicketModel tournamentTicketModel, EsportGenerateInvoiceResponse invoiceResponse);

    void onTimeout();

    void onPaymentChannelSelected(PaymentMethodResponse.PaymentChannel channel);

    void showMessage(String message);

    void onSettlementRequested(TransactionSettlementRequest request);

    void onBackPressed();

    void onBankSelected(PaymentBankModel bank);

    void onEmailEntered(String email);

    void onContactEntered(String email, String phone, String receiverPassword);

    void onCredentialsEntered(String id, String email);

    void onReady();

    void onRefresh();

    void onDismiss();

    void onPurchaseCancelled();

    void onSearchQuery(String query);

}
