/*
 * Shows a settlement screen and polls the transaction status until the transaction is paid or
 * failed, or until the timer runs out. Once the view is created it tells the listener that
 * settlement has started and waits three seconds. It then starts a countdown that asks the
 * presenter for the status every five seconds, and the presenter answers through
 * onTransactionStatusLoaded. Polling starts only if a listener is set, and the settlement response
 * must be set before the first tick reads its transaction id.
 */
package app.purchase.settlement;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.purchase.status.PurchaseSettlementPresenter;
import app.purchase.status.PurchaseSettlementView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseConfig;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.constants.ToastType;
import id.co.obrolia.constants.TransactionStatus;
import id.co.obrolia.data.remote.response.transaction.settlement.TransactionSettlementResponse;
import id.co.obrolia.helper.view.ContentHelper;

import callback.PurchaseSettlementListener;

import app.common.toast.ToastHelper;

public class PurchaseSettlementFragment extends BaseFragment implements PurchaseSettlementView {

    private PurchaseSettlementListener listener;
    private CountDownTimer statusTimer;
    private final Handler handler = new Handler();
    private boolean firstLoad = true;
    private PurchaseSettlementPresenter presenter;
    private TransactionSettlementResponse settlementResponse;

    // Polls the transaction status every 5 seconds until the configured timeout.
    private void startStatusTimer() {
        // Cancelling any previous timer keeps only one poll loop running.
        if (statusTimer != null) {
            statusTimer.cancel();
        }
        // CountDownTimer ticks once right after start and then every 5000 ms, so a 60000 ms
        // timeout gives about twelve status checks.
        this.statusTimer = new CountDownTimer(BaseConfig.timerCheckStatusTransaction(), 5000L) {

            public void onTick(long millisUntilFinished) {
                firstLoad = false;
                // The presenter is created lazily on the first tick, so it does not exist until
                // polling begins.
                initPresenter();
                presenter.checkTransactionStatus(settlementResponse.getTransactionId());
            }

            // Nothing happens when the timeout elapses; polling stops without notifying the
            // listener.
            public void onFinish() {
            }
        }.start();
    }

    private void startStatusCheck() {
        if (listener != null) {
            firstLoad = false;
            startStatusTimer();
        }
    }

    private void initPresenter() {
        if (presenter == null) {
            presenter = new PurchaseSettlementPresenter(this);
        }
    }

    private void initView() {
        if (listener != null) {
            listener.onSettlementStarted();
        }
        // Status checks start 3000 ms after the view is created, and only if a listener has been
        // set by then.
        handler.postDelayed(() -> startStatusCheck(), 3000);
    }

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_purchase_settlement_redeem_voucher;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onDestroyView() {
        // Dropping the delayed start and cancelling the timer keep any status request from firing
        // after the view is gone.
        handler.removeCallbacksAndMessages(null);
        if (statusTimer != null) {
            statusTimer.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onLoading(boolean loading) {
        // No op
    }

    @Override
    public void onStatusCheckFailed() {
        // No op
    }

    public PurchaseSettlementFragment setListener(PurchaseSettlementListener listener) {
        this.listener = listener;
        return this;
    }

    public void setSettlementResponse(TransactionSettlementResponse settlementResponse) {
        this.settlementResponse = settlementResponse;
    }

    @Override
    public void onTransactionStatusLoaded(TransactionStatus transactionStatus) {
        // Only PAID and FAILED end polling; any other status leaves the timer running for the next
        // tick.
        if (transactionStatus == TransactionStatus.PAID) {
            statusTimer.cancel();
            listener.onTransactionPaid(settlementResponse, transactionStatus);
        } else if (transactionStatus == TransactionStatus.FAILED) {
            statusTimer.cancel();
            ToastHelper.INSTANCE.showToast(getActivity(), ToastType.ERROR, ContentHelper.getTranslation("purchase_message_settlement_failed"), 0);
            listener.onTransactionFailed();
        }
    }
}
