/*
 * Holds the cell text view for the transaction table. The constructor binds it immediately, so
 * cellText is set before the holder is returned.
 */
package id.co.obrolia.page.profile.reseller.general.holder;

import id.co.obrolia.R;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

public class ResellerSummaryTransactionTableCellViewHolder extends AbstractViewHolder {
    @BindView(R.id.text_table_cell)
    public TextView cellText;

    public ResellerSummaryTransactionTableCellViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
