/*
 * Assigns a NotificationViewHolder's view fields from a row view and clears them on unbind. All
 * lookups are optional, so a missing id gives a null field instead of an error, and row layouts
 * with different sets of views can share the holder.
 */
package id.co.obrolia.page.profile.notification.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public class NotificationViewHolder_ViewBinding implements Unbinder {
  private NotificationViewHolder target;

  @UiThread
  public NotificationViewHolder_ViewBinding(NotificationViewHolder target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null for a missing id but throws if the view it finds is not
    // of the requested class.
    target.imageLogo = Utils.findOptionalViewAsType(source, R.id.image_logo, "field 'imageLogo'", CircleImageView.class);
    target.promotionContainer = Utils.findOptionalViewAsType(source, R.id.background_promotion, "field 'promotionContainer'", ConstraintLayout.class);
    target.categoryLabel = Utils.findOptionalViewAsType(source, R.id.category_lbl, "field 'categoryLabel'", TextView.class);
    target.titleLabel = Utils.findOptionalViewAsType(source, R.id.title_lbl, "field 'titleLabel'", TextView.class);
    target.contentLabel = Utils.findOptionalViewAsType(source, R.id.content_lbl, "field 'contentLabel'", TextView.class);
    target.subtitleLabel = Utils.findOptionalViewAsType(source, R.id.subtitle_label, "field 'subtitleLabel'", TextView.class);
    target.contentImage = Utils.findOptionalViewAsType(source, R.id.notification_image_content, "field 'contentImage'", ImageView.class);
    target.videoOverlay = Utils.findOptionalViewAsType(source, R.id.video_overlay, "field 'videoOverlay'", ConstraintLayout.class);
    target.timeLabel = Utils.findOptionalViewAsType(source, R.id.time_lbl, "field 'timeLabel'", TextView.class);
    // The divider field is typed View, so a plain findViewById is enough: any view type matches
    // and no cast check is needed.
    target.divider = source.findViewById(R.id.divider);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied into a local so the fields can still be cleared after the member is set to
    // null.
    NotificationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw at the check above.
    this.target = null;

    target.imageLogo = null;
    target.promotionContainer = null;
    target.categoryLabel = null;
    target.titleLabel = null;
    target.contentLabel = null;
    target.subtitleLabel = null;
    target.contentImage = null;
    target.videoOverlay = null;
    target.timeLabel = null;
    target.divider = null;
  }
}
