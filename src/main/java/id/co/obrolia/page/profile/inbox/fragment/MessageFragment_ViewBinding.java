/*
 * Connects a MessageFragment to its inflated layout. The base binding's constructor runs first,
 * and then this constructor fills three view fields on the fragment and attaches click listeners
 * to three buttons that call the fragment's action methods. unbind undoes all of this and then
 * hands off to the base binding.
 */
package id.co.obrolia.page.profile.inbox.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public final class MessageFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private MessageFragment target;

  /**
   * The button views are kept here rather than on the fragment, so that unbind can detach their
   * listeners.
   */
  private View markAsReadButton;

  private View deleteButton;

  private View doneButton;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view has another
    // type; the quoted text names the field in that error.
    target.inboxRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_inbox, "field 'inboxRecycler'", RecyclerView.class);
    target.selectionMenu = Utils.findRequiredViewAsType(source, R.id.constraintLayout1, "field 'selectionMenu'", ConstraintLayout.class);
    target.emptyMessageText = Utils.findRequiredViewAsType(source, R.id.empty_messages_text, "field 'emptyMessageText'", TextView.class);
    markAsReadButton = Utils.findRequiredView(source, R.id.button_mark_as_read, "method 'doMarkAsRead'");
    // Each tap goes through DebouncedClickListener and lands in the matching fragment method; the
    // lookup text names that method if the view is missing.
    markAsReadButton.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.doMarkAsRead();
      }
    });
    deleteButton = Utils.findRequiredView(source, R.id.button_delete_message, "method 'doDeleteMessage'");
    deleteButton.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.doDeleteMessage();
      }
    });
    doneButton = Utils.findRequiredView(source, R.id.button_done, "method 'doDoneSelection'");
    doneButton.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.doDoneSelection();
      }
    });
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // A second unbind call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inboxRecycler = null;
    target.selectionMenu = null;
    target.emptyMessageText = null;

    // Removing the listeners drops the anonymous classes' references to the fragment.
    markAsReadButton.setOnClickListener(null);
    markAsReadButton = null;
    deleteButton.setOnClickListener(null);
    deleteButton = null;
    doneButton.setOnClickListener(null);
    doneButton = null;

    super.unbind();
  }
}
