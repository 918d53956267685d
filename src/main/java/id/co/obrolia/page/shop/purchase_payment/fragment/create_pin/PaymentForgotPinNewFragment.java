package id.co.obrolia.page.shop.purchase_payment.fragment.create_pin;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import forgotpin.ForgotPinCallback;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import id.salt.otpview.OtpView;

/**
 * Takes the new PIN of the forgot-PIN flow; next is enabled once six digits are entered.
 */
public class PaymentForgotPinNewFragment extends BaseFragment {

    @BindView(R.id.field_pin)
    OtpView pinField;
    @BindView(R.id.button_next)
    Button nextButton;

    private ForgotPinCallback listener;

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_purchase_forgot_pin_new;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        nextButton.setEnabled(false);
        pinField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                nextButton.setEnabled(s.length() >= 6);
            }
        });
    }

    public void doNext() {
        if (listener != null) listener.onNewPinEntered(pinField.getText().toString());
    }

    public PaymentForgotPinNewFragment setListener(ForgotPinCallback listener) {
        this.listener = listener;
        return this;
    }
}
