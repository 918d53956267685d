/*
 * Binds the reply screen's views to DiscoverCommentReplyActivity fields and routes the send button
 * to doComment. All seven views are looked up as required, so a missing or wrongly typed view
 * fails at bind time. The send button's view serves both as the sendButton field and as the click
 * target, with clicks going through a DebouncedClickListener. unbind nulls every field, detaches
 * the click listener and releases the base binding last.
 */
package id.co.obrolia.page.discover.comment.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public final class DiscoverCommentReplyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DiscoverCommentReplyActivity target;

  /**
   * Holds the same view that is assigned to target.sendButton, so unbind can still remove its
   * listener after the target's field is nulled.
   */
  private View sendButtonView;

  @UiThread
  public DiscoverCommentReplyActivity_ViewBinding(final DiscoverCommentReplyActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.commentTitleText = Utils.findRequiredViewAsType(source, R.id.text_comment_title, "field 'commentTitleText'", TextView.class);
    target.commentTotalText = Utils.findRequiredViewAsType(source, R.id.text_comment_total, "field 'commentTotalText'", TextView.class);
    target.discoverAuthorProfileImage = Utils.findRequiredViewAsType(source, R.id.image_discover_author_profile, "field 'discoverAuthorProfileImage'", CircleImageView.class);
    target.discoverAuthorProfileName = Utils.findRequiredViewAsType(source, R.id.text_discover_author_name, "field 'discoverAuthorProfileName'", TextView.class);
    target.commentEdit = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'commentEdit'", EditText.class);
    // The button is looked up once as a plain View; castView then checks that it is a Button for
    // the field, while the untyped reference is kept for the listener.
    View view = Utils.findRequiredView(source, R.id.button_send, "field 'sendButton' and method 'doComment'");
    target.sendButton = Utils.castView(view, R.id.button_send, "field 'sendButton'", Button.class);
    sendButtonView = view;
    // Clicks reach doComment through onDebouncedClick rather than onClick.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.doComment();
      }
    });
    target.commentRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'commentRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DiscoverCommentReplyActivity target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentTitleText = null;
    target.commentTotalText = null;
    target.discoverAuthorProfileImage = null;
    target.discoverAuthorProfileName = null;
    target.commentEdit = null;
    target.sendButton = null;
    target.commentRecycler = null;

    // Removing the listener drops the anonymous class, which captured the final target parameter,
    // so the view no longer holds the activity.
    this.sendButtonView.setOnClickListener(null);
    this.sendButtonView = null;

    super.unbind();
  }
}
