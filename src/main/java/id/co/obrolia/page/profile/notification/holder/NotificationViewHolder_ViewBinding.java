package id.co.obrolia.page.profile.notification.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;

import ui.click.ViewBindingUtils;

/**
 * Fills every field with an optional lookup. A view missing from the row layout leaves its field
 * null.
 */
public class NotificationViewHolder_ViewBinding implements Unbinder {
  private NotificationViewHolder target;

  @UiThread
  public NotificationViewHolder_ViewBinding(NotificationViewHolder target, View source) {
    this.target = target;

    target.imageLogo = ViewBindingUtils.findOptionalViewAsType(source, R.id.image_logo, "field 'imageLogo'", CircleImageView.class);
    target.promotionContainer = ViewBindingUtils.findOptionalViewAsType(source, R.id.background_promotion, "field 'promotionContainer'", ConstraintLayout.class);
    target.categoryLabel = ViewBindingUtils.findOptionalViewAsType(source, R.id.category_lbl, "field 'categoryLabel'", TextView.class);
    target.titleLabel = ViewBindingUtils.findOptionalViewAsType(source, R.id.title_lbl, "field 'titleLabel'", TextView.class);
    target.contentLabel = ViewBindingUtils.findOptionalViewAsType(source, R.id.content_lbl, "field 'contentLabel'", TextView.class);
    target.subtitleLabel = ViewBindingUtils.findOptionalViewAsType(source, R.id.subtitle_label, "field 'subtitleLabel'", TextView.class);
    target.contentImage = ViewBindingUtils.findOptionalViewAsType(source, R.id.notification_image_content, "field 'contentImage'", ImageView.class);
    target.videoOverlay = ViewBindingUtils.findOptionalViewAsType(source, R.id.video_overlay, "field 'videoOverlay'", ConstraintLayout.class);
    target.timeLabel = ViewBindingUtils.findOptionalViewAsType(source, R.id.time_lbl, "field 'timeLabel'", TextView.class);
    // divider is a plain View, so findViewById is used directly with no type check. It also
    // returns null when the id is absent.
    target.divider = source.findViewById(R.id.divider);
  }

}
