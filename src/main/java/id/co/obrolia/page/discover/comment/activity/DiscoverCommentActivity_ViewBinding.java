/*
 * Binds DiscoverCommentActivity's commentRecycler to the recycler_comment view, which must exist
 * and be a RecyclerView, and clears it on unbind. The base binding is set up first in the
 * constructor and released last in unbind, after this class's own field. Unbinding a second time
 * throws IllegalStateException.
 */
package id.co.obrolia.page.discover.comment.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public final class DiscoverCommentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DiscoverCommentActivity target;

  @UiThread
  public DiscoverCommentActivity_ViewBinding(DiscoverCommentActivity target, View source) {
    super(target, source);

    this.target = target;

    target.commentRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'commentRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DiscoverCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentRecycler = null;

    super.unbind();
  }
}
