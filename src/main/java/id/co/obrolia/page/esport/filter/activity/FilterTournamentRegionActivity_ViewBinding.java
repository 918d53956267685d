/*
 * Binds the region search screen's list, search field and empty-data text to the activity's
 * fields, and sends debounced taps on button_cancel to doCancel. unbind clears these fields and
 * that single listener exactly once; a second call throws IllegalStateException.
 */
package id.co.obrolia.page.esport.filter.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class FilterTournamentRegionActivity_ViewBinding extends BaseActivity_ViewBinding {
    private FilterTournamentRegionActivity target;

    private View viewCancel;

    @UiThread
    public FilterTournamentRegionActivity_ViewBinding(final FilterTournamentRegionActivity target, View source) {
        super(target, source);

        this.target = target;

        target.regionList = Utils.findRequiredViewAsType(source, R.id.list_region, "field 'regionList'", RecyclerView.class);
        target.searchField = Utils.findRequiredViewAsType(source, R.id.field_search, "field 'searchField'", EditText.class);
        target.emptyDataText = Utils.findRequiredViewAsType(source, R.id.text_empty_data, "field 'emptyDataText'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.button_cancel, "method 'doCancel'");
        viewCancel = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.doCancel();
            }
        });
    }

    @Override
    public void unbind() {
        FilterTournamentRegionActivity target = this.target;
        // The null check works because this.target is cleared right after it, which makes a
        // repeated unbind fail immediately instead of dereferencing views that are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.regionList = null;
        target.searchField = null;
        target.emptyDataText = null;

        viewCancel.setOnClickListener(null);
        viewCancel = null;

        super.unbind();
    }
}
