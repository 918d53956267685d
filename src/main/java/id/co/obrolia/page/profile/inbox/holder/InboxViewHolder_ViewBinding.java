/*
 * Fills an InboxViewHolder's view fields from a row view and clears them again on unbind. Every
 * lookup is optional, so the same holder can serve row layouts that contain only some of these
 * views.
 */
package id.co.obrolia.page.profile.inbox.holder;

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

/**
 * Implements Unbinder directly, so there is no base binding to chain to.
 */
public class InboxViewHolder_ViewBinding implements Unbinder {
  private InboxViewHolder target;

  @UiThread
  public InboxViewHolder_ViewBinding(InboxViewHolder target, View source) {
    this.target = target;

    // findOptionalViewAsType leaves the field null when source has no view with the id, but it
    // still throws if a view exists with a type other than the one given.
    target.checkedImage = Utils.findOptionalViewAsType(source, R.id.image_checked, "field 'checkedImage'", CircleImageView.class);
    target.unreadSignImage = Utils.findOptionalViewAsType(source, R.id.image_unread_sign, "field 'unreadSignImage'", ImageView.class);
    target.message = Utils.findOptionalViewAsType(source, R.id.constraintLayout1, "field 'message'", ConstraintLayout.class);
    target.profileImage = Utils.findOptionalViewAsType(source, R.id.image_profile, "field 'profileImage'", CircleImageView.class);
    target.messageTitleText = Utils.findOptionalViewAsType(source, R.id.text_message_title, "field 'messageTitleText'", TextView.class);
    target.messageDescriptionText = Utils.findOptionalViewAsType(source, R.id.text_message_description, "field 'messageDescriptionText'", TextView.class);
    target.messageType = Utils.findOptionalViewAsType(source, R.id.textView1, "field 'messageType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InboxViewHolder target = this.target;
    // After the first unbind, target is null, so a repeat call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkedImage = null;
    target.unreadSignImage = null;
    target.message = null;
    target.profileImage = null;
    target.messageTitleText = null;
    target.messageDescriptionText = null;
    target.messageType = null;
  }
}
