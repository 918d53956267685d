/*
 * Shows a waiting-for-payment screen for a purchase. When its view is created it first asks the
 * listener to refresh. It then reads the purchase from the fragment arguments and sets the waiting
 * text from the payment channel's method, and finally records a tracking event. setListener must
 * be called before the view is created for the refresh to happen, because initView skips the
 * refresh when no listener is set.
 */
package id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import purchase.callbacks.PurchaseCallback;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.constants.PaymentMethod;
import id.co.obrolia.page.shop.purchase.model.PurchaseModel;

public class PaymentProcessLinkAjaFragment extends BaseFragment {
    private PurchaseCallback listener;
    @BindView(R.id.textView2)
    TextView textWaitingPayment;
    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_purchase_settlement_linkaja;
    }

    /**
     * The purchase is read under a fixed extra key and cast to PurchaseModel. An argument of
     * another type under that key throws ClassCastException.
     */
    private void initArgs() {
        if (getArguments() != null) {
            PurchaseModel purchase = (PurchaseModel) getArguments().getSerializable("id.co.obrolia.extra_purchase");
            if (purchase != null) {
                PaymentMethod paymentMethod = purchase.getPaymentChannel().getPaymentMethod();
                if (paymentMethod != null) {
                    // LinkAja and GoPay both get the progress label formatted with that method's
                    // display name. GoPay also calls onTimeout on the listener before its text is
                    // set. Any other method gets a separate fixed label. With no arguments, no
                    // purchase or a null method, the text keeps its layout value.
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
        // initView runs before initArgs, so the listener's refresh happens before the text is
        // chosen.
        initArgs();
        addAdjustTrackEvent("h7n5z0",null);
    }

    public PaymentProcessLinkAjaFragment setListener(PurchaseCallback listener) {
        this.listener = listener;
        return this;
    }
}
