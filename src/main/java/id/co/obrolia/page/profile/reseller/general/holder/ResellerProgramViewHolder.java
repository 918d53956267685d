/*
 * Holds the views of a program row, all bound by ResellerProgramViewHolder_ViewBinding: name,
 * date, total sales, total incentive, today's sales and closing-in text, plus an info image and a
 * plain circle view.
 */
package id.co.obrolia.page.profile.reseller.general.holder;

import id.co.obrolia.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import id.co.obrolia.base.BaseViewHolder;

public class ResellerProgramViewHolder extends BaseViewHolder {
    @BindView(R.id.text_program_name)
    public TextView programNameText;

    @BindView(R.id.text_date)
    public TextView programDateText;

    @BindView(R.id.text_total_sales)
    public TextView totalSalesText;

    @BindView(R.id.text_total_incentive)
    public TextView totalIncentiveText;

    @BindView(R.id.text_total_today_sales)
    public TextView totalTodaySalesText;

    @BindView(R.id.image_info)
    public ImageView infoImage;

    @BindView(R.id.text_closing_in)
    public TextView closingInText;

    /**
     * circleView is typed as View, so binding checks only that it exists, not its class.
     */
    @BindView(R.id.view_circle)
    public View circleView;

    public ResellerProgramViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
