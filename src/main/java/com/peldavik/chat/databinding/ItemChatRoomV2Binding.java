/*
 * Binds the views of the item_chat_room_v2 layout to typed fields: the ConstraintLayout root,
 * which is also exposed as clChat, and thirteen views found beneath it. Callers inflate the layout
 * through either inflate method, which both end in bind, or pass an existing root to bind. bind
 * casts the root first, then looks up each child by id in a fixed order, and either builds the
 * instance or throws and names the first missing id. The private constructor stores every field
 * once, and no field can be reassigned.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.peldavik.chat.R;
import com.vanniktech.emoji.EmojiTextView;

public final class ItemChatRoomV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChat;

  @NonNull
  public final ShapeableImageView cvChatRoom;

  @NonNull
  public final AppCompatImageView ivMemberOnline;

  @NonNull
  public final AppCompatImageView ivMuteRoom;

  @NonNull
  public final AppCompatImageView ivOfficialRoom;

  @NonNull
  public final AppCompatImageView ivPinnedRoom;

  @NonNull
  public final AppCompatImageView ivPrivateRoom;

  @NonNull
  public final LinearLayoutCompat llHeader;

  @NonNull
  public final RelativeLayout llImage;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final EmojiTextView tvLastMessage;

  @NonNull
  public final AppCompatTextView tvMemberCount;

  @NonNull
  public final AppCompatTextView tvRoomName;

  @NonNull
  public final AppCompatTextView tvUnreadCount;

  /**
   * Parameter order matches the argument order in bind; swapping two arguments of the same type,
   * such as the five AppCompatImageView ones, would still compile but wire the wrong views to the
   * fields.
   */
  private ItemChatRoomV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChat, @NonNull ShapeableImageView cvChatRoom,
      @NonNull AppCompatImageView ivMemberOnline, @NonNull AppCompatImageView ivMuteRoom,
      @NonNull AppCompatImageView ivOfficialRoom, @NonNull AppCompatImageView ivPinnedRoom,
      @NonNull AppCompatImageView ivPrivateRoom, @NonNull LinearLayoutCompat llHeader,
      @NonNull RelativeLayout llImage, @NonNull AppCompatTextView tvDate,
      @NonNull EmojiTextView tvLastMessage, @NonNull AppCompatTextView tvMemberCount,
      @NonNull AppCompatTextView tvRoomName, @NonNull AppCompatTextView tvUnreadCount) {
    this.rootView = rootView;
    this.clChat = clChat;
    this.cvChatRoom = cvChatRoom;
    this.ivMemberOnline = ivMemberOnline;
    this.ivMuteRoom = ivMuteRoom;
    this.ivOfficialRoom = ivOfficialRoom;
    this.ivPinnedRoom = ivPinnedRoom;
    this.ivPrivateRoom = ivPrivateRoom;
    this.llHeader = llHeader;
    this.llImage = llImage;
    this.tvDate = tvDate;
    this.tvLastMessage = tvLastMessage;
    this.tvMemberCount = tvMemberCount;
    this.tvRoomName = tvRoomName;
    this.tvUnreadCount = tvUnreadCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRoomV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRoomV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the view, while a non-null parent still supplies
    // layout params. With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_chat_room_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws after the root is already attached.
    return bind(root);
  }

  @NonNull
  public static ItemChatRoomV2Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out past the return to the throw, with id left at the id that was not
    // found; the lookups after it are skipped.
    missingId: {
      // clChat is the root itself rather than a looked-up child. The cast runs before any lookup,
      // so a root that is not a ConstraintLayout fails at once with ClassCastException.
      ConstraintLayout clChat = (ConstraintLayout) rootView;

      id = R.id.cv_chat_room;
      // The generic result is cast to the declared type on assignment, so a view with the right id
      // but another class throws ClassCastException instead of the missing-view error.
      ShapeableImageView cvChatRoom = ViewBindings.findChildViewById(rootView, id);
      if (cvChatRoom == null) {
        break missingId;
      }

      id = R.id.iv_member_online;
      AppCompatImageView ivMemberOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberOnline == null) {
        break missingId;
      }

      id = R.id.iv_mute_room;
      AppCompatImageView ivMuteRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivMuteRoom == null) {
        break missingId;
      }

      id = R.id.iv_official_room;
      AppCompatImageView ivOfficialRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialRoom == null) {
        break missingId;
      }

      id = R.id.iv_pinned_room;
      AppCompatImageView ivPinnedRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivPinnedRoom == null) {
        break missingId;
      }

      id = R.id.iv_private_room;
      AppCompatImageView ivPrivateRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivateRoom == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayoutCompat llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_image;
      RelativeLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_last_message;
      // The view with this id must be an EmojiTextView, not a plain text view, or the assignment
      // cast fails.
      EmojiTextView tvLastMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMessage == null) {
        break missingId;
      }

      id = R.id.tv_member_count;
      AppCompatTextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCount == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      AppCompatTextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tv_unread_count;
      AppCompatTextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      // This cast repeats the one at the top of the block, which has already succeeded, so it
      // cannot fail here.
      return new ItemChatRoomV2Binding((ConstraintLayout) rootView, clChat, cvChatRoom,
          ivMemberOnline, ivMuteRoom, ivOfficialRoom, ivPinnedRoom, ivPrivateRoom, llHeader,
          llImage, tvDate, tvLastMessage, tvMemberCount, tvRoomName, tvUnreadCount);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
