/*
 * Binds the views of the item_member_left_room layout to typed, final fields so that code showing
 * a departed member can fill them directly. inflate builds the view tree and always ends in bind.
 * bind walks the expected children in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first ID it could not find. Because the constructor is private
 * and runs only after every lookup succeeds, any instance a caller holds has all of its fields
 * set.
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

public final class ItemMemberLeftRoomBinding implements ViewBinding {
  /**
   * Root of the tree given to bind; it is stored again, as the same object, in llUserLeft.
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
   * Not resolved by ID: bind casts the root view into this field, so it is the same LinearLayout
   * that getRoot() returns.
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
  public final TextView tvUserLeftIdentity;

  /**
   * Private, so bind is the only caller; it runs only once all ten lookups have returned views.
   */
  private ItemMemberLeftRoomBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView civChatAvatar, @NonNull ImageView ivChatBadge,
      @NonNull LinearLayoutCompat llLastRead, @NonNull LinearLayout llUserLeft,
      @NonNull TextView tvChatFailed, @NonNull TextView tvChatIdentity,
      @NonNull TextView tvChatSending, @NonNull TextView tvChatTimestamp,
      @NonNull TextView tvDateGroup, @NonNull TextView tvLastRead,
      @NonNull TextView tvUserLeftIdentity) {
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
    this.tvUserLeftIdentity = tvUserLeftIdentity;
  }

  /**
   * Returns the LinearLayout type rather than View, so callers avoid a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment; the caller adds the returned root to a
   * container itself.
   */
  @NonNull
  public static ItemMemberLeftRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because parent.addView is called on it
   * without a check.
   */
  @NonNull
  public static ItemMemberLeftRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root pointing at the layout's own top view, which
    // bind must receive; the parent is only consulted for layout parameters.
    View root = inflater.inflate(R.layout.item_member_left_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberLeftRoomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block acts as a shared failure exit: any null lookup breaks out past the return,
    // and id then names the view that was missing.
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

      // The root itself, cast rather than searched for, so there is no null check and id keeps its
      // previous value; a root that is not a LinearLayout throws ClassCastException here.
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

      id = R.id.tv_user_left_identity;
      TextView tvUserLeftIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLeftIdentity == null) {
        break missingId;
      }

      // The same root object is passed both as rootView and as llUserLeft.
      return new ItemMemberLeftRoomBinding((LinearLayout) rootView, civChatAvatar, ivChatBadge,
          llLastRead, llUserLeft, tvChatFailed, tvChatIdentity, tvChatSending, tvChatTimestamp,
          tvDateGroup, tvLastRead, tvUserLeftIdentity);
    }
    // id holds the last ID assigned before the break, which is the first one found missing in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
