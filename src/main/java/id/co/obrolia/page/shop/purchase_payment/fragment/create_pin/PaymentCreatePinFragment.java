/*
 * Collects a new six-digit PIN during a purchase. The view binding fills pinField and nextButton
 * and sends clicks on the next and close buttons to doNext. After the view is created, initView
 * refreshes through the PurchaseCallback and watches the PIN text. doNext then hands over the PIN
 * or hides loading.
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

import purchase.callbacks.PurchaseCallback;

public class PaymentCreatePinFragment extends BaseFragment {

    @BindView(R.id.field_pin)
    OtpView pinField;
    @BindView(R.id.button_next)
    Button nextButton;

    /**
     * Set through setListener; the refresh and click handling run only if it was set before they
     * happen.
     */
    private PurchaseCallback listener;

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_purchase_create_pin;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after super.onViewCreated, and relies on pinField and nextButton already being
        // assigned by the binding.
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

            // Example: at 5 characters the button is disabled, the 6th enables it, and deleting
            // one disables it again. Until the first edit, the button keeps its state from the
            // layout.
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

        // Both buttons share this handler, so the view id selects the action. Clicks from any
        // other id are ignored.
        int id = view.getId();

        if (id == R.id.button_next) {
            listener.onEmailEntered(pinField.getText().toString());
        } else if (id == R.id.button_close) {
            listener.hideLoading();
        }
    }

    /**
     * Returns this so it can be chained after construction.
     */
    public PaymentCreatePinFragment setListener(PurchaseCallback listener) {
        this.listener = listener;
        return this;
    }
}
