/*
 * Holds the column header text view for the transaction table and binds it in the constructor, so
 * headerText is usable once construction returns.
 */
package id.co.obrolia.page.profile.reseller.general.holder;

import id.co.obrolia.R;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

public class ResellerSummaryTransactionTableHeaderViewHolder extends AbstractViewHolder {
    @BindView(R.id.text_table_column_header)
    public TextView headerText;

    public ResellerSummaryTransactionTableHeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
