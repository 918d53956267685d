/*
 * Shows a settlement screen that asks the listener, if one was set through setListener, to refresh
 * once its view is created, and then records a tracking event. Its back-to-store button closes the
 * hosting activity with result code 504.
 */
package id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import purchase.callbacks.PurchaseCallback;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;

public class PaymentProcessTelkomselOTPFragment extends BaseFragment {
    @BindView(R.id.btn_back_to_store)
    Button btnBackToStore;

    private PurchaseCallback listener;

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_purchase_settlement_telkomsel_otp;
    }

    /**
     * Sets result 504 with no data before finishing, so the calling activity receives that code.
     * Both steps are skipped when the fragment is no longer attached.
     */
    private void onBackToStoreClicked(View v) {
        if (getActivity() != null) {
            getActivity().setResult(504, null);
            getActivity().finish();
        }
    }

    private void initView() {
        if (listener != null) {
            listener.onRefresh();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        addAdjustTrackEvent("h7n5z0",null);
        btnBackToStore.setOnClickListener(v -> onBackToStoreClicked(v));
    }

    public PaymentProcessTelkomselOTPFragment setListener(PurchaseCallback listener) {
        this.listener = listener;
        return this;
    }
}
