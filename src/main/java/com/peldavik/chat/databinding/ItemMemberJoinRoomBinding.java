/*
 * Holds references to the root and the required children of the item_member_join_room layout.
 * Either inflate overload ends in bind, which resolves each child by id in field order and builds
 * the holder only when all of them are present. Otherwise bind throws, naming the first id that
 * was not found. The references are final, so a bound instance always points at the same views.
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

/**
 * Instances come only from bind through the private constructor, so each public field holds a view
 * that bind checked for null or took from the root.
 */
public final class ItemMemberJoinRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView civChatAvatar;

  @NonNull
  public final ImageView ivChatBadge;

  @NonNull
  public final LinearLayoutCompat llLastRead;

  /**
   * Refers to the root view, not a child; bind assigns it without a lookup.
   */
  @NonNull
  public final LinearLayout llUserJoined;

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
  public final TextView tvRoomEvent;

  @NonNull
  public final TextView tvUserJoinedIdentity;

  /**
   * Arguments follow the field order with the root first; llUserJoined receives the same object as
   * rootView.
   */
  private ItemMemberJoinRoomBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView civChatAvatar, @NonNull ImageView ivChatBadge,
      @NonNull LinearLayoutCompat llLastRead, @NonNull LinearLayout llUserJoined,
      @NonNull TextView tvChatFailed, @NonNull TextView tvChatIdentity,
      @NonNull TextView tvChatSending, @NonNull TextView tvChatTimestamp,
      @NonNull TextView tvDateGroup, @NonNull TextView tvLastRead, @NonNull TextView tvRoomEvent,
      @NonNull TextView tvUserJoinedIdentity) {
    this.rootView = rootView;
    this.civChatAvatar = civChatAvatar;
    this.ivChatBadge = ivChatBadge;
    this.llLastRead = llLastRead;
    this.llUserJoined = llUserJoined;
    this.tvChatFailed = tvChatFailed;
    this.tvChatIdentity = tvChatIdentity;
    this.tvChatSending = tvChatSending;
    this.tvChatTimestamp = tvChatTimestamp;
    this.tvDateGroup = tvDateGroup;
    this.tvLastRead = tvLastRead;
    this.tvRoomEvent = tvRoomEvent;
    this.tvUserJoinedIdentity = tvUserJoinedIdentity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberJoinRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberJoinRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachment happens in the next step and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_member_join_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberJoinRoomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is set before every lookup so that a break leaves it naming the missing view; e.g. if
    // tv_room_event is absent, the nine earlier lookups succeed, the message names tv_room_event,
    // and tv_user_joined_identity is never checked.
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

      // Skips the id lookup because the joined-member container is the root itself; id keeps its
      // previous value, and each later lookup reassigns id before any break. A root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout llUserJoined = (LinearLayout) rootView;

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

      id = R.id.tv_room_event;
      TextView tvRoomEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomEvent == null) {
        break missingId;
      }

      id = R.id.tv_user_joined_identity;
      TextView tvUserJoinedIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvUserJoinedIdentity == null) {
        break missingId;
      }

      // Every required view was found, so the holder is built; the same root is passed both as
      // rootView and as llUserJoined.
      return new ItemMemberJoinRoomBinding((LinearLayout) rootView, civChatAvatar, ivChatBadge,
          llLastRead, llUserJoined, tvChatFailed, tvChatIdentity, tvChatSending, tvChatTimestamp,
          tvDateGroup, tvLastRead, tvRoomEvent, tvUserJoinedIdentity);
    }
    // Only reached through a break; converts id to its resource name so the exception text
    // identifies the absent layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
