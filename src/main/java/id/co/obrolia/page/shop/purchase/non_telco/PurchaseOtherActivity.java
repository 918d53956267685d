/*
 * Runs the purchase flow for non-telco products and tournament tickets as one screen whose content
 * area is swapped between step fragments, each of which calls back into this activity. Intent
 * extras are folded into one PurchaseModel that every fragment receives as its arguments, and the
 * callbacks keep filling it as the user moves from product selection through inquiry, payment
 * confirmation and settlement. A TransactionPresenter makes the network calls and reports back
 * through the TransactionView methods here, which choose the next fragment by payment method.
 * After settlement, one of two CountDownTimers polls the transaction status until it is PAID or
 * FAILED, and the result goes back to the caller or to a settlement screen. The backStackEnabled
 * flag decides whether Back pops a step or asks to cancel a payment in progress.
 */
package id.co.obrolia.page.shop.purchase.non_telco;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.preference.Auth0Preference;
import app.preference.AppPreference;

import network.StoreAvailability;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.base.BaseConfig;
import id.co.obrolia.constants.PaymentMethod;
import id.co.obrolia.constants.PaymentMethodCode;
import id.co.obrolia.constants.ToastType;
import id.co.obrolia.constants.TransactionStatus;
import id.co.obrolia.data.remote.response.auth0_v2.SessionTokenResponse;
import id.co.obrolia.data.remote.response.esport.EsportGenerateInvoiceResponse;
import id.co.obrolia.data.remote.response.esport.EsportTournamentResponse;
import id.co.obrolia.data.remote.response.pin.CreatePinResponse;
import id.co.obrolia.data.remote.response.product.PaymentMethodResponse;
import id.co.obrolia.data.remote.response.product.ProductItemResponse;
import id.co.obrolia.data.remote.response.product.ProductResponse;
import id.co.obrolia.data.remote.response.promo.PromoCodeResponse;
import id.co.obrolia.data.remote.response.promotion.PromotionCardResponse;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerResponse;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerTransactionResponse;
import id.co.obrolia.data.remote.response.transaction.history.TransactionDetailResponse;
import id.co.obrolia.data.remote.response.transaction.history.TransactionHistoryResponse;
import id.co.obrolia.data.remote.response.transaction.inquiry.TransactionInquiryResponse;
import id.co.obrolia.data.remote.response.transaction.settlement.TransactionSettlementRequest;
import id.co.obrolia.data.remote.response.transaction.settlement.TransactionSettlementResponse;
import id.co.obrolia.helper.view.CredentialManager;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.DialogBuilder;
import id.co.obrolia.helper.view.TextSpanHelper;
import id.co.obrolia.page.esport.detail.fragment.TournamentBuyOfflineTicketFragment;
import id.co.obrolia.page.esport.detail.model.TournamentTicketModel;
import id.co.obrolia.page.other.activity.ErrorNotFoundActivity;
import id.co.obrolia.page.other.model.FirebaseNotificationModel;
import id.co.obrolia.page.shop.landing.model.StoreItemBoughtModel;
import id.co.obrolia.page.shop.landing.model.StoreOfferModel;
import id.co.obrolia.page.shop.purchase.detail_non_telco.PurchaseOthersFragment;
import id.co.obrolia.page.shop.purchase.forgot_pin.PurchaseForgotPinActivity;
import id.co.obrolia.page.shop.purchase.maintenance.PurchaseMaintenanceActivity;
import id.co.obrolia.page.shop.purchase.model.PaymentBankModel;
import id.co.obrolia.page.shop.purchase.model.PurchaseModel;
import id.co.obrolia.page.shop.purchase.model.SettlementModel;
import id.co.obrolia.page.shop.purchase.verify_otp.PurchaseVerifyOTPFragment;
import id.co.obrolia.page.shop.purchase_payment.activity.SettlementDoneActivity;
import id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process.PaymentConfirmBNIFragment;
import id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process.PaymentConfirmBankTransferFragment;
import id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process.PaymentConfirmContactGopayFragment;
import id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process.PaymentConfirmCreditCardFragment;
import id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process.PaymentConfirmGopayFragment;
import id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process.PaymentConfirmIndosatFragment;
import id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process.PaymentConfirmLinkAjaFragment;
import id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process.PaymentConfirmOvoFragment;
import id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process.PaymentConfirmSmartfrenFragment;
import id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process.PaymentConfirmTelkomselFragment;
import id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process.PaymentConfirmThreeFragment;
import id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process.PaymentConfirmXLFragment;
import id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process.PaymentPinFragment;
import id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process.PaymentProcessLinkAjaFragment;
import id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process.PaymentProcessOvoFragment;
import id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process.PaymentProcessTelkomsePinFragment;
import id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process.PaymentProcessTelkomselOTPFragment;
import id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process.PaymentWebPageFragment;
import id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process.PaymentWebPageGopayFragment;
import id.co.obrolia.page.shop.purchase_payment.fragment.create_pin.PaymentCreatePinConfirmFragment;
import id.co.obrolia.page.shop.purchase_payment.fragment.create_pin.PaymentCreatePinConfirmPaymentFragment;
import id.co.obrolia.page.shop.purchase_payment.fragment.create_pin.PaymentCreatePinFragment;
import id.co.obrolia.presentation.page.top_up.purchase.tournament.PurchaseTournamentTicketFragment;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

import purchase.callbacks.PurchaseCallback;
import purchase.callbacks.MessageCallback;

import transaction.ui.TransactionPresenter;
import transaction.ui.TransactionView;

import app.common.toast.ToastHelper;

import productselect.PurchaseEvent;

import paymentprogress.PaymentWaitingFragment;
import paymentprogress.FileUriProvider;
import paymentprogress.GsonModule;
import paymentprogress.PaymentProgressFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the listener for every step fragment and as the presenter's view, so the state shared
 * between steps is kept in these fields, mainly purchaseModel.
 */
public class PurchaseOtherActivity extends BaseActivity implements PurchaseCallback, TransactionView, MessageCallback {

    /**
     * Both preference stores come from the application component when the activity object is
     * constructed, before onCreate runs. sessionStore supplies the access token and the login and
     * PIN flags. appConfig supplies the feature gates, the maintenance state and the language.
     */
    private Auth0Preference sessionStore = AppApplication.getAppComponent().getAuth0Preference();
    private AppPreference appConfig = AppApplication.getAppComponent().getAppPreference();

    /**
     * Created in initHelper during onCreate; its hasValidSession result decides whether the screen
     * is built at once.
     */
    private CredentialManager readyChecker;

    /**
     * Created lazily by ensurePresenter, and each presenter call in this class comes after that
     * method; its disposables are cleared in onDestroy.
     */
    private TransactionPresenter purchasePresenter;

    /**
     * Passed unchanged as the second argument of each inquiry request in
     * onProductPurchaseSubmitted.
     */
    private TransactionInquiryResponse transactionInquiry;

    /**
     * Three channel variants stored by separate fragment callbacks; the inquiry handlers copy one
     * of them into purchaseModel, and the Telkomsel confirmation fragment receives all three.
     */
    private PaymentMethodResponse.PaymentChannel telkomselSmsChannel, telkomselOtpChannel, telkomselPinChannel;

    /**
     * Holds the whole purchase: account ids, product, channel, contact data, PIN, OTP, and the
     * inquiry and settlement responses. attachPurchaseArgs hands it to each fragment, and the
     * presenter requests are built from it.
     */
    private PurchaseModel purchaseModel;

    /**
     * statusPollTimer drives checkTransactionStatus and statusRetryTimer drives checkGopayStatus;
     * both are cancelled on a final status, when the payment is cancelled and in onDestroy.
     */
    private CountDownTimer statusPollTimer, statusRetryTimer;

    /**
     * True while Back should pop fragment steps; set false once a payment is submitted or in
     * progress, so that Back opens the cancel dialog instead.
     */
    private boolean backStackEnabled = true;

    /**
     * Each holds the confirmation fragment last created for its payment method in onInquirySuccess
     * or onSettlementSuccess.
     */
    private PaymentConfirmXLFragment xlFragment;
    private PaymentConfirmTelkomselFragment telkomselFragment;
    private PaymentConfirmGopayFragment gopayFragment;
    private PaymentConfirmBankTransferFragment bankTransferFragment;
    private PaymentConfirmCreditCardFragment creditCardFragment;
    private PaymentConfirmOvoFragment ovoFragment;
    private PaymentConfirmLinkAjaFragment linkAjaFragment;
    private PaymentConfirmBNIFragment bniFragment;
    private PaymentConfirmThreeFragment threeFragment;
    private PaymentConfirmIndosatFragment indosatFragment;
    private PaymentConfirmSmartfrenFragment smartfrenFragment;
    private PaymentConfirmContactGopayFragment contactGopayFragment;

    /**
     * showLoading lets a background status check skip the loading dialog. backPressed, backAllowed
     * and paused together hold on to a Back press that arrives while the activity is paused, so
     * that onResume can replay it.
     */
    private boolean showLoading = true, backAllowed = true, backPressed = false, paused = false;

    /**
     * Logs an analytics event when the screen was opened from a notification, then clears the
     * app's pending-notification flag in every case, including launches with no notification
     * extra.
     */
    private void logNotificationOpen() {
        FirebaseNotificationModel model = (FirebaseNotificationModel) getIntent().getSerializableExtra("id.co.obrolia.extra_notification");
        if (model != null) {
            Bundle params = new Bundle();
            // Title and body pass through TextSpanHelper.truncateText before logging, while the
            // notification id is logged as is.
            params.putString("notification_title", TextSpanHelper.truncateText(model.getTitle()));
            params.putString("notification_id", model.getNotificationId());
            params.putString("notification_label", TextSpanHelper.truncateText(model.getBody()));

            // The channel parameter names whichever push service is found available, checked in
            // this order; when neither is, the key is left out of the bundle.
            if (StoreAvailability.INSTANCE.isGmsAvailable())
                params.putString("notification_channel", "FCM-API");
            else if (StoreAvailability.INSTANCE.isHuaweiAvailable())
                params.putString("notification_channel", "HMS-API");

            // The received time is logged as the string of its getTime() value, and only when it
            // is present.
            if (model.getReceivedTime() != null)
                params.putString("notification_received_time", String.valueOf(model.getReceivedTime().getTime()));

            // Type and topic are added only when non-empty; StringUtils.isNotEmpty treats null and
            // "" alike.
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(model.getType()))
                params.putString("notification_type", model.getType());

            if (org.apache.commons.lang3.StringUtils.isNotEmpty(model.getId()))
                params.putString("notification_topic", model.getId());

            firebase.getAnalytics().logEvent("notificationBar_open", params);
        }

        appConfig.setHasNotif(false);
    }

    /**
     * Replaces the fragment's arguments with a new Bundle that holds purchaseModel under the
     * extra_purchase key. It returns the same fragment, so it can be passed straight to
     * changeFragment or addFragmentBackStacks. Any arguments set on the fragment earlier are
     * dropped.
     */
    private Fragment attachPurchaseArgs(Fragment f) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("id.co.obrolia.extra_purchase", purchaseModel);
        f.setArguments(bundle);
        return f;
    }

    /**
     * A second call keeps the existing CredentialManager.
     */
    private void initHelper() {
        if (readyChecker == null) readyChecker = new CredentialManager(this);
    }

    /**
     * Builds the presenter on first use, so it exists even when a timer tick or a fragment
     * callback is the first to need it.
     */
    private void ensurePresenter() {
        if (purchasePresenter == null) {
            purchasePresenter = new TransactionPresenter(this);
        }
    }

    /**
     * Calls checkTransactionStatus for the settled transaction every 5 seconds until the duration
     * from BaseConfig.timerCheckStatusTransaction() runs out. If no final status has cancelled the
     * timer by then, onFinish reports FAILED with an empty message, which ends the purchase as
     * failed. A 60000 ms duration gives about twelve checks. purchaseModel must already hold a
     * settlement response with a transaction id.
     */
    private void startPinStatusPolling() {
        statusPollTimer = new CountDownTimer(BaseConfig.timerCheckStatusTransaction(), 1000 * 5) {
            public void onTick(long millisUntilFinished) {
                // Cleared on each tick so that onLoading shows no loading dialog for a background
                // check; onLoading(false) sets it back to true.
                showLoading = false;
                ensurePresenter();
                purchasePresenter.checkTransactionStatus(purchaseModel.getSettlementResponse().getTransactionId());
            }

            public void onFinish() {
                onTransactionStatusSuccess(TransactionStatus.FAILED, "");
            }
        }.start();
    }

    /**
     * Same timing and failure handling as startPinStatusPolling, but it calls checkGopayStatus,
     * whose results arrive in onGopayStatusSuccess, and it keeps the timer in statusRetryTimer.
     * onTimeout cancels only this timer.
     */
    private void startPaymentStatusPolling() {
        statusRetryTimer = new CountDownTimer(BaseConfig.timerCheckStatusTransaction(), 1000 * 5) {
            public void onTick(long millisUntilFinished) {
                showLoading = false;
                ensurePresenter();
                purchasePresenter.checkGopayStatus(purchaseModel.getSettlementResponse().getTransactionId());
            }

            public void onFinish() {
                onTransactionStatusSuccess(TransactionStatus.FAILED, "");
            }
        }.start();
    }

    /**
     * Puts Back into step mode and clears the fragment back stack; showMessage schedules this
     * after an error.
     */
    private void resetToFirstStep() {
        backStackEnabled = true;
        clearBackStacks();
    }

    /**
     * Positive action of the cancel dialog: it stops both polling timers so no status callback
     * fires after the screen closes, then finishes with RESULT_OK.
     */
    private void cancelAndFinish(DialogInterface dialog, int which) {
        if (statusPollTimer != null) statusPollTimer.cancel();
        if (statusRetryTimer != null) statusRetryTimer.cancel();

        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Folds the launch intent into purchaseModel. The blocks run in a fixed order and several of
     * them write the product id, so a later source overrides an earlier one: product extra,
     * customer info, transaction, promotion, explicit product id, then the data URI. For example,
     * a promotion extra together with a URI ending in /abc leaves the product id as "abc".
     */
    private void initArgs() {
        if (purchaseModel == null) purchaseModel = new PurchaseModel();

        Serializable extra = getIntent().getSerializableExtra("id.co.obrolia.extra_product");
        // The product extra can be one of three types. The two voucher types copy the voucher name
        // and clear the product type, while a product response supplies only its id.
        if (extra != null) {
            if (extra instanceof StoreOfferModel) {
                StoreOfferModel voucher = (StoreOfferModel) extra;

                purchaseModel.setVoucherName(voucher.getVoucherName());
                voucher.getVoucherType();
                purchaseModel.setProductType(null);
            } else if (extra instanceof StoreItemBoughtModel) {
                StoreItemBoughtModel item = (StoreItemBoughtModel) extra;

                purchaseModel.setVoucherName(item.getVoucherName());
                item.getVoucherType();
                purchaseModel.setProductType(null);
            } else if (extra instanceof ProductResponse.Product) {
                ProductResponse.Product product = (ProductResponse.Product) extra;

                purchaseModel.setProductId(product.getId());
            }
        }

        // Copied only when present, so a missing extra leaves the model's reseller value as it
        // was.
        if (getIntent().hasExtra("id.co.obrolia.extra_reseller"))
            purchaseModel.setReseller(getIntent().getBooleanExtra("id.co.obrolia.extra_reseller", false));

        if (getIntent().hasExtra("id.co.obrolia.extra_customer_info")) {
            ResellerCustomerResponse.CustomerInfo customer = (ResellerCustomerResponse.CustomerInfo) getIntent().getSerializableExtra("id.co.obrolia.extra_customer_info");

            // For reseller customers, the product id inside the customer's value is used; when it
            // is null or empty, the customer's own product id is used instead.
            String userId = customer.getValue().getProductId();
            if (StringUtils.isEmpty(userId)) userId = customer.getProductId();

            purchaseModel.setGameIdAccount(customer.getValue().getGameId());
            purchaseModel.setGameZoneIdAccount(customer.getValue().getZoneId());
            purchaseModel.setGameEmailAccount(customer.getValue().getEmail());
            purchaseModel.setProductId(userId);
            purchaseModel.setGameServerId(customer.getValue().getServerId());
            purchaseModel.setCustomerId(customer.getCustomerId());
        }

        // The transaction extra is read again and type-tested against three response types. Only
        // the first match is applied, and any other type leaves the model unchanged.
        if (getIntent().hasExtra("id.co.obrolia.extra_transaction")) {
            if (getIntent().getSerializableExtra("id.co.obrolia.extra_transaction") instanceof TransactionDetailResponse) {
                TransactionDetailResponse transaction = (TransactionDetailResponse) getIntent().getSerializableExtra("id.co.obrolia.extra_transaction");
                purchaseModel.setGameIdAccount(transaction.getGameId());
                purchaseModel.setGameZoneIdAccount(transaction.getZoneId());
                purchaseModel.setGameServerId(transaction.getZoneId());
                purchaseModel.setProductId(transaction.getProduct().getId());
            } else if (getIntent().getSerializableExtra("id.co.obrolia.extra_transaction") instanceof ResellerCustomerTransactionResponse) {
                ResellerCustomerTransactionResponse transaction = (ResellerCustomerTransactionResponse) getIntent().getSerializableExtra("id.co.obrolia.extra_transaction");
                purchaseModel.setProductId(transaction.getProgramName());
            } else if (getIntent().getSerializableExtra("id.co.obrolia.extra_transaction") instanceof TransactionHistoryResponse.Transaction) {
                TransactionHistoryResponse.Transaction transaction = (TransactionHistoryResponse.Transaction) getIntent().getSerializableExtra("id.co.obrolia.extra_transaction");
                purchaseModel.setGameIdAccount(transaction.getGameId());
                purchaseModel.setGameZoneIdAccount(transaction.getZoneId());
                purchaseModel.setGameServerId(transaction.getZoneId());
                purchaseModel.setProductId(transaction.getProduct().getId());
            }
        }

        if (getIntent().hasExtra("id.co.obrolia.extra_promotion")) {
            PromotionCardResponse.Data promo = (PromotionCardResponse.Data) getIntent().getSerializableExtra("id.co.obrolia.extra_promotion");
            purchaseModel.setProductId(promo.getProduct().getId());
        }

        if (getIntent().hasExtra("id.co.obrolia.extra_product_id"))
            purchaseModel.setProductId(getIntent().getStringExtra("id.co.obrolia.extra_product_id"));

        // A deep link carries the product id as its last path segment. For a path
        // /shop/product/abc the segments are [shop, product, abc], so "abc" is taken. The URI
        // needs at least one path segment.
        if (getIntent().getData() != null) {
            Uri url = getIntent().getData();
            List<String> slug = url.getPathSegments();
            String _product_id = slug.get(slug.size() - 1);

            purchaseModel.setProductId(_product_id);
        }

        // The join and offline-ticket flags are read only when a tournament extra is present, and
        // both default to false.
        if (getIntent().hasExtra("id.co.obrolia.extra_tournament")) {
            purchaseModel.setTournament((EsportTournamentResponse) getIntent().getSerializableExtra("id.co.obrolia.extra_tournament"));

            purchaseModel.setJoinTournament(getIntent().getBooleanExtra("id.co.obrolia.extra_join_paid_tournament", false));
            purchaseModel.setOfflineTicket(getIntent().getBooleanExtra("id.co.obrolia.extra_offline_ticket", false));
        }

        // The gifting flag, the gifted user id and the chat channel and room ids are each copied
        // only when their extra exists.
        if (getIntent().hasExtra("id.co.obrolia.extra_is_gift"))
            purchaseModel.setFlagGifting(getIntent().getBooleanExtra("id.co.obrolia.extra_is_gift", false));

        if (getIntent().hasExtra("id.co.obrolia.extra_encoded_user_id"))
            purchaseModel.setUserIdGifting(getIntent().getStringExtra("id.co.obrolia.extra_encoded_user_id"));

        if (getIntent().hasExtra("id.co.obrolia.extra_chat_channel_id")) {
            purchaseModel.setChatChannelId(getIntent().getStringExtra("id.co.obrolia.extra_chat_channel_id"));
        }

        if (getIntent().hasExtra("id.co.obrolia.extra_chat_room_id")) {
            purchaseModel.setChatRoomId(getIntent().getStringExtra("id.co.obrolia.extra_chat_room_id"));
        }
    }

    /**
     * Builds the first screen behind remote feature flags. Without a tournament extra the top-up
     * feature must be open. With one, either the paid-tournament flag or the paid-ticket flag must
     * be on. If the gate fails, the activity ends with RESULT_CANCELED.
     */
    private void initView() {
        if ((appConfig.loadVersionConfigurable().getOpenFeatureTopUp() && !getIntent().hasExtra("id.co.obrolia.extra_tournament")) ||
                (appConfig.loadVersionConfigurable().getCanPurchasePaidTournament() && getIntent().hasExtra("id.co.obrolia.extra_tournament")) ||
                (appConfig.loadVersionConfigurable().getCanPurchasePaidTicket() && getIntent().hasExtra("id.co.obrolia.extra_tournament"))) {
            // During transaction maintenance only a dialog with the configured message is shown,
            // and its close button finishes the activity; no fragment is added.
            if (appConfig.isMaintenanceTransaction())
                DialogBuilder.create(PurchaseOtherActivity.this, R.style.AlertDialog)
                        .setMessage(appConfig.getMaintenanceMessage())
                        .setPositiveButtonResource(R.string.close_dialog, PurchaseOtherActivity.this::onExitConfirmed)
                        .show();
            else {
                // The extras are tested for presence, not for their boolean value, so join wins
                // when both are supplied. If neither extra exists, the content area stays empty.
                if (getIntent().hasExtra("id.co.obrolia.extra_tournament")) {
                    changeTitleActionBar(R.string.purchase_label_buy_ticket);

                    if (getIntent().hasExtra("id.co.obrolia.extra_join_paid_tournament")) {
                        PurchaseTournamentTicketFragment purchaseTournamentTicketFragment = new PurchaseTournamentTicketFragment();
                        purchaseTournamentTicketFragment.setListener(this);
                        changeFragment(attachPurchaseArgs(purchaseTournamentTicketFragment), R.id.frame_content);
                    } else if (getIntent().hasExtra("id.co.obrolia.extra_offline_ticket")) {
                        TournamentBuyOfflineTicketFragment buyOfflineTicketFragment = new TournamentBuyOfflineTicketFragment();
                        buyOfflineTicketFragment.setListener(this);
                        changeFragment(attachPurchaseArgs(buyOfflineTicketFragment), R.id.frame_content);
                    }
                } else if (getIntent().hasExtra("id.co.obrolia.extra_purchase_deeplink")) {
                    // A deep-link purchase replaces the model built by initArgs with the
                    // serialized one from the intent. It then goes straight to status polling,
                    // skipping every selection and payment step.
                    purchaseModel = (PurchaseModel) getIntent().getSerializableExtra("id.co.obrolia.extra_purchase_deeplink");

                    startLinkAjaWithStatus();
                } else {
                    // A regular purchase starts at the product and payment selection fragment,
                    // whose submit callback is onProductPurchaseSubmitted.
                    changeTitleActionBar(R.string.purchase_label_game_purchase);

                    PurchaseOthersFragment fragment = new PurchaseOthersFragment();
                    fragment.setListener(this);

                    changeFragment(attachPurchaseArgs(fragment), R.id.frame_content);
                }
            }
        } else {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    /**
     * Turns the finished purchaseModel into a SettlementModel for the result screen. It reads the
     * payment channel, product, product item, settlement response and inquiry response without
     * null checks, so it is only reached after inquiry and settlement data exist.
     */
    private void finishWithSettlement() {
        SettlementModel model = new SettlementModel();
        model.setDiscount(purchaseModel.getPaymentChannel().getDiscountAsDouble());
        model.setGameEmailAccount(purchaseModel.getGameEmailAccount());
        model.setGameIdAccount(purchaseModel.getGameIdAccount());
        model.setGameZoneIdAccount(purchaseModel.getGameZoneIdAccount());
        model.setJoinTournament(purchaseModel.isJoinTournament());
        model.setOfflineTicket(purchaseModel.isOfflineTicket());
        model.setPaymentChannel(purchaseModel.getPaymentChannel().getDisplayNamePaymentChannel());
        model.setPaymentChannelPrice(purchaseModel.getPaymentChannel().getPaymentChannelPrice());
        model.setPaymentMethod(purchaseModel.getPaymentMethod());
        model.setPhoneNumber(purchaseModel.getPaymentPhoneNumber());
        model.setProductId(purchaseModel.getProduct().getId());
        model.setProductItemImage(purchaseModel.getProductItem().getImage());
        model.setProductItemName(purchaseModel.getProductItem().getName());
        model.setProductName(purchaseModel.getProduct().getName());
        // The product price field takes the channel's original price, while the discount and the
        // channel price are stored in their own fields.
        model.setProductPrice(purchaseModel.getPaymentChannel().getOriginalPriceAsLong());
        model.setTransactionDate(purchaseModel.getSettlementResponse().getTransaction());
        model.setGameServerId(purchaseModel.getGameServerId());
        model.setProductImage(purchaseModel.getProduct().getImage());
        model.setMessage(purchaseModel.getSettlementResponse().getMessage());
        // The invoice id is set only when a tournament invoice exists, and the boolean records
        // which case applies.
        if (purchaseModel.getTournamentInvoice() != null) {
            model.setTournamentInvoiceId(purchaseModel.getTournamentInvoice().getInvoiceId());
            model.setTournamentInvoice(true);
        } else model.setTournamentInvoice(false);
        if (purchaseModel.getTournament() != null)
            model.setTournamentSlug(purchaseModel.getTournament().getSlug());
        // Cashback is written as a string only when it is positive; 0.0 or a missing config leaves
        // it unset.
        if (purchaseModel.getPaymentChannel().getCashBackConfig() != null && purchaseModel.getPaymentChannel().getCashBackConfig().getLorviZo() > 0.0)
            model.setCashbackDgPoint(String.valueOf(purchaseModel.getPaymentChannel().getCashBackConfig().getLorviZo()));
        model.setTransactionCode(purchaseModel.getSettlementResponse().getTransactionCode());
        model.setTransactionId(purchaseModel.getSettlementResponse().getTransactionId());
        model.setTransactionStatus(purchaseModel.getSettlementResponse().getTransactionStatus());
        // The game username is copied only when it is non-empty.
        if (purchaseModel.getInquiryResponse().getUsernameGame() != null)
            if (StringUtils.isNotEmpty(purchaseModel.getInquiryResponse().getUsernameGame()))
                model.setUsernameGame(purchaseModel.getInquiryResponse().getUsernameGame());
        model.setVoucher(purchaseModel.getProduct().isVoucher());

        // When the extra_from_notif flag is set, the settlement screen is started directly and
        // this activity finishes. Otherwise the model is returned with result code 200 and the
        // activity finishes one second later.
        if (getIntent().getBooleanExtra("id.co.obrolia.extra_from_notif", false)) {
            Intent intent = new Intent(PurchaseOtherActivity.this, SettlementDoneActivity.class);
            intent.putExtra("id.co.obrolia.extra_settlement", model);
            startActivity(intent);
            finish();
        } else {
            Intent data = new Intent();
            data.putExtra("id.co.obrolia.extra_purchase", model);
            setResult(200, data);
            new Handler().postDelayed(this::finish, 1000);
        }
    }

    /**
     * Sends the PIN stored in purchaseModel to createPin along with the current access token; a
     * null or empty PIN sends nothing. The response arrives in onPinCreated.
     */
    private void submitPin() {
        if (StringUtils.isNotEmpty(purchaseModel.getPin())) {
            ensurePresenter();
            purchasePresenter.createPin(sessionStore.getAccessToken(), purchaseModel.getPin());
        }
    }

    /**
     * Each settlement entry point ends here. The request is built from purchaseModel at call time,
     * so every field must be set before the call. Success goes to onSettlementSuccess and failure
     * to onSettlementError.
     */
    private void submitPurchase() {
        ensurePresenter();
        purchasePresenter.settle(purchaseModel.buildSettlementRequest());
    }

    /**
     * Skipped once the activity is finishing. Yes cancels polling and finishes; No only dismisses
     * the dialog.
     */
    private void showCancelDialog(String message) {
        if (!isFinishing()) {
            DialogBuilder.create(PurchaseOtherActivity.this, R.style.AlertDialog)
                    .setMessage(message)
                    .setPositiveButtonResource(R.string.yes, PurchaseOtherActivity.this::cancelAndFinish)
                    .setNegativeButtonResource(R.string.no, PurchaseOtherActivity::onCancelDismissed)
                    .show();
        }
    }

    @Override
    public int getContentViewResource() {
        return R.layout.activity_purchase;
    }

    @Override
    public void onReady() {
        showActionBar();
    }

    @Override
    public void onRefresh() {
        hideActionBar();
    }

    @Override
    public void onPaymentChannelSelected(PaymentMethodResponse.PaymentChannel paymentChannelTelkomselSMS) {
        telkomselSmsChannel = paymentChannelTelkomselSMS;
    }

    @Override
    public void onOtpSent(String reqId) {
        // Kept in purchaseModel, which later requests are built from.
        purchaseModel.setReqId(reqId);
    }

    @Override
    public void onPurchaseCancelled() {
        // Opens the forgot-PIN screen with request code 113.
        startActivityForResult(new Intent(PurchaseOtherActivity.this, PurchaseForgotPinActivity.class), 113);
    }

    @Override
    public void onPaymentChannelChanged(PaymentMethodResponse.PaymentChannel paymentChannelTelkomselOTP) {
        telkomselOtpChannel = paymentChannelTelkomselOTP;
    }

    @Override
    public void onPaymentConfirmed(String paymentPhoneNumber, String paymentEmail, String gamePhoneNumber, boolean otpSystem) {
        purchaseModel.setPaymentPhoneNumber(paymentPhoneNumber);
        purchaseModel.setPaymentEmail(paymentEmail);

        if (otpSystem) {
            PurchaseVerifyOTPFragment fragment = new PurchaseVerifyOTPFragment(this);

            backStackEnabled = true;
            addFragmentBackStacks(attachPurchaseArgs(fragment), R.id.frame_content);
        } else {
            FileUriProvider f = new FileUriProvider();
            f.setListener(this);

            backStackEnabled = false;
            clearBackStacks();
            changeFragment(attachPurchaseArgs(f), R.id.frame_content);

            submitPurchase();
        }
    }

    /**
     * Public entry to startPaymentStatusPolling; the OVO branch of onSettlementSuccess uses it.
     */
    public void onPaymentPollingRequested() {
        startPaymentStatusPolling();
    }

    @Override
    public void onPaymentChannelConfirmed(PaymentMethodResponse.PaymentChannel paymentChannelTelkomselPIN) {
        telkomselPinChannel = paymentChannelTelkomselPIN;
    }

    @Override
    public void onSearchQuery(String query) {
        Intent intent = new Intent(this, PurchaseMaintenanceActivity.class);
        intent.putExtra("id.co.obrolia.extra_product_id", query);
        startActivity(intent);

        finish();
    }

    @Override
    public void onZoneIdEntered(String pin) {
        purchaseModel.setPin(pin);
        showLoading = false;

        submitPurchase();
    }

    @Override
    public void onEmailEntered(String pin) {
        purchaseModel.setPin(pin);

        PaymentCreatePinConfirmFragment fragment = new PaymentCreatePinConfirmFragment();
        fragment.setListener(this);

        addFragmentBackStacks(attachPurchaseArgs(fragment), R.id.frame_content);
    }

    @Override
    public void onAccountIdEntered(String paymentPhoneNumber, String paymentEmail) {
        purchaseModel.setPaymentPhoneNumber(paymentPhoneNumber);
        purchaseModel.setPaymentEmail(paymentEmail);

        PaymentPinFragment fragment = new PaymentPinFragment();
        fragment.setPinListener(this);

        addFragmentBackStacks(attachPurchaseArgs(fragment), R.id.frame_content);
    }

    @Override
    public void onCredentialsEntered(String paymentPhoneNumber, String paymentEmail) {
        purchaseModel.setPaymentPhoneNumber(paymentPhoneNumber);
        purchaseModel.setPaymentEmail(paymentEmail);

        PaymentCreatePinFragment fragment = new PaymentCreatePinFragment();
        fragment.setListener(this);

        addFragmentBackStacks(attachPurchaseArgs(fragment), R.id.frame_content);
    }

    @Override
    public void onUsernameEntered(String catalogId) {
        // Only stores the catalog id; nothing is sent until a settlement callback runs.
        purchaseModel.setCatalogId(catalogId);
    }

    @Override
    public void onContactEntered(String paymentPhoneNumber, String paymentEmail, String phoneGiftNumber) {
        purchaseModel.setPaymentPhoneNumber(paymentPhoneNumber);
        purchaseModel.setPaymentEmail(paymentEmail);
        purchaseModel.setPhoneNumberGift(phoneGiftNumber);

        submitPurchase();
    }

    @Override
    public void onVoucherSubmitted(String paymentPhoneNumber, String paymentEmail, String phoneGiftNumber) {
        purchaseModel.setPaymentPhoneNumber(paymentPhoneNumber);
        purchaseModel.setPaymentEmail(paymentEmail);
        purchaseModel.setPhoneNumberGift(phoneGiftNumber);

        submitPurchase();
    }

    @Override
    public void onOrderSubmitted(String paymentPhoneNumber, String paymentEmail, String phoneNumberGift) {
        purchaseModel.setPaymentPhoneNumber(paymentPhoneNumber);
        purchaseModel.setPaymentEmail(paymentEmail);

        GsonModule gson = new GsonModule();
        gson.setListener(this);

        backStackEnabled = false;
        clearBackStacks();

        changeFragment(attachPurchaseArgs(gson), R.id.frame_content);

        submitPurchase();
    }

    @Override
    public void onPinCreated(CreatePinResponse response) {
        sessionStore.setHasPin(response.isSuccess());
    }

    @Override
    public void onPurchaseStarted() {
        PaymentCreatePinConfirmPaymentFragment fragment = new PaymentCreatePinConfirmPaymentFragment();
        fragment.setListener(this);

        clearBackStacks();
        changeFragment(attachPurchaseArgs(fragment), R.id.frame_content);
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onCouponSelected(String paymentPhoneNumber, String paymentEmail) {
        purchaseModel.setPaymentPhoneNumber(paymentPhoneNumber);
        purchaseModel.setPaymentEmail(paymentEmail);

        PaymentWaitingFragment fragment = new PaymentWaitingFragment();
        fragment.setListener(this);

        backStackEnabled = false;
        clearBackStacks();

        changeFragment(attachPurchaseArgs(fragment), R.id.frame_content);

        submitPurchase();
    }

    @Override
    public void onOptionSelected(String paymentPhoneNumber, String paymentEmail) {
        purchaseModel.setPaymentPhoneNumber(paymentPhoneNumber);
        purchaseModel.setPaymentEmail(paymentEmail);

        PaymentProgressFragment fragment = new PaymentProgressFragment();
        fragment.setListener(this);

        backStackEnabled = false;
        clearBackStacks();

        changeFragment(attachPurchaseArgs(fragment), R.id.frame_content);

        submitPurchase();
    }

    @Override
    public void onCheckoutStarted() {
        startPinStatusPolling();

        PaymentProcessLinkAjaFragment fragment = new PaymentProcessLinkAjaFragment();
        fragment.setListener(this);

        backStackEnabled = false;
        clearBackStacks();
        changeFragment(attachPurchaseArgs(fragment), R.id.frame_content);
    }

    @Override
    public void onPromoCodeApplied(String pin) {
        clearBackStacks();

        if (org.apache.commons.lang3.StringUtils.equals(purchaseModel.getPin(), pin))
            submitPin();
        else {
            PaymentCreatePinFragment fragment = new PaymentCreatePinFragment();
            fragment.setListener(this);

            changeFragment(fragment, R.id.frame_content);
            ToastHelper.INSTANCE.showToast(PurchaseOtherActivity.this, ToastType.ERROR, ContentHelper.getTranslation("purchase_message_not_match_pin"), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onRateLimited() {
        ToastHelper.INSTANCE.showToast(PurchaseOtherActivity.this, ToastType.ERROR, ContentHelper.getTranslation("error_system_is_busy"), Toast.LENGTH_SHORT);
    }

    @Override
    public void onTournamentTicketPurchased(TournamentTicketModel ticketModel, EsportGenerateInvoiceResponse invoice) {
        purchaseModel.setProductId(invoice.getProductId());
        purchaseModel.setTicketModel(ticketModel);
        purchaseModel.setTournamentInvoice(invoice);
        purchaseModel.setJoinTournament(true);

        PurchaseOthersFragment fragment = new PurchaseOthersFragment();
        fragment.setListener(this);

        changeFragmentBackStacks(attachPurchaseArgs(fragment), R.id.frame_content);
    }

    @Override
    public void onTournamentTicketInvoice(TournamentTicketModel ticketModel, EsportGenerateInvoiceResponse invoice) {
        purchaseModel.setProductId(invoice.getProductId());
        purchaseModel.setTicketModel(ticketModel);
        purchaseModel.setTournamentInvoice(invoice);
        purchaseModel.setOfflineTicket(true);

        PurchaseOthersFragment fragment = new PurchaseOthersFragment();
        fragment.setListener(this);

        changeFragmentBackStacks(attachPurchaseArgs(fragment), R.id.frame_content);
    }

    @Override
    public void onInquiryRefreshed(TransactionInquiryResponse response, boolean otpSystem) {
        purchaseModel.setPaymentChannel(otpSystem ? telkomselOtpChannel : telkomselSmsChannel);
        purchaseModel.setPaymentMethod(otpSystem ? PaymentMethod.TELKOMSEL_OTP : PaymentMethod.TELKOMSEL);

        purchaseModel.setInquiryId(response.getInquiryId());
        purchaseModel.setInquiryResponse(response);
    }

    @Override
    public void onProductPurchaseSubmitted(String gameIdAccount, String gameZoneIdAccount, String gameEmailAccount, String gameServerId,
                                    ProductResponse.Product product, ProductItemResponse.ProductItem productItem, String emailReceipt,
                                    PaymentMethodResponse.PaymentChannel paymentChannel, PromoCodeResponse.PromoCode promoCode) {
        if (purchaseModel == null) purchaseModel = new PurchaseModel();

        purchaseModel.setGameEmailAccount(gameEmailAccount);
        purchaseModel.setGameIdAccount(gameIdAccount);
        purchaseModel.setGameZoneIdAccount(gameZoneIdAccount);
        purchaseModel.setProductItem(productItem);
        purchaseModel.setGameServerId(gameServerId);
        purchaseModel.setPaymentEmail(emailReceipt);
        purchaseModel.setPaymentChannel(paymentChannel);
        // The payment method is taken from the channel, so paymentChannel must not be null.
        purchaseModel.setPaymentMethod(paymentChannel.getPaymentMethod());

        if (product != null) purchaseModel.setProduct(product);

        ensurePresenter();
        // True only when the item's promo type equals "flashsale" exactly; StringUtils.equals
        // returns false for a null type.
        boolean isFlashSale = StringUtils.equals(purchaseModel.getProductItem().getPromoType(), "flashsale");
        purchasePresenter.inquire(purchaseModel.buildInquiryRequest(), transactionInquiry, isFlashSale);
    }

    @Override
    public void onStatusError() {
        dismissLoadingDialog();
    }

    @Override
    public void onInquiryError(String message) {
        dismissLoadingDialog();
        purchaseModel.setTransactionCode(null);
        purchaseModel.setTransactionToken(null);

        if (StringUtils.isNotEmpty(message))
            ToastHelper.INSTANCE.showToast(PurchaseOtherActivity.this, ToastType.ERROR, message, Toast.LENGTH_SHORT);
        else
            ToastHelper.INSTANCE.showToast(PurchaseOtherActivity.this, ToastType.ERROR, ContentHelper.getTranslation("try_again_later"), Toast.LENGTH_SHORT);

        new Handler().postDelayed(this::onBackPressed, 500);
    }

    @Override
    public void onSettlementSuccess(TransactionSettlementResponse response) {
        purchaseModel.setSettlementResponse(response);
        purchaseModel.setTransactionCode(null);
        purchaseModel.setTransactionToken(null);

        Bundle bundle = new Bundle();
        switch (purchaseModel.getPaymentMethod()) {
            case XL:
            case INDOSAT:
            case SMARTFREN:
                startPinStatusPolling();

                break;
            case TELKOMSEL:
            case TELKOMSEL_PIN:
                // Both TELKOMSEL and TELKOMSEL_PIN reach this case. The analytics event and the
                // process screen apply only when the channel code is TELKOMSEL_PIN, while polling
                // starts for both.
                if (purchaseModel.getPaymentChannel().getPaymentMethodCode() == PaymentMethodCode.TELKOMSEL_PIN) {
                    bundle.putString("product_name", response.getProduct().getName());
                    bundle.putString("product_id", response.getProduct().getId());
                    bundle.putString("payment_method", "Telkomsel Credits");

                    // The logged price is the channel price when the discount is positive and the
                    // original price otherwise, so a discount of 0.0 logs the original price.
                    if (purchaseModel.getPaymentChannel().getDiscountAsDouble() > 0.0) {
                        bundle.putString("product_price", String.valueOf(purchaseModel.getPaymentChannel().getPaymentChannelPrice()));
                    } else {
                        bundle.putString("product_price", String.valueOf(purchaseModel.getPaymentChannel().getOriginalPriceAsLong()));
                    }

                    addLogEvent("Input PIN", "success_input_pin", bundle);

                    PaymentProcessTelkomsePinFragment fragment = new PaymentProcessTelkomsePinFragment();
                    fragment.setListener(this);

                    backStackEnabled = false;
                    clearBackStacks();
                    changeFragment(attachPurchaseArgs(fragment), R.id.frame_content);
                }

                startPinStatusPolling();

                break;
            case TELKOMSEL_OTP:
                bundle.putString("product_name", response.getProduct().getName());
                bundle.putString("product_id", response.getProduct().getId());
                bundle.putString("payment_method", "Telkomsel Credits");

                if (purchaseModel.getPaymentChannel().getDiscountAsDouble() > 0.0) {
                    bundle.putString("product_price", String.valueOf(purchaseModel.getPaymentChannel().getPaymentChannelPrice()));
                } else {
                    bundle.putString("product_price", String.valueOf(purchaseModel.getPaymentChannel().getOriginalPriceAsLong()));
                }

                addLogEvent("Input PIN", "success_input_pin", bundle);

                // OTP payments always get the process screen and the analytics event, with the
                // same price rule as above.
                PaymentProcessTelkomselOTPFragment fragment = new PaymentProcessTelkomselOTPFragment();
                fragment.setListener(this);

                backStackEnabled = false;
                clearBackStacks();
                changeFragment(attachPurchaseArgs(fragment), R.id.frame_content);

                startPinStatusPolling();

                break;
            case GOPAY:
                // GOPAY keeps Back in cancel mode and shows its confirm fragment instead of
                // polling here.
                gopayFragment = new PaymentConfirmGopayFragment().setListener(this);

                bundle.putSerializable("id.co.obrolia.extra_purchase", purchaseModel);

                if (purchaseModel.isJoinTournament() || purchaseModel.isOfflineTicket()) {
                    bundle.putString("id.co.obrolia.extra_touranment_slug", purchaseModel.getTournament().getSlug());
                }

                backStackEnabled = false;
                changeFragment(attachPurchaseArgs(gopayFragment), R.id.frame_content);

                // The GOPAY path also posts the current purchase model as a sticky PurchaseEvent.
                EventBus.getDefault().postSticky(new PurchaseEvent(purchaseModel));
                break;
            case BANK_TRANSFER:
                // Returns the model with result code 201 and closes at once, without polling.
                Intent data = new Intent();
                data.putExtra("id.co.obrolia.extra_purchase", purchaseModel);
                setResult(201, data);
                finish();
                break;
            case LINKAJA:
                // The payment URL is the configured base followed by ?token= and the settlement's
                // token, so a token abc gives <base>?token=abc.
                String url = BaseConfig.linkPaymentLinkAja() + "?token=";
                url += response.getPgpToken();

                Bundle args = new Bundle();
                args.putString("id.co.obrolia.extra_payment_url", url);

                if (purchaseModel.isJoinTournament() || purchaseModel.isOfflineTicket()) {
                    args.putString("id.co.obrolia.extra_touranment_slug", purchaseModel.getTournament().getSlug());
                }

                // The web page fragment gets only the URL and, for tournaments, the slug as
                // arguments, not the purchase model; it reports back through the payment listener.
                PaymentWebPageFragment webPageFragment = new PaymentWebPageFragment();
                webPageFragment.setArguments(args);
                webPageFragment.setPaymentListener(this);

                backStackEnabled = false;
                changeFragment(webPageFragment, R.id.frame_content);

                showActionBar();
                changeTitleActionBar(R.string.purchase_label_payment);
                break;
            case OVO:
                // OVO shows its process fragment and polls with checkGopayStatus. A PAID or
                // SUCCESS result there switches to transaction-status polling in
                // onGopayStatusSuccess.
                PaymentProcessOvoFragment ovoStatusFragment = new PaymentProcessOvoFragment();
                ovoStatusFragment.setListener(this);

                backStackEnabled = false;
                clearBackStacks();
                changeFragment(attachPurchaseArgs(ovoStatusFragment), R.id.frame_content);

                onPaymentPollingRequested();
                break;
        }
    }

    @Override
    public void showError(String url) {
        PaymentWebPageGopayFragment fragment = new PaymentWebPageGopayFragment().withListener(this);
        Bundle bundle = new Bundle();
        bundle.putString(PaymentWebPageGopayFragment.EXTRA_GOPAY_URL, url);
        fragment.setArguments(bundle);

        backStackEnabled = true;
        changeFragmentBackStacks(fragment, R.id.frame_content);

        changeTitleActionBar(R.string.purchase_label_payment);

        showActionBar();
    }

    @Override
    public void showLoading() {
        backStackEnabled = true;
        onBackPressed();
        backStackEnabled = false;
    }

    @Override
    public void hideLoading() {
        PaymentConfirmTelkomselFragment fragment = new PaymentConfirmTelkomselFragment();
        fragment.setSmsChannel(telkomselSmsChannel);
        fragment.setPinChannel(telkomselPinChannel);
        fragment.setOtpChannel(telkomselOtpChannel);
        fragment.setListener(this);

        clearBackStacks();
        changeFragment(attachPurchaseArgs(fragment), R.id.frame_content);
    }

    @Override
    public void showMessage(String message) {
        if (StringUtils.isNotEmpty(message))
            ToastHelper.INSTANCE.showToast(PurchaseOtherActivity.this, ToastType.ERROR, message, Toast.LENGTH_SHORT);
        else
            ToastHelper.INSTANCE.showToast(PurchaseOtherActivity.this, ToastType.ERROR, ContentHelper.getTranslation("try_again_later"), Toast.LENGTH_SHORT);

        new Handler().postDelayed(PurchaseOtherActivity.this::resetToFirstStep, 500);
    }

    @Override
    public void onInquiryResult(TransactionInquiryResponse response) {
        purchaseModel.setPaymentChannel(telkomselPinChannel);
        purchaseModel.setPaymentMethod(PaymentMethod.TELKOMSEL_PIN);

        purchaseModel.setInquiryId(response.getInquiryId());
        purchaseModel.setInquiryResponse(response);
    }

    @Override
    public void onOtpError(String message) {
        if (StringUtils.isNotEmpty(message)) {
            if (message.toLowerCase(Locale.getDefault()).contains("bukan nomor valid") && appConfig.getLanguage().toLowerCase(Locale.getDefault()).equals("en") ||
                    message.toLowerCase(Locale.getDefault()).contains("not valid number") && appConfig.getLanguage().toLowerCase(Locale.getDefault()).equals("id")) {
                ToastHelper.INSTANCE.showToast(PurchaseOtherActivity.this, ToastType.ERROR, ContentHelper.getTranslation("purchase_message_error_phone_not_eligible"), Toast.LENGTH_SHORT);
            } else
                ToastHelper.INSTANCE.showToast(PurchaseOtherActivity.this, ToastType.ERROR, message, Toast.LENGTH_SHORT);
        } else
            ToastHelper.INSTANCE.showToast(PurchaseOtherActivity.this, ToastType.ERROR, ContentHelper.getTranslation("try_again_later"), Toast.LENGTH_SHORT);
    }

    @Override
    public void onInquirySuccess(TransactionInquiryResponse response) {
        dismissLoadingDialog();
        changeTitleAppBarText(R.string.purchase_label_payment_confirmation);

        purchaseModel.setInquiryId(response.getInquiryId());
        purchaseModel.setInquiryResponse(response);

        purchaseModel.setTransactionCode(response.getTransactionCode());
        purchaseModel.setTransactionToken(response.getToken());

        switch (purchaseModel.getPaymentMethod()) {
            case XL: {
                xlFragment = new PaymentConfirmXLFragment();
                xlFragment.setListener(this);

                addFragmentBackStacks(attachPurchaseArgs(xlFragment), R.id.frame_content);
                xlFragment.onTransactionInquiryLoaded(response);
            }
            break;
            case TELKOMSEL_PIN:
            case TELKOMSEL:
            case TELKOMSEL_OTP: {
                telkomselFragment = new PaymentConfirmTelkomselFragment();
                telkomselFragment.setListener(this);

                telkomselFragment.setPinChannel(telkomselPinChannel);
                telkomselFragment.setSmsChannel(telkomselSmsChannel);
                telkomselFragment.setOtpChannel(telkomselOtpChannel);

                addFragmentBackStacks(attachPurchaseArgs(telkomselFragment), R.id.frame_content);
                telkomselFragment.setInquiry(response);

                // After the fragment is shown, the method is overridden by which channels are
                // available: OTP first, then PIN, then SMS. With all three null, the method chosen
                // earlier stays.
                if (telkomselOtpChannel != null) {
                    purchaseModel.setPaymentChannel(telkomselOtpChannel);
                    purchaseModel.setPaymentMethod(PaymentMethod.TELKOMSEL_OTP);
                } else if (telkomselPinChannel != null) {
                    purchaseModel.setPaymentChannel(telkomselPinChannel);
                    purchaseModel.setPaymentMethod(PaymentMethod.TELKOMSEL_PIN);
                } else if (telkomselSmsChannel != null) {
                    purchaseModel.setPaymentChannel(telkomselSmsChannel);
                    purchaseModel.setPaymentMethod(PaymentMethod.TELKOMSEL);
                }
            }
            break;
            case TRI: {
                threeFragment = new PaymentConfirmThreeFragment();
                threeFragment.setListener(this);

                addFragmentBackStacks(attachPurchaseArgs(threeFragment), R.id.frame_content);
                threeFragment.setInquiryResponse(response);
            }
            break;
            case BNI: {
                bniFragment = new PaymentConfirmBNIFragment().setPresenter(this);

                changeFragmentBackStacks(attachPurchaseArgs(bniFragment), R.id.frame_content);
                bniFragment.onInquiryResult(response);
            }
            break;
            case OVO: {
                ovoFragment = new PaymentConfirmOvoFragment().setListener(this);

                addFragmentBackStacks(attachPurchaseArgs(ovoFragment), R.id.frame_content);
                ovoFragment.setInquiryResponse(response);
            }
            break;
            case GOPAY: {
                contactGopayFragment = new PaymentConfirmContactGopayFragment().setInquiryListener(this);

                changeFragmentBackStacks(attachPurchaseArgs(contactGopayFragment), R.id.frame_content);
                contactGopayFragment.onInquiryResponse(response);
            }
            break;
            case LINKAJA: {
                linkAjaFragment = new PaymentConfirmLinkAjaFragment().setListener(this);

                addFragmentBackStacks(attachPurchaseArgs(linkAjaFragment), R.id.frame_content);
                linkAjaFragment.onInquiryResponse(response);
            }
            break;
            case BANK_TRANSFER: {
                bankTransferFragment = new PaymentConfirmBankTransferFragment().setListener(this);

                changeFragmentBackStacks(attachPurchaseArgs(bankTransferFragment), R.id.frame_content);
                bankTransferFragment.showUniquePrice(response);
            }
            break;
            case CREDIT_CARD: {
                creditCardFragment = new PaymentConfirmCreditCardFragment().setInquiryListener(this);

                changeFragmentBackStacks(attachPurchaseArgs(creditCardFragment), R.id.frame_content);
                creditCardFragment.onInquiryResponse(response);
            }
            break;
            case INDOSAT: {
                indosatFragment = new PaymentConfirmIndosatFragment().withListener(this);

                addFragmentBackStacks(attachPurchaseArgs(indosatFragment), R.id.frame_content);
                indosatFragment.showInquiryResponse(response);
            }
            break;
            case SMARTFREN: {
                smartfrenFragment = new PaymentConfirmSmartfrenFragment().setListener(this);

                addFragmentBackStacks(attachPurchaseArgs(smartfrenFragment), R.id.frame_content);
                smartfrenFragment.onInquiryResponse(response);
            }
            break;
        }
    }

    @Override
    public void onBankSelected(PaymentBankModel model) {
        purchaseModel.setPaymentBankModel(model);
        submitPurchase();
    }

    @Override
    public void onDismiss() {
        startActivity(new Intent(PurchaseOtherActivity.this, ErrorNotFoundActivity.class));
        finish();
    }

    @Override
    public void onSettlementRequested(TransactionSettlementRequest request) {
        purchaseModel.setPhoneNumber(request.getPhoneNumber());
        purchaseModel.setPaymentEmail(request.getEmail());

        submitPurchase();
    }

    @Override
    public void onSettlementError(String message) {
        dismissLoadingDialog();
        purchaseModel.setTransactionCode(null);
        purchaseModel.setTransactionToken(null);

        if (StringUtils.isNotEmpty(message))
            ToastHelper.INSTANCE.showToast(PurchaseOtherActivity.this, ToastType.ERROR, message, Toast.LENGTH_SHORT);
        else
            ToastHelper.INSTANCE.showToast(PurchaseOtherActivity.this, ToastType.ERROR, ContentHelper.getTranslation("try_again_later"), Toast.LENGTH_SHORT);

        if (purchaseModel != null && StringUtils.isEmpty(purchaseModel.getPin())) {
            if (purchaseModel.getPaymentMethod() != PaymentMethod.GOPAY && purchaseModel.getPaymentMethod() != PaymentMethod.TELKOMSEL_OTP &&
                    purchaseModel.getPaymentMethod() != PaymentMethod.LINKAJA && purchaseModel.getPaymentMethod() != PaymentMethod.OVO) {
                // Creates an empty response when none exists, then fills it with FAILED status,
                // the message or a fallback, the product name and no reward.
                if (purchaseModel.getSettlementResponse() == null) purchaseModel.setSettlementResponse(new TransactionSettlementResponse());

                purchaseModel.getSettlementResponse().setStatus(TransactionStatus.FAILED.getStatus());

                if (StringUtils.isNotEmpty(message))
                    purchaseModel.getSettlementResponse().setMessage(message);
                else
                    purchaseModel.getSettlementResponse().setMessage(ContentHelper.getTranslation("try_again_later"));

                if (purchaseModel.getSettlementResponse().getItem() == null)
                    purchaseModel.getSettlementResponse().setItem(new TransactionSettlementResponse.Item());

                purchaseModel.getSettlementResponse().getItem().setName(purchaseModel.getProduct().getName());
                purchaseModel.getSettlementResponse().setTransactionCode("");
                // The transaction id comes from the inquiry response, so an inquiry must have
                // succeeded earlier; the transaction code is set to an empty string.
                purchaseModel.getSettlementResponse().setTransactionId(purchaseModel.getInquiryResponse().getTransactionId());
                purchaseModel.getSettlementResponse().setHaveReward(0);
                purchaseModel.getSettlementResponse().setRewardName("");

                finishWithSettlement();
            } else {
                if (StringUtils.isNotEmpty(message))
                    ToastHelper.INSTANCE.showToast(PurchaseOtherActivity.this, ToastType.ERROR, message, Toast.LENGTH_SHORT);
                else
                    ToastHelper.INSTANCE.showToast(PurchaseOtherActivity.this, ToastType.ERROR, ContentHelper.getTranslation("try_again_later"), Toast.LENGTH_SHORT);

                new Handler().postDelayed(PurchaseOtherActivity.this::onBackPressed, 2000);
            }
        } else {
            if (StringUtils.isNotEmpty(message))
                ToastHelper.INSTANCE.showToast(PurchaseOtherActivity.this, ToastType.ERROR, message, Toast.LENGTH_SHORT);
            else
                ToastHelper.INSTANCE.showToast(PurchaseOtherActivity.this, ToastType.ERROR, ContentHelper.getTranslation("try_again_later"), Toast.LENGTH_SHORT);

            new Handler().postDelayed(PurchaseOtherActivity.this::onBackPressed, 2000);
        }
    }

    @Override
    public void onBackPressed() {
        backPressed = true;

        if (backAllowed && !paused) {
            backPressed = false;

            if (backStackEnabled) {
                Fragment currentFrag = getSupportFragmentManager().findFragmentById(R.id.frame_content);

                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    getSupportFragmentManager().popBackStack();
                    // popBackStack is asynchronous, so this count still includes the entry being
                    // popped. A count of 1 means the flow returns to its first screen, where the
                    // action bar is hidden. A count of 2 means one step remains, and leaving a PIN
                    // step restores the confirmation title.
                    int frag = getSupportFragmentManager().getBackStackEntryCount();

                    switch (frag) {
                        case 1:
                            hideActionBar();
                            break;
                        case 2:
                            if (currentFrag instanceof PaymentPinFragment || currentFrag instanceof PaymentCreatePinFragment) {
                                showActionBar();
                                changeTitleActionBar(ContentHelper.getTranslation("purchase_label_payment_confirmation"));
                            }
                            break;
                    }
                } else
                    super.onBackPressed();
            } else {
                String message = ContentHelper.getTranslation("purchase_label_cancel_payment");
                // LINKAJA payments run in a web page, so they use the web-specific cancel text.
                if (purchaseModel != null && purchaseModel.getPaymentMethod() == PaymentMethod.LINKAJA)
                    message = ContentHelper.getTranslation("purchase_label_cancel_payment_web");

                showCancelDialog(message);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hideActionBar();
        showNavigationBackButton();

        // initArgs must run before initView, which passes purchaseModel to the first fragment.
        initArgs();
        initHelper();

        if (!sessionStore.isLoggedIn() || readyChecker.hasValidSession()) {
            initView();

            logNotificationOpen();
        }
    }

    @Override
    protected void onDestroy() {
        if (statusPollTimer != null) statusPollTimer.cancel();
        if (statusRetryTimer != null) statusRetryTimer.cancel();

        if (purchasePresenter != null) purchasePresenter.clearDisposables();

        super.onDestroy();
    }

    @Override
    public void onLoading(boolean isLoading) {
        if (isLoading) {
            if (showLoading) showLoadingDialog();
        } else {
            showLoading = true;
            dismissLoadingDialog();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        paused = true;
        if (backPressed) backAllowed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        paused = false;

        // On return, a CREDIT_CARD purchase that already has a settlement response is handled as a
        // settlement error with an empty message. With no PIN stored, that ends it as FAILED with
        // the generic message.
        if (purchaseModel != null)
            if (purchaseModel.getSettlementResponse() != null)
                if (purchaseModel.getPaymentMethod() == PaymentMethod.CREDIT_CARD) onSettlementError("");

        // Replays a Back press recorded while paused, now that the activity can handle it.
        if (backPressed) {
            backAllowed = true;
            paused = false;
            onBackPressed();
        }
    }

    @Override
    public void onSuccessRefreshToken(SessionTokenResponse data) {
        super.onSuccessRefreshToken(data);

        initView();

        logNotificationOpen();
    }

    @Override
    public void onMessage(String message) {
        purchaseModel.setOtp(message);
        submitPurchase();
    }

    @Override
    public void onWarning(String verifyPhoneNumber) {
        ensurePresenter();
        purchasePresenter.requestOtp(verifyPhoneNumber, purchaseModel.getInquiryId());
    }

    /**
     * Close button of the maintenance dialog.
     */
    private void onExitConfirmed(DialogInterface dialog, int which) {
        finish();
    }

    private static void onCancelDismissed(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onGopayStatusSuccess(TransactionStatus status, String message) {
        if (status != TransactionStatus.PAID && status != TransactionStatus.SUCCESS) {
            if (status == TransactionStatus.FAILED) {
                purchaseModel.getSettlementResponse().setStatus(status.getStatus());

                if (statusRetryTimer != null) statusRetryTimer.cancel();

                if (message.isEmpty())
                    ToastHelper.INSTANCE.showToast(PurchaseOtherActivity.this, ToastType.ERROR, ContentHelper.getTranslation("purchase_message_settlement_failed"), Toast.LENGTH_SHORT);
                else
                    ToastHelper.INSTANCE.showToast(PurchaseOtherActivity.this, ToastType.ERROR, message, Toast.LENGTH_SHORT);

                new Handler().postDelayed(PurchaseOtherActivity.this::finish, 1000);
            }
        } else {
            statusRetryTimer.cancel();
            switch (purchaseModel.getPaymentMethod()) {
                case GOPAY:
                    startLinkAjaWithStatus();
                    break;
                case OVO:
                    startPinStatusPolling();
                    break;
            }
        }
    }

    public void startLinkAjaWithStatus() {
        // Starts transaction-status polling and shows the process fragment through
        // changeFragmentBackStacks with Back in cancel mode; initView also uses it for deep-link
        // purchases.
        startPinStatusPolling();

        PaymentProcessLinkAjaFragment fragment = new PaymentProcessLinkAjaFragment();
        fragment.setListener(this);

        backStackEnabled = false;
        changeFragmentBackStacks(attachPurchaseArgs(fragment), R.id.frame_content);
    }

    @Override
    public void onTimeout() {
        if (statusRetryTimer != null) statusRetryTimer.cancel();
    }

    @Override
    public void onTransactionStatusSuccess(TransactionStatus status, String message) {
        // Makes sure a response object exists to hold the final status.
        if (purchaseModel.getSettlementResponse() == null) {
            purchaseModel.setSettlementResponse(new TransactionSettlementResponse());
        }

        if (status == TransactionStatus.PAID) {
            appConfig.setHasTransactionPaid(true);

            purchaseModel.getSettlementResponse().setStatus(status.getStatus());

            // Both timers are cancelled because either one may be running when a PAID result
            // arrives.
            if (statusPollTimer != null) statusPollTimer.cancel();
            if (statusRetryTimer != null) statusRetryTimer.cancel();

            finishWithSettlement();
        } else if (status == TransactionStatus.FAILED) {
            if (statusPollTimer != null) statusPollTimer.cancel();
            if (statusRetryTimer != null) statusRetryTimer.cancel();

            purchaseModel.getSettlementResponse().setStatus(status.getStatus());

            if (message != null && !message.isEmpty())
                purchaseModel.getSettlementResponse().setMessage(message);
            else
                purchaseModel.getSettlementResponse().setMessage(ContentHelper.getTranslation("purchase_message_settlement_failed"));

            if (purchaseModel.getSettlementResponse().getItem() == null)
                purchaseModel.getSettlementResponse().setItem(new TransactionSettlementResponse.Item());

            purchaseModel.getSettlementResponse().getItem().setName(purchaseModel.getProduct().getName());
            purchaseModel.getSettlementResponse().setTransactionCode("");
            // The transaction id again comes from the inquiry response, so this path also needs a
            // stored inquiry.
            purchaseModel.getSettlementResponse().setTransactionId(purchaseModel.getInquiryResponse().getTransactionId());
            purchaseModel.getSettlementResponse().setHaveReward(0);
            purchaseModel.getSettlementResponse().setRewardName("");

            finishWithSettlement();
        }
    }
}
