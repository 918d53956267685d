/*
 * Shows the screen that ends PIN creation, inflated from fragment_purchase_create_pin_done. Its
 * done action asks the purchase callback to go back.
 */
package id.co.obrolia.page.shop.purchase_payment.fragment.create_pin;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.OnClick;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;

import purchase.callbacks.PurchaseCallback;

public class PaymentCreatePinDoneFragment extends BaseFragment {

    /**
     * Every use checks it for null, so with no callback the done action does nothing.
     */
    private PurchaseCallback listener;

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_purchase_create_pin_done;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The binding class routes button_done clicks here.
     */
    @OnClick
    public void doDone() {
        if (listener != null) listener.onBackPressed();
    }
}
