/*
 * Shows the confirmation screen after an existing customer is chosen. Its done button, bound by
 * the matching view binding, hands control back through the callback given to setCallback.
 */
package id.co.obrolia.page.profile.reseller.customer.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.OnClick;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;

import listener.ResellerCustomerCallback;

public class ResellerCustomerUpdateDoneFragment extends BaseFragment {

    private ResellerCustomerCallback callback;

    /**
     * With no callback set, a tap on the done button does nothing.
     */
    @OnClick
    public void doDone() {
        if (callback != null) {
            callback.finishWithResult();
        }
    }

    /**
     * Returns this for chaining onto construction.
     */
    public ResellerCustomerUpdateDoneFragment setCallback(ResellerCustomerCallback callback) {
        this.callback = callback;

        return this;
    }

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_reseller_customer_update_existing_done;
    }

    /**
     * Adds no setup beyond the base class's; this screen sets up and logs no analytics.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

}
