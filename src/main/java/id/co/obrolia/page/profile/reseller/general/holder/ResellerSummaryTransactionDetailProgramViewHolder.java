package id.co.obrolia.page.profile.reseller.general.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import id.co.obrolia.base.BaseViewHolder;

/**
 * Matches the program holder except that itemSoldText replaces totalTodaySalesText and
 * closingInText; every field uses a required lookup.
 */
public class ResellerSummaryTransactionDetailProgramViewHolder extends BaseViewHolder {
    @BindView
    public TextView programNameText;

    @BindView
    public TextView programDateText;

    @BindView
    public TextView totalSalesText;

    @BindView
    public TextView totalIncentiveText;

    @BindView
    public ImageView infoImage;

    @BindView
    public View circleView;

    @BindView
    public TextView itemSoldText;

    public ResellerSummaryTransactionDetailProgramViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
