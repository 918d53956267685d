/*
 * Connects InboxActivity to its layout. The constructor finds the recycler, selection menu and
 * empty-text views and stores them in the activity's fields. It then wires the mark-as-read,
 * delete and done buttons to the matching activity methods through DebouncedClickListener
 * instances. unbind reverses each of these steps and can run only once per binding.
 */
package id.co.obrolia.page.profile.inbox.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class InboxActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InboxActivity target;

  private View markAsReadView;

  private View deleteMessageView;

  private View doneView;

  @UiThread
  public InboxActivity_ViewBinding(final InboxActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws an exception naming the field or method when the id is missing from the
    // layout, so a renamed id fails at bind time rather than on first use.
    target.inboxRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_inbox, "field 'inboxRecycler'", RecyclerView.class);
    target.selectionMenu = Utils.findRequiredViewAsType(source, R.id.constraintLayout1, "field 'selectionMenu'", ConstraintLayout.class);
    target.emptyMessageText = Utils.findRequiredViewAsType(source, R.id.empty_messages_text, "field 'emptyMessageText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_mark_as_read, "method 'doMarkAsRead'");
    markAsReadView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.doMarkAsRead();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_delete_message, "method 'doDeleteMessage'");
    deleteMessageView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.doDeleteMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_done, "method 'doDoneSelection'");
    doneView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.doDoneSelection();
      }
    });
  }

  @Override
  public void unbind() {
    InboxActivity target = this.target;
    // Clearing target first makes a second call throw. Detaching the listeners means the buttons
    // no longer reach the activity through them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inboxRecycler = null;
    target.selectionMenu = null;
    target.emptyMessageText = null;

    markAsReadView.setOnClickListener(null);
    markAsReadView = null;
    deleteMessageView.setOnClickListener(null);
    deleteMessageView = null;
    doneView.setOnClickListener(null);
    doneView = null;

    super.unbind();
  }
}
