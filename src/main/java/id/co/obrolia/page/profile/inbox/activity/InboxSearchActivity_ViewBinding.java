/*
 * Connects InboxSearchActivity to its layout. The constructor finds the recycler, search field and
 * empty-data views and stores them in the activity's fields. It then routes taps on the cancel
 * button through a DebouncedClickListener to doCancel.
 */
package id.co.obrolia.page.profile.inbox.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class InboxSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InboxSearchActivity target;

  private View cancelView;

  @UiThread
  public InboxSearchActivity_ViewBinding(final InboxSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.inboxRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_inbox, "field 'inboxRecycler'", RecyclerView.class);
    target.searchField = Utils.findRequiredViewAsType(source, R.id.field_search, "field 'searchField'", EditText.class);
    target.emptyDataText = Utils.findRequiredViewAsType(source, R.id.text_empty_data, "field 'emptyDataText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'doCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.doCancel();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw. The view fields are then nulled and the
    // cancel listener is detached.
    InboxSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inboxRecycler = null;
    target.searchField = null;
    target.emptyDataText = null;

    cancelView.setOnClickListener(null);
    cancelView = null;

    super.unbind();
  }
}
