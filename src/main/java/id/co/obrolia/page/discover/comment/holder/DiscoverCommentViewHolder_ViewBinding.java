/*
 * Connects DiscoverCommentViewHolder's thirteen view fields to a comment layout and clears them on
 * unbind. Each lookup uses findOptionalViewAsType, so a view missing from the layout leaves its
 * field null instead of failing, which is what the holder's null checks rely on; a view that
 * exists with the wrong type still fails. No click listeners are set here, so unbind only has
 * fields to null.
 */
package id.co.obrolia.page.discover.comment.holder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public class DiscoverCommentViewHolder_ViewBinding implements Unbinder {
  private DiscoverCommentViewHolder target;

  @UiThread
  public DiscoverCommentViewHolder_ViewBinding(DiscoverCommentViewHolder target, View source) {
    this.target = target;

    // Returns null when the layout has no image_comment_profile view, for example a layout without
    // an avatar; the same applies to each lookup below.
    target.commentProfileImage = Utils.findOptionalViewAsType(source, R.id.image_comment_profile, "field 'commentProfileImage'", CircleImageView.class);
    target.commentProfileNameText = Utils.findOptionalViewAsType(source, R.id.text_comment_profile_name, "field 'commentProfileNameText'", TextView.class);
    target.commentDescriptionText = Utils.findOptionalViewAsType(source, R.id.text_comment_description, "field 'commentDescriptionText'", TextView.class);
    target.commentTimesAgoText = Utils.findOptionalViewAsType(source, R.id.text_comment_times_ago, "field 'commentTimesAgoText'", TextView.class);
    target.commentLikeText = Utils.findOptionalViewAsType(source, R.id.text_comment_like, "field 'commentLikeText'", TextView.class);
    target.commentDisLikeText = Utils.findOptionalViewAsType(source, R.id.text_comment_dislike, "field 'commentDisLikeText'", TextView.class);
    target.commentText = Utils.findOptionalViewAsType(source, R.id.text_comment, "field 'commentText'", TextView.class);
    target.commentTitleText = Utils.findOptionalViewAsType(source, R.id.text_comment_title, "field 'commentTitleText'", TextView.class);
    target.commentTotalText = Utils.findOptionalViewAsType(source, R.id.text_comment_total, "field 'commentTotalText'", TextView.class);
    target.discoverAuthorProfileImage = Utils.findOptionalViewAsType(source, R.id.image_discover_author_profile, "field 'discoverAuthorProfileImage'", CircleImageView.class);
    target.discoverAuthorProfileName = Utils.findOptionalViewAsType(source, R.id.text_discover_author_name, "field 'discoverAuthorProfileName'", TextView.class);
    target.commentEdit = Utils.findOptionalViewAsType(source, R.id.edit_comment, "field 'commentEdit'", EditText.class);
    target.sendButton = Utils.findOptionalViewAsType(source, R.id.button_send, "field 'sendButton'", Button.class);
  }

  @Override
  public void unbind() {
    DiscoverCommentViewHolder target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the holder keeps no views after
    // unbind.
    target.commentProfileImage = null;
    target.commentProfileNameText = null;
    target.commentDescriptionText = null;
    target.commentTimesAgoText = null;
    target.commentLikeText = null;
    target.commentDisLikeText = null;
    target.commentText = null;
    target.commentTitleText = null;
    target.commentTotalText = null;
    target.discoverAuthorProfileImage = null;
    target.discoverAuthorProfileName = null;
    target.commentEdit = null;
    target.sendButton = null;
  }
}
