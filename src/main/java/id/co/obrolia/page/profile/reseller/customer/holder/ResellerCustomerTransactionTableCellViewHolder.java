/*
 * Holds the single text view of one TableView data cell in the customer transaction table, and
 * binds it during construction so cellText is usable as soon as the holder exists.
 */
package id.co.obrolia.page.profile.reseller.customer.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import id.co.obrolia.R;

public class ResellerCustomerTransactionTableCellViewHolder extends AbstractViewHolder {
    @BindView(R.id.text_table_cell)
    public TextView cellText;

    public ResellerCustomerTransactionTableCellViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
