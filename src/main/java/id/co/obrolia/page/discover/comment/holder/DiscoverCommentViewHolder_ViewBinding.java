package id.co.obrolia.page.discover.comment.holder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;

import ui.click.ViewBindingUtils;

public class DiscoverCommentViewHolder_ViewBinding implements Unbinder {
  private DiscoverCommentViewHolder target;

  /**
   * No click listeners are attached here, so unbind only has fields to clear.
   */
  @UiThread
  public DiscoverCommentViewHolder_ViewBinding(DiscoverCommentViewHolder target, View source) {
    this.target = target;

    target.commentProfileImage = ViewBindingUtils.findOptionalViewAsType(source, R.id.image_comment_profile, "field 'commentProfileImage'", CircleImageView.class);
    target.commentProfileNameText = ViewBindingUtils.findOptionalViewAsType(source, R.id.text_comment_profile_name, "field 'commentProfileNameText'", TextView.class);
    target.commentDescriptionText = ViewBindingUtils.findOptionalViewAsType(source, R.id.text_comment_description, "field 'commentDescriptionText'", TextView.class);
    target.commentTimesAgoText = ViewBindingUtils.findOptionalViewAsType(source, R.id.text_comment_times_ago, "field 'commentTimesAgoText'", TextView.class);
    target.commentLikeText = ViewBindingUtils.findOptionalViewAsType(source, R.id.text_comment_like, "field 'commentLikeText'", TextView.class);
    target.commentDisLikeText = ViewBindingUtils.findOptionalViewAsType(source, R.id.text_comment_dislike, "field 'commentDisLikeText'", TextView.class);
    target.commentText = ViewBindingUtils.findOptionalViewAsType(source, R.id.text_comment, "field 'commentText'", TextView.class);
    target.commentTitleText = ViewBindingUtils.findOptionalViewAsType(source, R.id.text_comment_title, "field 'commentTitleText'", TextView.class);
    target.commentTotalText = ViewBindingUtils.findOptionalViewAsType(source, R.id.text_comment_total, "field 'commentTotalText'", TextView.class);
    target.discoverAuthorProfileImage = ViewBindingUtils.findOptionalViewAsType(source, R.id.image_discover_author_profile, "field 'discoverAuthorProfileImage'", CircleImageView.class);
    target.discoverAuthorProfileName = ViewBindingUtils.findOptionalViewAsType(source, R.id.text_discover_author_name, "field 'discoverAuthorProfileName'", TextView.class);
    target.commentEdit = ViewBindingUtils.findOptionalViewAsType(source, R.id.edit_comment, "field 'commentEdit'", EditText.class);
    target.sendButton = ViewBindingUtils.findOptionalViewAsType(source, R.id.button_send, "field 'sendButton'", Button.class);
  }

  @Override
  public void unbind() {
    DiscoverCommentViewHolder target = this.target;
    // A second unbind throws IllegalStateException, since target is cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is reset here. A field added to one list must be added
    // to the other.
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
