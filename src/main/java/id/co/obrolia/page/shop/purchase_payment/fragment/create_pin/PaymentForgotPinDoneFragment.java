/*
 * Shows the final screen of the forgot-PIN flow, inflated from
 * fragment_purchase_forgot_pin_new_done. Its done action reports completion to the
 * ForgotPinCallback given through setListener.
 */
package id.co.obrolia.page.shop.purchase_payment.fragment.create_pin;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.OnClick;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;

import forgotpin.ForgotPinCallback;

public class PaymentForgotPinDoneFragment extends BaseFragment {

    /**
     * Optional; when it is null the done action does nothing.
     */
    private ForgotPinCallback listener;

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_purchase_forgot_pin_new_done;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Returns this so the call can be chained.
     */
    public PaymentForgotPinDoneFragment setListener(ForgotPinCallback listener) {
        this.listener = listener;
        return this;
    }

    @OnClick
    public void doDone() {
        if (listener != null) listener.onForgotPinDone();
    }
}
