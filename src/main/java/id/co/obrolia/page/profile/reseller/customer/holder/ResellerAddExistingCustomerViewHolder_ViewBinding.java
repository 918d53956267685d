/*
 * Fills the customer text and image fields of a ResellerAddExistingCustomerViewHolder from a
 * source view, and nulls them again on unbind.
 */
package id.co.obrolia.page.profile.reseller.customer.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.github.pavlospt.roundedletterview.RoundedLetterView;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public class ResellerAddExistingCustomerViewHolder_ViewBinding implements Unbinder {
    private ResellerAddExistingCustomerViewHolder target;

    @UiThread
    public ResellerAddExistingCustomerViewHolder_ViewBinding(ResellerAddExistingCustomerViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if source has no view with this id, or if that view is not
        // of the given class. The quoted field name goes into the error message.
        target.customerText = Utils.findRequiredViewAsType(source, R.id.text_customer,
                "field 'customerText'", TextView.class);
        target.customerImage = Utils.findRequiredViewAsType(source, R.id.image_customer,
                "field 'customerImage'", RoundedLetterView.class);
    }

    @Override
    public void unbind() {
        ResellerAddExistingCustomerViewHolder target = this.target;
        // Unbinding twice throws. The target reference is cleared before the fields, so this
        // binding cannot be reused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customerText = null;
        target.customerImage = null;
    }
}
