/*
 * Keeps typed references to the views of the item_member_kicked_room layout, so callers can reach
 * them without repeated lookups. There are two ways to get an instance: inflate, which inflates
 * the layout and passes its root to bind, or bind called directly on a root that is already
 * inflated. The constructor is private, so there is no other path. bind resolves ten child views
 * by resource ID plus the root itself, and it either returns a fully filled binding or throws
 * before any instance exists. The fields are final, so a binding stays tied to one view tree for
 * its whole life.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.peldavik.chat.R;

public final class ItemMemberKickedRoomBinding implements ViewBinding {
  /**
   * Root of the bound tree, cast from the view passed to bind; the same object is also held in
   * llUserLeft.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView civChatAvatar;

  @NonNull
  public final ImageView ivChatBadge;

  @NonNull
  public final LinearLayoutCompat llLastRead;

  /**
   * Not looked up by ID: bind stores the root view itself here, so this field and getRoot() return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llUserLeft;

  @NonNull
  public final TextView tvChatFailed;

  @NonNull
  public final TextView tvChatIdentity;

  @NonNull
  public final TextView tvChatSending;

  @NonNull
  public final TextView tvChatTimestamp;

  @NonNull
  public final TextView tvDateGroup;

  @NonNull
  public final TextView tvLastRead;

  @NonNull
  public final TextView tvUserKickedIdentity;

  /**
   * Only reached from bind after every lookup has succeeded, so no argument is ever null.
   */
  private ItemMemberKickedRoomBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView civChatAvatar, @NonNull ImageView ivChatBadge,
      @NonNull LinearLayoutCompat llLastRead, @NonNull LinearLayout llUserLeft,
      @NonNull TextView tvChatFailed, @NonNull TextView tvChatIdentity,
      @NonNull TextView tvChatSending, @NonNull TextView tvChatTimestamp,
      @NonNull TextView tvDateGroup, @NonNull TextView tvLastRead,
      @NonNull TextView tvUserKickedIdentity) {
    this.rootView = rootView;
    this.civChatAvatar = civChatAvatar;
    this.ivChatBadge = ivChatBadge;
    this.llLastRead = llLastRead;
    this.llUserLeft = llUserLeft;
    this.tvChatFailed = tvChatFailed;
    this.tvChatIdentity = tvChatIdentity;
    this.tvChatSending = tvChatSending;
    this.tvChatTimestamp = tvChatTimestamp;
    this.tvDateGroup = tvDateGroup;
    this.tvLastRead = tvLastRead;
    this.tvUserKickedIdentity = tvUserKickedIdentity;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use LinearLayout methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML are not turned into layout
   * parameters, and the view is left unattached.
   */
  @NonNull
  public static ItemMemberKickedRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static ItemMemberKickedRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // parent, which bind needs; parent is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.item_member_kicked_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberKickedRoomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return, with id still
    // holding the ID that failed; falling through to the return means all views were found.
    missingId: {
      id = R.id.civ_chat_avatar;
      ShapeableImageView civChatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civChatAvatar == null) {
        break missingId;
      }

      id = R.id.iv_chat_badge;
      ImageView ivChatBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivChatBadge == null) {
        break missingId;
      }

      id = R.id.ll_last_read;
      LinearLayoutCompat llLastRead = ViewBindings.findChildViewById(rootView, id);
      if (llLastRead == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than by a lookup, so it needs no null check and
      // leaves id unchanged.
      LinearLayout llUserLeft = (LinearLayout) rootView;

      id = R.id.tv_chat_failed;
      TextView tvChatFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvChatFailed == null) {
        break missingId;
      }

      id = R.id.tv_chat_identity;
      TextView tvChatIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvChatIdentity == null) {
        break missingId;
      }

      id = R.id.tv_chat_sending;
      TextView tvChatSending = ViewBindings.findChildViewById(rootView, id);
      if (tvChatSending == null) {
        break missingId;
      }

      id = R.id.tv_chat_timestamp;
      TextView tvChatTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTimestamp == null) {
        break missingId;
      }

      id = R.id.tv_date_group;
      TextView tvDateGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvDateGroup == null) {
        break missingId;
      }

      id = R.id.tv_last_read;
      TextView tvLastRead = ViewBindings.findChildViewById(rootView, id);
      if (tvLastRead == null) {
        break missingId;
      }

      id = R.id.tv_user_kicked_identity;
      TextView tvUserKickedIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvUserKickedIdentity == null) {
        break missingId;
      }

      return new ItemMemberKickedRoomBinding((LinearLayout) rootView, civChatAvatar, ivChatBadge,
          llLastRead, llUserLeft, tvChatFailed, tvChatIdentity, tvChatSending, tvChatTimestamp,
          tvDateGroup, tvLastRead, tvUserKickedIdentity);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable ID instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if tv_chat_timestamp and tv_last_read are both absent, the break at
    // tv_chat_timestamp fires first, so only that ID appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
