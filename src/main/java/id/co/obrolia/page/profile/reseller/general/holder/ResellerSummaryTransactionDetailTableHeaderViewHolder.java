/*
 * Holds the column header text view for the detail transaction table. It binds itself in the
 * constructor, so headerText is ready as soon as the holder exists.
 */
package id.co.obrolia.page.profile.reseller.general.holder;

import id.co.obrolia.R;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

public class ResellerSummaryTransactionDetailTableHeaderViewHolder extends AbstractViewHolder {
    @BindView(R.id.text_table_column_header)
    public TextView headerText;

    public ResellerSummaryTransactionDetailTableHeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
