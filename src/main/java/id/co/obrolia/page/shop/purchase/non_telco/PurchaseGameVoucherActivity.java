/*
 * Runs the purchase of a game voucher or paid tournament ticket as one activity that swaps child
 * fragments in a single content frame, and those fragments call back into it. Intent extras are
 * folded into a shared PurchaseModel. A product fragment then leads to an inquiry through
 * TransactionPresenter, a payment-method-specific confirmation fragment and a settlement request.
 * After settlement the activity shows a web page or a process screen, or polls status every 5
 * seconds with CountDownTimers, until a PAID or FAILED status becomes a SettlementModel. That
 * model is either returned to the caller or shown in SettlementDoneActivity. The PurchaseModel,
 * backNavigationAllowed and showLoadingDialog are shared by nearly every callback, so the order in
 * which callbacks arrive decides what is sent.
 */
package id.co.obrolia.page.shop.purchase.non_telco;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import app.common.toast.ToastHelper;

import app.preference.AppPreference;
import app.preference.Auth0Preference;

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
import id.co.obrolia.page.shop.purchase.detail_non_telco.PurchaseGameVoucherFragment;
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

import org.apache.commons.lang3.StringUtils;

import paymentprogress.FileUriProvider;
import paymentprogress.GsonModule;
import paymentprogress.PaymentProgressFragment;
import paymentprogress.PaymentWaitingFragment;

import productselect.PurchaseEvent;

import purchase.callbacks.MessageCallback;
import purchase.callbacks.PurchaseCallback;

import transaction.ui.TransactionPresenter;
import transaction.ui.TransactionView;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the callback interfaces itself so that the child fragments and the presenter report
 * to this one instance; most callbacks first write into purchaseModel and then swap the fragment
 * or call the presenter.
 */
public class PurchaseGameVoucherActivity extends BaseActivity implements PurchaseCallback, TransactionView,
    MessageCallback {
  /**
   * Used as the method reference for the "no" button of the cancel dialog, so answering no only
   * closes the dialog and leaves timers and the current screen running.
   */
  private static void dismissDialog(DialogInterface pDialogInterface, int pI) {
    pDialogInterface.dismiss();
  }

  /**
   * When false, onBackPressed shows the cancel-payment dialog instead of popping fragments; it is
   * set false whenever a payment is in flight or a process screen is showing.
   */
  private boolean backNavigationAllowed;
  /**
   * Set on every back press and cleared at once if the press can be handled; it stays true only
   * when the press arrived while paused, so onResume can replay it.
   */
  private boolean backPressedPending;
  /**
   * Polls the general transaction status after settlement; it is cancelled when a PAID or FAILED
   * status arrives, on exit and in onDestroy.
   */
  private CountDownTimer checkStatusTimer;
  /**
   * Created lazily in initHelper and consulted in onCreate only when the preference reports the
   * user as not logged in.
   */
  private CredentialManager loginChecker;
  /**
   * References to the confirmation fragments are kept so that the inquiry response can be pushed
   * into the fragment right after it is placed in the frame.
   */
  private PaymentConfirmBankTransferFragment bankTransferConfirmFragment;
  private PaymentConfirmBNIFragment bniConfirmFragment;
  private PaymentConfirmContactGopayFragment contactGopayConfirmFragment;
  private PaymentConfirmCreditCardFragment creditCardConfirmFragment;
  private PaymentConfirmLinkAjaFragment linkAjaConfirmFragment;
  private PaymentConfirmGopayFragment gopayConfirmFragment;
  private PaymentConfirmIndosatFragment indosatConfirmFragment;
  private PaymentConfirmOvoFragment ovoConfirmFragment;
  private PaymentConfirmSmartfrenFragment smartfrenConfirmFragment;
  private PaymentConfirmTelkomselFragment telkomselConfirmFragment;
  private PaymentConfirmThreeFragment threeConfirmFragment;
  private PaymentConfirmXLFragment xlConfirmFragment;
  /**
   * Created on first use by ensurePresenter, so any path may reach the presenter without caring
   * whether another path created it first.
   */
  private TransactionPresenter purchasePresenter;
  /**
   * Polls the wallet-style status (checkGopayStatus) for OVO and similar flows;
   * onGopayStatusSuccess hands over to checkStatusTimer once the payment succeeds.
   */
  private CountDownTimer pendingStatusTimer;
  /**
   * Optional item id from the intent; attachArguments forwards it to each fragment only when
   * non-null.
   */
  private String itemId;
  /**
   * Single mutable model carried through the whole flow and handed by reference to fragments
   * through attachArguments.
   */
  private PurchaseModel purchaseModel;
  /**
   * Telkomsel channel variants reported by the Telkomsel confirmation fragment; after an inquiry
   * the OTP channel is preferred over PIN, and PIN over SMS.
   */
  private PaymentMethodResponse.PaymentChannel telkomselPinChannel;
  private PaymentMethodResponse.PaymentChannel telkomselOtpChannel;
  private PaymentMethodResponse.PaymentChannel telkomselSmsChannel;
  /**
   * Last inquiry response, passed back into the next inquire call, so a repeated product
   * submission sends the previous result (null the first time).
   */
  private TransactionInquiryResponse transactionInquiry;
  /**
   * Together with resumeAllowed, lets a back press that arrives while paused be deferred and
   * replayed in onResume.
   */
  private boolean paused;
  private boolean resumeAllowed;
  /**
   * When false, onLoading(true) skips the loading dialog; polling ticks and PIN submission clear
   * it, and onLoading(false) restores it to true.
   */
  private boolean showLoadingDialog;
  private boolean processing;
  /**
   * Both preferences are fetched from the application component when the activity is constructed,
   * so the component must exist before the activity is instantiated.
   */
  private Auth0Preference sessionManager = AppApplication.getAppComponent().getAuth0Preference();
  private AppPreference appConfig = AppApplication.getAppComponent().getAppPreference();

  {
    // Defaults allow back navigation and the loading dialog, so the product screen behaves like a
    // normal page until a payment step locks it.
    backNavigationAllowed = true;
    showLoadingDialog = true;
    resumeAllowed = true;
    backPressedPending = false;
    paused = false;
    processing = false;
    itemId = null;
  }

  /**
   * Logs a "notification_open" analytics event when the intent carries a notification model, with
   * title and body truncated and the optional fields added only when present.
   */
  private void logNotificationOpen() {
    FirebaseNotificationModel notificationModel =
        (FirebaseNotificationModel) getIntent().getSerializableExtra("id.co.obrolia.extra_notification");
    if (notificationModel != null) {
      Bundle b = new Bundle();
      b.putString("notification_title", TextSpanHelper.truncateText(notificationModel.getTitle()));
      b.putString("notification_id", notificationModel.getNotificationId());
      b.putString("notification_label", TextSpanHelper.truncateText(notificationModel.getBody()));

      // The channel tag is FCM-API when Google services are available, otherwise HMS-API on Huawei
      // services, and it is omitted when neither is available.
      if (StoreAvailability.INSTANCE.isGmsAvailable()) {
        b.putString("notification_channel", "FCM-API");
      } else if (StoreAvailability.INSTANCE.isHuaweiAvailable()) {
        b.putString("notification_channel", "HMS-API");
      }

      if (notificationModel.getReceivedTime() != null) {
        b.putString("notification_received_time", String.valueOf(notificationModel.getReceivedTime()
            .getTime()));
      }

      if (StringUtils.isNotEmpty(notificationModel.getType())) {
        b.putString("notification_type", notificationModel.getType());
      }

      if (StringUtils.isNotEmpty(notificationModel.getId())) {
        b.putString("notification_topic", notificationModel.getId());
      }

      addLogEvent(null, "notification_open", b);
    }

    // Cleared whether or not a notification extra was present, so opening this screen always
    // resets the unread-notification flag.
    appConfig.setHasNotif(false);
  }

  /**
   * Gives a fragment a fresh Bundle holding the current purchaseModel and the optional item id,
   * replacing any arguments set on it earlier; callers that need extra keys add them to the
   * returned fragment's arguments afterwards.
   */
  private Fragment attachArguments(Fragment pFragment) {
    Bundle args = new Bundle();
    args.putSerializable("id.co.obrolia.extra_purchase", purchaseModel);
    if (itemId != null) {
      args.putString("id.co.obrolia.extra_item_id", itemId);
    }

    pFragment.setArguments(args);
    return pFragment;
  }

  /**
   * Lazily builds the CredentialManager, so onCreate can call it before the session check and
   * onSuccessRefreshToken does not build a second one.
   */
  private void initHelper() {
    if (loginChecker == null) {
      loginChecker = new CredentialManager(this);
    }
  }

  private void ensurePresenter() {
    if (purchasePresenter == null) {
      purchasePresenter = new TransactionPresenter(this);
    }
  }

  /**
   * Starts a CountDownTimer lasting BaseConfig.timerCheckStatusTransaction() that asks the
   * presenter for the settlement's transaction status every 5000 ms. With a 60000 ms duration that
   * gives about 12 polls. It needs a settlement response with a transaction id to be set first.
   */
  private void startCheckStatusTimer() {
    checkStatusTimer = new CountDownTimer(BaseConfig.timerCheckStatusTransaction(), 5000) {
      public void onTick(long pMillisUntilFinished) {
        // Polling runs silently in the background, so the loading dialog is suppressed for the
        // request this tick triggers.
        showLoadingDialog = false;
        ensurePresenter();
        purchasePresenter.checkTransactionStatus(purchaseModel.getSettlementResponse()
            .getTransactionId());
      }

      // Running out of time without a PAID or FAILED answer is reported as a FAILED status with an
      // empty message, which falls back to the default failure text.
      public void onFinish() {
        onTransactionStatusSuccess(TransactionStatus.FAILED, "");
      }
    };

    checkStatusTimer.start();
  }

  /**
   * Same timing as the check-status timer, but it polls checkGopayStatus, whose answers are
   * handled by onGopayStatusSuccess; expiry is again reported as FAILED.
   */
  private void startPendingStatusTimer() {
    pendingStatusTimer = new CountDownTimer(BaseConfig.timerCheckStatusTransaction(), 5000) {
      public void onTick(long pMillisUntilFinished) {
        showLoadingDialog = false;
        ensurePresenter();
        purchasePresenter.checkGopayStatus(purchaseModel.getSettlementResponse()
            .getTransactionId());
      }

      public void onFinish() {
        onTransactionStatusSuccess(TransactionStatus.FAILED, "");
      }
    };

    pendingStatusTimer.start();
  }

  /**
   * Posted after an error message: it unlocks the back button and empties the fragment back stack.
   */
  private void allowBackNavigation() {
    backNavigationAllowed = true;
    clearBackStacks();
  }

  /**
   * Positive action of the cancel dialog: it stops both polls so no status callback fires after
   * finishing, then finishes with RESULT_OK (-1).
   */
  private void exitPurchase(DialogInterface pDialogInterface, int pI) {
    if (checkStatusTimer != null) {
      checkStatusTimer.cancel();
    }
    if (pendingStatusTimer != null) {
      pendingStatusTimer.cancel();
    }
    setResult(-1);
    finish();
  }

  /**
   * Copies intent extras into purchaseModel in a fixed order. Later sources overwrite the product
   * id set by earlier ones, so the precedence is product extra, customer info, transaction,
   * promotion, explicit product id, and finally the data URI. It is called again after a token
   * refresh and reuses the existing model.
   */
  private void initArgs() {
    if (purchaseModel == null) {
      purchaseModel = new PurchaseModel();
    }

    // The product extra may be any of four serializable types; only the last two set a product id,
    // and only ProductResponse.Product also stores the full product.
    if (getIntent().hasExtra("id.co.obrolia.extra_product")) {
      Serializable storeOfferModel = getIntent().getSerializableExtra("id.co.obrolia.extra_product");
      if (storeOfferModel != null) {
        if (storeOfferModel instanceof StoreOfferModel) {
          StoreOfferModel model = (StoreOfferModel) storeOfferModel;
          purchaseModel.setVoucherName(model.getVoucherName());
          // the voucher type is read, but the product type is left unset
          model.getVoucherType();
          purchaseModel.setProductType(null);
        } else {
          if (storeOfferModel instanceof StoreItemBoughtModel) {
            StoreItemBoughtModel model = (StoreItemBoughtModel) storeOfferModel;
            purchaseModel.setVoucherName(model.getVoucherName());
            model.getVoucherType();
            purchaseModel.setProductType(null);
          } else {
            if (storeOfferModel instanceof ProductResponse.Product) {
              ProductResponse.Product product = (ProductResponse.Product) storeOfferModel;
              purchaseModel.setProductId(product.getId());
              purchaseModel.setProduct(product);
            } else {
              if (storeOfferModel instanceof TransactionDetailResponse.Product) {
                TransactionDetailResponse.Product product = (TransactionDetailResponse.Product) storeOfferModel;
                purchaseModel.setProductId(product.getSlug());
              }
            }
          }
        }
      }
    }

    // Reads the item id only when the extra holds a non-null string, so a null value leaves any
    // earlier itemId in place.
    if (getIntent().hasExtra("id.co.obrolia.extra_item_id")) {
      if (getIntent().getStringExtra("id.co.obrolia.extra_item_id") != null) {
        itemId = getIntent().getStringExtra("id.co.obrolia.extra_item_id");
      }
    }

    if (getIntent().hasExtra("id.co.obrolia.extra_reseller")) {
      purchaseModel.setReseller(getIntent().getBooleanExtra("id.co.obrolia.extra_reseller", false));
    }

    // Reseller customer data fills the game account fields. The product id comes from the nested
    // value first and falls back to the customer info's own product id when that is empty.
    if (getIntent().hasExtra("id.co.obrolia.extra_customer_info")) {
      ResellerCustomerResponse.CustomerInfo customerInfo =
          (ResellerCustomerResponse.CustomerInfo) getIntent()
              .getSerializableExtra("id.co.obrolia.extra_customer_info");
      String slug = customerInfo.getValue().getProductId();
      if (StringUtils.isEmpty(slug)) {
        slug = customerInfo.getProductId();
      }

      purchaseModel.setGameIdAccount(customerInfo.getValue()
          .getGameId());
      purchaseModel.setGameZoneIdAccount(customerInfo.getValue()
          .getZoneId());
      purchaseModel.setGameEmailAccount(customerInfo.getValue()
          .getEmail());
      purchaseModel.setProductId(slug);
      purchaseModel.setGameServerId(customerInfo.getValue()
          .getServerId());
      purchaseModel.setCustomerId(customerInfo.getCustomerId());
    }

    // Repurchase from history: the detail and history transaction types copy the account fields,
    // while a reseller customer transaction only supplies its program name as product id.
    if (getIntent().hasExtra("id.co.obrolia.extra_transaction")) {
      if (getIntent().getSerializableExtra("id.co.obrolia.extra_transaction") instanceof TransactionDetailResponse) {
        TransactionDetailResponse transactionDetail = (TransactionDetailResponse) getIntent()
            .getSerializableExtra("id.co.obrolia.extra_transaction");
        purchaseModel.setGameIdAccount(transactionDetail.getGameId());
        purchaseModel.setGameZoneIdAccount(transactionDetail.getZoneId());
        // The server id is filled from the zone id here as well, so both fields carry the same
        // value for repurchases.
        purchaseModel.setGameServerId(transactionDetail.getZoneId());
        purchaseModel.setProductId(transactionDetail.getProduct()
            .getId());
      } else {
        if (getIntent().getSerializableExtra("id.co.obrolia.extra_transaction") instanceof ResellerCustomerTransactionResponse) {
          ResellerCustomerTransactionResponse transactionHistory = (ResellerCustomerTransactionResponse) getIntent()
              .getSerializableExtra("id.co.obrolia.extra_transaction");
          purchaseModel.setProductId(transactionHistory.getProgramName());
        } else {
          if (getIntent().getSerializableExtra("id.co.obrolia.extra_transaction") instanceof TransactionHistoryResponse.Transaction) {
            TransactionHistoryResponse.Transaction transactionHistory = (TransactionHistoryResponse.Transaction) getIntent()
                .getSerializableExtra("id.co.obrolia.extra_transaction");
            purchaseModel.setGameIdAccount(transactionHistory.getGameId());
            purchaseModel.setGameZoneIdAccount(transactionHistory.getZoneId());
            purchaseModel.setGameServerId(transactionHistory.getZoneId());
            purchaseModel.setProductId(transactionHistory.getProduct()
                .getId());
          }
        }
      }
    }

    // Promotion cards contribute only the product slug, which overwrites any product id set above.
    if (getIntent().hasExtra("id.co.obrolia.extra_promotion")) {
      PromotionCardResponse.Data promotionCardModel = (PromotionCardResponse.Data) getIntent()
          .getSerializableExtra("id.co.obrolia.extra_promotion");
      purchaseModel.setProductId(promotionCardModel.getProduct()
          .getSlug());
    }

    // An explicit product id extra takes precedence over every extra read before it.
    if (getIntent().hasExtra("id.co.obrolia.extra_product_id")) {
      purchaseModel.setProductId(getIntent().getStringExtra("id.co.obrolia.extra_product_id"));
    }

    // A deep link URI wins over everything else: its last path segment becomes the product id, so
    // a path ending in /voucher-a gives "voucher-a".
    if (getIntent().getData() != null) {
      Uri uri = getIntent().getData();
      purchaseModel.setProductId(uri.getPathSegments()
          .get(uri.getPathSegments()
              .size() - 1));
    }

    // Tournament extras also record whether the purchase joins a paid tournament or buys an
    // offline ticket; both default to false when absent.
    if (getIntent().hasExtra("id.co.obrolia.extra_tournament")) {
      purchaseModel.setTournament((EsportTournamentResponse) getIntent()
          .getSerializableExtra(
              "id.co.obrolia.extra_tournament"));
      purchaseModel.setJoinTournament(getIntent().getBooleanExtra("id.co.obrolia.extra_join_paid_tournament",
          false));
      purchaseModel.setOfflineTicket(getIntent().getBooleanExtra("id.co.obrolia.extra_offline_ticket",
          false));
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

    if (getIntent().hasExtra("id.co.obrolia.extra_chat_room_flash_sale")) {
      purchaseModel.setFlagFlashSaleChat(getIntent().getBooleanExtra("id.co.obrolia.extra_chat_room_flash_sale",
          false));
    }
  }

  /**
   * Chooses the first screen. If the feature flags forbid this kind of purchase the activity
   * finishes cancelled; otherwise it shows the maintenance dialog, a tournament fragment, the
   * LinkAja process for a purchase deep link, or the game voucher fragment.
   */
  private void initView() {
    initHuaweiAnalytic();

    // Voucher purchases are allowed only without a tournament extra, while tournament purchases
    // need either the paid-tournament or the paid-ticket flag; for example, a tournament intent
    // with only the ticket flag enabled still passes.
    if ((appConfig.loadVersionConfigurable()
        .getCanPurchaseGameVoucher() && !getIntent().hasExtra("id.co.obrolia.extra_tournament"))
        || (appConfig.loadVersionConfigurable()
        .getCanPurchasePaidTournament() && getIntent().hasExtra("id.co.obrolia.extra_tournament"))
        || (appConfig.loadVersionConfigurable()
        .getCanPurchasePaidTicket() && getIntent().hasExtra("id.co.obrolia.extra_tournament"))) {
      // During transaction maintenance no fragment is shown; the dialog's close button finishes
      // the activity.
      if (appConfig.isMaintenanceTransaction()) {
        DialogBuilder.create(this, R.style.AlertDialog)
            .setMessage(appConfig.getMaintenanceMessage())
            .setPositiveButtonResource(R.string.close_dialog, this::finishActivity)
            .show();
      } else if (getIntent().hasExtra("id.co.obrolia.extra_tournament")) {
        changeTitleActionBar(R.string.purchase_label_buy_ticket);

        // Join-tournament takes priority over offline ticket. If neither extra is present, the
        // frame is left empty under the ticket title.
        if (getIntent().hasExtra("id.co.obrolia.extra_join_paid_tournament")) {
          PurchaseTournamentTicketFragment fragment = new PurchaseTournamentTicketFragment();
          fragment.setListener(this);
          changeFragment(attachArguments(fragment), R.id.frame_content);
        } else {
          if (getIntent().hasExtra("id.co.obrolia.extra_offline_ticket")) {
            TournamentBuyOfflineTicketFragment fragment = new TournamentBuyOfflineTicketFragment();
            fragment.setListener(this);
            changeFragment(attachArguments(fragment), R.id.frame_content);
          }
        }
      } else if (getIntent().hasExtra("id.co.obrolia.extra_purchase_deeplink")) {
        // The deep-link model replaces purchaseModel entirely, discarding what initArgs gathered,
        // and the flow jumps straight to status polling.
        purchaseModel =
            (PurchaseModel) getIntent().getSerializableExtra("id.co.obrolia.extra_purchase_deeplink");
        startLinkAjaProcess();
      } else {
        changeTitleActionBar(R.string.purchase_label_game_purchase);
        PurchaseGameVoucherFragment fragment = new PurchaseGameVoucherFragment();
        fragment.setCallback(this);
        changeFragment(attachArguments(fragment), R.id.frame_content);
      }
    } else {
      // Feature disabled for this entry point: the caller receives RESULT_CANCELED.
      setResult(RESULT_CANCELED);
      finish();
    }
  }

  /**
   * Builds the SettlementModel shown after a finished or failed payment. It expects the payment
   * channel, product, product item, settlement response and inquiry response in purchaseModel to
   * be set, since each is dereferenced without a check.
   */
  private void openSettlement() {
    SettlementModel settlementModel = new SettlementModel();
    settlementModel.setDiscount(purchaseModel.getPaymentChannel()
        .getDiscountAsDouble());
    settlementModel.setTelco(StringUtils.equals(purchaseModel.getProduct().getProductType(), "telco"));
    settlementModel.setGameEmailAccount(purchaseModel.getGameEmailAccount());
    settlementModel.setGameIdAccount(purchaseModel.getGameIdAccount());
    settlementModel.setGameZoneIdAccount(purchaseModel.getGameZoneIdAccount());
    settlementModel.setJoinTournament(purchaseModel.isJoinTournament());
    settlementModel.setOfflineTicket(purchaseModel.isOfflineTicket());
    settlementModel.setPaymentChannel(purchaseModel.getPaymentChannel()
        .getDisplayNamePaymentChannel());
    settlementModel.setPaymentChannelPrice(purchaseModel.getPaymentChannel()
        .getPaymentChannelPrice());
    settlementModel.setPaymentMethod(purchaseModel.getPaymentMethod());
    settlementModel.setPhoneNumber(purchaseModel.getPaymentPhoneNumber());
    settlementModel.setProductId(purchaseModel.getProduct()
        .getId());
    settlementModel.setProductItemImage(purchaseModel.getProductItem()
        .getImage());
    settlementModel.setProductItemName(purchaseModel.getProductItem()
        .getName());
    settlementModel.setProductName(purchaseModel.getProduct()
        .getName());
    settlementModel.setProductPrice(purchaseModel.getPaymentChannel()
        .getOriginalPriceAsLong());
    settlementModel.setTransactionDate(purchaseModel.getSettlementResponse()
        .getTransaction());
    settlementModel.setGameServerId(purchaseModel.getGameServerId());
    settlementModel.setProductImage(purchaseModel.getProduct()
        .getImage());
    settlementModel.setMessage(purchaseModel.getSettlementResponse()
        .getMessage());
    // The tournament invoice flag and id come from the invoice created by the ticket fragments,
    // not from the tournament extra.
    if (purchaseModel.getTournamentInvoice() != null) {
      settlementModel.setTournamentInvoiceId(purchaseModel.getTournamentInvoice()
          .getInvoiceId());
      settlementModel.setTournamentInvoice(true);
    } else {
      settlementModel.setTournamentInvoice(false);
    }
    if (purchaseModel.getTournament() != null) {
      settlementModel.setTournamentSlug(purchaseModel.getTournament()
          .getSlug());
    }
    // Cashback points are copied only when the channel has a cashback config and its getLorviZo
    // value is above zero; for example 0 leaves the field unset.
    if (purchaseModel.getPaymentChannel()
        .getCashBackConfig() != null) {
      if (purchaseModel.getPaymentChannel()
          .getCashBackConfig()
          .getLorviZo() > 0) {
        settlementModel.setCashbackDgPoint(String.valueOf(purchaseModel.getPaymentChannel()
            .getCashBackConfig()
            .getLorviZo()));
      }
    }

    settlementModel.setTransactionCode(purchaseModel.getSettlementResponse()
        .getTransactionCode());
    settlementModel.setTransactionId(purchaseModel.getSettlementResponse()
        .getTransactionId());
    settlementModel.setTransactionStatus(purchaseModel.getSettlementResponse()
        .getTransactionStatus());

    // The game username is shown only when the inquiry returned a non-empty one.
    if (purchaseModel.getInquiryResponse()
        .getUsernameGame() != null) {
      if (StringUtils.isNotEmpty(purchaseModel.getInquiryResponse()
          .getUsernameGame())) {
        settlementModel.setUsernameGame(purchaseModel.getInquiryResponse()
            .getUsernameGame());
      }
    }

    settlementModel.setVoucher(purchaseModel.getProduct()
        .isVoucher());

    // When opened from a notification there is no waiting caller, so the result screen is started
    // directly and this activity finishes.
    if (getIntent().getBooleanExtra("id.co.obrolia.extra_from_notif", false)) {
      Intent settlement = new Intent(this, SettlementDoneActivity.class);
      settlement.putExtra("id.co.obrolia.extra_settlement", settlementModel);
      startActivity(settlement);
      finish();
    } else {
      // Otherwise the caller gets result code 200 with the model, and finishing is delayed by 1000
      // ms via a Handler.
      Intent intent = new Intent();
      intent.putExtra("id.co.obrolia.extra_purchase", settlementModel);
      setResult(200, intent);
      new Handler().postDelayed(this::finish, 1000);
    }
  }

  /**
   * Sends the newly chosen PIN with the current access token; nothing is sent when no PIN has been
   * stored.
   */
  private void submitCreatedPin() {
    if (StringUtils.isNotEmpty(purchaseModel.getPin())) {
      ensurePresenter();
      purchasePresenter.createPin(sessionManager.getAccessToken(), purchaseModel.getPin());
    }
  }

  /**
   * Every payment path ends here: the settlement request is built from whatever purchaseModel
   * holds at this moment, so callers set phone, email, PIN, OTP or bank before calling.
   */
  private void submitPurchase() {
    ensurePresenter();
    purchasePresenter.settle(purchaseModel.buildSettlementRequest());
  }

  /**
   * The dialog is skipped once the activity is finishing, so it cannot attach to a dying window.
   */
  private void showCancelDialog(String message) {
    if (!isFinishing()) {
      DialogBuilder.create(this, R.style.AlertDialog)
          .setMessage(message)
          .setPositiveButtonResource(R.string.yes, this::exitPurchase)
          .setNegativeButtonResource(R.string.no, PurchaseGameVoucherActivity::dismissDialog)
          .show();
    }
  }

  /**
   * An offline ticket invoice switches the flow to the voucher fragment for the invoice's product,
   * pushed on the back stack so back returns to the ticket screen.
   */
  @Override
  public void onTournamentTicketInvoice(TournamentTicketModel pTicket,
                                        EsportGenerateInvoiceResponse pTicketInvoice) {
    purchaseModel.setProductId(pTicketInvoice.getProductId());
    purchaseModel.setTicketModel(pTicket);
    purchaseModel.setTournamentInvoice(pTicketInvoice);
    purchaseModel.setOfflineTicket(true);
    PurchaseGameVoucherFragment fragment = new PurchaseGameVoucherFragment();
    fragment.setCallback(this);
    changeFragmentBackStacks(attachArguments(fragment), R.id.frame_content);
  }

  /**
   * Ends the activity with result code 503 and an empty intent after a 1000 ms delay.
   */
  @Override
  public void onPurchaseStarted() {
    setResult(503, new Intent());
    new Handler().postDelayed(this::finish, 1000);
  }

  /**
   * Branches on the payment method after a successful settlement request: it shows a process or
   * web screen, starts one of the status polls, or returns to the caller for bank transfer.
   */
  @Override
  public void onSettlementSuccess(TransactionSettlementResponse pSettlementResponse) {
    purchaseModel.setSettlementResponse(pSettlementResponse);
    // The inquiry's transaction code and token are single-use, so they are cleared once settlement
    // has consumed them.
    purchaseModel.setTransactionCode(null);
    purchaseModel.setTransactionToken(null);

    Bundle b = new Bundle();

    switch (purchaseModel.getPaymentMethod()) {
      // GoPay gets the confirmation fragment with purchase data and, for tournament flows, the
      // tournament slug. The purchase is also posted as a sticky PurchaseEvent so later
      // subscribers still receive it.
      case GOPAY:
        gopayConfirmFragment = new PaymentConfirmGopayFragment().setListener(this);
        b.putSerializable("id.co.obrolia.extra_purchase", purchaseModel);
        if (purchaseModel.isJoinTournament() || purchaseModel.isOfflineTicket()) {
          b.putString("id.co.obrolia.extra_touranment_slug", purchaseModel.getTournament()
              .getSlug());
        }
        backNavigationAllowed = false;
        // attachArguments installs a fresh Bundle first, so the extra keys in b are merged into
        // that bundle rather than replaced by it.
        attachArguments(gopayConfirmFragment).getArguments().putAll(b);
        changeFragment(gopayConfirmFragment, R.id.frame_content);
        EventBus.getDefault()
            .postSticky(new PurchaseEvent(purchaseModel));
        break;
      // These carriers need no extra screen here; status polling starts immediately.
      case INDOSAT:
      case SMARTFREN:
      case XL:
        startCheckStatusTimer();
        break;
      // Both Telkomsel variants start polling, but only a channel whose code is TELKOMSEL_PIN also
      // logs the PIN analytics event and shows the PIN process screen.
      case TELKOMSEL_PIN:
      case TELKOMSEL:
        if (purchaseModel.getPaymentChannel()
            .getPaymentMethodCode() == PaymentMethodCode.TELKOMSEL_PIN) {
          b.putString("product_name", pSettlementResponse.getProduct()
              .getName());
          b.putString("product_id", pSettlementResponse.getProduct()
              .getId());
          b.putString("payment_method", "Telkomsel Credits");

          // The logged price is the channel price when a discount applies and the original price
          // otherwise; with discount 0 and original 10000 the event logs "10000".
          if (purchaseModel.getPaymentChannel()
              .getDiscountAsDouble() > 0) {
            b.putString("product_price", String.valueOf(purchaseModel.getPaymentChannel()
                .getPaymentChannelPrice()));
          } else {
            b.putString("product_price", String.valueOf(purchaseModel.getPaymentChannel()
                .getOriginalPriceAsLong()));
          }

          addLogEvent("Input PIN", "success_input_pin", b);
          PaymentProcessTelkomsePinFragment fragment = new PaymentProcessTelkomsePinFragment();
          fragment.setListener(this);
          backNavigationAllowed = false;
          changeFragment(attachArguments(fragment), R.id.frame_content);
        }
        startCheckStatusTimer();
        break;
      // BNI, Tri and unlisted methods do nothing after settlement.
      case BNI:
      case TRI:
      default:
        break;
      // Unlike TELKOMSEL_PIN, the OTP method always logs the event, shows the OTP process screen
      // and starts polling.
      case TELKOMSEL_OTP:
        b.putString("product_name", pSettlementResponse.getProduct()
            .getName());
        b.putString("product_id", pSettlementResponse.getProduct()
            .getId());
        b.putString("payment_method", "Telkomsel Credits");

        if (purchaseModel.getPaymentChannel()
            .getDiscountAsDouble() > 0) {
          b.putString("product_price", String.valueOf(purchaseModel.getPaymentChannel()
              .getPaymentChannelPrice()));
        } else {
          b.putString("product_price", String.valueOf(purchaseModel.getPaymentChannel()
              .getOriginalPriceAsLong()));
        }

        addLogEvent("Input PIN", "success_input_pin", b);
        PaymentProcessTelkomselOTPFragment fragment = new PaymentProcessTelkomselOTPFragment();
        fragment.setListener(this);
        backNavigationAllowed = false;
        changeFragment(attachArguments(fragment), R.id.frame_content);
        startCheckStatusTimer();
        break;
      // OVO shows its process screen and uses the pending-status poll; onGopayStatusSuccess moves
      // it to the general check once paid.
      case OVO:
        PaymentProcessOvoFragment ovoFragment = new PaymentProcessOvoFragment();
        ovoFragment.setListener(this);
        backNavigationAllowed = false;
        changeFragment(attachArguments(ovoFragment), R.id.frame_content);
        startPendingStatusCheck();
        break;
      // The LinkAja payment URL is the configured base plus "?token=" and the PGP token from the
      // settlement; it opens in the embedded web page with back locked.
      case LINKAJA:
        String paymentUrl = BaseConfig.linkPaymentLinkAja() + "?token=";
        paymentUrl += pSettlementResponse.getPgpToken();

        Bundle bundle = new Bundle();
        bundle.putString("id.co.obrolia.extra_payment_url", paymentUrl);
        if (purchaseModel.isJoinTournament() || purchaseModel.isOfflineTicket()) {
          bundle.putString("id.co.obrolia.extra_touranment_slug", purchaseModel.getTournament()
              .getSlug());
        }

        PaymentWebPageFragment payment = new PaymentWebPageFragment();
        payment.setArguments(bundle);
        payment.setPaymentListener(this);
        backNavigationAllowed = false;
        changeFragment(payment, R.id.frame_content);

        showActionBar();
        changeTitleActionBar(R.string.purchase_label_payment);

        break;
      // Bank transfer has no in-activity step after settlement: the caller gets result code 201
      // with the purchase model.
      case BANK_TRANSFER:
        Intent intent = new Intent();
        intent.putExtra("id.co.obrolia.extra_purchase", purchaseModel);
        setResult(201, intent);
        finish();
        break;
    }
  }

  /**
   * Temporarily unlocks back, performs one back step (pop or finish), then locks back again, so
   * the user cannot go back further by hand.
   */
  @Override
  public void showLoading() {
    backNavigationAllowed = true;
    onBackPressed();
    backNavigationAllowed = false;
  }

  /**
   * Stores the contact fields, shows a progress fragment in place of all stacked screens with back
   * locked, then sends the settlement.
   */
  @Override
  public void onOrderSubmitted(String phoneNumber, String email, String phoneNumberGift) {
    purchaseModel.setPaymentPhoneNumber(phoneNumber);
    purchaseModel.setPaymentEmail(email);
    purchaseModel.setPhoneNumberGift(phoneNumberGift);
    GsonModule indicator = new GsonModule();
    indicator.setListener(this);
    backNavigationAllowed = false;
    clearBackStacks();
    changeFragment(attachArguments(indicator), R.id.frame_content);
    submitPurchase();
  }

  /**
   * Shown when the backend refuses the request for being busy; the current screen is left as is.
   */
  @Override
  public void onRateLimited() {
    ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, ContentHelper.getTranslation("error_system_is_busy"), 0);
  }

  /**
   * Rebuilds the Telkomsel confirmation screen with the three remembered channels as the only
   * screen in the frame.
   */
  @Override
  public void hideLoading() {
    PaymentConfirmTelkomselFragment fragment = new PaymentConfirmTelkomselFragment();
    fragment.setSmsChannel(telkomselSmsChannel);
    fragment.setPinChannel(telkomselPinChannel);
    fragment.setOtpChannel(telkomselOtpChannel);
    fragment.setListener(this);
    clearBackStacks();
    changeFragment(attachArguments(fragment), R.id.frame_content);
  }

  /**
   * Joining a paid tournament uses the invoice's product id and the voucher fragment, pushed on
   * the back stack as in the offline-ticket path.
   */
  @Override
  public void onTournamentTicketPurchased(TournamentTicketModel pTicket,
                                          EsportGenerateInvoiceResponse pTicketInvoice) {
    purchaseModel.setProductId(pTicketInvoice.getProductId());
    purchaseModel.setTicketModel(pTicket);
    purchaseModel.setTournamentInvoice(pTicketInvoice);
    purchaseModel.setJoinTournament(true);
    PurchaseGameVoucherFragment fragment = new PurchaseGameVoucherFragment();
    fragment.setCallback(this);
    changeFragmentBackStacks(attachArguments(fragment), R.id.frame_content);
  }

  /**
   * An OTP failure clears the one-time code and token, shows a message and performs a back step to
   * leave the OTP screen.
   */
  @Override
  public void onOtpError(String pThrowable) {
    dismissLoadingDialog();

    purchaseModel.setTransactionCode(null);
    purchaseModel.setTransactionToken(null);

    if (StringUtils.isNotEmpty(pThrowable)) {
      // When the server text is in the other language (the English phrase while the app language
      // is "id", or the Indonesian phrase while it is "en"), a translated not-eligible message
      // replaces it.
      if ((pThrowable.toLowerCase()
          .contains("bukan nomor valid")
          && appConfig.getLanguage()
          .toLowerCase()
          .equals("en")) || (pThrowable.toLowerCase()
          .contains("not valid number") && appConfig.getLanguage()
          .toLowerCase()
          .equals("id"))) {
        ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, ContentHelper.getTranslation("purchase_message_error_phone_not_eligible"), 0);
      }
      else {
        ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, pThrowable, 0);
      }
    }
    else {
      ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, ContentHelper.getTranslation("try_again_later"), 0);
    }

    onBackPressed();
  }

  /**
   * Opens the GoPay web page with the given URL on the back stack, with back allowed and the
   * action bar titled for payment.
   */
  @Override
  public void showError(String url) {
    Fragment fragment = new PaymentWebPageGopayFragment();
    Bundle bundle = new Bundle();
    bundle.putString(PaymentWebPageGopayFragment.EXTRA_GOPAY_URL, url);
    fragment.setArguments(bundle);
    backNavigationAllowed = true;
    changeFragmentBackStacks(fragment, R.id.frame_content);
    changeTitleActionBar(R.string.purchase_label_payment);
    showActionBar();
  }

  /**
   * Collects the product form into purchaseModel and starts an inquiry; the payment method is
   * taken from the chosen channel, so the inquiry response is later routed by that method.
   */
  @Override
  public void onProductPurchaseSubmitted(String gameIdAccount,
                                         String gameZoneIdAccount,
                                         String gameEmailAccount,
                                         String gameServerId,
                                         ProductResponse.Product product,
                                         ProductItemResponse.ProductItem productItem,
                                         String emailReceipt,
                                         PaymentMethodResponse.PaymentChannel pPaymentChannel,
                                         PromoCodeResponse.PromoCode pPromoCodeModel) {
    if (purchaseModel == null) {
      purchaseModel = new PurchaseModel();
    }

    purchaseModel.setGameEmailAccount(gameEmailAccount);
    purchaseModel.setGameIdAccount(gameIdAccount);
    purchaseModel.setGameZoneIdAccount(gameZoneIdAccount);
    purchaseModel.setProductItem(productItem);
    purchaseModel.setGameServerId(gameServerId);
    purchaseModel.setPaymentEmail(emailReceipt);
    purchaseModel.setPaymentChannel(pPaymentChannel);
    purchaseModel.setPaymentMethod(pPaymentChannel.getPaymentMethod());
    purchaseModel.setPromoCode(pPromoCodeModel);
    // A null product keeps the product already stored, for example one set from the intent's
    // product extra.
    if (product != null) {
      purchaseModel.setProduct(product);
    }

    ensurePresenter();

    // Flash-sale status is read from the item's promo type, so a product item must be set before
    // this line.
    boolean isFlashSale = StringUtils.equals(purchaseModel.getProductItem()
        .getPromoType(), "flashsale");
    // transactionInquiry is the previous inquiry response (null on the first attempt) and is
    // passed along with the new request.
    purchasePresenter.inquire(purchaseModel.buildInquiryRequest(), transactionInquiry, isFlashSale);
  }

  @Override
  public int getContentViewResource() {
    return R.layout.activity_purchase;
  }

  /**
   * Handles a polled status: only PAID and FAILED act, stopping both timers and opening the
   * settlement; any other status leaves the polls running.
   */
  @Override
  public void onTransactionStatusSuccess(TransactionStatus pStatus, String pMessage) {
    // When no settlement response exists yet, a placeholder is filled from the product name and
    // the inquiry's transaction id so openSettlement has values to read.
    if (purchaseModel.getSettlementResponse() == null) {
      purchaseModel.setSettlementResponse(new TransactionSettlementResponse());
      purchaseModel.getSettlementResponse()
          .getItem()
          .setName(purchaseModel.getProduct()
              .getName());
      purchaseModel.getSettlementResponse()
          .setTransaction("");
      purchaseModel.getSettlementResponse()
          .setTransactionCode("");
      purchaseModel.getSettlementResponse()
          .setTransactionId(purchaseModel.getInquiryResponse()
              .getTransactionId());
      purchaseModel.getSettlementResponse()
          .setHaveReward(0);
      purchaseModel.getSettlementResponse()
          .setRewardName("");
    }

    if (pStatus == TransactionStatus.PAID) {
      // Records that a transaction was paid in the app preferences before the result is produced.
      appConfig.setHasTransactionPaid(true);
      purchaseModel.getSettlementResponse()
          .setStatus(TransactionStatus.PAID.getStatus());

      if (checkStatusTimer != null) {
        checkStatusTimer.cancel();
      }

      if (pendingStatusTimer != null) {
        pendingStatusTimer.cancel();
      }

      openSettlement();
    } else {
      if (pStatus == TransactionStatus.FAILED) {
        if (checkStatusTimer != null) {
          checkStatusTimer.cancel();
        }

        if (pendingStatusTimer != null) {
          pendingStatusTimer.cancel();
        }

        purchaseModel.getSettlementResponse()
            .setStatus(TransactionStatus.FAILED.getStatus());
        // A null or empty message falls back to the translated failure text.
        if (pMessage != null && !pMessage.isEmpty()) {
          purchaseModel.getSettlementResponse()
              .setMessage(pMessage);
        } else {
          purchaseModel.getSettlementResponse()
              .setMessage(ContentHelper.getTranslation("purchase_message_settlement_failed"));
        }

        openSettlement();
      }
    }
  }

  /**
   * Stores the payment contact and pushes the PIN entry screen on top of the current one.
   */
  @Override
  public void onAccountIdEntered(String phoneNumber, String email) {
    purchaseModel.setPaymentPhoneNumber(phoneNumber);
    purchaseModel.setPaymentEmail(email);
    PaymentPinFragment fragment = new PaymentPinFragment();
    fragment.setPinListener(this);
    addFragmentBackStacks(attachArguments(fragment), R.id.frame_content);
  }

  /**
   * Stores contact and gift phone and settles immediately, without swapping in a progress screen.
   */
  @Override
  public void onVoucherSubmitted(String phoneNumber, String email, String phoneNumberGift) {
    purchaseModel.setPaymentPhoneNumber(phoneNumber);
    purchaseModel.setPaymentEmail(email);
    purchaseModel.setPhoneNumberGift(phoneNumberGift);
    submitPurchase();
  }

  /**
   * Stores the entered PIN and settles without the loading dialog.
   */
  @Override
  public void onZoneIdEntered(String pin) {
    purchaseModel.setPin(pin);
    showLoadingDialog = false;
    submitPurchase();
  }

  /**
   * Starts the status poll, then shows the LinkAja process screen as the only screen, with back
   * locked.
   */
  @Override
  public void onCheckoutStarted() {
    startCheckStatusTimer();
    PaymentProcessLinkAjaFragment fragment = new PaymentProcessLinkAjaFragment();
    fragment.setListener(this);
    backNavigationAllowed = false;
    clearBackStacks();
    changeFragment(attachArguments(fragment), R.id.frame_content);
  }

  /**
   * Compares the confirmation entry with the PIN stored by onEmailEntered. On a match the PIN is
   * created; otherwise the flow restarts at PIN creation and the mismatch is reported, so for
   * "1234" against "1243" the user enters it again.
   */
  @Override
  public void onPromoCodeApplied(String pCreateNewPin) {
    clearBackStacks();
    if (StringUtils.equals(purchaseModel.getPin(), pCreateNewPin)) {
      submitCreatedPin();
    } else {
      PaymentCreatePinFragment fragment = new PaymentCreatePinFragment();
      fragment.setListener(this);
      changeFragment(fragment, R.id.frame_content);
      ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, ContentHelper.getTranslation("purchase_message_not_match_pin"), 0);
    }
  }

  /**
   * Marks the settlement as failed and fills placeholder fields, then either shows a toast or
   * opens the failure result depending on the PIN and the payment method.
   */
  @Override
  public void onSettlementError(String pMessage) {
    dismissLoadingDialog();

    purchaseModel.setTransactionCode(null);
    purchaseModel.setTransactionToken(null);

    // A settlement error may arrive before any response exists, so an empty response is created to
    // hold the failure.
    if (purchaseModel.getSettlementResponse() == null) {
      purchaseModel.setSettlementResponse(new TransactionSettlementResponse());
    }

    purchaseModel.getSettlementResponse()
        .setStatus(TransactionStatus.FAILED.getStatus());

    if (StringUtils.isNotEmpty(pMessage)) {
      purchaseModel.getSettlementResponse()
          .setMessage(pMessage);
    } else {
      purchaseModel.getSettlementResponse()
          .setMessage(ContentHelper.getTranslation("try_again_later"));
    }

    // The item object is created when missing so the product name can be written into it.
    if (purchaseModel.getSettlementResponse()
        .getItem() == null) {
      purchaseModel.getSettlementResponse()
          .setItem(new TransactionSettlementResponse.Item());
    }

    purchaseModel.getSettlementResponse()
        .getItem()
        .setName(purchaseModel.getProduct()
            .getName());
    purchaseModel.getSettlementResponse()
        .setTransaction("");
    purchaseModel.getSettlementResponse()
        .setTransactionCode("");
    purchaseModel.getSettlementResponse()
        .setTransactionId(purchaseModel.getInquiryResponse()
            .getTransactionId());
    purchaseModel.getSettlementResponse()
        .setHaveReward(0);
    purchaseModel.getSettlementResponse()
        .setRewardName("");

    // Without a PIN, the GoPay, Telkomsel OTP, LinkAja and OVO methods only show a toast and keep
    // the user on the current screen, while every other method goes to the failure result. With a
    // PIN set, a toast is always shown.
    if (purchaseModel != null && StringUtils.isEmpty(purchaseModel.getPin())) {
      if (purchaseModel.getPaymentMethod() == PaymentMethod.GOPAY
          || purchaseModel.getPaymentMethod() == PaymentMethod.TELKOMSEL_OTP
          || purchaseModel.getPaymentMethod() == PaymentMethod.LINKAJA
          || purchaseModel.getPaymentMethod() == PaymentMethod.OVO) {
        if (StringUtils.isNotEmpty(pMessage)) {
          ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, pMessage, 0);
        }
        else {
          ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, ContentHelper.getTranslation("try_again_later"), 0);
        }
      } else {
        openSettlement();
      }
    } else {
      if (StringUtils.isNotEmpty(pMessage)) {
        ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, pMessage, 0);
      }
      else {
        ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, ContentHelper.getTranslation("try_again_later"), 0);
      }
    }
  }

  /**
   * An inquiry failure invalidates the one-time code and token and shows the message or the
   * fallback text; the current screen stays.
   */
  @Override
  public void onInquiryError(String pMessage) {
    dismissLoadingDialog();

    purchaseModel.setTransactionCode(null);
    purchaseModel.setTransactionToken(null);

    if (StringUtils.isNotEmpty(pMessage)) {
      ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, pMessage, 0);
    } else {
      ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, ContentHelper.getTranslation("try_again_later"), 0);
    }
  }

  /**
   * Saves the contact details, then either pushes OTP verification with back allowed or, without
   * OTP, replaces the stack with a progress screen and settles at once.
   */
  @Override
  public void onPaymentConfirmed(String paymentPhoneNumber,
                                 String paymentEmail,
                                 String giftPhoneNumber,
                                 boolean otpEnabled) {
    purchaseModel.setPaymentPhoneNumber(paymentPhoneNumber);
    purchaseModel.setPaymentEmail(paymentEmail);
    // The gift phone number is taken only for gifting purchases, so a value passed otherwise is
    // ignored.
    if (purchaseModel.isFlagGifting()) {
      purchaseModel.setPhoneNumberGift(giftPhoneNumber);
    }
    if (otpEnabled) {
      PurchaseVerifyOTPFragment fragment = new PurchaseVerifyOTPFragment(this);
      backNavigationAllowed = true;
      addFragmentBackStacks(attachArguments(fragment), R.id.frame_content);
    }
    else {
      FileUriProvider indicator = new FileUriProvider();
      indicator.setListener(this);
      backNavigationAllowed = false;
      clearBackStacks();
      changeFragment(attachArguments(indicator), R.id.frame_content);
      submitPurchase();
    }
  }

  /**
   * Restarts at the PIN confirmation step as the only screen in the frame.
   */
  @Override
  public void onRetry() {
    PaymentCreatePinConfirmPaymentFragment fragment = new PaymentCreatePinConfirmPaymentFragment();
    fragment.setListener(this);
    clearBackStacks();
    changeFragment(attachArguments(fragment), R.id.frame_content);
  }

  /**
   * Copies phone and email from the fragment's request into the model; the request object itself
   * is not sent, since submitPurchase builds its own from the model.
   */
  @Override
  public void onSettlementRequested(TransactionSettlementRequest pSettlementRequest) {
    purchaseModel.setPhoneNumber(pSettlementRequest.getPhoneNumber());
    purchaseModel.setPaymentEmail(pSettlementRequest.getEmail());
    submitPurchase();
  }

  /**
   * Stores the inquiry (id, code, token and full response), then shows the confirmation fragment
   * for the chosen payment method and passes it the response.
   */
  @Override
  public void onInquirySuccess(TransactionInquiryResponse pInquiryResponse) {
    dismissLoadingDialog();

    changeTitleAppBarText(R.string.purchase_label_payment_confirmation);
    // Kept for the next inquire call in onProductPurchaseSubmitted.
    transactionInquiry = pInquiryResponse;

    purchaseModel.setInquiryId(pInquiryResponse.getInquiryId());
    purchaseModel.setInquiryResponse(pInquiryResponse);
    purchaseModel.setTransactionCode(pInquiryResponse.getTransactionCode());
    purchaseModel.setTransactionToken(pInquiryResponse.getToken());

    // Some methods replace the frame with a back-stack entry while others add on top; the method
    // without a case leaves the product screen in place.
    switch (purchaseModel.getPaymentMethod()) {
      case BNI:
        bniConfirmFragment = new PaymentConfirmBNIFragment().setPresenter(this);
        changeFragmentBackStacks(attachArguments(bniConfirmFragment), R.id.frame_content);
        bniConfirmFragment.onInquiryResult(pInquiryResponse);
        break;
      case TELKOMSEL_PIN:
      case TELKOMSEL_OTP:
      case TELKOMSEL:
        telkomselConfirmFragment = new PaymentConfirmTelkomselFragment().setListener(this);
        telkomselConfirmFragment.setPinChannel(telkomselPinChannel);
        telkomselConfirmFragment.setSmsChannel(telkomselSmsChannel);
        telkomselConfirmFragment.setOtpChannel(telkomselOtpChannel);
        addFragmentBackStacks(attachArguments(telkomselConfirmFragment), R.id.frame_content);
        telkomselConfirmFragment.setInquiry(pInquiryResponse);

        // Whichever Telkomsel channel is known decides the method sent at settlement, checked in
        // the order OTP, PIN, SMS; with only a PIN channel known the method becomes TELKOMSEL_PIN.
        // If none is known, the original channel stays.
        if (telkomselOtpChannel != null) {
          purchaseModel.setPaymentChannel(telkomselOtpChannel);
          purchaseModel.setPaymentMethod(PaymentMethod.TELKOMSEL_OTP);
        } else {
          if (telkomselPinChannel != null) {
            purchaseModel.setPaymentChannel(telkomselPinChannel);
            purchaseModel.setPaymentMethod(PaymentMethod.TELKOMSEL_PIN);
          } else {
            if (telkomselSmsChannel != null) {
              purchaseModel.setPaymentChannel(telkomselSmsChannel);
              purchaseModel.setPaymentMethod(PaymentMethod.TELKOMSEL);
            }
          }
        }
        break;
      case BANK_TRANSFER:
        bankTransferConfirmFragment = new PaymentConfirmBankTransferFragment().setListener(this);
        changeFragmentBackStacks(attachArguments(bankTransferConfirmFragment), R.id.frame_content);
        bankTransferConfirmFragment.showUniquePrice(pInquiryResponse);
        break;
      case CREDIT_CARD:
        creditCardConfirmFragment = new PaymentConfirmCreditCardFragment().setInquiryListener(this);
        changeFragmentBackStacks(attachArguments(creditCardConfirmFragment), R.id.frame_content);
        creditCardConfirmFragment.onInquiryResponse(pInquiryResponse);
        break;
      case OVO:
        ovoConfirmFragment = new PaymentConfirmOvoFragment().setListener(this);
        addFragmentBackStacks(attachArguments(ovoConfirmFragment), R.id.frame_content);
        ovoConfirmFragment.setInquiryResponse(pInquiryResponse);
        break;
      case GOPAY:
        contactGopayConfirmFragment = new PaymentConfirmContactGopayFragment().setInquiryListener(this);
        changeFragmentBackStacks(attachArguments(contactGopayConfirmFragment), R.id.frame_content);
        contactGopayConfirmFragment.onInquiryResponse(pInquiryResponse);
        break;
      case LINKAJA:
        linkAjaConfirmFragment = new PaymentConfirmLinkAjaFragment().setListener(this);
        addFragmentBackStacks(attachArguments(linkAjaConfirmFragment), R.id.frame_content);
        linkAjaConfirmFragment.onInquiryResponse(pInquiryResponse);
        break;
      case INDOSAT:
        indosatConfirmFragment = new PaymentConfirmIndosatFragment().withListener(this);
        addFragmentBackStacks(attachArguments(indosatConfirmFragment), R.id.frame_content);
        indosatConfirmFragment.showInquiryResponse(pInquiryResponse);
        break;
      case SMARTFREN:
        smartfrenConfirmFragment = new PaymentConfirmSmartfrenFragment().setListener(this);
        addFragmentBackStacks(attachArguments(smartfrenConfirmFragment), R.id.frame_content);
        smartfrenConfirmFragment.onInquiryResponse(pInquiryResponse);
        break;
      case XL:
        xlConfirmFragment = new PaymentConfirmXLFragment().setListener(this);
        addFragmentBackStacks(attachArguments(xlConfirmFragment), R.id.frame_content);
        xlConfirmFragment.onTransactionInquiryLoaded(pInquiryResponse);
        break;
      case TRI:
        threeConfirmFragment = new PaymentConfirmThreeFragment().setListener(this);
        addFragmentBackStacks(attachArguments(threeConfirmFragment), R.id.frame_content);
        threeConfirmFragment.setInquiryResponse(pInquiryResponse);
        break;
    }
  }

  /**
   * Shows the message (or the fallback text) and, 500 ms later, unlocks back and clears the back
   * stack so the user can leave the failed step.
   */
  @Override
  public void showMessage(String pMessage) {
    if (StringUtils.isNotEmpty(pMessage)) {
      ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, pMessage, 0);
    } else {
      ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, ContentHelper.getTranslation("try_again_later"), 0);
    }

    new Handler().postDelayed(this::allowBackNavigation, 500);
  }

  /**
   * Switches the purchase to the Telkomsel PIN channel and stores the fresh inquiry, without
   * showing a new screen.
   */
  @Override
  public void onInquiryResult(TransactionInquiryResponse pInquiryResponse) {
    purchaseModel.setPaymentChannel(telkomselPinChannel);
    purchaseModel.setPaymentMethod(PaymentMethod.TELKOMSEL_PIN);

    purchaseModel.setInquiryId(pInquiryResponse.getInquiryId());
    purchaseModel.setInquiryResponse(pInquiryResponse);
  }

  /**
   * Starts the check-status poll and shows the LinkAja process screen on the back stack with back
   * locked; also used after a GoPay success and for purchase deep links.
   */
  public void startLinkAjaProcess() {
    startCheckStatusTimer();
    PaymentProcessLinkAjaFragment fragment = new PaymentProcessLinkAjaFragment();
    fragment.setListener(this);
    backNavigationAllowed = false;
    changeFragmentBackStacks(attachArguments(fragment), R.id.frame_content);
  }

  /**
   * Stores the chosen bank and settles at once.
   */
  @Override
  public void onBankSelected(PaymentBankModel pBankModel) {
    purchaseModel.setPaymentBankModel(pBankModel);
    submitPurchase();
  }

  /**
   * Replaces this activity with the not-found error screen.
   */
  @Override
  public void onDismiss() {
    startActivity(new Intent(this, ErrorNotFoundActivity.class));
    finish();
  }

  /**
   * Back handling: deferred while paused, pops fragments when allowed, and otherwise asks whether
   * to cancel the payment.
   */
  @Override
  public void onBackPressed() {
    backPressedPending = true;
    // A press that arrives while paused, or after a pause that left resumeAllowed false, keeps
    // backPressedPending true for onResume to replay.
    if (resumeAllowed && !paused) {
      backPressedPending = false;

      if (backNavigationAllowed) {
        getSupportFragmentManager().findFragmentById(R.id.frame_content);
        // popBackStack only queues the pop, so the count read next still includes the entry being
        // removed. A count of 2 means one entry will remain, which gets the confirmation title and
        // a visible action bar.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
          getSupportFragmentManager().popBackStack();
          if (getSupportFragmentManager().getBackStackEntryCount() != 2) {
            hideActionBar();
          } else {
            showActionBar();
            changeTitleActionBar(ContentHelper.getTranslation("purchase_label_payment_confirmation"));
          }
        } else {
          super.onBackPressed();
        }
      } else {
        // The cancel prompt uses the web-payment wording for LinkAja and the generic wording for
        // every other method.
        String message = ContentHelper.getTranslation("purchase_label_cancel_payment");

        if (purchaseModel != null) {
          if (purchaseModel.getPaymentMethod() == PaymentMethod.LINKAJA) {
            message = ContentHelper.getTranslation("purchase_label_cancel_payment_web");
          }
        }

        showCancelDialog(message);
      }
    }
  }

  /**
   * The view is set up only for a logged-in user or a valid stored session; otherwise the screen
   * stays empty, and onSuccessRefreshToken repeats the setup after a refresh.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    hideActionBar();
    showNavigationBackButton();
    initArgs();
    initHelper();
    if (sessionManager.isLoggedIn() || loginChecker.hasValidSession()) {
      initView();
      logNotificationOpen();
    }
  }

  /**
   * Stops both polls and clears the presenter's disposables so no timer tick or response reaches a
   * destroyed activity.
   */
  @Override
  protected void onDestroy() {
    if (checkStatusTimer != null) {
      checkStatusTimer.cancel();
    }
    if (pendingStatusTimer != null) {
      pendingStatusTimer.cancel();
    }

    if (purchasePresenter != null) {
      purchasePresenter.clearDisposables();
    }
    super.onDestroy();
  }

  /**
   * Presenter loading hook: the dialog appears only when not suppressed, and the end of any load
   * re-enables it for the next request.
   */
  @Override
  public void onLoading(boolean pLoading) {
    if (pLoading) {
      if (showLoadingDialog) {
        showLoadingDialog();
      }
    } else {
      showLoadingDialog = true;
      dismissLoadingDialog();
    }
  }

  /**
   * A back press still pending at pause time blocks handling until onResume clears the block.
   */
  @Override
  protected void onPause() {
    super.onPause();
    paused = true;
    if (backPressedPending) {
      resumeAllowed = false;
    }
  }

  /**
   * On return, a credit-card purchase that already has a settlement response is processed as a
   * settlement error with an empty message. Then any back press deferred while paused is replayed.
   */
  @Override
  protected void onResume() {
    super.onResume();
    paused = false;
    if (purchaseModel != null) {
      if (purchaseModel.getSettlementResponse() != null) {
        // With no PIN stored this opens the failure result, because credit card is not in the
        // toast-only list of onSettlementError.
        if (purchaseModel.getPaymentMethod() == PaymentMethod.CREDIT_CARD) {
          onSettlementError("");
        }
      }
    }
    if (backPressedPending) {
      resumeAllowed = true;
      paused = false;
      onBackPressed();
    }
  }

  /**
   * Repeats the setup skipped in onCreate once the session token has been refreshed; initArgs
   * reuses the existing model, so fields are overwritten rather than reset.
   */
  @Override
  public void onSuccessRefreshToken(SessionTokenResponse data) {
    super.onSuccessRefreshToken(data);
    initArgs();
    initView();
    logNotificationOpen();
  }

  /**
   * Stores the OTP typed by the user and sends the settlement with it.
   */
  @Override
  public void onMessage(String pOtp) {
    purchaseModel.setOtp(pOtp);
    submitPurchase();
  }

  /**
   * Hands the product id to the maintenance screen and closes this activity.
   */
  @Override
  public void onSearchQuery(String productId) {
    Intent intent = new Intent(this, PurchaseMaintenanceActivity.class);
    intent.putExtra("id.co.obrolia.extra_product_id", productId);
    startActivity(intent);
    finish();
  }

  /**
   * Stores the contact and pushes PIN creation, which continues through onEmailEntered and
   * onPromoCodeApplied.
   */
  @Override
  public void onCredentialsEntered(String phoneNumber, String email) {
    purchaseModel.setPaymentPhoneNumber(phoneNumber);
    purchaseModel.setPaymentEmail(email);
    PaymentCreatePinFragment fragment = new PaymentCreatePinFragment();
    fragment.setListener(this);
    addFragmentBackStacks(attachArguments(fragment), R.id.frame_content);
  }

  /**
   * Handles the pending-status poll. SUCCESS or PAID stop it: OVO continues with the general
   * status poll, and GoPay moves on to the LinkAja-style process screen. FAILED produces the
   * failure result.
   */
  @Override
  public void onGopayStatusSuccess(TransactionStatus pStatus, String pMessage) {
    if (pStatus == TransactionStatus.SUCCESS || pStatus == TransactionStatus.PAID) {
      pendingStatusTimer.cancel();
      switch (purchaseModel.getPaymentMethod()) {
        case OVO:
          startCheckStatusTimer();
          break;
        case GOPAY:
          startLinkAjaProcess();
          break;
      }
    } else {
      if (pStatus == TransactionStatus.FAILED) {
        if (purchaseModel.getSettlementResponse() == null) {
          purchaseModel.setSettlementResponse(new TransactionSettlementResponse());
        }
        purchaseModel.getSettlementResponse()
            .setStatus(TransactionStatus.FAILED.getStatus());

        if (pendingStatusTimer != null) {
          pendingStatusTimer.cancel();
        }

        // An empty message is replaced by the translated failure text before the result is opened.
        if (pMessage.isEmpty()) {
          purchaseModel.getSettlementResponse()
              .setMessage(ContentHelper.getTranslation("purchase_message_settlement_failed"));
        } else {
          purchaseModel.getSettlementResponse()
              .setMessage(pMessage);
        }

        openSettlement();
      }
    }
  }

  /**
   * Stores contact and gift phone and settles without changing the screen.
   */
  @Override
  public void onContactEntered(String phoneNumber, String email, String phoneNumberGift) {
    purchaseModel.setPaymentPhoneNumber(phoneNumber);
    purchaseModel.setPaymentEmail(email);
    purchaseModel.setPhoneNumberGift(phoneNumberGift);
    submitPurchase();
  }

  /**
   * Stops only the pending-status poll; the general check-status poll is left running.
   */
  @Override
  public void onTimeout() {
    if (pendingStatusTimer != null) {
      pendingStatusTimer.cancel();
    }
  }

  /**
   * First step of PIN creation: stores the PIN and pushes the confirmation screen, whose result
   * comes back through onPromoCodeApplied.
   */
  @Override
  public void onEmailEntered(String pin) {
    purchaseModel.setPin(pin);
    PaymentCreatePinConfirmFragment fragment = new PaymentCreatePinConfirmFragment();
    fragment.setListener(this);
    addFragmentBackStacks(attachArguments(fragment), R.id.frame_content);
  }

  /**
   * Switches between Telkomsel OTP and SMS according to otpEnabled and stores the refreshed
   * inquiry.
   */
  @Override
  public void onInquiryRefreshed(TransactionInquiryResponse pInquiryResponse, boolean otpEnabled) {
    purchaseModel.setPaymentChannel(otpEnabled ? telkomselOtpChannel : telkomselSmsChannel);
    purchaseModel.setPaymentMethod(otpEnabled ? PaymentMethod.TELKOMSEL_OTP : PaymentMethod.TELKOMSEL);

    purchaseModel.setInquiryId(pInquiryResponse.getInquiryId());
    purchaseModel.setInquiryResponse(pInquiryResponse);
  }

  /**
   * Same sequence as onOrderSubmitted, with a different progress fragment and no gift phone.
   */
  @Override
  public void onCouponSelected(String phoneNumber, String email) {
    purchaseModel.setPaymentPhoneNumber(phoneNumber);
    purchaseModel.setPaymentEmail(email);
    PaymentWaitingFragment indicator = new PaymentWaitingFragment();
    indicator.setListener(this);
    backNavigationAllowed = false;
    clearBackStacks();
    changeFragment(attachArguments(indicator), R.id.frame_content);
    submitPurchase();
  }

  /**
   * Same sequence again with PaymentProgressFragment: contact stored, stack cleared, back locked,
   * settlement sent.
   */
  @Override
  public void onOptionSelected(String pPhoneNumber, String pEmail) {
    purchaseModel.setPaymentPhoneNumber(pPhoneNumber);
    purchaseModel.setPaymentEmail(pEmail);
    PaymentProgressFragment indicator = new PaymentProgressFragment();
    indicator.setListener(this);
    backNavigationAllowed = false;
    clearBackStacks();
    changeFragment(attachArguments(indicator), R.id.frame_content);
    submitPurchase();
  }

  /**
   * Requests an OTP for the given phone against the current inquiry id; the returned request id
   * arrives through onOtpSent.
   */
  @Override
  public void onWarning(String phoneNumberPush) {
    ensurePresenter();
    purchasePresenter.requestOtp(phoneNumberPush, purchaseModel.getInquiryId());
  }

  /**
   * Close action of the maintenance dialog.
   */
  private void finishActivity(DialogInterface pDialogInterface, int pI) {
    finish();
  }

  /**
   * Remembers the Telkomsel SMS channel for later confirmation screens and inquiry routing.
   */
  @Override
  public void onPaymentChannelSelected(PaymentMethodResponse.PaymentChannel channel) {
    telkomselSmsChannel = channel;
  }

  /**
   * Stores the OTP request id so the settlement request built from the model can include it.
   */
  @Override
  public void onOtpSent(String reqId) {
    purchaseModel.setReqId(reqId);
  }

  /**
   * Remembers the Telkomsel OTP channel, which onInquirySuccess prefers when it is set.
   */
  @Override
  public void onPaymentChannelChanged(PaymentMethodResponse.PaymentChannel channel) {
    telkomselOtpChannel = channel;
  }

  /**
   * Opens the forgot-PIN screen with request code 113.
   */
  @Override
  public void onPurchaseCancelled() {
    startActivityForResult(new Intent(this, PurchaseForgotPinActivity.class), 113);
  }

  public void startPendingStatusCheck() {
    startPendingStatusTimer();
  }

  /**
   * Remembers the Telkomsel PIN channel, which onInquiryResult switches the purchase to.
   */
  @Override
  public void onPaymentChannelConfirmed(PaymentMethodResponse.PaymentChannel channel) {
    telkomselPinChannel = channel;
  }

  /**
   * A failed status request only removes the dialog; the timers keep polling.
   */
  @Override
  public void onStatusError() {
    dismissLoadingDialog();
  }

  /**
   * Stores the catalog id in the model for the next request.
   */
  @Override
  public void onUsernameEntered(String catalogId) {
    purchaseModel.setCatalogId(catalogId);
  }

  /**
   * Records in the session preferences whether the PIN was created, using the response's success
   * flag.
   */
  @Override
  public void onPinCreated(CreatePinResponse createOrderResponse) {
    sessionManager.setHasPin(createOrderResponse.isSuccess());
  }

  @Override
  public void onReady() {
    showActionBar();
  }

  @Override
  public void onRefresh() {
    hideActionBar();
  }
}
