package id.co.obrolia.page.shop.purchase_payment.fragment.create_pin;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import id.salt.otpview.OtpView;

import purchase.callbacks.PurchaseCallback;

/**
 * After a PIN is created, asks for it to pay; six digits are handed to the host as the payment
 * PIN (onZoneIdEntered, as PaymentPinFragment does).
 */
public class PaymentCreatePinConfirmPaymentFragment extends BaseFragment {

    @BindView(R.id.field_pin)
    OtpView pinField;

    private PurchaseCallback listener;

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_purchase_create_pin_confirm_payment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (listener != null) listener.onRefresh();
        pinField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 6 && listener != null) {
                    listener.onZoneIdEntered(s.toString());
                }
            }
        });
    }

    public PaymentCreatePinConfirmPaymentFragment setListener(PurchaseCallback listener) {
        this.listener = listener;
        return this;
    }
}
