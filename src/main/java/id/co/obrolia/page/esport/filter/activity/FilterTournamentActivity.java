/*
 * Screen where the user builds a tournament filter from game, period, region and type, then
 * returns it to the caller. The filter arrives as a serializable extra or starts empty, and
 * initView shows its current values. Tapping a row opens a picker activity (request codes 124 for
 * game, 125 for period, 126 for region) or, for type, a bottom sheet. onActivityResult writes each
 * picked value into filterModel and updates the matching label, and doFilter sends the whole
 * filterModel back with RESULT_OK. If the esport feature flag is off, the screen closes with
 * RESULT_CANCELED before anything is shown.
 */
package id.co.obrolia.page.esport.filter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.preference.AppPreference;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.page.esport.filter.model.FilterTournamentGameModel;
import id.co.obrolia.page.esport.filter.model.FilterTournamentModel;
import id.co.obrolia.page.esport.filter.model.FilterTournamentRegionModel;

import org.apache.commons.lang3.StringUtils;

public class FilterTournamentActivity extends BaseActivity {

    /**
     * Fetched from the app component when the activity is constructed; onCreate reads the esport
     * feature flag from it.
     */
    private AppPreference appPreference = AppApplication.getAppComponent().getAppPreference();

    /**
     * The one mutable filter that every handler edits. initView creates or restores it, and
     * doFilter returns it whole. It stays null until initView runs.
     */
    private FilterTournamentModel filterModel;

    @BindView(R.id.text_game)
    TextView gameText;

    @BindView(R.id.text_period_time)
    TextView periodTimeText;

    @BindView(R.id.text_region)
    TextView regionText;

    @BindView(R.id.text_tournament_type)
    TextView tournamentTypeText;

    /**
     * Each of the three type handlers copies the tapped button's text into the label and stores a
     * type code. The "all" choice stores an empty string, which initView later treats as no type
     * set.
     */
    private void onAllTypeSelected(Button button, BottomSheetDialog dialog, View v) {
        tournamentTypeText.setText(button.getText());
        if (filterModel != null)
            filterModel.setTournamentType("");
        // Closes the bottom sheet built in onFilterClicked, so a single tap both selects a type
        // and dismisses the sheet.
        dialog.dismiss();
    }

    private void onOnlineTypeSelected(Button button, BottomSheetDialog dialog, View v) {
        tournamentTypeText.setText(button.getText());
        if (filterModel != null)
            filterModel.setTournamentType("online");
        dialog.dismiss();
    }

    private void onOfflineTypeSelected(Button button, BottomSheetDialog dialog, View v) {
        tournamentTypeText.setText(button.getText());
        if (filterModel != null)
            filterModel.setTournamentType("offline");
        dialog.dismiss();
    }

    /**
     * The null guard makes this run its body only once, so an existing filterModel is never
     * replaced.
     */
    private void initView() {
        if (filterModel == null) {
            // Uses the same extra key that doFilter writes, so a filter returned earlier can be
            // passed straight back in to resume editing.
            filterModel = (FilterTournamentModel) getIntent().getSerializableExtra("id.co.obrolia.extra_filter");
            // With no extra, a fresh filter is created and no labels are filled; the layout's
            // default text stays.
            if (filterModel == null)
                filterModel = new FilterTournamentModel();
            else {
                if (filterModel.getGames() != null)
                    gameText.setText(filterModel.getGames().getGames().getName());
                // A named period takes precedence over a date range, so if both are set only the
                // period label is shown. Any value other than week, month or year leaves the label
                // as it is.
                if (StringUtils.isNotEmpty(filterModel.getPeriodTime())) {
                    switch (filterModel.getPeriodTime()) {
                        case "week":
                            periodTimeText.setText(ContentHelper.getTranslation("transaction_label_this_week"));
                            break;
                        case "month":
                            periodTimeText.setText(ContentHelper.getTranslation("transaction_label_this_month"));
                            break;
                        case "year":
                            periodTimeText.setText(ContentHelper.getTranslation("transaction_label_this_year"));
                            break;
                    }
                } else if (StringUtils.isNotEmpty(filterModel.getPeriodStartDate()) && StringUtils.isNotEmpty(filterModel.getPeriodEndDate())) {
                    String dateText = filterModel.getPeriodStartDate() + " - " + filterModel.getPeriodEndDate();
                    periodTimeText.setText(dateText);
                }
                // Both levels are checked because a region model can exist without a region inside
                // it.
                if (filterModel.getRegion() != null && filterModel.getRegion().getRegion() != null)
                    regionText.setText(filterModel.getRegion().getRegion().getName());

                // Any non-empty type other than online or offline falls through to the "all"
                // label; an empty type leaves the label as laid out.
                if (StringUtils.isNotEmpty(filterModel.getTournamentType())) {
                    switch (filterModel.getTournamentType()) {
                        case "online":
                            tournamentTypeText.setText(ContentHelper.getTranslation("esport_label_tournament_type_online"));
                            break;
                        case "offline":
                            tournamentTypeText.setText(ContentHelper.getTranslation("esport_label_tournament_type_offline"));
                            break;
                        default:
                            tournamentTypeText.setText(ContentHelper.getTranslation("esport_label_tournament_type_all"));

                    }
                }
            }
        }
    }

    /**
     * One handler serves all four filter rows, told apart by view id. Each picker activity
     * receives the current values as extras.
     */
    @OnClick
    public void onFilterClicked(View v) {
        switch (v.getId()) {
            case R.id.constraintLayout_game:
                Intent intent = new Intent(this, FilterTournamentByGameActivity.class);
                intent.putExtra("id.co.obrolia.extra_game", filterModel.getGames());
                // onActivityResult matches 124 to read the picked game from the result.
                startActivityForResult(intent, 124);
                break;
            case R.id.constraintLayout_period:
                intent = new Intent(this, FilterTournamentPeriodTimeActivity.class);
                intent.putExtra("id.co.obrolia.extra_period", filterModel.getPeriodTime());
                intent.putExtra("id.co.obrolia.extra_period_start_date", filterModel.getPeriodStartDate());
                intent.putExtra("id.co.obrolia.extra_period_end_date", filterModel.getPeriodEndDate());
                // The period picker gets both the named period and the two dates; which extras it
                // sends back decides the branch in onActivityResult.
                startActivityForResult(intent, 125);
                break;
            case R.id.constraintLayout_region:
                intent = new Intent(this, FilterTournamentRegionActivity.class);
                intent.putExtra("id.co.obrolia.extra_region", filterModel.getRegion());
                startActivityForResult(intent, 126);
                break;
            case R.id.constraintLayout_tournament_type:
                // A new sheet is built on every tap, and its button handlers capture this dialog
                // so they can dismiss it.
                BottomSheetDialog dialog = new BottomSheetDialog(this);
                View sheetView = getLayoutInflater().inflate(R.layout.pop_up_filter_tournament_type, null);
                Button button = sheetView.findViewById(R.id.button_all_type);
                Button buttonOnline = sheetView.findViewById(R.id.button_online);
                Button buttonOffline = sheetView.findViewById(R.id.button_offline);
                button.setOnClickListener(v1 -> onAllTypeSelected(button, dialog, v1));
                buttonOnline.setOnClickListener(v1 -> onOnlineTypeSelected(buttonOnline, dialog, v1));
                buttonOffline.setOnClickListener(v1 -> onOfflineTypeSelected(buttonOffline, dialog, v1));
                dialog.setContentView(sheetView);
                dialog.show();
                break;
        }
    }

    /**
     * Returns filterModel with whatever parts were picked, under the same key that initView reads.
     */
    @OnClick
    public void doFilter() {
        Intent intent = new Intent();
        intent.putExtra("id.co.obrolia.extra_filter", filterModel);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, missing data or a null filterModel changes nothing.
        if (resultCode == RESULT_OK && filterModel != null && data != null) {
            switch (requestCode) {
                case 124:
                    // A RESULT_OK from the game picker must carry a model that wraps a game;
                    // otherwise the label update below throws NullPointerException.
                    FilterTournamentGameModel gameModel = (FilterTournamentGameModel) data.getSerializableExtra("id.co.obrolia.extra_game");
                    filterModel.setGames(gameModel);
                    gameText.setText(gameModel.getGames().getName());
                    break;
                case 125:
                    // The period picker signals its choice through the extras it sets: a named
                    // period, or else a start and an end date.
                    if (data.hasExtra("id.co.obrolia.extra_period")) {
                        String period = data.getStringExtra("id.co.obrolia.extra_period");
                        // Only the period is written here, so dates from an earlier range pick
                        // stay in filterModel; initView and the label still show the period
                        // because it takes precedence.
                        filterModel.setPeriodTime(period);
                        switch (period) {
                            case "week":
                                periodTimeText.setText(ContentHelper.getTranslation("transaction_label_this_week"));
                                break;
                            case "month":
                                periodTimeText.setText(ContentHelper.getTranslation("transaction_label_this_month"));
                                break;
                            case "year":
                                periodTimeText.setText(ContentHelper.getTranslation("transaction_label_this_year"));
                                break;
                        }
                    } else {
                        String startDate = data.getStringExtra("id.co.obrolia.extra_period_start_date");
                        String endDate = data.getStringExtra("id.co.obrolia.extra_period_end_date");
                        // Clearing the period is required because initView gives a non-empty
                        // period precedence over dates; without this, a reopened filter would show
                        // the old period instead of the new range.
                        filterModel.setPeriodTime(null);
                        filterModel.setPeriodStartDate(startDate);
                        filterModel.setPeriodEndDate(endDate);
                        String periodText = startDate + " - " + endDate;
                        periodTimeText.setText(periodText);
                    }
                    break;
                case 126:
                    // A null region is stored as it is. The label only changes when a region is
                    // present, so clearing the region keeps the old label text.
                    FilterTournamentRegionModel regionModel = (FilterTournamentRegionModel) data.getSerializableExtra("id.co.obrolia.extra_region");
                    filterModel.setRegion(regionModel);
                    if (regionModel != null && regionModel.getRegion() != null)
                        regionText.setText(regionModel.getRegion().getName());
                    break;
            }
        }
    }

    @Override
    public int getContentViewResource() {
        return R.layout.activity_esport_filter_tournament;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Feature gate: when esport is off, the screen returns RESULT_CANCELED and initView never
        // runs, so filterModel stays null.
        if (appPreference.loadVersionConfigurable().getOpenFeatureEsport()) {
            showNavigationBackButton();
            changeTitleActionBar(ContentHelper.getTranslation("esport_label_tournament_filter"));
            initView();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }
}
