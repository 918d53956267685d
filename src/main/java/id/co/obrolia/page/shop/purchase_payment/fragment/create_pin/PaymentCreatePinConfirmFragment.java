package id.co.obrolia.page.shop.purchase_payment.fragment.create_pin;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import id.salt.otpview.OtpView;

import purchase.callbacks.PurchaseCallback;

/**
 * Takes the new PIN a second time; save hands it to the host, which compares it with the first
 * entry (onPromoCodeApplied in the purchase screens).
 */
public class PaymentCreatePinConfirmFragment extends BaseFragment {

    @BindView(R.id.field_pin)
    OtpView pinField;
    @BindView(R.id.button_save)
    Button saveButton;

    private PurchaseCallback listener;

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_purchase_create_pin_confirm;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (listener != null) listener.onRefresh();
        saveButton.setEnabled(false);
        pinField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                saveButton.setEnabled(s.length() >= 6);
            }
        });
    }

    public void doSave() {
        if (listener != null) listener.onPromoCodeApplied(pinField.getText().toString());
    }

    public PaymentCreatePinConfirmFragment setListener(PurchaseCallback listener) {
        this.listener = listener;
        return this;
    }
}
