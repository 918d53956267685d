/*
 * Binds a tag row's container and label with required lookups, so a row layout missing either id
 * throws when the holder is bound. unbind nulls both fields, and a second call throws.
 */
package id.co.obrolia.page.discover.detail.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public class DiscoverTagViewHolder_ViewBinding implements Unbinder {
  private DiscoverTagViewHolder target;

  @UiThread
  public DiscoverTagViewHolder_ViewBinding(DiscoverTagViewHolder target, View source) {
    this.target = target;

    target.tagItem = Utils.findRequiredViewAsType(source, R.id.item_tag, "field 'tagItem'", ConstraintLayout.class);
    target.discoverTagText = Utils.findRequiredViewAsType(source, R.id.text_discover_tag, "field 'discoverTagText'", TextView.class);
  }

  @Override
  public void unbind() {
    DiscoverTagViewHolder target = this.target;
    // Repeated unbind is rejected so a cleared binding cannot be released twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagItem = null;
    target.discoverTagText = null;
  }
}
