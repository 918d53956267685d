/*
 * Binds ResellerCustomerFragment to its layout. The constructor stores the customer list and total
 * label in the fragment and routes clicks on the searching container to doSearchCustomer. unbind
 * clears those fields and the listener, and throws if called a second time.
 */
package id.co.obrolia.page.profile.reseller.customer.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class ResellerCustomerFragment_ViewBinding extends BaseFragment_ViewBinding {

    private ResellerCustomerFragment target;

    private View searchingView;

    @UiThread
    public ResellerCustomerFragment_ViewBinding(
        final ResellerCustomerFragment target, View source
    ) {
        super(target, source);

        this.target = target;

        // Both lookups check the view's type as well as its presence, so the fragment can use the
        // list and label without casts.
        target.customerList = Utils.findRequiredViewAsType(
            source, R.id.list_customer, "field 'customerList'", RecyclerView.class);
        target.totalCustomerText = Utils.findRequiredViewAsType(
            source, R.id.text_total_customer, "field 'totalCustomerText'", TextView.class);

        // Only the click is bound; the searching container itself is not stored on the fragment.
        searchingView = Utils.findRequiredView(
            source, R.id.constraintLayout_searching, "method 'doSearchCustomer'");
        searchingView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.doSearchCustomer();
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the fields be cleared after this.target is nulled, which is also
        // what makes a repeated unbind throw.
        ResellerCustomerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customerList = null;
        target.totalCustomerText = null;

        // Detaching the listener drops the container's reference back to the fragment before the
        // base class releases its own bindings.
        searchingView.setOnClickListener(null);
        searchingView = null;

        super.unbind();
    }

}
