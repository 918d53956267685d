/*
 * Shows a settlement screen that asks the listener, if one was set through setListener, to refresh
 * once its view is created. It also records a tracking event and makes the back-to-store button
 * close the hosting activity.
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

public class PaymentProcessTelkomsePinFragment extends BaseFragment {
    @BindView(R.id.btn_back_to_store)
    Button btnBackToStore;

    private PurchaseCallback listener;

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_purchase_settlement_telkomsel_pin;
    }

    /**
     * Finishes the hosting activity without setting a result here, unlike the OTP and first OVO
     * screens, which set 504 first. It does nothing if the fragment is detached.
     */
    private void onBackToStoreClicked(View v) {
        if (getActivity() != null) {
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

    public PaymentProcessTelkomsePinFragment setListener(PurchaseCallback listener) {
        this.listener = listener;
        return this;
    }
}
