/*
 * Shows a settlement-in-progress screen and polls the transaction status until it resolves or a
 * time limit runs out. onViewCreated reads the purchase model from the arguments, creates the
 * presenter and starts a countdown whose ticks ask the presenter about the transaction code. The
 * presenter answers through showTransactionStatus, which stops the timer on success or failure and
 * tells the listener. The listener must be supplied through setListener before the timer finishes
 * or a status arrives, because both paths call it.
 */
package id.co.obrolia.page.shop.purchase_telco.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.shop.telco.PurchaseTelcoView;

import butterknife.BindView;

import app.preference.AppPreference;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseConfig;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.constants.TransactionStatus;
import id.co.obrolia.page.shop.purchase_telco.model.PurchaseTelcoModel;

import app.transaction2.TransactionStatusPresenter;
import app.transaction2.TransactionStatusView;

public class PurchaseTelcoSettlementProgressFragment extends BaseFragment implements TransactionStatusView {

    @BindView(R.id.btn_back_to_store) Button btnBackToStore;

    private PurchaseTelcoView listener;
    private TransactionStatusPresenter presenter;
    /**
     * The preference store records that a transaction has been paid.
     */
    private AppPreference analyticsTracker = AppApplication.getAppComponent().getAppPreference();
    private PurchaseTelcoModel purchaseModel;
    private CountDownTimer statusTimer;

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_purchase_telco_settlement_progress;
    }

    // Polls the transaction status every 5 seconds; reports a failure once the configured time runs out.
    private void startStatusTimer() {
        // Cancelling any earlier timer keeps a single poller running.
        if (statusTimer != null) {
            statusTimer.cancel();
        }
        // For example, a limit of 60000 ms with a 5000 ms interval gives roughly a dozen status
        // checks before onFinish reports a failure.
        statusTimer = new CountDownTimer(BaseConfig.timerCheckStatusTransaction(), 5000) {
            @Override
            public void onTick(long millisUntilFinished) {
                checkTransactionStatus();
            }

            @Override
            public void onFinish() {
                listener.showMessage(TransactionStatus.FAILED.getStatus(), "");
            }
        }.start();
    }

    private void finishActivity(View view) {
        // The activity can be null once the fragment is detached, so finish is called only when it
        // is present.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void initArgs() {
        if (getArguments() != null) {
            // purchaseModel stays null when no arguments were passed.
            purchaseModel = (PurchaseTelcoModel) getArguments().getSerializable("id.co.obrolia.extra_purchase");
        }
    }

    private void initPresenter() {
        // The presenter is created once and reused on later calls.
        if (presenter == null) {
            presenter = new TransactionStatusPresenter(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments and presenter are set up before the timer starts, because every tick uses
        // both.
        initArgs();
        initPresenter();
        startStatusTimer();

        btnBackToStore.setOnClickListener(v -> finishActivity(v));
    }

    /**
     * Returns this so that the listener can be set in a chain right after construction.
     */
    public PurchaseTelcoSettlementProgressFragment setListener(PurchaseTelcoView listener) {
        this.listener = listener;
        return  this;
    }

    @Override
    public void onDestroy() {
        // Stops polling once the fragment is destroyed; statusTimer is non-null only after
        // onViewCreated has run.
        statusTimer.cancel();
        super.onDestroy();
    }

    private void checkTransactionStatus() {
        presenter.loadTransactionStatus(purchaseModel.getSettlementResponse().getTransactionCode());
    }

    @Override
    public void showTransactionStatus(TransactionStatus status, String message) {
        // SUCCESS and PAID are both handled as success, and the listener always receives the
        // SUCCESS status string. Any other status except FAILED leaves the timer running, so
        // polling continues.
        if (status == TransactionStatus.SUCCESS || status == TransactionStatus.PAID) {
            analyticsTracker.setHasTransactionPaid(true);
            statusTimer.cancel();
            listener.showToast(TransactionStatus.SUCCESS.getStatus());
        } else if (status == TransactionStatus.FAILED) {
            statusTimer.cancel();
            listener.showMessage(TransactionStatus.FAILED.getStatus(), message);
        }
    }

    @Override
    public void showTransactionError() {

    }
}
