/*
 * Shows the details of one reseller program passed in the intent. These are the name, the date
 * range, formatted sales and incentive totals, reseller and transaction counts, and a circle
 * colored by whether the target was met. A CountDownTimer started in initView updates the closing
 * text each second until the end date and is cancelled in onDestroy. The detail icon toggles a
 * details section, and the info icon shows the program rule in a tooltip.
 */
package id.co.obrolia.page.profile.reseller.general.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.preference.AppPreference;

import com.github.florent37.viewtooltip.ViewTooltip;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.CurrencyFormatter;
import id.co.obrolia.helper.view.DateFormatter;
import id.co.obrolia.page.profile.reseller.general.model.ResellerProgramModel;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class ResellerProgramDetailActivity extends BaseActivity {
    @BindView(R.id.text_program_name)
    TextView programNameText;
    @BindView(R.id.text_date)
    TextView programDateText;
    @BindView(R.id.text_closing_in)
    TextView closingInText;
    @BindView(R.id.text_total_sales)
    TextView totalSalesText;
    @BindView(R.id.text_current_incentives)
    TextView currentIncentiveText;
    @BindView(R.id.text_resellers)
    TextView resellersText;
    @BindView(R.id.text_transactions)
    TextView transactionsText;
    @BindView(R.id.constraintLayout_detail)
    View detailView;
    @BindView(R.id.view_circle)
    View circleView;
    private AppPreference dataManager = AppApplication.getAppComponent().getAppPreference();
    /**
     * Set only when the intent has the program extra; the info tooltip reads its rule.
     */
    private ResellerProgramModel program;
    /**
     * Kept so that onDestroy can cancel it and stop ticks from updating views afterwards.
     */
    private CountDownTimer countDownTimer;

    @SuppressLint("InflateParams")
    private View createRuleView(String rule) {
        View ruleView = LayoutInflater.from(this).inflate(R.layout.layout_reseller_program_rules, null);
        TextView ruleText = ruleView.findViewById(R.id.text_program_rule);
        ruleText.setText(rule);
        return ruleView;
    }

    private void initView() {
        // Without the extra, the texts keep their layout defaults and no timer starts.
        if (getIntent().hasExtra("extra_program")) {
            program = (ResellerProgramModel) getIntent().getSerializableExtra("extra_program");
            programNameText.setText(program.getProgramName());
            programDateText.setText(DateFormatter.formatDateRange(program.getStartDate(), program.getEndDate()));
            totalSalesText.setText(CurrencyFormatter.formatPriceLong(program.getTotalSales()));
            currentIncentiveText.setText(CurrencyFormatter.formatPriceLong(program.getTotalIncentive()));
            resellersText.setText(CurrencyFormatter.formatInteger(program.getResellers()));
            transactionsText.setText(CurrencyFormatter.formatInteger(program.getTransactions()));

            // A met target gives a green circle; otherwise the circle is red.
            if (program.isAchievedTarget()) {
                circleView.setBackgroundResource(R.drawable.bg_circle_green_03831d);
            }
            else {
                circleView.setBackgroundResource(R.drawable.bg_circle_red_a700);
            }


            // The duration is the end date minus now, with a tick every 1000 ms. If the end date
            // has passed, the duration is not positive and CountDownTimer finishes right away.
            countDownTimer = new CountDownTimer(program.getEndDate().getTime() - new Date().getTime(), 1000) {
                @Override
                public void onTick(long millis) {
                    // Each unit is removed before the next is taken. For example, 90,061,000 ms
                    // gives 1 day, 1 hour, 1 minute and 1 second, shown as the day count, the days
                    // label, then 1:1:1 with no zero padding.
                    long days = TimeUnit.MILLISECONDS.toDays(millis);
                    millis -= TimeUnit.DAYS.toMillis(days);

                    long hours = TimeUnit.MILLISECONDS.toHours(millis);
                    millis -= TimeUnit.HOURS.toMillis(hours);

                    long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
                    millis -= TimeUnit.MINUTES.toMillis(minutes);

                    long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);

                    closingInText.setText(String.format(getString(R.string.reseller_label_countdown_closing_program_in_detail), days + " " + getString(R.string.days) + " " + hours + ":" + minutes + ":" + seconds));
                }

                @Override
                public void onFinish() {
                    // Once time runs out, the closed label is formatted into the same string.
                    closingInText.setText(String.format(getString(R.string.reseller_label_countdown_closing_program_in_detail), getString(R.string.reseller_label_closed_program_in)));
                }
            }
                    .start();
        }
    }

    @OnClick
    public void doImageClicked(View view) {
        // Both icons share this handler and are told apart by view id.
        int id = view.getId();
        if (id == R.id.image_detail) {
            // The details section is switched between visible and gone.
            if (detailView.getVisibility() == View.VISIBLE) {
                detailView.setVisibility(View.GONE);
            }
            else {
                detailView.setVisibility(View.VISIBLE);
            }
        }
        else if (id == R.id.image_info) {
            // The rule view is placed below the icon and hides on tap or after 10000 ms.
            ViewTooltip.on(this, view)
                    .customView(createRuleView(program.getProgramRule()))
                    .corner(30)
                    .arrowHeight(20)
                    .arrowWidth(40)
                    .distanceWithView(25)
                    .clickToHide(true).autoHide(true, 10000).position(ViewTooltip.Position.BOTTOM).withShadow(false)
                    .shadowColor(ContextCompat.getColor(this, R.color.grey_b4b4c0))
                    .color(ContextCompat.getColor(this, R.color.grey_1d1f23)).show();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The back button and translated title are set before the program data is filled in.
        showNavigationBackButton();
        changeTitleActionBar(ContentHelper.getTranslation("reseller_label_program_details"));
        initView();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public int getContentViewResource() {
        return R.layout.activity_reseller_program_detail;
    }
}
