/*
 * Shows the confirmation screen after a customer is added. An analytics event is logged each time
 * the screen resumes. The done button hands control back through the callback given to
 * setCallback.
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

public class ResellerCustomerCreateDoneFragment extends BaseFragment {

    private ResellerCustomerCallback callback;

    /**
     * The matching view binding calls this for the done button. Until setCallback has supplied a
     * callback, a tap does nothing.
     */
    @OnClick
    public void doDone() {
        if (callback != null) {
            callback.finishWithResult();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, not just the first showing, so returning to this screen counts
        // again.
        addLogEvent("add_new_customer_thankyou",
                "add_to_new_customer_thankyou", new Bundle());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initHuaweiAnalytic();
    }

    /**
     * Returns this so the call can be chained straight after construction.
     */
    public ResellerCustomerCreateDoneFragment setCallback(ResellerCustomerCallback callback) {
        this.callback = callback;

        return this;
    }

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_reseller_customer_create_done;
    }

}
