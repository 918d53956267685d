package id.co.obrolia.page.profile.reseller.general.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import id.co.obrolia.base.BaseViewHolder;

public class ResellerProgramViewHolder extends BaseViewHolder {
    @BindView
    public TextView programNameText;

    @BindView
    public TextView programDateText;

    @BindView
    public TextView totalSalesText;

    @BindView
    public TextView totalIncentiveText;

    @BindView
    public TextView totalTodaySalesText;

    @BindView
    public ImageView infoImage;

    @BindView
    public TextView closingInText;

    @BindView
    public View circleView;

    public ResellerProgramViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
