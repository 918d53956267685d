/*
 * Holds one row of a transaction history detail list: a title TextView and a value TextView, which
 * the matching ViewBinding fills from the ids text_title and text_value.
 */
package id.co.obrolia.page.profile.transaction.history.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseViewHolder;

public class TransactionHistoryDetailViewHolder extends BaseViewHolder {

    @BindView(R.id.text_title)
    public TextView titleText;
    @BindView(R.id.text_value)
    public TextView valueText;

    public TransactionHistoryDetailViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
