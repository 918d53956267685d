/*
 * Shows a payment-in-progress screen. On view creation it stores the purchase from the arguments,
 * asks the listener to refresh if one was set, and sets the title from a translation key. It then
 * records a tracking event and makes the back-to-store button close the hosting activity with a
 * result code.
 */
package id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import purchase.callbacks.PurchaseCallback;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.page.shop.purchase.model.PurchaseModel;

public class PaymentProcessOvoFragment extends BaseFragment{
    @BindView(R.id.btn_back_to_store)
    Button btnBackToStore;
    @BindView(R.id.textview_payment_progress_title)
    TextView titlePaymentProgressText;

    private PurchaseModel purchase;
    private PurchaseCallback listener;

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_purchase_settlement_ovo;
    }

    /**
     * Sets result code 504 with no data and finishes the hosting activity, so the caller's result
     * handler receives that code. It does nothing when the fragment is no longer attached to an
     * activity.
     */
    private void onBackToStoreClicked(View v) {
        if (getActivity() != null) {
            getActivity().setResult(504, null);
            getActivity().finish();
        }
    }

    private void initArgs() {
        if (getArguments() != null) {
            purchase = (PurchaseModel) getArguments().getSerializable("id.co.obrolia.extra_purchase");
        }
    }

    private void initView() {
        if (listener != null) {
            listener.onRefresh();
        }

        titlePaymentProgressText.setText(ContentHelper.getTranslation("purchase_label_payment_in_progress_ovo"));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initArgs runs before initView here, so the purchase is already stored when the refresh
        // and title update happen.
        initArgs();
        initView();
        addAdjustTrackEvent("h7n5z0",null);
        btnBackToStore.setOnClickListener(v -> onBackToStoreClicked(v));
    }

    public PaymentProcessOvoFragment setListener(PurchaseCallback listener) {
        this.listener = listener;
        return this;
    }
}
