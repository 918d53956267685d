/*
 * Binds reseller sales programs to list rows. Each row shows the name, date range, sales and
 * incentive totals, a target dot, an up or down arrow for today's sales, and a live countdown to
 * the program's end date. Tapping the info icon opens a rules tooltip, and tapping the row opens
 * the detail activity with the model as an extra. Shown tooltips and running countdowns are kept
 * in fields so the host can close and stop them through dismissTooltips and cancelTimers. Each
 * timer keeps references to its holder and to the activity.
 */
package app.reseller.adapter2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.github.florent37.viewtooltip.ViewTooltip;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.helper.view.CurrencyFormatter;
import id.co.obrolia.helper.view.DateFormatter;
import id.co.obrolia.page.profile.reseller.general.activity.ResellerProgramDetailActivity;
import id.co.obrolia.page.profile.reseller.general.holder.ResellerProgramViewHolder;
import id.co.obrolia.page.profile.reseller.general.model.ResellerProgramModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ResellerProgramAdapter extends BaseAdapter<ResellerProgramModel, ResellerProgramViewHolder> {

    /**
     * Every tooltip that showTooltip opens is appended here so that dismissTooltips can close it
     * later.
     */
    private List<ViewTooltip> tooltips = new ArrayList<>();
    /**
     * The countdown each holder runs. A rebind cancels the holder's earlier one, and cancelTimers
     * stops them all.
     */
    private Map<ResellerProgramViewHolder, CountDownTimer> timers = new HashMap<>();
    /**
     * Used to build tooltips, to inflate the rules view, to start the detail screen and to read
     * the days label inside each countdown.
     */
    private Activity activity;

    public ResellerProgramAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Reads the row position stored on the icon under R.string.item_1 and looks up that row's
     * model through getContent. The model's program rules are shown in a tooltip below the icon,
     * and clickToHide lets a tap on the tooltip close it.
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
        tooltips.add(viewTooltip);
    }

    /**
     * The row's itemView carries the whole model under the same tag key that the icon uses for a
     * position, so the cast here expects a ResellerProgramModel. The extra key has to match what
     * the detail activity reads.
     */
    private void openProgramDetail(View view) {

        Intent intent = new Intent(activity, ResellerProgramDetailActivity.class);
        intent.putExtra("extra_program",
                (ResellerProgramModel) view.getTag(R.string.item_1));
        activity.startActivity(intent);
    }

    @SuppressLint("InflateParams")
    private View createRulesView(String programRules) {
        @SuppressLint("InflateParams")
        View mView = LayoutInflater.from(activity).inflate(R.layout.layout_reseller_program_rules, null);
        TextView rulesText = mView.findViewById(R.id.text_program_rule);
        rulesText.setText(programRules);

        return mView;
    }

    public void dismissTooltips() {
        for (ViewTooltip tooltip : tooltips) {
            tooltip.close();
        }
    }

    /**
     * Stops every stored countdown without removing it from the map; a later bind of the same
     * holder still replaces and cancels its entry.
     */
    public void cancelTimers() {
        for (CountDownTimer timer : timers.values()) {
            timer.cancel();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ResellerProgramViewHolder holder, int position) {

        ResellerProgramModel dataContent = getContent(position);

        holder.programNameText.setText(dataContent.getProgramName());
        holder.programDateText.setText(DateFormatter.formatDateRange(dataContent.getStartDate(), dataContent.getEndDate()));
        holder.totalSalesText.setText(CurrencyFormatter.formatPriceLong(dataContent.getTotalSales()));
        holder.totalIncentiveText.setText(CurrencyFormatter.formatPriceLong(dataContent.getTotalIncentive()));
        holder.totalTodaySalesText.setText(CurrencyFormatter.formatPriceLong(dataContent.getTodaySales()));

        if (dataContent.isAchievedTarget()) {
            holder.circleView.setBackgroundResource(R.drawable.bg_circle_green_03831d);
        } else {
            holder.circleView.setBackgroundResource(R.drawable.bg_circle_red_a700);
        }

        // isCheckSalesDays picks the arrow drawn to the left of today's sales: an upward arrow
        // when true, a downward arrow when false.
        if (dataContent.isCheckSalesDays()) {
            holder.totalTodaySalesText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_upward_03831d_18dp, 0, 0, 0);
        } else {
            holder.totalTodaySalesText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_downward_be021b_18dp, 0, 0, 0);
        }

        // The icon stores the adapter position as of this bind, and showTooltip later turns it
        // back into a model.
        holder.infoImage.setTag(R.string.item_1, position);
        holder.infoImage.setOnClickListener(this::showTooltip);

        // The duration is the time left until the end date, measured when the row is bound, and it
        // ticks once per second. An end date already passed gives a duration of zero or less.
        CountDownTimer ct = new CountDownTimer(dataContent.getEndDate().getTime() - new Date().getTime(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time by converting to the largest unit and subtracting the
                // whole units before the next conversion. For example, 93,784,000 ms is 1 day,
                // which leaves 7,384,000; that is 2 hours, which leaves 184,000; that is 3
                // minutes, which leaves 4,000, or 4 seconds.
                long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
                long remainingHoursPart = millisUntilFinished - TimeUnit.DAYS.toMillis(days);
                long hours = TimeUnit.MILLISECONDS.toHours(remainingHoursPart);
                long remainingMinutesPart = remainingHoursPart - TimeUnit.HOURS.toMillis(hours);
                long minutes = TimeUnit.MILLISECONDS.toMinutes(remainingMinutesPart);
                long remainingSecondsPart = remainingMinutesPart - TimeUnit.MINUTES.toMillis(minutes);
                long seconds = TimeUnit.MILLISECONDS.toSeconds(remainingSecondsPart);

                String days_ = activity.getString(R.string.days);

                // Fields are not zero-padded, so the example above shows as 1, the days label,
                // then 2:3:4.
                String diff = days + " " + days_ + " " + hours + ":" + minutes + ":" + seconds;
                holder.closingInText.setText(diff);
            }

            @Override
            public void onFinish() {
                holder.closingInText.setText(R.string.reseller_label_closed_program_in);
            }
        };
        // Holders are recycled, so an earlier timer left running would keep writing the previous
        // item's countdown into the same closingInText.
        CountDownTimer previous = timers.put(holder, ct);
        if (previous != null) previous.cancel();
        ct.start();

        holder.itemView.setTag(R.string.item_1, dataContent);
        holder.itemView.setOnClickListener(this::openProgramDetail);
    }

    @NonNull
    @Override
    public ResellerProgramViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ResellerProgramViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_reseller_program, parent, false));
    }
}
