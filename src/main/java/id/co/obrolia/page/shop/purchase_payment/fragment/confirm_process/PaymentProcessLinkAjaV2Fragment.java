/*
 * Shows a waiting-for-payment screen driven by a TelcoPurchaseCallback. When its view is created
 * it asks the listener, if one was set through setListener, to refresh. It then reads the
 * PurchaseModel from the fragment arguments, picks the waiting text from the payment channel's
 * method, and records a tracking event. setListener returns the fragment, so it can be chained
 * right after construction.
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
import id.co.obrolia.constants.PaymentMethod;
import id.co.obrolia.page.shop.purchase.model.PurchaseModel;

public class PaymentProcessLinkAjaV2Fragment extends BaseFragment {
    private TelcoPurchaseCallback listener;
    @BindView(R.id.textView2)
    TextView textWaitingPayment;
    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_purchase_settlement_linkaja;
    }

    private void initArgs() {
        if (getArguments() != null) {
            // The argument under this key must be a PurchaseModel or absent. Any other type throws
            // ClassCastException on the cast.
            PurchaseModel purchase = (PurchaseModel) getArguments().getSerializable("id.co.obrolia.extra_purchase");
            if (purchase != null) {
                PaymentMethod paymentMethod = purchase.getPaymentChannel().getPaymentMethod();
                if (paymentMethod != null) {
                    // LinkAja and GoPay get the progress label formatted with the method's display
                    // name. GoPay additionally calls onTimeout on the listener before setting its
                    // text. Any other method falls to a fixed label. A missing argument bundle,
                    // purchase or method leaves the text as the layout set it.
                    switch (paymentMethod) {
                        case LINKAJA:
                            textWaitingPayment.setText(getString(R.string.purchase_label_payment_progress, "LinkAja"));
                            break;
                        case GOPAY:
                            listener.onTimeout();
                            textWaitingPayment.setText(getString(R.string.purchase_label_payment_progress,"GoPay"));
                            break;
                        default:
                            textWaitingPayment.setText(getString(R.string.purchase_label_payment_linkaja_progress));
                            break;
                    }
                }
            }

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
        // The text is set only after the refresh request from initView has been made.
        initArgs();
        addAdjustTrackEvent("h7n5z0",null);
    }

    public PaymentProcessLinkAjaV2Fragment setListener(TelcoPurchaseCallback listener) {
        this.listener = listener;
        return this;
    }
}
