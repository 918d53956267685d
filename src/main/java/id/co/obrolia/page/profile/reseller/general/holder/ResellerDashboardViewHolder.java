/*
 * Holds the dashboard row's views, two text views and three BaseViewPager instances, which
 * ResellerDashboardViewHolder_ViewBinding fills in.
 */
package id.co.obrolia.page.profile.reseller.general.holder;

import id.co.obrolia.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import id.co.obrolia.base.BaseViewHolder;
import id.co.obrolia.base.BaseViewPager;

public class ResellerDashboardViewHolder extends BaseViewHolder {
    @BindView(R.id.text_incentive)
    @Nullable
    public TextView incentiveText;

    @BindView(R.id.text_telkomsel_point)
    @Nullable
    public TextView telkomselPointText;

    @BindView(R.id.pager_voucher)
    @Nullable
    public BaseViewPager voucherPager;

    @BindView(R.id.pager_favourite)
    @Nullable
    public BaseViewPager favouritePager;

    @BindView(R.id.pager_program)
    @Nullable
    public BaseViewPager programPager;

    public ResellerDashboardViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
