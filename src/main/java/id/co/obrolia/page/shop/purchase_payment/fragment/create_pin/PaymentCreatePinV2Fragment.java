/*
 * Collects a new six-digit PIN in the telco purchase flow. The view binding fills pinField and
 * nextButton and routes next and close clicks to doNext. After view creation, initView refreshes
 * through the TelcoPurchaseCallback and watches the PIN text. doNext forwards the entered PIN or
 * hides loading, depending on which button was pressed.
 */
package id.co.obrolia.page.shop.purchase_payment.fragment.create_pin;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import id.salt.otpview.OtpView;

import purchase.callbacks.TelcoPurchaseCallback;

public class PaymentCreatePinV2Fragment extends BaseFragment {

    @BindView(R.id.field_pin)
    OtpView pinField;
    @BindView(R.id.button_next)
    Button nextButton;

    /**
     * Set through setListener; each use checks for null, so without it the refresh and both clicks
     * do nothing.
     */
    private TelcoPurchaseCallback listener;

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_purchase_create_pin;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Needs pinField and nextButton already assigned by the binding, since both are used at
        // once.
        initView();
    }

    private void initView() {
        if (listener != null) listener.onRefresh();

        pinField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Example: 5 characters leave the button disabled, and a 6th enables it. Any shorter
            // text disables it again. Before the first edit, the layout's enabled state applies.
            @Override
            public void afterTextChanged(Editable s) {
                // The PIN has six digits
                if (s.length() < 6) {
                    nextButton.setEnabled(false);
                } else {
                    nextButton.setEnabled(true);
                }
            }
        });
    }

    @OnClick
    public void doNext(View view) {
        if (listener == null) return;

        // The view id decides the action: button_next sends the PIN text, button_close hides
        // loading, and any other id does nothing.
        int id = view.getId();

        if (id == R.id.button_next) {
            listener.onEmailEntered(pinField.getText().toString());
        } else if (id == R.id.button_close) {
            listener.hideLoading();
        }
    }

    /**
     * Returns this so a caller can chain it, for example after constructing the fragment.
     */
    public PaymentCreatePinV2Fragment setListener(TelcoPurchaseCallback listener) {
        this.listener = listener;
        return this;
    }
}
