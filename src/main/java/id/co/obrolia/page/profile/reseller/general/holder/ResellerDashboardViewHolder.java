package id.co.obrolia.page.profile.reseller.general.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import id.co.obrolia.base.BaseViewHolder;
import id.co.obrolia.base.BaseViewPager;

public class ResellerDashboardViewHolder extends BaseViewHolder {
    @BindView
    @Nullable
    public TextView incentiveText;

    @BindView
    @Nullable
    public TextView telkomselPointText;

    @BindView
    @Nullable
    public BaseViewPager voucherPager;

    @BindView
    @Nullable
    public BaseViewPager favouritePager;

    @BindView
    @Nullable
    public BaseViewPager programPager;

    public ResellerDashboardViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
