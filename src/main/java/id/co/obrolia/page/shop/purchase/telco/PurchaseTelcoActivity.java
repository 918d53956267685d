/*
 * Runs the telco purchase flow as a chain of fragments in R.id.frame_content and hands the outcome
 * back to the caller as an activity result. onCreate reads the launch extras into productId and
 * the shared PurchaseTelcoModel, then shows PurchaseTelcoFragment. The PurchaseTelcoView callbacks
 * move the flow on to the payment confirmation, OTP verify and settlement progress fragments. Each
 * fragment gets the current model through attachArguments, and each callback stores the model its
 * fragment passes back, so purchaseModel carries state from step to step. The flow ends either in
 * sendSettlementResult, which sets result code 213 with a SettlementModel and finishes, or in the
 * cancel dialog, which finishes with RESULT_OK.
 */
package id.co.obrolia.page.shop.purchase.telco;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.shop.telco.PurchaseTelcoView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.base.BaseConfig;
import id.co.obrolia.data.remote.response.transaction.history.TransactionHistoryResponse;
import id.co.obrolia.data.remote.response.transaction.settlement.TransactionSettlementResponse;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.DialogBuilder;
import id.co.obrolia.helper.view.ShareHelper;
import id.co.obrolia.page.other.activity.ErrorNotFoundActivity;
import id.co.obrolia.page.shop.purchase.maintenance.PurchaseMaintenanceActivity;
import id.co.obrolia.page.shop.purchase.model.SettlementModel;
import id.co.obrolia.page.shop.purchase_telco.fragment.PaymentConfirmTelcoFragment;
import id.co.obrolia.page.shop.purchase_telco.fragment.PaymentTelcoOtpVerifyFragment;
import id.co.obrolia.page.shop.purchase_telco.fragment.PurchaseTelcoFragment;
import id.co.obrolia.page.shop.purchase_telco.fragment.PurchaseTelcoSettlementProgressFragment;
import id.co.obrolia.page.shop.purchase_telco.model.PurchaseTelcoModel;

public class PurchaseTelcoActivity extends BaseActivity implements PurchaseTelcoView {
    private String productId;
    /**
     * Set from the is-gift extra in initArgs; when true, purchaseModel also carries the gifting
     * flag, the recipient id and the chat ids.
     */
    private boolean isGift = false;
    /**
     * Recipient id, read only in gift mode; it stays null otherwise.
     */
    private String encodedUserId;
    /**
     * State shared by every step. It is created in the constructor so initArgs can write into it,
     * and each callback that receives an updated model replaces it.
     */
    private PurchaseTelcoModel purchaseModel;


    public PurchaseTelcoActivity() {
        this.purchaseModel = new PurchaseTelcoModel();
    }

    /**
     * Puts productId and the purchaseModel reference held at call time into a new arguments
     * Bundle. Callers that swap in a new model must assign it before calling, as
     * showPurchaseSuccess, showConfirmation and showPurchaseDetail do. Returns the same fragment
     * so it can be passed straight to changeFragment or addFragmentBackStacks.
     */
    private Fragment attachArguments(Fragment fragment) {
        Bundle extra = new Bundle();
        extra.putString("id.co.obrolia.extra_product_id", this.productId);
        extra.putSerializable("id.co.obrolia.extra_purchase", this.purchaseModel);
        fragment.setArguments(extra);

        return fragment;
    }

    @Override
    public int getContentViewResource() {
        return R.layout.activity_purchase_telco;
    }

    /**
     * Ending a loading state here only brings back the action bar, which showConfirmation hides.
     */
    @Override
    public void hideLoading() {
        this.showActionBar();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Positive button of the cancel dialog: closes the flow with RESULT_OK and no data, which
     * callers can tell apart from the 213 result that carries a settlement.
     */
    private void finishWithCancel(DialogInterface dialog, int which) {
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Copies product, telco item, payment channel and settlement details into a SettlementModel
     * for the caller. Precondition: product, productTelco, paymentChannel and settlementResponse,
     * with a non-null item, are all set, otherwise a getter chain throws. showMessage fills in the
     * settlement parts when they are missing.
     */
    private void sendSettlementResult() {
        SettlementModel settlementModel = new SettlementModel();
        settlementModel.setPaymentEmail(this.purchaseModel.getPaymentEmail());
        settlementModel.setProductId(this.purchaseModel.getProduct().getId());
        settlementModel.setProductItemName(this.purchaseModel.getSettlementResponse().getItem().getName());
        settlementModel.setProductImage(this.purchaseModel.getProduct().getImage());
        settlementModel.setProductItemImage(this.purchaseModel.getProductTelco().getImage());
        settlementModel.setProductName(this.purchaseModel.getProductTelco().getName());
        settlementModel.setPaymentChannel(this.purchaseModel.getPaymentChannel().getDisplayNamePaymentChannel());
        settlementModel.setPaymentChannelPrice(this.purchaseModel.getPaymentChannel().getPaymentChannelPrice());
        settlementModel.setPaymentMethod(this.purchaseModel.getPaymentChannel().getPaymentMethod());
        settlementModel.setProductPrice(this.purchaseModel.getPaymentChannel().getOriginalPriceAsLong());

        String userPhone = this.purchaseModel.getPaymentPhoneNumber();
        settlementModel.setPhoneNumber(userPhone);
        settlementModel.setBidDigicore(this.purchaseModel.getBidDigicore());

        settlementModel.setTransactionDate(purchaseModel.getSettlementResponse().getTransaction());
        settlementModel.setTransactionStatus(purchaseModel.getSettlementResponse().getTransactionStatus());
        settlementModel.setTransactionCode(purchaseModel.getSettlementResponse().getTransactionCode());
        settlementModel.setTransactionId(purchaseModel.getSettlementResponse().getTransactionId());
        // The boolean reward flag is stored as an int: true becomes 1, false becomes 0.
        settlementModel.setIsHaveReward(purchaseModel.getSettlementResponse().isHaveReward() ? 1 : 0);
        settlementModel.setRewardName(purchaseModel.getSettlementResponse().getRewardName());
        settlementModel.setMessage(purchaseModel.getSettlementResponse().getMessage());
        settlementModel.setTelco(true);

        // Cashback is set only when a config exists and its value is positive. For example, 500 is
        // stored as the string "500", while 0 or a missing config leaves the field unset.
        if (this.purchaseModel.getPaymentChannel().getCashBackConfig() != null && this.purchaseModel.getPaymentChannel().getCashBackConfig().getLorviZo() > 0) {
            settlementModel.setCashbackDgPoint(String.valueOf(this.purchaseModel.getPaymentChannel().getCashBackConfig().getLorviZo()));
        }

        Intent resultIntent = new Intent();
        resultIntent.putExtra("id.co.obrolia.extra_settlement", settlementModel);
        // Result code 213 with the settlement extra marks a finished transaction, and finish()
        // returns control to the caller right away.
        setResult(213, resultIntent);
        finish();
    }

    /**
     * Shown only from onBackPressed while settlement is in progress. Yes finishes through
     * finishWithCancel; no just dismisses and stays on the progress screen.
     */
    private void showCancelDialog() {
        DialogBuilder.create(this, R.style.AlertDialog)
                .setMessage(ContentHelper.getTranslation("purchase_label_cancel_payment"))
                .setPositiveButtonResource(R.string.yes, this::finishWithCancel)
                .setNegativeButtonResource(R.string.no, PurchaseTelcoActivity::dismissDialog)
                .show();
    }


    /**
     * Reads the launch extras. A direct product id extra wins over a transaction history entry,
     * and with neither one productId stays null.
     */
    private void initArgs() {
        PurchaseTelcoActivity that = this;

        if (that.getIntent().hasExtra("id.co.obrolia.extra_product_id")) {
            that.productId = that.getIntent().getStringExtra("id.co.obrolia.extra_product_id");
        } else if (that.getIntent().hasExtra("id.co.obrolia.extra_transaction")) {
            // The transaction extra is cast without a check, so it must be a
            // TransactionHistoryResponse.Transaction with a product.
            TransactionHistoryResponse.Transaction transaction = (TransactionHistoryResponse.Transaction) that.getIntent().getSerializableExtra("id.co.obrolia.extra_transaction");
            that.productId = transaction.getProduct().getId();
        }

        that.isGift = that.getIntent().getBooleanExtra("id.co.obrolia.extra_is_gift", false);
        // Gift data is written into purchaseModel, not only into fields, so it reaches every
        // fragment through attachArguments.
        if (that.isGift) {
            that.purchaseModel.setFlagGifting(true);
            that.encodedUserId = that.getIntent().getStringExtra("id.co.obrolia.extra_encoded_user_id");
            that.purchaseModel.setUserIdGifting(that.encodedUserId);
            String chatChannelId = that.getIntent().getStringExtra("id.co.obrolia.extra_chat_channel_id");
            String chatRoomId = that.getIntent().getStringExtra("id.co.obrolia.extra_chat_room_id");
            that.purchaseModel.setChatChannelId(chatChannelId);
            that.purchaseModel.setChatRoomId(chatRoomId);
        }

    }

    /**
     * First step of the flow. The purchase form is placed with changeFragment, while later steps
     * use addFragmentBackStacks, so onBackPressed can pop back to this form.
     */
    private void initView() {
        this.changeTitleActionBar(ContentHelper.getTranslation("purchase_label_game_purchase"));

        PurchaseTelcoFragment purchaseFragment = new PurchaseTelcoFragment();
        purchaseFragment.setListener(this);

        this.changeFragment(this.attachArguments(purchaseFragment), R.id.frame_content);
    }

    /**
     * Ends the flow with a message, even when settlement never produced a response. In that case a
     * response is built from the given status, the product name, the inquiry transaction id and no
     * reward, so getInquiryResponse() must already be set.
     */
    @Override
    public void showMessage(String status, String message) {
        if (this.purchaseModel.getSettlementResponse() == null) {
            this.purchaseModel.setSettlementResponse(new TransactionSettlementResponse());
            this.purchaseModel.getSettlementResponse().setStatus(status);
            if (this.purchaseModel.getSettlementResponse().getItem() == null) {
                this.purchaseModel.getSettlementResponse().setItem(new TransactionSettlementResponse.Item());
                this.purchaseModel.getSettlementResponse().getItem().setName(this.purchaseModel.getProduct().getName());
            }

            // The transaction field is first reset to an empty string and then set to the status
            // value.
            this.purchaseModel.getSettlementResponse().setTransaction("");
            this.purchaseModel.getSettlementResponse().setTransaction(status);
            this.purchaseModel.getSettlementResponse().setTransactionId(this.purchaseModel.getInquiryResponse().getTransactionId());
            this.purchaseModel.getSettlementResponse().setHaveReward(0); // 0 = false
            this.purchaseModel.getSettlementResponse().setRewardName("");
        }

        // The item is made non-null even for an existing response, because sendSettlementResult
        // reads getItem().getName().
        if (this.purchaseModel.getSettlementResponse().getItem() == null) {
            this.purchaseModel.getSettlementResponse().setItem(new TransactionSettlementResponse.Item());
        }
        // A null or empty message falls back to the translated settlement-failed text.
        if (message != null && !message.isEmpty()) {
            this.purchaseModel.getSettlementResponse().setMessage(message);
        } else {
            this.purchaseModel.getSettlementResponse().setMessage(ContentHelper.getTranslation("purchase_message_settlement_failed"));
        }
        this.sendSettlementResult();
    }

    /**
     * Unlike showMessage, this writes the message into the status of the existing settlement
     * response and builds nothing, so a settlement response must already exist.
     */
    @Override
    public void showToast(String message) {
        this.purchaseModel.getSettlementResponse().setStatus(message);
        this.sendSettlementResult();
    }

    /**
     * Purchase step done: stores the returned model, changes the title and pushes
     * PaymentConfirmTelcoFragment onto the back stack, so back press returns to the purchase form.
     */
    @Override
    public void showPurchaseSuccess(PurchaseTelcoModel purchase) {
        this.purchaseModel = purchase;
        this.changeTitleActionBar(ContentHelper.getTranslation("purchase_label_payment_confirmation"));

        PaymentConfirmTelcoFragment purchaseFragment = new PaymentConfirmTelcoFragment();
        purchaseFragment.withListener(this);

        this.addFragmentBackStacks(this.attachArguments(purchaseFragment), R.id.frame_content);
    }

    /**
     * Moves to settlement progress. The action bar stays hidden until hideLoading, and the
     * progress fragment is placed with changeFragment. While it is shown, back press opens the
     * cancel dialog instead of navigating.
     */
    @Override
    public void showConfirmation(PurchaseTelcoModel purchase) {
        this.hideActionBar();
        this.purchaseModel = purchase;

        PurchaseTelcoSettlementProgressFragment settlementFragment = new PurchaseTelcoSettlementProgressFragment();
        settlementFragment.setListener(this);
        this.changeFragment(this.attachArguments(settlementFragment), R.id.frame_content);
    }

    /**
     * Leaves the flow for ErrorNotFoundActivity and finishes this activity without setting a
     * result.
     */
    @Override
    public void showLoading() {
        startActivity(new Intent(this, ErrorNotFoundActivity.class));
        finish();
    }

    /**
     * Back handling depends on the fragment in frame_content. During settlement it asks whether to
     * cancel. Otherwise it pops one back stack entry and restores the title of the step it returns
     * to. With an empty back stack it falls through to the superclass.
     */
    @Override
    public void onBackPressed() {
        FragmentManager manager = getSupportFragmentManager();
        Fragment currentFragment = manager.findFragmentById(R.id.frame_content);

        if (currentFragment instanceof PurchaseTelcoSettlementProgressFragment) {
            showCancelDialog();
        } else if (manager.getBackStackEntryCount() > 0) {
            // Popping confirmation returns to the purchase form and popping OTP returns to
            // confirmation, so the title is set for the screen underneath.
            if (currentFragment instanceof PaymentConfirmTelcoFragment) {
                this.changeTitleActionBar(ContentHelper.getTranslation("purchase_label_game_purchase"));
            } else if (currentFragment instanceof PaymentTelcoOtpVerifyFragment) {
                this.changeTitleActionBar(ContentHelper.getTranslation("purchase_label_payment_confirmation"));
            }
            manager.popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * initArgs must run before initView, because attachArguments reads productId and the gift
     * fields that initArgs fills.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.showNavigationBackButton();
        this.initArgs();
        this.initView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The share link is the telco package base link followed by productId; items other than
        // share are reported as unhandled.
        if (item.getItemId() == R.id.navigation_share) {
            ShareHelper.share(this, BaseConfig.linkShareTelcoPackage() + this.productId);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Clearing before inflating keeps a single share item each time the menu is prepared.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Opens PurchaseMaintenanceActivity with the slug under the product id key; this activity
     * stays open beneath it.
     */
    @Override
    public void openPaymentPage(String slug) {
        Intent maintenanceIntent = new Intent(this, PurchaseMaintenanceActivity.class);
        maintenanceIntent.putExtra("id.co.obrolia.extra_product_id", slug);

        this.startActivity(maintenanceIntent);
    }

    /**
     * Pushes the OTP verify step onto the back stack with an empty title; onBackPressed restores
     * the confirmation title when this step is popped.
     */
    @Override
    public void showPurchaseDetail(PurchaseTelcoModel purchase) {
        this.purchaseModel = purchase;

        PaymentTelcoOtpVerifyFragment otpVerifyFragment = new PaymentTelcoOtpVerifyFragment();
        otpVerifyFragment.setListener(this);
        this.changeTitleActionBar("");
        this.addFragmentBackStacks(this.attachArguments(otpVerifyFragment), R.id.frame_content);
    }
}
