/*
 * Binds ResellerCustomerCreateFragment to its layout. The constructor stores the name field in the
 * fragment and routes clicks on the add-customer button to doAddCustomer. unbind clears the field,
 * detaches the listener and refuses to run twice.
 */
package id.co.obrolia.page.profile.reseller.customer.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class ResellerCustomerCreateFragment_ViewBinding extends BaseFragment_ViewBinding {

    private ResellerCustomerCreateFragment target;

    private View addCustomerButtonView;

    @UiThread
    public ResellerCustomerCreateFragment_ViewBinding(
        final ResellerCustomerCreateFragment target, View source
    ) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType both requires the id and checks the view is an EditText, so
        // doAddCustomer can read its text without a cast.
        target.customerNameField = Utils.findRequiredViewAsType(
            source, R.id.field_customer_name, "field 'customerNameField'", EditText.class);

        // Only the click is bound here; the button itself is not stored on the fragment.
        addCustomerButtonView = Utils.findRequiredView(
            source, R.id.button_add_new_customer, "method 'doAddCustomer'");
        addCustomerButtonView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.doAddCustomer();
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the fragment's field be cleared after this.target is nulled; a
        // repeated unbind throws here.
        ResellerCustomerCreateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customerNameField = null;

        // Removing the listener before nulling the reference drops the button's link back to the
        // fragment.
        addCustomerButtonView.setOnClickListener(null);
        addCustomerButtonView = null;

        super.unbind();
    }

}
