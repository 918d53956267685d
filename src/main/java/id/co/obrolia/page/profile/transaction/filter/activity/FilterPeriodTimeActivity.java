/*
 * Lets the user pick a transaction-history period and returns the choice as an activity result.
 * The choice is either one preset (week, month or year) or a custom from/to date range. The check
 * images hold the selection state: check1 marks custom, and check2 to check4 mark week, month and
 * year. selectedFilter mirrors whichever check is shown. onCreate selects week as the default,
 * then restoreSavedFilter replaces it with whatever AppPreference holds. On confirm, doAddFilter
 * writes the choice to AppPreference and to the result Intent, and clears the other kind, so only
 * a preset or only a custom range stays stored.
 */
package id.co.obrolia.page.profile.transaction.filter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import app.preference.AppPreference;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.helper.view.DateFormatter;
import id.co.obrolia.helper.view.FieldValidator;
import id.co.obrolia.helper.view.LocaleHelper;

import java.util.Calendar;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class FilterPeriodTimeActivity extends BaseActivity {
    /**
     * Holds "custom", "week", "month", "year" or "" for no selection. doAddFilter branches on this
     * value, so it must stay in step with the visible check image.
     */
    private String selectedFilter = "";
    private String customDateFrom;
    private String customDateTo;

    @BindView(R.id.edit_date_from)
    public EditText dateFromEdit;

    @BindView(R.id.edit_date_to)
    public EditText dateToEdit;

    @BindView(R.id.check1)
    ImageView check1;

    @BindView(R.id.check2)
    ImageView check2;

    @BindView(R.id.check3)
    ImageView check3;

    @BindView(R.id.check4)
    ImageView check4;

    /**
     * Shared preference store. It is read in restoreSavedFilter and written by both return
     * methods, so the last confirmed filter reappears the next time this screen opens.
     */
    private AppPreference filterStorage = AppApplication.getAppComponent().getAppPreference();

    /**
     * Both calendars start at the moment the activity is built. initView shows them as the default
     * dates, and dateFromCalendar also becomes the earliest date the to-date picker offers.
     */
    private Calendar dateFromCalendar = Calendar.getInstance();
    private Calendar dateToCalendar = Calendar.getInstance();

    private DatePickerDialog.OnDateSetListener dateFromListener = (view1, year, monthOfYear, dayOfMonth) -> {
        onFromDateSet(view1, year, monthOfYear, dayOfMonth);
    };

    private DatePickerDialog.OnDateSetListener dateToListener = (view1, year, monthOfYear, dayOfMonth) -> {
        onToDateSet(view1, year, monthOfYear, dayOfMonth);
    };

    /**
     * Saves the custom range and clears the saved preset. restoreSavedFilter checks the preset
     * first, so clearing it makes the custom branch run next time. customDateFrom and customDateTo
     * must be set before this call.
     */
    private void returnCustomDateResult() {
        Intent resultIntent = new Intent();
        filterStorage.setTransactionFilterPeriod(null);
        filterStorage.setTransactionFilterStartDate(customDateFrom);
        filterStorage.setTransactionFilterEndDate(customDateTo);
        resultIntent.putExtra(TransactionHistoryFilterActivity.keyStartDate, customDateFrom);
        resultIntent.putExtra(TransactionHistoryFilterActivity.keyEndDate, customDateTo);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Saves the preset and clears both saved dates. If selectedFilter is "", that empty value is
     * saved and returned. restoreSavedFilter then skips both branches next time, and the week
     * default remains.
     */
    private void returnPresetResult() {
        Intent resultIntent = new Intent();
        filterStorage.setTransactionFilterPeriod(selectedFilter);
        filterStorage.setTransactionFilterStartDate(null);
        filterStorage.setTransactionFilterEndDate(null);
        resultIntent.putExtra(TransactionHistoryFilterActivity.keyPeriodFilter, selectedFilter);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Greys out and unfocuses the date fields, drops the custom mark and resets selectedFilter to
     * "". Each preset toggle calls this first and then sets its own value.
     */
    private void clearCustomSelection() {
        dateFromEdit.setTextColor(getResources().getColor(R.color.grey_69707e));
        dateFromEdit.setFocusable(false);
        dateToEdit.setTextColor(getResources().getColor(R.color.grey_69707e));
        dateToEdit.setFocusable(false);

        check1.setVisibility(View.INVISIBLE);
        selectedFilter = "";
    }

    /**
     * Makes custom the only marked row and turns the date fields white and focusable. Called when
     * a date field is tapped and when a date is picked.
     */
    private void enableCustomSelection() {
        dateFromEdit.setTextColor(getResources().getColor(R.color.white));
        dateFromEdit.setFocusable(true);
        dateToEdit.setTextColor(getResources().getColor(R.color.white));
        dateToEdit.setFocusable(true);

        check1.setVisibility(View.VISIBLE);
        check2.setVisibility(View.INVISIBLE);
        check3.setVisibility(View.INVISIBLE);
        check4.setVisibility(View.INVISIBLE);
        selectedFilter = "custom";
    }

    private void restoreSavedFilter() {
        // restore preset filter
        if (StringUtils.isNotEmpty(filterStorage.getTransactionFilterPeriod())) {
            selectedFilter = filterStorage.getTransactionFilterPeriod();
            // check2 is shown by the default week selection in onCreate, so it is hidden first to
            // let the preset toggle turn the saved preset on.
            check2.setVisibility(View.INVISIBLE);
            // The preset toggles call clearCustomSelection, which blanks selectedFilter, but the
            // switch has already chosen its case and the toggle sets the value again. For example,
            // a saved "month" finds check3 hidden, so the toggle shows it and sets "month". A
            // saved value other than week, month or year matches no case and leaves every check
            // hidden.
            applyPresetFilter();
        } else {
            // restore custom filter
            if (StringUtils.isNotEmpty(filterStorage.getTransactionFilterStartDate()) &&
                    StringUtils.isNotEmpty(filterStorage.getTransactionFilterEndDate())) {
                // After onCreate's week default, check1 is hidden, so this toggle turns custom on
                // rather than off. The saved dates then overwrite the default ones shown by
                // initView.
                doCustomFilter();
                dateFromEdit.setText(filterStorage.getTransactionFilterStartDate());
                dateToEdit.setText(filterStorage.getTransactionFilterEndDate());
            }
        }
    }

    /**
     * monthOfYear is zero-based, as Calendar.MONTH expects, so a pick in March arrives as 2. The
     * hour and minute keep the current time of day, because the Calendar starts from now.
     */
    private void onFromDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(Calendar.YEAR, year);
        selectedDate.set(Calendar.MONTH, monthOfYear);
        selectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        // Kept so that doSelectDateTo can use it as the earliest allowed to-date.
        dateFromCalendar = selectedDate;
        dateFromEdit.setText(DateFormatter.formatIsoDate(selectedDate.getTime()));

        enableCustomSelection();
    }

    private void onToDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(Calendar.YEAR, year);
        selectedDate.set(Calendar.MONTH, monthOfYear);
        selectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        dateToCalendar = selectedDate;
        dateToEdit.setText(DateFormatter.formatIsoDate(selectedDate.getTime()));

        enableCustomSelection();
    }

    /**
     * Runs the toggle for the preset in selectedFilter. Here it is called only from
     * restoreSavedFilter.
     */
    private void applyPresetFilter() {

        switch (selectedFilter) {
            case "week":
                doThisWeekFilter();
                break;
            case "month":
                doThisMonthFilter();
                break;
            case "year":
                doThisYearFilter();
                break;
        }
    }

    private void initView() {
        hideTitleActionBar();
        showNavigationBackButton();
        toolbar.setNavigationIcon(R.drawable.ic_close_69707e_24dp);

        // Shows the dates set when the fields were initialised, which is the current day, in ISO
        // format until a picker replaces them.
        dateFromEdit.setText(DateFormatter.formatIsoDate(dateFromCalendar.getTime()));
        dateToEdit.setText(DateFormatter.formatIsoDate(dateToCalendar.getTime()));
    }

    @OnClick
    public void doAddFilter() {
        if (selectedFilter.equalsIgnoreCase("custom")) {
            String dateFrom = this.dateFromEdit.getText().toString();
            String dateTo = this.dateToEdit.getText().toString();

            // Both date texts must pass FieldValidator's check with bounds 2 and 25. If either
            // fails, no result is set and the screen stays open.
            if (FieldValidator.validateLongRangeByResId(this, R.string.field_label_from_date, dateFrom, 2L, 25L) &&
                    FieldValidator.validateLongRangeByResId(this, R.string.field_label_to_date, dateTo, 2L, 25L)) {
                // returning custom filter.
                this.customDateFrom = dateFrom;
                this.customDateTo = dateTo;
                returnCustomDateResult();
            }

        } else {
            // Covers week, month and year, and also "". Confirming with nothing selected still
            // returns RESULT_OK with an empty period.
            returnPresetResult();
        }
    }

    @OnClick
    public void doCustomFilter() {
        // Toggles on check1's visibility, not on selectedFilter. Tapping the custom row while it
        // is marked clears it; otherwise the tap marks it.
        if (check1.getVisibility() != View.VISIBLE) {
            enableCustomSelection();
        } else {
            clearCustomSelection();
        }
    }

    @OnClick
    public void doSelectDateFrom() {
        // Marks custom before the picker opens, so tapping a date field alone already switches the
        // screen to a custom range.
        enableCustomSelection();

        // The picker opens on today. Its locale is Indonesian when the saved app language is
        // Indonesian, and English for any other value.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(dateFromListener, Calendar.getInstance());
        if (filterStorage.getLanguage().equals(LocaleHelper.LANGUAGE_INDONESIAN)) {
            datePickerDialog.setLocale(new Locale("in", "ID"));
        } else {
            datePickerDialog.setLocale(Locale.ENGLISH);
        }

        // The same Calendar is passed as the max date, then moved back 60 days and passed as the
        // min date.
        Calendar maxDate = Calendar.getInstance();
        datePickerDialog.setMaxDate(maxDate);
        maxDate.add(Calendar.DAY_OF_MONTH, -60);
        datePickerDialog.setMinDate(maxDate);

        datePickerDialog.show(getSupportFragmentManager(), "StartDate");
    }

    @OnClick
    public void doSelectDateTo() {
        enableCustomSelection();

        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(dateToListener, Calendar.getInstance());
        if (filterStorage.getLanguage().equals(LocaleHelper.LANGUAGE_INDONESIAN)) {
            datePickerDialog.setLocale(new Locale("in", "ID"));
        } else {
            datePickerDialog.setLocale(Locale.ENGLISH);
        }

        // The to-date picker starts at the chosen from-date. Before any from-date is picked,
        // dateFromCalendar still holds the moment the activity was built.
        datePickerDialog.setMinDate(dateFromCalendar);
        datePickerDialog.setMaxDate(Calendar.getInstance());
        datePickerDialog.show(getSupportFragmentManager(), "EndDate");
    }

    @OnClick
    public void doThisMonthFilter() {
        clearCustomSelection();

        // Tapping month while it is checked unselects it and leaves selectedFilter empty;
        // otherwise month becomes the selection.
        if (check3.getVisibility() != View.VISIBLE) {
            check3.setVisibility(View.VISIBLE);
            selectedFilter = "month";
        } else {
            check3.setVisibility(View.INVISIBLE);
            selectedFilter = "";
        }

        // The other marks are hidden, so at most one row appears selected.
        check1.setVisibility(View.INVISIBLE);
        check2.setVisibility(View.INVISIBLE);
        check4.setVisibility(View.INVISIBLE);
    }

    @OnClick
    public void doThisWeekFilter() {
        clearCustomSelection();

        // Tapping week while it is checked unselects it. This is why restoreSavedFilter hides
        // check2 before re-applying a saved week.
        if (check2.getVisibility() != View.VISIBLE) {
            check2.setVisibility(View.VISIBLE);
            selectedFilter = "week";
        } else {
            check2.setVisibility(View.INVISIBLE);
            selectedFilter = "";
        }

        check1.setVisibility(View.INVISIBLE);
        check3.setVisibility(View.INVISIBLE);
        check4.setVisibility(View.INVISIBLE);
    }

    @OnClick
    public void doThisYearFilter() {
        clearCustomSelection();

        // Tapping year while it is checked unselects it and leaves selectedFilter empty; otherwise
        // year becomes the selection.
        if (check4.getVisibility() != View.VISIBLE) {
            check4.setVisibility(View.VISIBLE);
            selectedFilter = "year";
        } else {
            check4.setVisibility(View.INVISIBLE);
            selectedFilter = "";
        }

        check1.setVisibility(View.INVISIBLE);
        check2.setVisibility(View.INVISIBLE);
        check3.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // The week default must come before the restore. restoreSavedFilter relies on this state:
        // it hides check2 before re-toggling a preset, and it toggles custom from an unmarked
        // start.
        doThisWeekFilter();
        restoreSavedFilter();
    }

    @Override
    public int getContentViewResource() {
        return R.layout.activity_filter_period_time;
    }
}
