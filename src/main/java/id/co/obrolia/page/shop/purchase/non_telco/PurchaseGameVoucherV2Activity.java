/*
 * Runs a game voucher purchase in one activity. It swaps step fragments in R.id.frame_content and
 * receives their results through the TelcoPurchaseCallback, MessageCallback and TransactionView
 * methods. One PurchaseV2Model is filled first from the launch intent and then by each step, and
 * it is handed to every new fragment as its arguments, while the presenter turns it into inquiry
 * and settlement requests. Control runs from product entry to inquiry, then a method-specific
 * confirm screen, settlement, and CountDownTimer status polling until a paid or failed status
 * arrives. finishWithSettlement then returns a SettlementModel. Two flags shape the UI along the
 * way: backStackEnabled decides whether Back pops a step or asks to cancel, and loadingEnabled
 * lets polls run without a loading dialog.
 */
package id.co.obrolia.page.shop.purchase.non_telco;

import org.greenrobot.eventbus.EventBus;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;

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
import id.co.obrolia.data.remote.response.esport.EsportTournamentResponse;
import id.co.obrolia.data.remote.response.pin.CreatePinResponse;
import id.co.obrolia.data.remote.response.product.PaymentMethodResponse;
import id.co.obrolia.data.remote.response.product.ProductResponse;
import id.co.obrolia.data.remote.response.product.telco.ProductTelcoResponse;
import id.co.obrolia.data.remote.response.promotion.PromotionCardResponse;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerResponse;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerTransactionResponse;
import id.co.obrolia.data.remote.response.transaction.history.TransactionDetailResponse;
import id.co.obrolia.data.remote.response.transaction.history.TransactionHistoryResponse;
import id.co.obrolia.data.remote.response.transaction.inquiry.TransactionInquiryResponse;
import id.co.obrolia.data.remote.response.transaction.settlement.TransactionSettlementRequest;
import id.co.obrolia.data.remote.response.transaction.settlement.TransactionSettlementResponse;
import id.co.obrolia.helper.view.CredentialManager;
import id.co.obrolia.helper.view.DialogBuilder;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.TextSpanHelper;
import id.co.obrolia.page.other.activity.ErrorNotFoundActivity;
import id.co.obrolia.page.other.model.FirebaseNotificationModel;
import id.co.obrolia.page.shop.landing.model.StoreItemBoughtModel;
import id.co.obrolia.page.shop.landing.model.StoreOfferModel;
import id.co.obrolia.page.shop.purchase.detail_non_telco.PurchaseV2Fragment;
import id.co.obrolia.page.shop.purchase.forgot_pin.PurchaseForgotPinActivity;
import id.co.obrolia.page.shop.purchase.maintenance.PurchaseMaintenanceActivity;
import id.co.obrolia.page.shop.purchase.model.PaymentBankModel;
import id.co.obrolia.page.shop.purchase.model.PurchaseV2Model;
import id.co.obrolia.page.shop.purchase.model.SettlementModel;
import id.co.obrolia.page.shop.purchase.verify_otp.PurchaseVerifyOtpV2Fragment;
import id.co.obrolia.page.shop.purchase_payment.activity.SettlementDoneActivity;
import id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process.PaymentConfirmBNIV2Fragment;
import id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process.PaymentConfirmBankTransferV2Fragment;
import id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process.PaymentConfirmContactGopayV2Fragment;
import id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process.PaymentConfirmCreditCardV2Fragment;
import id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process.PaymentConfirmGopayV2Fragment;
import id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process.PaymentConfirmIndosatV2Fragment;
import id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process.PaymentConfirmLinkAjaV2Fragment;
import id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process.PaymentConfirmOvoV2Fragment;
import id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process.PaymentConfirmSmartfrenV2Fragment;
import id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process.PaymentConfirmTelkomselV2Fragment;
import id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process.PaymentConfirmThreeV2Fragment;
import id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process.PaymentConfirmXLV2Fragment;
import id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process.PaymentPinFragment;
import id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process.PaymentPinV2Fragment;
import id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process.PaymentProcessLinkAjaV2Fragment;
import id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process.PaymentProcessOvoV2Fragment;
import id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process.PaymentWebPageGopayFragment;
import id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process.PaymentWebPageGopayV2Fragment;
import id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process.PaymentWebPageV2Fragment;
import id.co.obrolia.page.shop.purchase_payment.fragment.create_pin.PaymentCreatePinConfirmV2Fragment;
import id.co.obrolia.page.shop.purchase_payment.fragment.create_pin.PaymentCreatePinFragment;
import id.co.obrolia.page.shop.purchase_payment.fragment.create_pin.PaymentCreatePinV2Fragment;

import java.io.Serializable;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

import id.co.obrolia.page.shop.purchase.model.PurchaseV2Event;

import purchase.callbacks.TelcoPurchaseCallback;
import purchase.callbacks.MessageCallback;

import transaction.ui.TransactionPresenter;
import transaction.ui.TransactionView;

import app.common.toast.ToastHelper;

import payment.PaymentEmailInputFragment;
import payment.PaymentContactInputFragment;
import payment.PaymentPhoneInputFragment;
import payment.PaymentReviewFragment;
import payment.PaymentTelkomselOtpFragment;
import payment.PaymentTelkomselPinFragment;

/**
 * The activity implements all three callback interfaces itself, so every fragment created here is
 * given this activity as its listener and every step result lands in one of the methods below.
 * Presenter replies arrive through the TransactionView methods.
 */
public class PurchaseGameVoucherV2Activity extends BaseActivity implements TelcoPurchaseCallback, TransactionView, MessageCallback {

    /**
     * Polls the general transaction status. Several settlement cases start it, as do the
     * processing screen and a paid wallet status. It is cancelled on a final status, on a
     * confirmed exit and in onDestroy.
     */
    private CountDownTimer statusTimer;
    /**
     * Polls the wallet status call instead. It is started through startGopayStatusPolling, which
     * the OVO settlement case calls, and it is cancelled on a final wallet status, on onTimeout,
     * on exit and on destroy.
     */
    private CountDownTimer gopayTimer;
    /**
     * Created lazily by ensurePresenter, so timer ticks and callbacks can reach it in any order.
     * onDestroy clears its disposables.
     */
    private TransactionPresenter presenter;
    /**
     * Shared state of the whole flow. Each callback writes its inputs here before the next screen
     * or request, because withPurchaseArguments and buildSettlementRequest both read it at the
     * moment they run.
     */
    private PurchaseV2Model purchaseModel;
    /**
     * These channels are remembered from three separate callbacks: smsChannel from
     * onPaymentChannelSelected, otpChannel from onPaymentChannelChanged and pinChannel from
     * onPaymentChannelConfirmed. hideLoading passes all three to a rebuilt confirm screen, and
     * onInquiryResult switches the model to pinChannel. Any of them is still null if its callback
     * never ran.
     */
    private PaymentMethodResponse.PaymentChannel smsChannel;
    private PaymentMethodResponse.PaymentChannel otpChannel;
    private PaymentMethodResponse.PaymentChannel pinChannel;
    /**
     * Confirm screens are held in fields so onInquirySuccess can pass the inquiry response to the
     * instance it just added. Each field is overwritten by the next inquiry success for its
     * method.
     */
    private PaymentConfirmXLV2Fragment xlFragment;
    private PaymentConfirmTelkomselV2Fragment telkomselFragment;
    private PaymentConfirmGopayV2Fragment gopayFragment;
    private PaymentConfirmBankTransferV2Fragment bankTransferFragment;
    private PaymentConfirmCreditCardV2Fragment creditCardFragment;
    private PaymentConfirmOvoV2Fragment ovoFragment;
    private PaymentConfirmLinkAjaV2Fragment linkAjaFragment;
    private PaymentConfirmBNIV2Fragment bniFragment;
    private PaymentConfirmThreeV2Fragment threeFragment;
    private PaymentConfirmIndosatV2Fragment indosatFragment;
    private PaymentConfirmSmartfrenV2Fragment smartfrenFragment;
    private PaymentConfirmContactGopayV2Fragment contactGopayFragment;
    /**
     * Built lazily by ensureCredentialManager. onCreate consults its session check before deciding
     * whether to show the UI right away.
     */
    private CredentialManager credentialManager;
    /**
     * Both preferences are read from the application component when the activity object is
     * constructed, so they are already set when onCreate runs.
     */
    private Auth0Preference auth0Preference = AppApplication.getAppComponent().getAuth0Preference();
    private AppPreference appPreference = AppApplication.getAppComponent().getAppPreference();
    /**
     * True means Back pops the fragment steps. False means Back opens the cancel dialog instead.
     * Steps that start or show a payment in progress set it to false.
     */
    private boolean backStackEnabled = true;
    /**
     * When false, the next onLoading(true) shows no dialog. onLoading(false) sets it back to true,
     * so each suppression covers only one request. The polls and the PIN settlement clear it.
     */
    private boolean loadingEnabled = true;


    /**
     * Logs an analytics event for an open that came from a notification. In this activity it runs
     * only after a token refresh succeeds.
     */
    private void trackNotificationOpen() {
        // A missing extra gives null, which skips the event. The has-notification flag is still
        // cleared at the end.
        FirebaseNotificationModel notification = (FirebaseNotificationModel) getIntent().getSerializableExtra("id.co.obrolia.extra_notification");
        if (notification != null) {
            Bundle bundle = new Bundle();
            bundle.putString("notification_title", TextSpanHelper.truncateText(notification.getTitle()));
            bundle.putString("notification_id", notification.getNotificationId());
            bundle.putString("notification_label", TextSpanHelper.truncateText(notification.getBody()));

            // The channel key names whichever push service StoreAvailability reports, checking GMS
            // first. When neither service is available, the key is left out.
            if (StoreAvailability.INSTANCE.isGmsAvailable()) {
                bundle.putString("notification_channel", "FCM-API");
            } else if (StoreAvailability.INSTANCE.isHuaweiAvailable()) {
                bundle.putString("notification_channel", "HMS-API");
            }

            // Optional values are written only when present, so a missing time, type or id leaves
            // that key out rather than sending an empty value.
            if (notification.getReceivedTime() != null) {
                bundle.putString("notification_received_time", String.valueOf(notification.getReceivedTime().getTime()));
            }
            if (StringUtils.isNotEmpty(notification.getType())) {
                bundle.putString("notification_type", notification.getType());
            }
            if (StringUtils.isNotEmpty(notification.getId())) {
                bundle.putString("notification_topic", notification.getId());
            }

            firebase.getAnalytics().logEvent("notificationBar_open", bundle);
        }
        // This runs whether or not a notification extra was found.
        appPreference.setHasNotif(false);
    }

    /**
     * Replaces any arguments the fragment already had with a fresh bundle that holds only
     * purchaseModel under the purchase key. It returns the same fragment so it can be passed
     * straight to changeFragment or to the back-stack helpers.
     */
    private Fragment withPurchaseArguments(Fragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("id.co.obrolia.extra_purchase", purchaseModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewResource() {
        return R.layout.activity_purchase;
    }

    private void ensureCredentialManager() {
        if (credentialManager == null) {
            credentialManager = new CredentialManager(this);
        }
    }

    /**
     * Every presenter call goes through here, so a request made from a timer tick or a late
     * callback never meets a null presenter.
     */
    private void ensurePresenter() {
        if (presenter == null) {
            presenter = new TransactionPresenter(this);
        }
    }

    /**
     * Each tick, roughly every 5 seconds, asks for the settlement's transaction status, and
     * replies arrive in onTransactionStatusSuccess, which cancels this timer on PAID or FAILED. If
     * the BaseConfig window runs out first, onFinish reports FAILED with an empty message, which
     * later becomes the translated failure text. For example, a 60000 ms window allows about
     * twelve checks. The settlement response must already be set, because each tick reads its
     * transaction id.
     */
    private void startStatusTimer() {
        statusTimer = new CountDownTimer(BaseConfig.timerCheckStatusTransaction(), 5000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // This is cleared before each poll so the request's loading callback does not open
                // a dialog every five seconds. onLoading(false) re-arms it afterwards.
                loadingEnabled = false;
                ensurePresenter();
                presenter.checkTransactionStatus(purchaseModel.getSettlementResponse().getTransactionId());
            }

            @Override
            public void onFinish() {
                onTransactionStatusSuccess(TransactionStatus.FAILED, "");
            }
        };
        statusTimer.start();
    }

    /**
     * Uses the same pattern as startStatusTimer but calls the wallet status endpoint. Replies go
     * to onGopayStatusSuccess, while expiry still reports FAILED through
     * onTransactionStatusSuccess and finishes the purchase.
     */
    private void startGopayStatusTimer() {
        gopayTimer = new CountDownTimer(BaseConfig.timerCheckStatusTransaction(), 5000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                loadingEnabled = false;
                ensurePresenter();
                presenter.checkGopayStatus(purchaseModel.getSettlementResponse().getTransactionId());
            }

            @Override
            public void onFinish() {
                onTransactionStatusSuccess(TransactionStatus.FAILED, "");
            }
        };
        gopayTimer.start();
    }

    /**
     * Restores normal Back handling and empties the back stack. onMessage runs this 500 ms after
     * showing its error toast.
     */
    private void resetFragmentFlow() {
        backStackEnabled = true;
        clearBackStacks();
    }

    @Override
    public void onReady() {
        showActionBar();
    }

    /**
     * Once the base class has handled the new token, this builds the UI and logs the notification
     * open. onCreate skips initView for a logged-in user without a valid session, so in that case
     * this is where the purchase screen first appears.
     */
    @Override
    public void onSuccessRefreshToken(SessionTokenResponse data) {
        super.onSuccessRefreshToken(data);
        initView();
        trackNotificationOpen();
    }

    /**
     * Extras are applied in a fixed order, and several of them set the product id, so the last one
     * present wins. The order is: product object, customer info, transaction, promotion, plain
     * product-id extra, and finally the intent data URI. For example, a product extra with slug
     * "a" plus a product-id extra "b" leaves productId "b". The model is created only when null,
     * so a second call adds to the existing model.
     */
    private void initArgs() {
        if (purchaseModel == null) {
            purchaseModel = new PurchaseV2Model();
        }

        Serializable products = getIntent().getSerializableExtra("id.co.obrolia.extra_product");
        if (products != null) {
            // Store-offer and bought-item sources set only the voucher name and a null product
            // type. Their product id can come only from a later extra.
            if (products instanceof StoreOfferModel) {
                StoreOfferModel product = (StoreOfferModel) products;
                purchaseModel.setVoucherName(product.getVoucherName());
                product.getVoucherType();
                purchaseModel.setProductType(null);
            } else if (products instanceof StoreItemBoughtModel) {
                StoreItemBoughtModel product = (StoreItemBoughtModel) products;
                purchaseModel.setVoucherName(product.getVoucherName());
                product.getVoucherType();
                purchaseModel.setProductType(null);
            } else if (products instanceof ProductResponse.Product) {
                ProductResponse.Product product = (ProductResponse.Product) products;
                purchaseModel.setProductId(product.getSlug());
            } else if (products instanceof TransactionDetailResponse.Product) {
                TransactionDetailResponse.Product product = (TransactionDetailResponse.Product) products;
                purchaseModel.setProductId(product.getSlug());
            }
        }

        if (getIntent().hasExtra("id.co.obrolia.extra_reseller")) {
            purchaseModel.setReseller(getIntent().getBooleanExtra("id.co.obrolia.extra_reseller", false));
        }

        if (getIntent().hasExtra("id.co.obrolia.extra_customer_info")) {
            // The product id from the customer's value record is preferred, with the top-level id
            // as a fallback. For example, a value id "" and a customer id "x" give "x". The extra
            // and its value are dereferenced directly, so both must be present.
            ResellerCustomerResponse.CustomerInfo customer = (ResellerCustomerResponse.CustomerInfo) getIntent().getSerializableExtra("id.co.obrolia.extra_customer_info");
            String productIdCustomer = customer.getValue().getProductId();
            if (StringUtils.isEmpty(productIdCustomer)) {
                productIdCustomer = customer.getProductId();
            }
            purchaseModel.setGameIdAccount(customer.getValue().getGameId());
            purchaseModel.setGameZoneIdAccount(customer.getValue().getZoneId());
            purchaseModel.setGameEmailAccount(customer.getValue().getEmail());
            purchaseModel.setProductId(productIdCustomer);
            purchaseModel.setGameServerId(customer.getValue().getServerId());
            purchaseModel.setCustomerId(customer.getCustomerId());
        }

        if (getIntent().hasExtra("id.co.obrolia.extra_transaction")) {
            // Three object shapes are accepted under one key. Detail and history transactions
            // supply game account fields and the product id, while a reseller transaction
            // contributes only its own id as the product id.
            if (getIntent().getSerializableExtra("id.co.obrolia.extra_transaction") instanceof TransactionDetailResponse) {
                TransactionDetailResponse transaction = (TransactionDetailResponse) getIntent().getSerializableExtra("id.co.obrolia.extra_transaction");
                purchaseModel.setGameIdAccount(transaction.getGameId());
                purchaseModel.setGameZoneIdAccount(transaction.getZoneId());
                purchaseModel.setGameServerId(transaction.getZoneId());
                purchaseModel.setProductId(transaction.getProduct().getId());
            } else if (getIntent().getSerializableExtra("id.co.obrolia.extra_transaction") instanceof ResellerCustomerTransactionResponse) {
                ResellerCustomerTransactionResponse customer = (ResellerCustomerTransactionResponse) getIntent().getSerializableExtra("id.co.obrolia.extra_transaction");
                purchaseModel.setProductId(customer.getId());
            } else if (getIntent().getSerializableExtra("id.co.obrolia.extra_transaction") instanceof TransactionHistoryResponse.Transaction) {
                TransactionHistoryResponse.Transaction transaction = (TransactionHistoryResponse.Transaction) getIntent().getSerializableExtra("id.co.obrolia.extra_transaction");
                purchaseModel.setGameIdAccount(transaction.getGameId());
                purchaseModel.setGameZoneIdAccount(transaction.getZoneId());
                purchaseModel.setGameServerId(transaction.getZoneId());
                purchaseModel.setProductId(transaction.getProduct().getId());
            }
        }

        if (getIntent().hasExtra("id.co.obrolia.extra_promotion")) {
            PromotionCardResponse.Data promotion = (PromotionCardResponse.Data) getIntent().getSerializableExtra("id.co.obrolia.extra_promotion");
            purchaseModel.setProductId(promotion.getProduct().getSlug());
        }

        if (getIntent().hasExtra("id.co.obrolia.extra_product_id")) {
            purchaseModel.setProductId(getIntent().getStringExtra("id.co.obrolia.extra_product_id"));
        }

        // The last path segment of the data URI becomes the product id and overrides every extra
        // above. For example, segments ["p", "abc"] give "abc". The URI must have at least one
        // path segment for this lookup.
        if (getIntent().getData() != null) {
            Uri uri = getIntent().getData();
            purchaseModel.setProductId(uri.getPathSegments().get(uri.getPathSegments().size() - 1));
        }

        // The tournament flags are read only alongside the tournament extra, and each defaults to
        // false when its own extra is missing.
        if (getIntent().hasExtra("id.co.obrolia.extra_tournament")) {
            purchaseModel.setTournament((EsportTournamentResponse) getIntent().getSerializableExtra("id.co.obrolia.extra_tournament"));
            purchaseModel.setJoinTournament(getIntent().getBooleanExtra("id.co.obrolia.extra_join_paid_tournament", false));
            purchaseModel.setOfflineTicket(getIntent().getBooleanExtra("id.co.obrolia.extra_offline_ticket", false));
        }

        if (getIntent().hasExtra("id.co.obrolia.extra_is_gift")) {
            purchaseModel.setFlagGifting(getIntent().getBooleanExtra("id.co.obrolia.extra_is_gift", false));
        }

        if (getIntent().hasExtra("id.co.obrolia.extra_encoded_user_id")) {
            purchaseModel.setUserIdGifting(getIntent().getStringExtra("id.co.obrolia.extra_encoded_user_id"));
        }

        if (getIntent().hasExtra("id.co.obrolia.extra_chat_channel_id")) {
            purchaseModel.setChatChannelId(getIntent().getStringExtra("id.co.obrolia.extra_chat_channel_id"));
        }

        if (getIntent().hasExtra("id.co.obrolia.extra_chat_room_id")) {
            purchaseModel.setChatRoomId(getIntent().getStringExtra("id.co.obrolia.extra_chat_room_id"));
        }
    }

    /**
     * This gate checks feature flags by launch type. A non-tournament launch needs the top-up
     * flag, and a tournament launch needs either the paid-tournament flag or the paid-ticket flag.
     * If the gate fails, the activity returns RESULT_CANCELED and finishes without UI. For
     * example, a tournament launch with both tournament flags false is cancelled even when top-up
     * is enabled.
     */
    private void initView() {
        if ((appPreference.loadVersionConfigurable().getOpenFeatureTopUp() && !getIntent().hasExtra("id.co.obrolia.extra_tournament")) ||
                (appPreference.loadVersionConfigurable().getCanPurchasePaidTournament() && getIntent().hasExtra("id.co.obrolia.extra_tournament")) ||
                (appPreference.loadVersionConfigurable().getCanPurchasePaidTicket() && getIntent().hasExtra("id.co.obrolia.extra_tournament"))) {

            // Transaction maintenance is checked before anything else. The dialog's only button
            // closes the activity.
            if (appPreference.isMaintenanceTransaction()) {
                DialogBuilder.create(this, R.style.AlertDialog)
                        .setMessage(appPreference.getMaintenanceMessage())
                        .setPositiveButtonResource(R.string.close_dialog, this::closeActivity)
                        .show();

            } else if (getIntent().hasExtra("id.co.obrolia.extra_purchase_deeplink")) {
                // The model built by initArgs is discarded and replaced by the serialized model
                // from the deep link. The flow then resumes at the processing screen, whose status
                // timer reads that model's settlement transaction id.
                purchaseModel = (PurchaseV2Model) getIntent().getSerializableExtra("id.co.obrolia.extra_purchase_deeplink");
                showPaymentProcessLinkAja();

            } else {
                // This is the normal entry: the product and payment selection screen, whose
                // submission arrives in onTelcoProductSubmitted.
                changeTitleActionBar(R.string.purchase_label_game_purchase);
                PurchaseV2Fragment fragment = new PurchaseV2Fragment();
                fragment.withListener(this);
                changeFragment(withPurchaseArguments(fragment), R.id.frame_content);
            }
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void closeActivity(DialogInterface dialog, int which) {
        finish();
    }

    /**
     * Copies the outcome into a SettlementModel and hands it on. It dereferences the payment
     * channel, its cashback config, the product, the product item, the settlement response and the
     * inquiry response, so all of them must be set when it is called. That holds after an inquiry,
     * including for the failure paths that build a settlement response first.
     */
    private void finishWithSettlement() {
        SettlementModel settlementModel = new SettlementModel();
        settlementModel.setDiscount(purchaseModel.getPaymentChannel().getDiscountAsDouble());
        settlementModel.setGameEmailAccount(purchaseModel.getGameEmailAccount());
        settlementModel.setGameIdAccount(purchaseModel.getGameIdAccount());
        settlementModel.setGameZoneIdAccount(purchaseModel.getGameZoneIdAccount());
        settlementModel.setJoinTournament(purchaseModel.isJoinTournament());
        settlementModel.setOfflineTicket(purchaseModel.isOfflineTicket());
        settlementModel.setPaymentChannel(purchaseModel.getPaymentChannel().getPaymentChannelValue());
        settlementModel.setPaymentChannelPrice(purchaseModel.getPaymentChannel().getPaymentChannelPrice());
        settlementModel.setPaymentMethod(purchaseModel.getPaymentMethod());
        settlementModel.setPhoneNumber(purchaseModel.getPaymentPhoneNumber());
        settlementModel.setProductId(purchaseModel.getProduct().getId());
        settlementModel.setProductItemImage(purchaseModel.getProductItem().getImage());
        settlementModel.setProductItemName(purchaseModel.getProductItem().getName());
        settlementModel.setProductName(purchaseModel.getProduct().getName());
        settlementModel.setProductPrice(purchaseModel.getPaymentChannel().getOriginalPriceAsLong());
        settlementModel.setTransactionDate(purchaseModel.getSettlementResponse().getTransaction());
        settlementModel.setGameServerId(purchaseModel.getGameServerId());
        settlementModel.setProductImage(purchaseModel.getProduct().getImage());
        settlementModel.setMessage(purchaseModel.getSettlementResponse().getMessage());

        // The invoice flag is set explicitly both ways, so the receiver always gets a definite
        // value.
        if (purchaseModel.getTournamentInvoice() != null) {
            settlementModel.setTournamentInvoiceId(purchaseModel.getTournamentInvoice().getInvoiceId());
            settlementModel.setTournamentInvoice(true);
        } else {
            settlementModel.setTournamentInvoice(false);
        }

        if (purchaseModel.getTournament() != null) {
            settlementModel.setTournamentSlug(purchaseModel.getTournament().getSlug());
        }

        // Cashback is copied only when it is positive. A value of zero leaves the field unset.
        if (purchaseModel.getPaymentChannel().getCashBackConfig().getLorviZo() > 0) {
            settlementModel.setCashbackDgPoint(String.valueOf(purchaseModel.getPaymentChannel().getCashBackConfig().getLorviZo()));
        }
        settlementModel.setTransactionCode(purchaseModel.getSettlementResponse().getTransactionCode());
        settlementModel.setTransactionId(purchaseModel.getSettlementResponse().getTransactionId());
        settlementModel.setTransactionStatus(purchaseModel.getSettlementResponse().getTransactionStatus());

        // The username is copied only when non-empty. isNotEmpty already treats null as empty.
        if (purchaseModel.getInquiryResponse().getUsernameGame() != null && StringUtils.isNotEmpty(purchaseModel.getInquiryResponse().getUsernameGame())) {
            settlementModel.setUsernameGame(purchaseModel.getInquiryResponse().getUsernameGame());
        }
        settlementModel.setVoucher(purchaseModel.getProduct().isVoucher());

        // When launched with the from-notification flag, this shows the result itself by starting
        // SettlementDoneActivity. Otherwise the result goes back to the caller under result code
        // 200, and the activity finishes one second later.
        if (getIntent().getBooleanExtra("id.co.obrolia.extra_from_notif", false)) {
            Intent intent = new Intent(this, SettlementDoneActivity.class);
            intent.putExtra("id.co.obrolia.extra_settlement", settlementModel);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent();
            intent.putExtra("id.co.obrolia.extra_purchase", settlementModel);
            setResult(200, intent);

            new Handler().postDelayed(this::finish, 1000);
        }
    }

    @Override
    public void onPaymentChannelChanged(PaymentMethodResponse.PaymentChannel paymentChannel) {
        // This is the channel that hideLoading later passes to the confirm screen as its OTP
        // channel.
        otpChannel = paymentChannel;
    }

    @Override
    public void onInquiryRefreshed(TransactionInquiryResponse inquiryResponse, boolean isOtpEnabled) {
        // The OTP flag picks between the two carrier methods. The inquiry id stored here is what
        // onWarning sends when it asks for an OTP.
        purchaseModel.setPaymentMethod(isOtpEnabled ? PaymentMethod.TELKOMSEL_OTP : PaymentMethod.TELKOMSEL);
        purchaseModel.setInquiryId(inquiryResponse.getInquiryId());
        purchaseModel.setInquiryResponse(inquiryResponse);
    }

    @Override
    public void onMessage(String message) {
        // An empty or null server message falls back to the translated retry text. 500 ms later
        // the flow resets so Back pops steps again.
        if (StringUtils.isNotEmpty(message)) {
            ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, message, 0);
        } else {
            ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, ContentHelper.getTranslation("try_again_later"), 0);
        }

        new Handler().postDelayed(this::resetFragmentFlow, 500);
    }

    /**
     * Starts PIN creation. The contact details are saved, and the create-PIN screen is pushed so
     * Back can return to this step.
     */
    @Override
    public void onCredentialsEntered(String phoneNumber, String email) {
        purchaseModel.setPhoneNumber(phoneNumber);
        purchaseModel.setPaymentEmail(email);

        PaymentCreatePinV2Fragment nextFragment = new PaymentCreatePinV2Fragment();
        nextFragment.setListener(this);
        addFragmentBackStacks(withPurchaseArguments(nextFragment), R.id.frame_content);
    }

    @Override
    public void onPurchaseCancelled() {
        // Opens the forgot-PIN screen for a result, using request code 113.
        startActivityForResult(new Intent(PurchaseGameVoucherV2Activity.this, PurchaseForgotPinActivity.class), 113);
    }

    private void submitCreatePin() {
        // An empty or null PIN sends nothing. Otherwise the presenter's answer arrives in
        // onPinCreated.
        if (StringUtils.isNotEmpty(purchaseModel.getPin())) {
            ensurePresenter();
            presenter.createPin(auth0Preference.getUserId(), purchaseModel.getPin());
        }
    }

    @Override
    public void onPinCreated(CreatePinResponse response) {
        // The user's has-PIN flag follows the response, so a failed creation stores false.
        auth0Preference.setHasPin(response.isSuccess());
    }

    /**
     * Compares the second PIN entry with the first, which onEmailEntered saved. StringUtils.equals
     * is null-safe. For example, "1234" against "1234" submits the PIN, while "1234" against
     * "1243" restarts entry.
     */
    @Override
    public void onPromoCodeApplied(String pin) {
        clearBackStacks();

        if (StringUtils.equals(purchaseModel.getPin(), pin)) {
            submitCreatePin();
        } else {
            // On a mismatch, PIN entry restarts from the first screen on a back stack that has
            // already been cleared, and a toast says the two PINs differ.
            PaymentCreatePinV2Fragment fragment = new PaymentCreatePinV2Fragment();
            fragment.setListener(this);
            changeFragment(fragment, R.id.frame_content);
            ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, ContentHelper.getTranslation("purchase_message_not_match_pin"), 0);
        }
    }

    @Override
    public void onEmailEntered(String pin) {
        // Keeps the first PIN entry so the confirm screen's answer can be checked against it in
        // onPromoCodeApplied.
        purchaseModel.setPin(pin);

        PaymentCreatePinConfirmV2Fragment nextFragment = new PaymentCreatePinConfirmV2Fragment();
        nextFragment.setListener(this);
        addFragmentBackStacks(withPurchaseArguments(nextFragment), R.id.frame_content);
    }

    @Override
    public void onZoneIdEntered(String pin) {
        // Stores the PIN for the settlement request and suppresses the loading dialog for that one
        // request.
        purchaseModel.setPin(pin);
        loadingEnabled = false;
        requestSettlement();
    }

    @Override
    public void onBankSelected(PaymentBankModel paymentBankModel) {
        // The chosen bank must be on the model before settling, because the request is built from
        // the model.
        purchaseModel.setPaymentBankModel(paymentBankModel);
        requestSettlement();
    }

    @Override
    public void onDismiss() {
        // Leaves the purchase flow for the not-found screen and closes this activity.
        Intent intent = new Intent(this, ErrorNotFoundActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Every settlement path ends here. The request is built from the model at call time, so fields
     * set just before the call are included. The result arrives in onSettlementSuccess or
     * onSettlementError.
     */
    private void requestSettlement() {
        ensurePresenter();
        presenter.settleV2(purchaseModel.buildSettlementRequest());
    }

    @Override
    public void onOtpSent(String reqId) {
        // Keeps the OTP request id on the model for the steps that follow.
        purchaseModel.setReqId(reqId);
    }

    public void onOtpEntered(String otp) {
        // Stores the OTP and settles at once. The request then carries the OTP together with the
        // details collected earlier.
        purchaseModel.setOtp(otp);
        requestSettlement();
    }

    /**
     * Back handling is enabled for this single onBackPressed call, so the call pops the top step,
     * or runs the default Back when the stack is empty, instead of opening the cancel dialog.
     * Afterwards Back is left disabled.
     */
    @Override
    public void showLoading() {
        backStackEnabled = true;
        onBackPressed();
        backStackEnabled = false;
    }

    @Override
    public void hideLoading() {
        // Rebuilds the carrier confirm screen as the only screen. It passes the three remembered
        // channels, any of which may be null if its callback never ran.
        PaymentConfirmTelkomselV2Fragment fragment = new PaymentConfirmTelkomselV2Fragment();
        fragment.withSmsChannel(smsChannel);
        fragment.withPinChannel(pinChannel);
        fragment.withOtpChannel(otpChannel);
        fragment.setListener(this);
        clearBackStacks();
        changeFragment(withPurchaseArguments(fragment), R.id.frame_content);
    }

    @Override
    public void onOtpError(String message) {
        if (StringUtils.isNotEmpty(message)) {
            // When the message contains one of two fixed phrases and the stored language is the
            // code paired with that phrase ("en" for the first, "id" for the second), a translated
            // not-eligible text replaces it. Any other message is shown as received.
            if ((message.toLowerCase(Locale.getDefault()).contains("bukan nomor valid") && appPreference.getLanguage().toLowerCase(Locale.getDefault()).equals("en")) ||
                    (message.toLowerCase(Locale.getDefault()).contains("not valid number") && appPreference.getLanguage().toLowerCase(Locale.getDefault()).equals("id"))) {
                ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, ContentHelper.getTranslation("purchase_message_error_phone_not_eligible"), 0);
            } else {
                ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, message, 0);
            }
        } else {
            ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, ContentHelper.getTranslation("try_again_later"), 0);
        }
    }

    @Override
    public void showError(String url) {
        // Opens a web page fragment at the given URL. Back is enabled so the user can leave the
        // page through the back stack.
        Fragment fragment = new PaymentWebPageGopayV2Fragment().withListener(this);
        Bundle bundle = new Bundle();
        bundle.putString(PaymentWebPageGopayFragment.EXTRA_GOPAY_URL, url);
        fragment.setArguments(bundle);
        backStackEnabled = true;
        changeFragmentBackStacks(fragment, R.id.frame_content);
        changeTitleActionBar(R.string.purchase_label_payment);
        showActionBar();
    }

    private void showCancelDialog(String message) {
        // The dialog is skipped while the activity is finishing. Yes stops polling and exits
        // through onExitConfirmed, and No only dismisses the dialog.
        if (!isFinishing()) {
            DialogBuilder.create(this, R.style.AlertDialog)
                    .setMessage(message)
                    .setPositiveButtonResource(R.string.yes, this::onExitConfirmed)
                    .setNegativeButtonResource(R.string.no, PurchaseGameVoucherV2Activity::dismissDialog)
                    .show();
        }
    }

    public void startGopayStatusPolling() {
        // Public entry to the wallet status timer. The OVO settlement case calls it.
        startGopayStatusTimer();
    }

    @Override
    public void onRetry() {
        // Sends the settlement again from the model unchanged.
        requestSettlement();
    }

    @Override
    public void showMessage(String message) {
        // Server messages share the OTP error handling, including the phrase and language
        // substitution.
        onOtpError(message);
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * The response is stored first, because the timers read its transaction id and
     * finishWithSettlement reads its fields. Methods without a case here, such as CREDIT_CARD, BNI
     * and TRI, only store the response. For CREDIT_CARD, onResume later sends such a stored
     * response to onSettlementError.
     */
    @Override
    public void onSettlementSuccess(TransactionSettlementResponse settlementResponse) {
        purchaseModel.setSettlementResponse(settlementResponse);

        Bundle bundle = new Bundle();
        switch (purchaseModel.getPaymentMethod()) {
            // These methods keep the current screen and only start status polling.
            case XL:
            case INDOSAT:
            case SMARTFREN:
                startStatusTimer();
                break;
            // Shows the processing screen with Back disabled and polls the wallet status. When
            // that status is paid, onGopayStatusSuccess switches over to general status polling.
            case OVO:
                PaymentProcessOvoV2Fragment processOvoFragment = new PaymentProcessOvoV2Fragment();
                processOvoFragment.setListener(this);
                backStackEnabled = false;
                changeFragment(withPurchaseArguments(processOvoFragment), R.id.frame_content);

                startGopayStatusPolling();
                break;
            // The confirm screen gets the model through its arguments. The same model is also
            // posted as a sticky EventBus event, so a subscriber that registers later still
            // receives it.
            case GOPAY:
                gopayFragment = new PaymentConfirmGopayV2Fragment().withListener(this);
                bundle.putSerializable("id.co.obrolia.extra_purchase", purchaseModel);
                if (purchaseModel.isJoinTournament() || purchaseModel.isOfflineTicket()) {
                    bundle.putString("id.co.obrolia.extra_touranment_slug", purchaseModel.getTournament().getSlug());
                }
                backStackEnabled = false;
                changeFragment(withPurchaseArguments(gopayFragment), R.id.frame_content);
                EventBus.getDefault().postSticky(new PurchaseV2Event(purchaseModel));
                break;
            case LINKAJA:
                // The payment URL is the configured link with the settlement token appended. For
                // example, link "L" and token "t" give "L?token=t". With Back disabled,
                // onBackPressed shows the web-specific cancel message for this method.
                String baseUrl = BaseConfig.linkPaymentLinkAja() + "?token=";
                String urlPayment = baseUrl + settlementResponse.getPgpToken();

                bundle = new Bundle();
                bundle.putString("id.co.obrolia.extra_payment_url", urlPayment);

                if (purchaseModel.isJoinTournament() || purchaseModel.isOfflineTicket()) {
                    bundle.putString("id.co.obrolia.extra_touranment_slug", purchaseModel.getTournament().getSlug());
                }

                PaymentWebPageV2Fragment webPageFragment = new PaymentWebPageV2Fragment();
                webPageFragment.setArguments(bundle);
                webPageFragment.setPaymentListener(this);
                backStackEnabled = false;
                changeFragment(webPageFragment, R.id.frame_content);
                showActionBar();
                changeTitleActionBar(R.string.purchase_label_payment);
                break;
            case TELKOMSEL:
            case TELKOMSEL_PIN:
                // The analytics log and the PIN screen happen only when the channel code is
                // TELKOMSEL_PIN. Polling starts in both cases.
                if (purchaseModel.getPaymentChannel().getPaymentMethodCode() == PaymentMethodCode.TELKOMSEL_PIN) {
                    // Firebase event
                    bundle.putString("product_name", settlementResponse.getProduct().getName());
                    bundle.putString("product_id", settlementResponse.getProduct().getId());
                    bundle.putString("payment_method", "Telkomsel Credits");
                    // The logged price is the channel price when a discount is present, otherwise
                    // the original price. For example, a discount of 0 logs the original price.
                    if (purchaseModel.getPaymentChannel().getDiscountAsDouble() > 0)
                        bundle.putString("product_price", String.valueOf(purchaseModel.getPaymentChannel().getPaymentChannelPrice()));
                    else
                        bundle.putString("product_price", String.valueOf(purchaseModel.getPaymentChannel().getOriginalPriceAsLong()));
                    addLogFirebase("Input PIN", "success_input_pin", bundle);

                    PaymentTelkomselPinFragment fragment = new PaymentTelkomselPinFragment();
                    fragment.setListener(this);
                    backStackEnabled = false;
                    clearBackStacks();
                    changeFragment(withPurchaseArguments(fragment), R.id.frame_content);
                }
                startStatusTimer();
                break;
            case BANK_TRANSFER:
                // Bank transfer does not poll. It returns the whole model under result code 201
                // and finishes immediately.
                Intent intent = new Intent();
                intent.putExtra("id.co.obrolia.extra_purchase", purchaseModel);
                setResult(201, intent);
                finish();
                break;
            case TELKOMSEL_OTP:
                // Firebase event
                bundle.putString("product_name", settlementResponse.getProduct().getName());
                bundle.putString("product_id", settlementResponse.getProduct().getId());
                bundle.putString("payment_method", "Telkomsel Credits");
                if (purchaseModel.getPaymentChannel().getDiscountAsLong() > 0)
                    bundle.putString("product_price", String.valueOf(purchaseModel.getPaymentChannel().getPaymentChannelPrice()));
                else
                    bundle.putString("product_price", String.valueOf(purchaseModel.getPaymentChannel().getOriginalPriceAsLong()));
                addLogFirebase("Input PIN", "success_input_pin", bundle);

                PaymentTelkomselOtpFragment otpFragment = new PaymentTelkomselOtpFragment();
                otpFragment.setListener(this);
                backStackEnabled = false;
                changeFragment(withPurchaseArguments(otpFragment), R.id.frame_content);

                startStatusTimer();
                break;
        }
    }

    @Override
    public void onSettlementError(String message) {
        // Marks the settlement as FAILED, creating an empty response if none exists. It stores the
        // message, or the translated retry text when the message is empty, so finishWithSettlement
        // always has a status and a message.
        dismissLoadingDialog();

        if (purchaseModel.getSettlementResponse() == null) {
            purchaseModel.setSettlementResponse(new TransactionSettlementResponse());
        }
        purchaseModel.getSettlementResponse().setStatus(TransactionStatus.FAILED.getStatus());
        if (StringUtils.isNotEmpty(message)) {
            purchaseModel.getSettlementResponse().setMessage(message);
        } else {
            purchaseModel.getSettlementResponse().setMessage(ContentHelper.getTranslation("try_again_later"));
        }

        // Whether the purchase ends here depends on the PIN and the method. With no PIN, the
        // GOPAY, TELKOMSEL_OTP, LINKAJA and OVO methods only show a toast and the user stays on
        // the current screen, while any other method finishes with the failed result. With a PIN
        // set, only a toast is shown. For example, a CREDIT_CARD purchase without a PIN, reached
        // from onResume with "", finishes as failed with the translated text.
        if (purchaseModel != null && StringUtils.isEmpty(purchaseModel.getPin())) {
            if (purchaseModel.getPaymentMethod() == PaymentMethod.GOPAY ||
                    purchaseModel.getPaymentMethod() == PaymentMethod.TELKOMSEL_OTP ||
                    purchaseModel.getPaymentMethod() == PaymentMethod.LINKAJA ||
                    purchaseModel.getPaymentMethod() == PaymentMethod.OVO) {
                if (StringUtils.isNotEmpty(message)) {
                    ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, message, 0);
                } else {
                    ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, ContentHelper.getTranslation("try_again_later"), 0);
                }
            } else {
                finishWithSettlement();
            }
        } else {
            if (StringUtils.isNotEmpty(message)) {
                ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, message, 0);
            } else {
                ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, ContentHelper.getTranslation("try_again_later"), 0);
            }
        }
    }

    @Override
    public void onStatusError() {
        // Only the dialog is closed. The running timer keeps going, and its next tick checks
        // again.
        dismissLoadingDialog();
    }

    @Override
    public void onCheckoutStarted() {
        // Starts status polling and makes the processing screen the only screen, with Back
        // disabled, so Back asks to cancel.
        startStatusTimer();

        PaymentProcessLinkAjaV2Fragment fragment = new PaymentProcessLinkAjaV2Fragment();
        fragment.setListener(this);
        backStackEnabled = false;
        clearBackStacks();
        changeFragment(withPurchaseArguments(fragment), R.id.frame_content);
    }

    @Override
    public void onGopayStatusSuccess(TransactionStatus status, String message) {
        // PAID or SUCCESS stops the wallet poll and moves on by method. OVO switches to general
        // status polling, and GOPAY shows the processing screen, which starts that same polling.
        // FAILED replaces the settlement response with a new one that holds only status and
        // message, then finishes. Any other status does nothing, so the wallet poll continues.
        if (status == TransactionStatus.PAID || status == TransactionStatus.SUCCESS) {
            gopayTimer.cancel();

            switch (purchaseModel.getPaymentMethod()) {
                case OVO:
                    startStatusTimer();
                    break;
                case GOPAY:
                    showPaymentProcessLinkAja();
                    break;
            }
        } else if (status == TransactionStatus.FAILED) {
            purchaseModel.setSettlementResponse(new TransactionSettlementResponse());
            purchaseModel.getSettlementResponse().setStatus(status.getStatus());

            if (gopayTimer != null) {
                gopayTimer.cancel();
            }

            if (message.isEmpty()) {
                purchaseModel.getSettlementResponse().setMessage(ContentHelper.getTranslation("purchase_message_settlement_failed"));
            } else {
                purchaseModel.getSettlementResponse().setMessage(message);
            }
            finishWithSettlement();
        }
    }

    /**
     * Starts general status polling and shows the processing screen with Back disabled. The
     * deep-link entry and a paid GOPAY status both lead here.
     */
    public void showPaymentProcessLinkAja() {
        startStatusTimer();

        PaymentProcessLinkAjaV2Fragment fragment = new PaymentProcessLinkAjaV2Fragment();
        fragment.setListener(this);
        backStackEnabled = false;
        changeFragmentBackStacks(withPurchaseArguments(fragment), R.id.frame_content);
    }

    @Override
    public void onTimeout() {
        // Only the wallet timer is cancelled. A running status timer is left as it is.
        if (gopayTimer != null) {
            gopayTimer.cancel();
        }
    }

    @Override
    public void onWarning(String phoneNumber) {
        // Asks for an OTP for the entered number against the stored inquiry id. The reply arrives
        // in onOtpSent or in the error callbacks.
        ensurePresenter();
        presenter.requestOtp(phoneNumber, purchaseModel.getInquiryId());
    }

    @Override
    public void onOrderSubmitted(String phoneNumber, String email, String phoneGiftNumber) {
        // Saves the contact details and the gift number, replaces the flow with the next screen
        // with Back disabled, then settles. A settlement error therefore leaves the user on that
        // screen with a toast.
        purchaseModel.setPhoneNumber(phoneNumber);
        purchaseModel.setPaymentEmail(email);
        purchaseModel.setPhoneNumberGift(phoneGiftNumber);
        PaymentContactInputFragment nextFragment = new PaymentContactInputFragment();
        nextFragment.setListener(this);
        backStackEnabled = false;
        clearBackStacks();
        changeFragment(withPurchaseArguments(nextFragment), R.id.frame_content);

        requestSettlement();
    }

    @Override
    public void onContactEntered(String phoneNumber, String email, String phoneGiftNumber) {
        // Same as onOrderSubmitted but without changing the screen: the details are saved and
        // settlement is requested.
        purchaseModel.setPhoneNumber(phoneNumber);
        purchaseModel.setPaymentEmail(email);
        purchaseModel.setPhoneNumberGift(phoneGiftNumber);
        requestSettlement();
    }

    @Override
    public void onInquiryError(String message) {
        // The inquiry failed, so no confirm screen is shown. The user stays on the product step
        // with a toast.
        dismissLoadingDialog();

        if (StringUtils.isNotEmpty(message)) {
            ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, message, 0);
        } else {
            ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, ContentHelper.getTranslation("try_again_later"), 0);
        }
    }

    @Override
    public void onPaymentConfirmed(String phoneNumber, String email, String phoneGiftNumber, boolean isOtpRequired) {
        purchaseModel.setPhoneNumber(phoneNumber);
        purchaseModel.setPaymentEmail(email);

        // The gift number is stored only while the gifting flag is set. Otherwise any earlier
        // value stays.
        if (purchaseModel.isFlagGifting()) {
            purchaseModel.setPhoneNumberGift(phoneGiftNumber);
        }

        // When an OTP is required, the verify screen is pushed with Back enabled, and settlement
        // waits for onOtpEntered. Otherwise the review screen replaces the flow and settlement is
        // sent immediately.
        if (isOtpRequired) {
            PurchaseVerifyOtpV2Fragment nextFragment = new PurchaseVerifyOtpV2Fragment(this);
            backStackEnabled = true;
            addFragmentBackStacks(withPurchaseArguments(nextFragment), R.id.frame_content);
        } else {
            PaymentReviewFragment nextFragment = new PaymentReviewFragment();
            nextFragment.setListener(this);
            backStackEnabled = false;
            clearBackStacks();
            changeFragment(withPurchaseArguments(nextFragment), R.id.frame_content);

            requestSettlement();
        }
    }

    @Override
    public void onTelcoProductSubmitted(String gameIdAccount, String gameZoneIdAccount, String gameEmailAccount, String gameServerId, ProductResponse.Product product, ProductTelcoResponse.ProductTelco productItem, String paymentEmail, PaymentMethodResponse.PaymentChannel paymentChannel) {
        // First step result. It fills the account fields, the chosen item and the payment channel,
        // and the payment method is taken from that channel. The product is replaced only when a
        // non-null one is passed. The inquiry reply then goes to onInquirySuccess or
        // onInquiryError.
        if (purchaseModel == null) {
            purchaseModel = new PurchaseV2Model();
        }

        purchaseModel.setGameEmailAccount(gameEmailAccount);
        purchaseModel.setGameIdAccount(gameIdAccount);
        purchaseModel.setGameZoneIdAccount(gameZoneIdAccount);
        purchaseModel.setProductItem(productItem);
        purchaseModel.setGameServerId(gameServerId);
        purchaseModel.setPaymentEmail(paymentEmail);
        purchaseModel.setPaymentChannel(paymentChannel);
        purchaseModel.setPaymentMethod(paymentChannel.getPaymentMethod());

        if (product != null) {
            purchaseModel.setProduct(product);
        }

        ensurePresenter();
        presenter.inquireV2(purchaseModel.buildInquiryV2Request());
    }

    @Override
    public void onSettlementRequested(TransactionSettlementRequest settlementRequest) {
        // Copies the request's phone and email onto the model, because requestSettlement builds
        // its own request from the model rather than sending this one.
        purchaseModel.setPaymentPhoneNumber(settlementRequest.getPhoneNumber());
        purchaseModel.setPaymentEmail(settlementRequest.getEmail());

        requestSettlement();
    }

    @Override
    public void onInquirySuccess(TransactionInquiryResponse inquiryResponse) {

        // The inquiry id and response are stored before the screen is chosen, so the arguments
        // handed to the confirm fragment already contain them. Each case creates the confirm
        // fragment, registers this activity as its listener, shows it, and then passes the
        // response to it directly.
        dismissLoadingDialog();
        changeTitleAppBarText(R.string.purchase_label_payment_confirmation);
        purchaseModel.setInquiryId(inquiryResponse.getInquiryId());
        purchaseModel.setInquiryResponse(inquiryResponse);

        switch (purchaseModel.getPaymentMethod()) {
            case XL:
                xlFragment = new PaymentConfirmXLV2Fragment();
                xlFragment.setPaymentListener(this);
                addFragmentBackStacks(withPurchaseArguments(xlFragment), R.id.frame_content);

                xlFragment.onInquiryResult(inquiryResponse);
                break;
            case OVO:
                ovoFragment = new PaymentConfirmOvoV2Fragment();
                ovoFragment.setConfirmListener(this);
                addFragmentBackStacks(withPurchaseArguments(ovoFragment), R.id.frame_content);
                ovoFragment.onInquiryResponse(inquiryResponse);
                break;
            case GOPAY:
                contactGopayFragment = new PaymentConfirmContactGopayV2Fragment();
                contactGopayFragment.setInquiryListener(this);
                changeFragmentBackStacks(withPurchaseArguments(contactGopayFragment), R.id.frame_content);
                contactGopayFragment.onInquiryResponse(inquiryResponse);
                break;
            case LINKAJA:
                linkAjaFragment = new PaymentConfirmLinkAjaV2Fragment();
                linkAjaFragment.setCallback(this);
                addFragmentBackStacks(withPurchaseArguments(linkAjaFragment), R.id.frame_content);
                linkAjaFragment.bindInquiryResponse(inquiryResponse);
                break;
            case TELKOMSEL:
            case TELKOMSEL_PIN:
            case TELKOMSEL_OTP:
                telkomselFragment = new PaymentConfirmTelkomselV2Fragment();
                telkomselFragment.setListener(this);
                addFragmentBackStacks(withPurchaseArguments(telkomselFragment), R.id.frame_content);

                telkomselFragment.setInquiry(inquiryResponse);
                break;
            case BANK_TRANSFER:
                bankTransferFragment = new PaymentConfirmBankTransferV2Fragment();
                bankTransferFragment.setListener(this);
                changeFragmentBackStacks(withPurchaseArguments(bankTransferFragment), R.id.frame_content);

                bankTransferFragment.showUniquePrice(inquiryResponse);
                break;
            case CREDIT_CARD:
                creditCardFragment = new PaymentConfirmCreditCardV2Fragment();
                creditCardFragment.setListener(this);
                changeFragmentBackStacks(withPurchaseArguments(creditCardFragment), R.id.frame_content);
                creditCardFragment.onTransactionInquiryResponse(inquiryResponse);
                break;
            case INDOSAT:
                indosatFragment = new PaymentConfirmIndosatV2Fragment();
                indosatFragment.setCallback(this);
                addFragmentBackStacks(withPurchaseArguments(indosatFragment), R.id.frame_content);

                indosatFragment.bindInquiryResponse(inquiryResponse);
                break;
            case BNI:
                bniFragment = new PaymentConfirmBNIV2Fragment();
                bniFragment.setPresenter(this);
                changeFragmentBackStacks(withPurchaseArguments(bniFragment), R.id.frame_content);

                bniFragment.onInquiryResult(inquiryResponse);
                break;
            case SMARTFREN:
                smartfrenFragment = new PaymentConfirmSmartfrenV2Fragment();
                smartfrenFragment.setConfirmListener(this);
                addFragmentBackStacks(withPurchaseArguments(smartfrenFragment), R.id.frame_content);

                smartfrenFragment.setInquiryResponse(inquiryResponse);
                break;
            case TRI:
                threeFragment = new PaymentConfirmThreeV2Fragment();
                threeFragment.setPaymentListener(this);
                addFragmentBackStacks(withPurchaseArguments(threeFragment), R.id.frame_content);

                threeFragment.setTransactionInquiry(inquiryResponse);
                break;
        }
    }

    @Override
    public void onInquiryResult(TransactionInquiryResponse inquiryResponse) {
        // Switches the purchase to the PIN channel remembered from onPaymentChannelConfirmed,
        // along with its method and the new inquiry. pinChannel is null if that callback never
        // ran.
        purchaseModel.setPaymentChannel(pinChannel);
        purchaseModel.setPaymentMethod(PaymentMethod.TELKOMSEL_PIN);
        purchaseModel.setInquiryId(inquiryResponse.getInquiryId());
        purchaseModel.setInquiryResponse(inquiryResponse);
    }

    @Override
    public void onVoucherSubmitted(String phoneNumber, String email, String phoneGiftNumber) {
        // Saves the contact details and the gift number, then settles without changing the screen.
        purchaseModel.setPhoneNumber(phoneNumber);
        purchaseModel.setPaymentEmail(email);
        purchaseModel.setPhoneNumberGift(phoneGiftNumber);
        requestSettlement();
    }

    @Override
    public void onRateLimited() {
        ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, ContentHelper.getTranslation("error_system_is_busy"), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The intent extras are parsed before the session check, so the model exists on both
        // paths. The UI is built now when no user is logged in or the session is valid. Otherwise
        // it waits for onSuccessRefreshToken.
        super.onCreate(savedInstanceState);
        showNavigationBackButton();
        initArgs();
        ensureCredentialManager();
        if (!auth0Preference.isLoggedIn() || credentialManager.hasValidSession()) {
            initView();
        }
    }

    @Override
    protected void onDestroy() {
        // Both timers are cancelled, so no tick polls or finishes the purchase after this activity
        // is destroyed.
        if (statusTimer != null) {
            statusTimer.cancel();
        }

        if (gopayTimer != null) {
            gopayTimer.cancel();
        }

        if (presenter != null) {
            presenter.clearDisposables();
        }
        super.onDestroy();
    }

    @Override
    public void onLoading(boolean isLoading) {
        // A loading request shows the dialog only while loadingEnabled is set. The end of every
        // request re-arms the flag and closes any dialog.
        if (isLoading) {
            if (loadingEnabled) {
                showLoadingDialog();
            }
        } else {
            loadingEnabled = true;
            dismissLoadingDialog();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each resume with a stored settlement response and the CREDIT_CARD method goes to
        // onSettlementError with an empty message. With no PIN, that finishes the purchase as
        // failed with the translated text.
        if (purchaseModel != null && purchaseModel.getSettlementResponse() != null) {
            if (purchaseModel.getPaymentMethod() == PaymentMethod.CREDIT_CARD) {
                onSettlementError("");
            }
        }
    }

    @Override
    public void onSearchQuery(String query) {
        // Hands the query to the maintenance screen as its product id and closes this activity.
        Intent intent = new Intent(PurchaseGameVoucherV2Activity.this, PurchaseMaintenanceActivity.class);
        intent.putExtra("id.co.obrolia.extra_product_id", query);
        startActivity(intent);
        finish();
    }

    @Override
    public void onTransactionStatusSuccess(TransactionStatus status, String message) {
        // When no settlement response exists yet, one is built from the product name and the
        // inquiry's transaction id, so finishWithSettlement has what it reads.
        if (purchaseModel.getSettlementResponse() == null) {
            purchaseModel.setSettlementResponse(new TransactionSettlementResponse());
            purchaseModel.getSettlementResponse().getItem().setName(purchaseModel.getProduct().getName());
            purchaseModel.getSettlementResponse().setTransaction("");
            purchaseModel.getSettlementResponse().setTransactionCode("");
            purchaseModel.getSettlementResponse().setTransactionId(purchaseModel.getInquiryResponse().getTransactionId());
            purchaseModel.getSettlementResponse().setHaveReward(0);
            purchaseModel.getSettlementResponse().setRewardName("");
        }

        // PAID records that a paid transaction exists, stops both polls and finishes. FAILED stops
        // both polls, keeps the message or the translated failure text, and finishes. Any other
        // status is ignored, so polling continues. For example, timer expiry sends FAILED with ""
        // and ends with the translated text.
        if (status == TransactionStatus.PAID) {
            appPreference.setHasTransactionPaid(true);
            purchaseModel.getSettlementResponse().setStatus(status.getStatus());

            if (statusTimer != null) {
                statusTimer.cancel();
            }

            if (gopayTimer != null) {
                gopayTimer.cancel();
            }

            finishWithSettlement();
        } else if (status == TransactionStatus.FAILED) {
            purchaseModel.getSettlementResponse().setStatus(status.getStatus());

            if (statusTimer != null) {
                statusTimer.cancel();
            }

            if (gopayTimer != null) {
                gopayTimer.cancel();
            }

            if (message != null && !message.isEmpty()) {
                purchaseModel.getSettlementResponse().setMessage(message);
            } else {
                purchaseModel.getSettlementResponse().setMessage(ContentHelper.getTranslation("purchase_message_settlement_failed"));
            }

            finishWithSettlement();
        }
    }

    @Override
    public void onPaymentChannelConfirmed(PaymentMethodResponse.PaymentChannel paymentChannel) {
        pinChannel = paymentChannel;
    }

    @Override
    public void onPaymentChannelSelected(PaymentMethodResponse.PaymentChannel paymentChannel) {
        smsChannel = paymentChannel;
    }

    @Override
    public void onUsernameEntered(String s) {
        // Stores the value as the model's catalog id.
        purchaseModel.setCatalogId(s);
    }

    @Override
    public void onCouponSelected(String phoneNumber, String email) {
        // Saves the contact details, replaces the flow with the phone input screen with Back
        // disabled, and settles at once.
        purchaseModel.setPhoneNumber(phoneNumber);
        purchaseModel.setPaymentEmail(email);

        PaymentPhoneInputFragment nextFragment = new PaymentPhoneInputFragment();
        nextFragment.setListener(this);
        backStackEnabled = false;
        clearBackStacks();
        changeFragment(withPurchaseArguments(nextFragment), R.id.frame_content);

        requestSettlement();
    }

    @Override
    public void onOptionSelected(String phoneNumber, String email) {
        // Same as onCouponSelected, but the screen shown is the email input screen.
        purchaseModel.setPhoneNumber(phoneNumber);
        purchaseModel.setPaymentEmail(email);

        PaymentEmailInputFragment nextFragment = new PaymentEmailInputFragment();
        nextFragment.setListener(this);
        backStackEnabled = false;
        clearBackStacks();
        changeFragment(withPurchaseArguments(nextFragment), R.id.frame_content);

        requestSettlement();
    }

    @Override
    public void onAccountIdEntered(String phoneNumber, String email) {
        // Saves the contact details and pushes the PIN screen, so Back returns to this step.
        purchaseModel.setPhoneNumber(phoneNumber);
        purchaseModel.setPaymentEmail(email);

        PaymentPinV2Fragment nextFragment = new PaymentPinV2Fragment();
        nextFragment.setPinListener(this);
        addFragmentBackStacks(withPurchaseArguments(nextFragment), R.id.frame_content);
    }

    @Override
    public void onRefresh() {
        hideActionBar();
    }

    @Override
    public void onBackPressed() {
        // popBackStack is asynchronous, so the count read right after it still includes the entry
        // being popped, and fragment is the screen shown before Back. For example, with two
        // entries and a PIN screen on top, the action bar comes back with the confirmation title.
        // With one entry the bar is hidden. An empty stack falls through to the default Back.
        if (backStackEnabled) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_content);

            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();

                int stackIndex = getSupportFragmentManager().getBackStackEntryCount();
                if (stackIndex == 1) {
                    hideActionBar();
                } else if (stackIndex == 2) {
                    if (fragment instanceof PaymentPinFragment ||
                            fragment instanceof PaymentCreatePinFragment) {
                        showActionBar();
                        changeTitleActionBar(ContentHelper.getTranslation("purchase_label_payment_confirmation"));
                    }
                }
            } else {
                super.onBackPressed();
            }
        } else {
            // With Back disabled, the user is asked to confirm cancelling. The LINKAJA method gets
            // the web-specific message, and every other method gets the general one.
            String cancelMessage = ContentHelper.getTranslation("purchase_label_cancel_payment");

            if (purchaseModel != null && purchaseModel.getPaymentMethod() == PaymentMethod.LINKAJA) {
                cancelMessage = ContentHelper.getTranslation("purchase_label_cancel_payment_web");
            }
            showCancelDialog(cancelMessage);
        }
    }

    private void onExitConfirmed(DialogInterface dialog, int which) {
        // Stops both polls so no status reply lands after the user has cancelled. The activity
        // then finishes with RESULT_OK, which is distinct from the 200 and 201 purchase results.
        if (statusTimer != null) {
            statusTimer.cancel();
        }

        if (gopayTimer != null) {
            gopayTimer.cancel();
        }

        setResult(RESULT_OK);
        finish();
    }
}
