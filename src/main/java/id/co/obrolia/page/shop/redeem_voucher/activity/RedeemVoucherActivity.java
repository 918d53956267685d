/*
 * Runs the voucher redemption flow as a sequence of fragments in one content frame, driven by
 * callbacks from those fragments. It starts with the redeem form and moves to voucher details and
 * then confirmation as each is submitted. It then replaces everything with a settlement screen and
 * finally a success screen. The canGoBack flag, set by each transition, decides whether back
 * navigates the fragment stack or asks to cancel the payment. The action bar is shown or hidden as
 * fragments report their state.
 */
package id.co.obrolia.page.shop.redeem_voucher.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.preference.AppPreference;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.constants.TransactionStatus;
import id.co.obrolia.data.remote.response.transaction.redeem.RedeemInquiryResponse;
import id.co.obrolia.data.remote.response.transaction.redeem.RedeemVoucherResponse;
import id.co.obrolia.data.remote.response.transaction.settlement.TransactionSettlementResponse;
import id.co.obrolia.helper.view.DialogBuilder;
import id.co.obrolia.page.MainV3Activity;
import id.co.obrolia.page.shop.redeem_voucher.fragment.RedeemConfirmationFragment;
import id.co.obrolia.page.shop.redeem_voucher.fragment.RedeemFragment;
import id.co.obrolia.page.shop.redeem_voucher.fragment.RedeemItemVoucherFragment;
import id.co.obrolia.page.shop.redeem_voucher.fragment.RedeemSuccessFragment;

import callback.PurchaseSettlementListener;
import app.purchase.settlement.PurchaseSettlementFragment;

public class RedeemVoucherActivity extends BaseActivity implements PurchaseSettlementListener {

    private AppPreference dataManager;

    /**
     * False only while settlement is in progress. onSettlementReceived clears it, and the voucher,
     * inquiry and paid callbacks set it again.
     */
    private boolean canGoBack = true;

    public RedeemVoucherActivity() {
        // Reads the preference from the application component when the activity object is created,
        // before onCreate, so the component must already be built by then.
        dataManager = AppApplication.getAppComponent().getAppPreference();
    }

    /*
    BACK PRESS
     */

    @Override
    public void onBackPressed() {
        if (canGoBack) {
            // With one entry left, popping would leave the frame empty, so the activity closes
            // instead.
            if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                finish();
            } else {
                super.onBackPressed();
            }
        } else {
            // During settlement, back asks whether to cancel the payment instead of navigating.
            DialogBuilder.create(this, R.style.AlertDialog)
                    .setMessageResource(R.string.purchase_label_cancel_payment)
                    .setPositiveButtonResource(R.string.yes, (di, i) -> onCancelConfirmed(di, i))
                    .setNegativeButtonResource(R.string.no, RedeemVoucherActivity::dismissDialog)
                    .show();
        }
    }

    /*
    CANCEL
     */

    private static void dismissDialog(DialogInterface dialogInterface, int value) {
        dialogInterface.dismiss();
    }

    private void onCancelConfirmed(DialogInterface dialogInterface, int value) {
        // Confirming the cancel ends the activity with RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    /*
    SET UP
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showNavigationBackButton();
        initView();
        showRedeemFragment();
    }

    private void initView() {
        changeTitleActionBar(getString(R.string.redeem_label_redeem_voucher));
    }

    private void showRedeemFragment() {
        RedeemFragment fragment = new RedeemFragment().setListener(this);
        changeFragmentBackStacks(fragment, R.id.frame_content);
    }

    /*
    FRAGMENT MANAGEMENT
     */

    @Override
    public void onViewReady() {
        showActionBar();
    }

    @Override
    public void onSuccessViewReady() {
        hideActionBar();
    }

    @Override
    public void onSettlementStarted() {
        hideActionBar();
    }

    @Override
    public void clearBackStacks() {
        // Pops every entry at once and synchronously, so the next fragment change starts from an
        // empty stack.
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /*
    INTERFACE LISTENER
     */

    @Override
    public void onInquirySubmitted(RedeemInquiryResponse inquiryResponse, RedeemVoucherResponse userVoucherResponse) {
        canGoBack = true;
        RedeemConfirmationFragment fragment = new RedeemConfirmationFragment().setListener(this);
        fragment.setResponses(inquiryResponse, userVoucherResponse);
        changeFragmentBackStacks(fragment, R.id.frame_content);
    }

    @Override
    public void onSettlementReceived(TransactionSettlementResponse settlementResponse) {
        canGoBack = false;
        PurchaseSettlementFragment settlementfragment =
                new PurchaseSettlementFragment().setListener(this);
        settlementfragment.setSettlementResponse(settlementResponse);
        // Clearing the stack first keeps back from returning to confirmation once payment has
        // started. The settlement fragment is then placed with changeFragment rather than
        // changeFragmentBackStacks.
        clearBackStacks();
        changeFragment(settlementfragment, R.id.frame_content);
    }

    @Override
    public void onTransactionFailed() {
        finish();
    }

    @Override
    public void onTransactionPaid(TransactionSettlementResponse response, TransactionStatus transactionStatus) {
        // Back works again after payment. Because the stack was already cleared, a back press no
        // longer meets the single-entry case and goes to super.onBackPressed().
        canGoBack = true;
        RedeemSuccessFragment fragment = new RedeemSuccessFragment().setListener(this);
        fragment.setSettlement(response, transactionStatus);
        changeFragment(fragment, R.id.frame_content);
    }

    @Override
    public void onDoneClicked() {
        startActivity(new Intent(this, MainV3Activity.class));
        finish();
    }

    @Override
    public void onVoucherSubmitted(RedeemVoucherResponse userVoucherResponse) {
        canGoBack = true;
        RedeemItemVoucherFragment itemVoucherFragment = new RedeemItemVoucherFragment().setListener(this);
        itemVoucherFragment.setVoucherResponse(userVoucherResponse);
        changeFragmentBackStacks(itemVoucherFragment, R.id.frame_content);
    }

    @Override
    public int getContentViewResource() {
        return R.layout.activity_redeem;
    }
}
