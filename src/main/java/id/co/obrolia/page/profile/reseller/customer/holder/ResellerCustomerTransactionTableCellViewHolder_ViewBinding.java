/*
 * Assigns and clears the cellText field of a ResellerCustomerTransactionTableCellViewHolder.
 * ButterKnife.bind in that holder's constructor creates this binding.
 */
package id.co.obrolia.page.profile.reseller.customer.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public class ResellerCustomerTransactionTableCellViewHolder_ViewBinding implements Unbinder {
    private ResellerCustomerTransactionTableCellViewHolder target;

    @UiThread
    public ResellerCustomerTransactionTableCellViewHolder_ViewBinding(ResellerCustomerTransactionTableCellViewHolder target,
                                                                      View source) {
        this.target = target;

        // Throws unless source holds a TextView with id text_table_cell, so a wrong cell layout
        // fails when the holder is created.
        target.cellText = Utils.findRequiredViewAsType(source, R.id.text_table_cell,
                "field 'cellText'", TextView.class);
    }

    @Override
    public void unbind() {
        ResellerCustomerTransactionTableCellViewHolder target = this.target;
        // Unbinding twice throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cellText = null;
    }
}
