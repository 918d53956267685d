/*
 * Holds the single text view of a table cell. Unlike the other holders, its constructor binds
 * itself at once, so cellText is set when construction returns.
 */
package id.co.obrolia.page.profile.reseller.general.holder;

import id.co.obrolia.R;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

public class ResellerSummaryTransactionDetailTableCellViewHolder extends AbstractViewHolder {
    @BindView(R.id.text_table_cell)
    public TextView cellText;

    public ResellerSummaryTransactionDetailTableCellViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
