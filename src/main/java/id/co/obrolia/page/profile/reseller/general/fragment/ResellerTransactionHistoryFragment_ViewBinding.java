/*
 * Connects the fragment's annotated fields to views found by id in the given root view. Clicks on
 * the two date labels and the sort label are routed through DebouncedClickListener instances into
 * showDialogFilter. unbind reverses all of this and can succeed only once.
 */
package id.co.obrolia.page.profile.reseller.general.fragment;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.evrencoskun.tableview.TableView;
import com.google.android.material.tabs.TabLayout;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class ResellerTransactionHistoryFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ResellerTransactionHistoryFragment target;

    /**
     * The clickable views are kept here so unbind can detach their listeners.
     */
    private View viewFilterDateFrom, viewFilterDateTo, viewSortBy;

    @UiThread
    public ResellerTransactionHistoryFragment_ViewBinding(final ResellerTransactionHistoryFragment target, View view) {
        super(target, view);
        this.target = target;

        View view1;
        // Butterknife's required lookups throw when the id is missing or the view has the wrong
        // type, so the layout must contain all six views.
        target.tabLayout = Utils.findRequiredViewAsType(view, R.id.tab_transaction, "field 'tabLayout'", TabLayout.class);
        target.transactionTable = Utils.findRequiredViewAsType(view, R.id.table_transaction, "field 'transactionTable'", TableView.class);
        view1 = Utils.findRequiredView(view, R.id.text_filter_date_from, "field 'filterDateFromText' and method 'showDialogFilter'");
        target.filterDateFromText = Utils.castView(view1, R.id.text_filter_date_from, "field 'filterDateFromText'", TextView.class);
        viewFilterDateFrom = view1;
        // Each label's click reaches showDialogFilter through onDebouncedClick, with castParam
        // turning the clicked view into the TextView that method expects.
        view1.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View p0) {
                target.showDialogFilter(Utils.castParam(p0, "doClick", 0, "showDialogFilter", 0, TextView.class));
            }
        });
        view1 = Utils.findRequiredView(view, R.id.text_filter_date_to, "field 'filterDateToText' and method 'showDialogFilter'");
        target.filterDateToText = Utils.castView(view1, R.id.text_filter_date_to, "field 'filterDateToText'", TextView.class);
        viewFilterDateTo = view1;
        view1.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View p0) {
                target.showDialogFilter(Utils.castParam(p0, "doClick", 0, "showDialogFilter", 0, TextView.class));
            }
        });
        target.sortBySpinner = Utils.findRequiredViewAsType(view, R.id.spinner_sort_by, "field 'sortBySpinner'", Spinner.class);
        view1 = Utils.findRequiredView(view, R.id.text_sort_by, "field 'sortByText' and method 'showDialogFilter'");
        target.sortByText = Utils.castView(view1, R.id.text_sort_by, "field 'sortByText'", TextView.class);
        viewSortBy = view1;
        view1.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View p0) {
                target.showDialogFilter(Utils.castParam(p0, "doClick", 0, "showDialogFilter", 0, TextView.class));
            }
        });
    }

    @Override
    public void unbind() {
        ResellerTransactionHistoryFragment target = this.target;
        // The target is cleared first, so a second unbind fails here instead of touching released
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.transactionTable = null;
        target.filterDateFromText = null;
        target.filterDateToText = null;
        target.sortBySpinner = null;
        target.sortByText = null;

        // Each listener holds the fragment, so it is removed from its view before the stored
        // reference is dropped.
        viewFilterDateFrom.setOnClickListener(null);
        viewFilterDateFrom = null;
        viewFilterDateTo.setOnClickListener(null);
        viewFilterDateTo = null;
        viewSortBy.setOnClickListener(null);
        viewSortBy = null;

        // The base class unbinds last, after this class's own fields are cleared.
        super.unbind();
    }
}
