/*
 * Binds ResellerCustomerUpdateFragment to its layout by storing the customer list and search field
 * in the fragment. unbind nulls them again. The layout has no click bindings, so there are no
 * listeners to remove.
 */
package id.co.obrolia.page.profile.reseller.customer.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;

import butterknife.internal.Utils;

public class ResellerCustomerUpdateFragment_ViewBinding extends BaseFragment_ViewBinding {

    private ResellerCustomerUpdateFragment target;

    @UiThread
    public ResellerCustomerUpdateFragment_ViewBinding(
        ResellerCustomerUpdateFragment target, View source
    ) {
        super(target, source);

        this.target = target;

        // Each lookup requires the id and checks the view's type, failing with the quoted
        // description if either is wrong.
        target.customerList = Utils.findRequiredViewAsType(
            source, R.id.list_customer, "field 'customerList'", RecyclerView.class);
        target.searchField = Utils.findRequiredViewAsType(
            source, R.id.field_search, "field 'searchField'", EditText.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the fields be cleared after this.target is nulled; a repeated unbind
        // throws here.
        ResellerCustomerUpdateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customerList = null;
        target.searchField = null;

        // Runs after this class's fields are cleared, so the base class releases its bindings
        // last.
        super.unbind();
    }

}
