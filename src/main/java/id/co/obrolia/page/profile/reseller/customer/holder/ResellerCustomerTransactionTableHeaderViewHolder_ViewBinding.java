/*
 * Assigns and clears the headerText field of a ResellerCustomerTransactionTableHeaderViewHolder.
 * It is created by the ButterKnife.bind call in that holder's constructor.
 */
package id.co.obrolia.page.profile.reseller.customer.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public class ResellerCustomerTransactionTableHeaderViewHolder_ViewBinding implements Unbinder {
    private ResellerCustomerTransactionTableHeaderViewHolder target;

    @UiThread
    public ResellerCustomerTransactionTableHeaderViewHolder_ViewBinding(ResellerCustomerTransactionTableHeaderViewHolder target,
                                                                        View source) {
        this.target = target;

        // Throws unless source holds a TextView with id text_table_column_header, so a header
        // layout without it fails at construction.
        target.headerText = Utils.findRequiredViewAsType(source, R.id.text_table_column_header,
                "field 'headerText'", TextView.class);
    }

    @Override
    public void unbind() {
        ResellerCustomerTransactionTableHeaderViewHolder target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerText = null;
    }
}
