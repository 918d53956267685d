package id.co.obrolia.page.profile.reseller.general.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

public class ResellerSummaryTransactionTableHeaderViewHolder extends AbstractViewHolder {
    @BindView
    public TextView headerText;

    public ResellerSummaryTransactionTableHeaderViewHolder(View itemView) {
        super(itemView);
        // ButterKnife.bind finds the binding class by appending _ViewBinding to this class's name,
        // so both must be renamed together.
        ButterKnife.bind(this, itemView);
    }
}
