/*
 * Binds the sales programs of a transaction summary to list rows. Each row shows a target dot, the
 * name, the date range, total sales and incentive as prices, and the number of items sold. Tapping
 * the info icon shows that program's rules in a tooltip below it. Unlike the program list adapter,
 * it runs no countdown and does not record the tooltips it shows, so the adapter has no way to
 * close them from outside.
 */
package app.reseller.adapter2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.github.florent37.viewtooltip.ViewTooltip;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.data.remote.response.reseller.transaction.ResellerSummaryTransactionResponse;
import id.co.obrolia.helper.view.CurrencyFormatter;
import id.co.obrolia.helper.view.DateFormatter;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.page.profile.reseller.general.holder.ResellerSummaryTransactionDetailProgramViewHolder;

public class ResellerSummaryProgramAdapter extends BaseAdapter<ResellerSummaryTransactionResponse.SalesProgram,
        ResellerSummaryTransactionDetailProgramViewHolder> {

    private Activity activity;

    public ResellerSummaryProgramAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * The icon's tag holds the row position from the last bind. getContent turns that position
     * back into the program whose rule text fills the tooltip, and clickToHide closes the tooltip
     * when it is tapped.
     */
    private void showTooltip(View view) {
        ViewTooltip viewTooltip = ViewTooltip
                .on(activity, view)
                .customView(createRulesView(getContent((Integer) view.getTag(R.string.item_1)).getProgramRule()))
                .corner(30)
                .arrowHeight(20)
                .arrowWidth(40)
                .distanceWithView(25)
                .clickToHide(true)
                .position(ViewTooltip.Position.BOTTOM)
                .withShadow(false)
                .shadowColor(ContextCompat.getColor(activity, R.color.grey_b4b4c0))
                .color(ContextCompat.getColor(activity, com.peldavik.chat.R.color.grey_1d1f23));
        viewTooltip
                .show();
    }

    @SuppressLint("InflateParams")
    private View createRulesView(String programRules) {
        @SuppressLint("InflateParams")
        View mView = LayoutInflater.from(activity).inflate(R.layout.layout_reseller_program_rules, null);
        TextView rulesText = mView.findViewById(R.id.text_program_rule);
        rulesText.setText(programRules);

        return mView;
    }

    @Override
    public void onBindViewHolder(@NonNull ResellerSummaryTransactionDetailProgramViewHolder holder, int position) {
        ResellerSummaryTransactionResponse.SalesProgram dataContent = getContent(position);

        // Green when the program reached its target, red otherwise.
        if (dataContent.isAchieveTarget()) {
            holder.circleView.setBackgroundResource(R.drawable.bg_circle_green_03831d);
        } else {
            holder.circleView.setBackgroundResource(R.drawable.bg_circle_red_a700);
        }
        holder.programNameText.setText(dataContent.getName());
        holder.programDateText.setText(DateFormatter.formatDateRange(dataContent.getStartDate(), dataContent.getEndDate()));
        // Sales and incentive go through the double price formatter, while the item count goes
        // through the integer formatter.
        holder.totalSalesText.setText(CurrencyFormatter.formatPriceDouble(dataContent.getTotalSales()));
        holder.totalIncentiveText.setText(CurrencyFormatter.formatPriceDouble(dataContent.getIncentiveSales()));
        holder.itemSoldText.setText(CurrencyFormatter.formatInteger(dataContent.getTotalItemSold()));

        holder.infoImage.setTag(R.string.item_1, position);
        holder.infoImage.setOnClickListener(this::showTooltip);
    }

    @NonNull
    @Override
    public ResellerSummaryTransactionDetailProgramViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Created through RecyclerViewHelper instead of a direct inflate, with the same layout for
        // every viewType.
        return new ResellerSummaryTransactionDetailProgramViewHolder(
                RecyclerViewHelper.createItemView(
                        R.layout.adapter_reseller_history_transaction_sales_program,
                        parent,
                        0.9d
                ));
    }
}
