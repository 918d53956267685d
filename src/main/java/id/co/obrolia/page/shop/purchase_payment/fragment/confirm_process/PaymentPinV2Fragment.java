/*
 * Does the same job as PaymentPinFragment but reports to a TelcoPurchaseCallback. onRefresh is
 * called when the view is created, a six-character PIN is passed to onZoneIdEntered 50 ms after
 * its last character, and the forgot-PIN button calls onPurchaseCancelled.
 */
package id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import id.salt.otpview.OtpView;

import purchase.callbacks.TelcoPurchaseCallback;

public class PaymentPinV2Fragment extends BaseFragment {

    @BindView(R.id.field_pin)
    OtpView pinField;

    /**
     * Set through setPinListener; a listener set after onViewCreated misses onRefresh, and without
     * one no PIN is submitted.
     */
    private TelcoPurchaseCallback pinListener;

    private void initView() {
        if (pinListener != null) {
            pinListener.onRefresh();
        }
        pinField.addTextChangedListener(new TextWatcher() {
            // Hands the PIN to the telco listener through onZoneIdEntered.
            private void submitPin(Editable s) {
                pinListener.onZoneIdEntered(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Submit once all six PIN digits are entered
                if (s.length() == 6 && pinListener != null) {
                    // The Editable is read when the delayed task runs, not when it is posted, so
                    // the submitted text is the field's content 50 ms after the sixth character.
                    new Handler().postDelayed(() -> submitPin(s), 50);
                }
            }
        });
    }

    /**
     * Forgot PIN is reported to the listener as a cancelled purchase.
     */
    @OnClick(R.id.button_forgot_pin)
    public void doForgotPin() {
        if (pinListener != null) {
            pinListener.onPurchaseCancelled();
        }
    }

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_purchase_pin;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
    }

    /**
     * Returns this so it can be chained when the fragment is created.
     */
    public PaymentPinV2Fragment setPinListener(TelcoPurchaseCallback pinListener) {
        this.pinListener = pinListener;
        return this;
    }
}
