/*
 * Shows the result of a settled redeem: transaction id, product name, game id and game username.
 * Each value is written only when it and its parent object are non-null. The settlement must come
 * in through setSettlement before the view is created. Otherwise the details stay as the layout
 * defines them, but the listener still gets onSuccessViewReady. Tapping done calls the listener's
 * onDoneClicked.
 */
package id.co.obrolia.page.shop.redeem_voucher.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.constants.TransactionStatus;
import id.co.obrolia.data.remote.response.transaction.settlement.TransactionSettlementResponse;

import callback.PurchaseSettlementListener;

public class RedeemSuccessFragment extends BaseFragment {

    private PurchaseSettlementListener listener;
    private TransactionSettlementResponse settlementResponse;

    @BindView(R.id.text_voucher_game_id)
    TextView voucherGameId;

    @BindView(R.id.text_voucher_name)
    TextView voucherNameText;

    @BindView(R.id.text_voucher_purchase_id)
    TextView voucherPurchaseId;

    @BindView(R.id.text_voucher_user_id)
    TextView voucherUserId;

    @Override
    protected int getContentViewResource() {
        return R.layout.activity_redeem_success;
    }

    /**
     * Each field is guarded on its own, so a partial response, for example one without gameDetail,
     * still fills the other texts.
     */
    private void showVoucherDetails() {

        if (settlementResponse.getTransactionId() != null)
            voucherPurchaseId.setText(settlementResponse.getTransactionId());

        if (settlementResponse.getProduct() != null && settlementResponse.getProduct().getName() != null)
            voucherNameText.setText(settlementResponse.getProduct().getName());

        if (settlementResponse.getGameId() != null)
            voucherGameId.setText(settlementResponse.getGameId());

        if (settlementResponse.getGameDetail() != null && settlementResponse.getGameDetail().getUsername() != null)
            voucherUserId.setText(settlementResponse.getGameDetail().getUsername());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fires before the details are filled, and only when a listener has been set.
        if (listener != null) {
            listener.onSuccessViewReady();
        }

        // Skips filling entirely when no settlement was handed in.
        if (settlementResponse != null) {
            showVoucherDetails();
        }

    }

    public RedeemSuccessFragment setListener(PurchaseSettlementListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Only the response is stored; the status argument is not kept.
     */
    public void setSettlement(TransactionSettlementResponse response, TransactionStatus status) {
        this.settlementResponse = response;
    }

    @OnClick
    public void doDone() {
        listener.onDoneClicked();
    }
}
