/*
 * Gives typed access to the views of one chat list row: an avatar, identity and sub-info text, a
 * counter, two room icons and a right arrow. Either inflate overload creates the row and defers to
 * bind, which finds each child under the root once and passes them all to the private constructor.
 * A caller with an already inflated row can call bind directly. Each instance covers exactly one
 * row's view tree and keeps only final references into it.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.peldavik.chat.R;

public final class ChatListItemBinding implements ViewBinding {
  /**
   * Private and read through getRoot(), whose return type is narrowed to LinearLayout so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView chatListAvatar;

  /**
   * Not looked up by ID: bind stores the root itself here, so this field and getRoot() refer to
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout chatListContainer;

  @NonNull
  public final TextView chatListCounter;

  @NonNull
  public final TextView chatListIdentity;

  @NonNull
  public final TextView chatListSubInfo;

  @NonNull
  public final AppCompatImageView ivOfficialRoom;

  @NonNull
  public final AppCompatImageView ivPrivateRoom;

  @NonNull
  public final ImageView ivRoomArrowRight;

  private ChatListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView chatListAvatar, @NonNull LinearLayout chatListContainer,
      @NonNull TextView chatListCounter, @NonNull TextView chatListIdentity,
      @NonNull TextView chatListSubInfo, @NonNull AppCompatImageView ivOfficialRoom,
      @NonNull AppCompatImageView ivPrivateRoom, @NonNull ImageView ivRoomArrowRight) {
    this.rootView = rootView;
    this.chatListAvatar = chatListAvatar;
    this.chatListContainer = chatListContainer;
    this.chatListCounter = chatListCounter;
    this.chatListIdentity = chatListIdentity;
    this.chatListSubInfo = chatListSubInfo;
    this.ivOfficialRoom = ivOfficialRoom;
    this.ivPrivateRoom = ivPrivateRoom;
    this.ivRoomArrowRight = ivRoomArrowRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params during inflation; the row is attached by
    // addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatListItemBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends in an exception naming its ID.
    int id;
    // Every break jumps past the return to the message code, with id still set to the lookup that
    // failed.
    missingId: {
      id = R.id.chat_list_avatar;
      ShapeableImageView chatListAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (chatListAvatar == null) {
        break missingId;
      }

      // This cast runs after the avatar lookup, so a missing avatar is reported before a wrong
      // root type. A root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout chatListContainer = (LinearLayout) rootView;

      id = R.id.chat_list_counter;
      TextView chatListCounter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chatListCounter == null) {
        break missingId;
      }

      id = R.id.chat_list_identity;
      TextView chatListIdentity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chatListIdentity == null) {
        break missingId;
      }

      id = R.id.chat_list_sub_info;
      TextView chatListSubInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chatListSubInfo == null) {
        break missingId;
      }

      id = R.id.iv_official_room;
      AppCompatImageView ivOfficialRoom = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialRoom == null) {
        break missingId;
      }

      id = R.id.iv_private_room;
      AppCompatImageView ivPrivateRoom = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPrivateRoom == null) {
        break missingId;
      }

      id = R.id.iv_room_arrow_right;
      ImageView ivRoomArrowRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRoomArrowRight == null) {
        break missingId;
      }

      // The root is cast again for the private field; every argument is non-null because each
      // lookup above was checked before reaching this point.
      return new ChatListItemBinding((LinearLayout) rootView, chatListAvatar, chatListContainer,
          chatListCounter, chatListIdentity, chatListSubInfo, ivOfficialRoom, ivPrivateRoom,
          ivRoomArrowRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means any bind call that returns has every field set, matching the @NonNull
    // markers on the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
