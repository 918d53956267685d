/*
 * Lets the user choose the period for a tournament filter, either a preset (week, month or year)
 * or a custom from/to date range, and returns the choice to the calling screen as an activity
 * result. The preset handlers and selectCustomPeriod keep three pieces of shared state in step:
 * the period string, which of the four check icons is visible, and whether the two date fields are
 * enabled. doAddFilter reads the period to decide which of two result shapes to send. The date
 * pickers write each chosen day into a Calendar and, as text, into the matching field.
 */
package id.co.obrolia.page.esport.filter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.preference.AppPreference;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.helper.view.DateFormatter;
import id.co.obrolia.helper.view.LocaleHelper;
import id.co.obrolia.helper.view.FieldValidator;

import java.util.Calendar;
import java.util.Locale;

public class FilterTournamentPeriodTimeActivity extends BaseActivity {

    @BindView(R.id.edit_date_from) public EditText dateFromEdit;
    @BindView(R.id.edit_date_to) public EditText dateToEdit;

    @BindView(R.id.check1) ImageView check1;
    @BindView(R.id.check2) ImageView check2;
    @BindView(R.id.check3) ImageView check3;
    @BindView(R.id.check4) ImageView check4;

    /**
     * These hold the picked days. Until a date is picked they hold the moment the activity was
     * constructed, and doSelectDateTo uses fromCalendar as the earliest allowed end date.
     */
    private Calendar fromCalendar;
    private Calendar toCalendar;
    /**
     * Holds a preset name, or "-" while a custom range is active. doAddFilter tells the two apart
     * only by length, so every preset value must be longer than one character.
     */
    private String period;
    private AppPreference session;
    private String startDate;
    private String endDate;
    private DatePickerDialog.OnDateSetListener fromDateListener = (view, year, monthOfYear, dayOfMonth) -> applyFromDate(view, year, monthOfYear, dayOfMonth);
    private DatePickerDialog.OnDateSetListener toDateListener = (view, year, monthOfYear, dayOfMonth) -> applyToDate(view, year, monthOfYear, dayOfMonth);

    public FilterTournamentPeriodTimeActivity() {
        fromCalendar = Calendar.getInstance();
        toCalendar = Calendar.getInstance();
        // onCreate replaces this with "week" through doThisWeekFilter when the feature is open.
        period = "This Week";
        session = AppApplication.getAppComponent().getAppPreference();
    }

    private void returnDateRange() {
        Intent intent = new Intent();
        intent.putExtra("id.co.obrolia.extra_period_start_date", startDate);
        intent.putExtra("id.co.obrolia.extra_period_end_date", endDate);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void returnPeriod() {
        Intent intent = new Intent();
        intent.putExtra("id.co.obrolia.extra_period", period);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Puts the screen in custom-range mode: both date fields become enabled and white, only check1
     * shows, and period becomes the one-character marker.
     */
    private void selectCustomPeriod() {
        dateFromEdit.setTextColor(ContextCompat.getColor(this, R.color.white));
        dateFromEdit.setEnabled(true);
        dateToEdit.setTextColor(ContextCompat.getColor(this, R.color.white));
        dateToEdit.setEnabled(true);
        check1.setVisibility(View.VISIBLE);
        check2.setVisibility(View.INVISIBLE);
        check3.setVisibility(View.INVISIBLE);
        check4.setVisibility(View.INVISIBLE);
        period = "-";
    }

    private void applyFromDate(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The Calendar starts from the current instant, so only year, month and day come from the
        // picker and the time of day is that of the pick. monthOfYear goes straight into
        // Calendar.MONTH, which counts from zero.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        fromCalendar = calendar;
        dateFromEdit.setText(DateFormatter.formatIsoDate(calendar.getTime()));
        // Picking a date always moves the screen into custom mode, even if a preset was selected
        // before.
        selectCustomPeriod();
    }

    private void applyToDate(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        toCalendar = calendar;
        dateToEdit.setText(DateFormatter.formatIsoDate(calendar.getTime()));
        selectCustomPeriod();
    }

    private void initView() {
        hideTitleActionBar();
        toolbar.setNavigationIcon(R.drawable.ic_close_69707e_24dp);
        showNavigationBackButton();

        dateFromEdit.setText(DateFormatter.formatIsoDate(fromCalendar.getTime()));
        dateToEdit.setText(DateFormatter.formatIsoDate(toCalendar.getTime()));
    }

    @OnClick public void doAddFilter() {
        // A one-character period ("-") means a custom date range
        if (period.length() > 1) {
            returnPeriod();
        } else {
            // The result is taken from the text the fields display, not from fromCalendar or
            // toCalendar, so the caller receives exactly what the fields show.
            String fromValue = dateFromEdit.getText().toString();
            String toValue = dateToEdit.getText().toString();

            // FieldValidator checks each field's text with the bounds 2 and 25. The && skips the
            // to-date check when the from-date fails. On any failure the activity stays open and
            // sends no result.
            if (
                    FieldValidator.validateLongRangeByResId(this, R.string.field_label_from_date, fromValue, 2L, 25L) &&
                            FieldValidator.validateLongRangeByResId(this, R.string.field_label_to_date, toValue, 2L, 25L)
            ) {
                startDate = fromValue;
                endDate = toValue;
                returnDateRange();
            }
        }
    }

    @OnClick public void doSelectDateFrom() {
        DatePickerDialog fromDialog = DatePickerDialog.newInstance(fromDateListener, Calendar.getInstance());
        if (session.getLanguage().equals(LocaleHelper.LANGUAGE_INDONESIAN)) {
            fromDialog.setLocale(new Locale("in", "ID"));
        } else {
            fromDialog.setLocale(Locale.ENGLISH);
        }
        // The same Calendar is passed as the maximum while it holds now, then moved back 60 days
        // and passed as the minimum. If now is day 100 of a year, the minimum passed is day 40.
        Calendar maxDate = Calendar.getInstance();
        fromDialog.setMaxDate(maxDate);

        maxDate.add(Calendar.DATE, -60);

        fromDialog.setMinDate(maxDate);
        fromDialog.show(getSupportFragmentManager(), "StartDate");
    }

    @OnClick public void doSelectDateTo() {
        DatePickerDialog toDialog = DatePickerDialog.newInstance(toDateListener, Calendar.getInstance());
        if (session.getLanguage().equals(LocaleHelper.LANGUAGE_INDONESIAN)) {
            toDialog.setLocale(new Locale("in", "ID"));
        } else {
            toDialog.setLocale(Locale.ENGLISH);
        }
        // The end date cannot come before the current fromCalendar, so picking a from date first
        // narrows this dialog. Without a from date, the floor is the activity's construction time.
        toDialog.setMinDate(fromCalendar);
        toDialog.setMaxDate(Calendar.getInstance());
        toDialog.show(getSupportFragmentManager(), "EndDate");
    }

    @OnClick public void doThisMonthFilter() {
        // Each preset greys out and disables both date fields, and a disabled view delivers no
        // clicks. The custom row must therefore be chosen before either date can be picked again.
        dateFromEdit.setTextColor(ContextCompat.getColor(this, R.color.grey_69707e));
        dateFromEdit.setEnabled(false);
        dateToEdit.setTextColor(ContextCompat.getColor(this, R.color.grey_69707e));
        dateToEdit.setEnabled(false);
        check1.setVisibility(View.INVISIBLE);
        check2.setVisibility(View.INVISIBLE);
        check3.setVisibility(View.VISIBLE);
        check4.setVisibility(View.INVISIBLE);
        period = "month";
    }

    @OnClick public void doThisWeekFilter() {
        dateFromEdit.setTextColor(ContextCompat.getColor(this, R.color.grey_69707e));
        dateFromEdit.setEnabled(false);
        dateToEdit.setTextColor(ContextCompat.getColor(this, R.color.grey_69707e));
        dateToEdit.setEnabled(false);
        check1.setVisibility(View.INVISIBLE);
        check2.setVisibility(View.VISIBLE);
        check3.setVisibility(View.INVISIBLE);
        check4.setVisibility(View.INVISIBLE);
        period = "week";
    }

    @OnClick public void doThisYearFilter() {
        dateFromEdit.setTextColor(ContextCompat.getColor(this, R.color.grey_69707e));
        dateFromEdit.setEnabled(false);
        dateToEdit.setTextColor(ContextCompat.getColor(this, R.color.grey_69707e));
        dateToEdit.setEnabled(false);
        check1.setVisibility(View.INVISIBLE);
        check2.setVisibility(View.INVISIBLE);
        check3.setVisibility(View.INVISIBLE);
        check4.setVisibility(View.VISIBLE);
        period = "year";
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the esport feature is closed, the screen returns RESULT_CANCELED at once and no
        // view setup runs.
        if (session.loadVersionConfigurable().getOpenFeatureEsport()) {
            initView();
            // This runs after initView, so every time the screen opens, the week preset is the
            // selected default.
            doThisWeekFilter();
        } else {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    @Override public int getContentViewResource() {
        return R.layout.activity_esport_filter_tournament_period_time;
    }

    @OnClick public void doCustomFilter() {
        selectCustomPeriod();
    }
}
