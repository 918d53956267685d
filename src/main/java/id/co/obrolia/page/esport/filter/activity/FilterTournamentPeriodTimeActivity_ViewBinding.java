/*
 * Wires the period filter screen's layout to its activity by looking up each required view in the
 * source view, casting it where a field needs it, and storing it in the activity's field. Seven
 * views get a DebouncedClickListener that forwards taps to the matching activity method. A
 * reference to each of those views is kept here so that unbind can detach its listener. unbind
 * undoes all of this once and throws if it is called a second time.
 */
package id.co.obrolia.page.esport.filter.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class FilterTournamentPeriodTimeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private FilterTournamentPeriodTimeActivity target;

    private View viewDateFrom;
    private View viewDateTo;
    private View viewAddFilter;
    private View viewCustomFilter;
    private View viewThisWeekFilter;
    private View viewThisMonthFilter;
    private View viewThisYearFilter;

    @UiThread
    public FilterTournamentPeriodTimeActivity_ViewBinding(final FilterTournamentPeriodTimeActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // edit_date_from both fills dateFromEdit and opens the from-date picker. The description
        // string only appears in the error raised when a required view is missing from the layout.
        view = Utils.findRequiredView(source, R.id.edit_date_from, "field 'dateFromEdit' and method 'doSelectDateFrom'");
        target.dateFromEdit = Utils.castView(view, R.id.edit_date_from, "field 'dateFromEdit'", EditText.class);
        viewDateFrom = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.doSelectDateFrom();
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_date_to, "field 'dateToEdit' and method 'doSelectDateTo'");
        target.dateToEdit = Utils.castView(view, R.id.edit_date_to, "field 'dateToEdit'", EditText.class);
        viewDateTo = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.doSelectDateTo();
            }
        });
        // The check icons only fill fields and get no listener, so unbind nulls them but has no
        // listener of theirs to detach.
        target.check1 = Utils.findRequiredViewAsType(source, R.id.check1, "field 'check1'", ImageView.class);
        target.check2 = Utils.findRequiredViewAsType(source, R.id.check2, "field 'check2'", ImageView.class);
        target.check3 = Utils.findRequiredViewAsType(source, R.id.check3, "field 'check3'", ImageView.class);
        target.check4 = Utils.findRequiredViewAsType(source, R.id.check4, "field 'check4'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.button_add_filter, "method 'doAddFilter'");
        viewAddFilter = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.doAddFilter();
            }
        });
        // The four constraint layouts are the rows for custom, week, month and year, matched by
        // the methods their taps call.
        view = Utils.findRequiredView(source, R.id.constraintLayout1, "method 'doCustomFilter'");
        viewCustomFilter = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.doCustomFilter();
            }
        });
        view = Utils.findRequiredView(source, R.id.constraintLayout2, "method 'doThisWeekFilter'");
        viewThisWeekFilter = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.doThisWeekFilter();
            }
        });
        view = Utils.findRequiredView(source, R.id.constraintLayout3, "method 'doThisMonthFilter'");
        viewThisMonthFilter = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.doThisMonthFilter();
            }
        });
        view = Utils.findRequiredView(source, R.id.constraintLayout4, "method 'doThisYearFilter'");
        viewThisYearFilter = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.doThisYearFilter();
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local and then clearing the field makes a second call hit the
        // IllegalStateException instead of running on fields that are already null.
        FilterTournamentPeriodTimeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dateFromEdit = null;
        target.dateToEdit = null;
        target.check1 = null;
        target.check2 = null;
        target.check3 = null;
        target.check4 = null;

        // Detaching each listener drops the view's reference to the anonymous class that holds the
        // activity, so after unbind these views no longer reach it.
        viewDateFrom.setOnClickListener(null);
        viewDateFrom = null;
        viewDateTo.setOnClickListener(null);
        viewDateTo = null;
        viewAddFilter.setOnClickListener(null);
        viewAddFilter = null;
        viewCustomFilter.setOnClickListener(null);
        viewCustomFilter = null;
        viewThisWeekFilter.setOnClickListener(null);
        viewThisWeekFilter = null;
        viewThisMonthFilter.setOnClickListener(null);
        viewThisMonthFilter = null;
        viewThisYearFilter.setOnClickListener(null);
        viewThisYearFilter = null;

        // The base class releases its own bindings after this class has released its own.
        super.unbind();
    }
}
