/*
 * Shows a payment-in-progress screen for a PurchaseV2Model purchase. On view creation it reads the
 * purchase from the fragment arguments and asks the TelcoPurchaseCallback listener, if one was set
 * through setListener, to refresh. It then sets the title from a translation key and records a
 * tracking event. Unlike PaymentProcessOvoFragment, it binds no back-to-store button.
 */
package id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import purchase.callbacks.TelcoPurchaseCallback;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.page.shop.purchase.model.PurchaseV2Model;

public class PaymentProcessOvoV2Fragment extends BaseFragment{
    @BindView(R.id.textview_payment_progress_title)
    TextView titlePaymentProgressText;

    private PurchaseV2Model purchase;
    private TelcoPurchaseCallback listener;

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_purchase_settlement_ovo;
    }

    private void initArgs() {
        if (getArguments() != null) {
            // The argument under this key must be a PurchaseV2Model or absent. A PurchaseModel or
            // any other type throws ClassCastException.
            purchase = (PurchaseV2Model) getArguments().getSerializable("id.co.obrolia.extra_purchase");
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
        initArgs();
        initView();
        addAdjustTrackEvent("h7n5z0",null);
    }

    public PaymentProcessOvoV2Fragment setListener(TelcoPurchaseCallback listener) {
        this.listener = listener;
        return this;
    }
}
