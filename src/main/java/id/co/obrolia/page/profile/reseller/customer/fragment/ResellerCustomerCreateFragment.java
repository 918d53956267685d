/*
 * Collects a new customer's name. doAddCustomer reads the text field and checks it with
 * FieldValidator against a minimum of 3. On success it passes the name to the callback and logs an
 * analytics event. The same event name is also logged on every resume, so one successful entry
 * records it at least twice.
 */
package id.co.obrolia.page.profile.reseller.customer.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.helper.view.FieldValidator;

import listener.ResellerCustomerCallback;

public class ResellerCustomerCreateFragment extends BaseFragment {

    private ResellerCustomerCallback callback;

    /**
     * Filled in by the matching view binding before onViewCreated runs, and nulled again in its
     * unbind.
     */
    @BindView(R.id.field_customer_name)
    EditText customerNameField;

    @OnClick
    public void doAddCustomer() {
        // With no callback set, the field is neither read nor validated and nothing is logged.
        if (callback != null) {
            String name = customerNameField.getText().toString();
            // Only when the validator accepts the text, measured against 3 and labelled with the
            // customer-name string resource, is the name forwarded and the event logged.
            if (FieldValidator.validateMinLengthByResId(getContext(),
                    R.string.field_label_customer_name, name, 3)) {
                callback.onCustomerNameEntered(name);
                addLogEvent("add_new_customer",
                        "add_to_new_customer_name", new Bundle());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        addLogEvent("add_new_customer",
                "add_to_new_customer_name", new Bundle());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initHuaweiAnalytic();
    }

    /**
     * Returns this for chaining; without a callback, doAddCustomer ignores taps.
     */
    public ResellerCustomerCreateFragment setCallback(ResellerCustomerCallback callback) {
        this.callback = callback;

        return this;
    }

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_reseller_customer_create;
    }

}
