package id.co.obrolia.page.profile.preferred_post.holder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import id.co.obrolia.R;

import butterknife.internal.Utils;

/**
 * Fills PreferredPostViewHolder's label and delete button from source. unbind clears the same two
 * fields.
 */
@SuppressWarnings("all")
public class PreferredPostViewHolder_ViewBinding implements Unbinder {
  private PreferredPostViewHolder target;

  @UiThread
  public PreferredPostViewHolder_ViewBinding(PreferredPostViewHolder target, View source) {
    this.target = target;

    target.preferredText = Utils.findRequiredViewAsType(source, R.id.text_preference, "field 'preferredText'", TextView.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.button_delete, "field 'deleteButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    PreferredPostViewHolder target = this.target;
    // target is nulled before the fields, so a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preferredText = null;
    target.deleteButton = null;
  }
}
