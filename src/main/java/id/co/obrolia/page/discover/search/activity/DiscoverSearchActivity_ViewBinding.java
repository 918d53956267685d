/*
 * Connects a DiscoverSearchActivity to its search screen in the ButterKnife binding style. The
 * constructor assigns the list, search field and empty-data text, and wires the cancel button to
 * doCancel. unbind undoes all of it.
 */
package id.co.obrolia.page.discover.search.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public final class DiscoverSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DiscoverSearchActivity target;

    /**
     * Kept only so unbind can remove the click listener set on it.
     */
    private View cancelButton;

    @UiThread
    public DiscoverSearchActivity_ViewBinding(final DiscoverSearchActivity target, View source) {
        super(target, source);

        this.target = target;

        // Required lookups: if an id is missing from the layout or has another view type,
        // construction fails instead of leaving a null field.
        target.discoverList = Utils.findRequiredViewAsType(source, R.id.list_discover, "field 'discoverList'", RecyclerView.class);
        target.searchField = Utils.findRequiredViewAsType(source, R.id.field_search, "field 'searchField'", EditText.class);
        target.emptyDataText = Utils.findRequiredViewAsType(source, R.id.text_empty_data, "field 'emptyDataText'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.button_cancel, "method 'doCancel'");
        cancelButton = view;
        // Taps pass through DebouncedClickListener before reaching the activity's doCancel.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View p0) {
                target.doCancel();
            }
        });
    }

    @Override
    public void unbind() {
        DiscoverSearchActivity target = this.target;
        // Clearing target before anything else makes a second unbind throw instead of nulling
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.discoverList = null;
        target.searchField = null;
        target.emptyDataText = null;

        // Detaching the listener drops the anonymous class's reference to the old activity.
        cancelButton.setOnClickListener(null);
        cancelButton = null;

        // The base binding is released last, after this class's own fields are cleared.
        super.unbind();
    }
}
