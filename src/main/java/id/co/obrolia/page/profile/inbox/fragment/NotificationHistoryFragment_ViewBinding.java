/*
 * Binds a NotificationHistoryFragment to its layout. After the base binding runs, the constructor
 * fills the fragment's list, empty-data text and loader fields, and unbind clears them before
 * releasing the base bindings.
 */
package id.co.obrolia.page.profile.inbox.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;

import butterknife.internal.Utils;

public final class NotificationHistoryFragment_ViewBinding extends BaseFragment_ViewBinding {
  private NotificationHistoryFragment target;

  @UiThread
  public NotificationHistoryFragment_ViewBinding(NotificationHistoryFragment target, View source) {
    super(target, source);
    this.target = target;

    target.notificationlist = Utils.findRequiredViewAsType(source, R.id.notification_list_recycler_view, "field 'notificationlist'", RecyclerView.class);
    target.emptyDataText = Utils.findRequiredViewAsType(source, R.id.text_empty_data, "field 'emptyDataText'", TextView.class);
    // The loader is looked up as a plain View, so a widget of any type with this id is accepted.
    target.loader = Utils.findRequiredView(source, R.id.loader, "field 'loader'");
  }

  @Override
  public void unbind() {
    NotificationHistoryFragment target = this.target;
    // unbind may run only once; the cleared target makes a repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationlist = null;
    target.emptyDataText = null;
    target.loader = null;

    super.unbind();
  }
}
