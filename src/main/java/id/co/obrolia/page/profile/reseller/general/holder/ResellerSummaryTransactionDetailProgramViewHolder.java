/*
 * Holds a program row for the transaction detail summary. It has the same name, date, sales,
 * incentive, info image and circle views as ResellerProgramViewHolder, drops today's sales and
 * closing-in text, and adds an item-sold text view.
 */
package id.co.obrolia.page.profile.reseller.general.holder;

import id.co.obrolia.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import id.co.obrolia.base.BaseViewHolder;

public class ResellerSummaryTransactionDetailProgramViewHolder extends BaseViewHolder {
    @BindView(R.id.text_program_name)
    public TextView programNameText;

    @BindView(R.id.text_date)
    public TextView programDateText;

    @BindView(R.id.text_total_sales)
    public TextView totalSalesText;

    @BindView(R.id.text_total_incentive)
    public TextView totalIncentiveText;

    @BindView(R.id.image_info)
    public ImageView infoImage;

    @BindView(R.id.view_circle)
    public View circleView;

    /**
     * Every field is required, so the binding throws if this or any other id is missing from
     * itemView.
     */
    @BindView(R.id.text_item_sold)
    public TextView itemSoldText;

    public ResellerSummaryTransactionDetailProgramViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
