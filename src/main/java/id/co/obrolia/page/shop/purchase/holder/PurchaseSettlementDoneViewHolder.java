/*
 * Holds a title and a value text for one row of a finished settlement; both are required, so
 * binding fails if the layout lacks either.
 */
package id.co.obrolia.page.shop.purchase.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseViewHolder;

public class PurchaseSettlementDoneViewHolder extends BaseViewHolder {

    @BindView(R.id.text_title)
    public TextView titleText;
    @BindView(R.id.text_value)
    public TextView valueText;

    public PurchaseSettlementDoneViewHolder(@NonNull View itemView) {
        super(itemView);
    }

}
