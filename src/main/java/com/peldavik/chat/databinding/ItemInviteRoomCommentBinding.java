/*
 * Binds the item_invite_room_comment layout to nineteen typed fields for an invitation entry:
 * avatars, room badges and icons, a join button, and text views for message, identity, timestamp,
 * sending and failed state, date group, last-read marker, invitation title and room name. As in
 * the other bindings, inflate never attaches through the inflater; it adds the root to the parent
 * itself when asked and then calls bind. bind runs eighteen ID lookups in a fixed order and stops
 * at the first one that is missing. llMessageContainer is not looked up: it is the root view
 * itself, so getRoot() and that field return the same object.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.peldavik.chat.R;
import com.peldavik.commons.ui.view.button.QButtonView;

public final class ItemInviteRoomCommentBinding implements ViewBinding {
  /**
   * Holds the same LinearLayout object as llMessageContainer, because bind passes one reference
   * for both constructor arguments.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QButtonView btnJoinInvitation;

  @NonNull
  public final LinearLayout chatBubbleContainer;

  @NonNull
  public final ShapeableImageView civChatAvatar;

  @NonNull
  public final ShapeableImageView civRoomAvatar;

  @NonNull
  public final ImageView ivChatBadge;

  @NonNull
  public final AppCompatImageView ivOfficialRoom;

  @NonNull
  public final AppCompatImageView ivPrivateRoom;

  @NonNull
  public final RelativeLayout llImage;

  @NonNull
  public final LinearLayoutCompat llLastRead;

  /**
   * This is the root, not a child, so padding, visibility or listeners set through this field act
   * on the whole item, just as they would through getRoot().
   */
  @NonNull
  public final LinearLayout llMessageContainer;

  @NonNull
  public final TextView tvChatFailed;

  @NonNull
  public final TextView tvChatIdentity;

  @NonNull
  public final TextView tvChatMessage;

  @NonNull
  public final TextView tvChatSending;

  @NonNull
  public final TextView tvChatTimestamp;

  @NonNull
  public final TextView tvDateGroup;

  @NonNull
  public final TextView tvInvitationTitle;

  @NonNull
  public final TextView tvLastRead;

  @NonNull
  public final TextView tvRoomName;

  /**
   * Private, so only bind creates instances, after every lookup has succeeded.
   */
  private ItemInviteRoomCommentBinding(@NonNull LinearLayout rootView,
      @NonNull QButtonView btnJoinInvitation, @NonNull LinearLayout chatBubbleContainer,
      @NonNull ShapeableImageView civChatAvatar, @NonNull ShapeableImageView civRoomAvatar,
      @NonNull ImageView ivChatBadge, @NonNull AppCompatImageView ivOfficialRoom,
      @NonNull AppCompatImageView ivPrivateRoom, @NonNull RelativeLayout llImage,
      @NonNull LinearLayoutCompat llLastRead, @NonNull LinearLayout llMessageContainer,
      @NonNull TextView tvChatFailed, @NonNull TextView tvChatIdentity,
      @NonNull TextView tvChatMessage, @NonNull TextView tvChatSending,
      @NonNull TextView tvChatTimestamp, @NonNull TextView tvDateGroup,
      @NonNull TextView tvInvitationTitle, @NonNull TextView tvLastRead,
      @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.btnJoinInvitation = btnJoinInvitation;
    this.chatBubbleContainer = chatBubbleContainer;
    this.civChatAvatar = civChatAvatar;
    this.civRoomAvatar = civRoomAvatar;
    this.ivChatBadge = ivChatBadge;
    this.ivOfficialRoom = ivOfficialRoom;
    this.ivPrivateRoom = ivPrivateRoom;
    this.llImage = llImage;
    this.llLastRead = llLastRead;
    this.llMessageContainer = llMessageContainer;
    this.tvChatFailed = tvChatFailed;
    this.tvChatIdentity = tvChatIdentity;
    this.tvChatMessage = tvChatMessage;
    this.tvChatSending = tvChatSending;
    this.tvChatTimestamp = tvChatTimestamp;
    this.tvDateGroup = tvDateGroup;
    this.tvInvitationTitle = tvInvitationTitle;
    this.tvLastRead = tvLastRead;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteRoomCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteRoomCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, so it returns the layout root that bind
    // needs, not the parent; attaching is done just below.
    View root = inflater.inflate(R.layout.item_invite_room_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteRoomCommentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // id always holds the ID of the lookup in progress, so a break reports that view. For example,
    // if the first eight lookups succeed and ll_last_read is absent, the message names
    // ll_last_read and tv_chat_failed is never searched.
    missingId: {
      id = R.id.btn_join_invitation;
      QButtonView btnJoinInvitation = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinInvitation == null) {
        break missingId;
      }

      id = R.id.chat_bubble_container;
      LinearLayout chatBubbleContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatBubbleContainer == null) {
        break missingId;
      }

      id = R.id.civ_chat_avatar;
      ShapeableImageView civChatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civChatAvatar == null) {
        break missingId;
      }

      id = R.id.civ_room_avatar;
      ShapeableImageView civRoomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civRoomAvatar == null) {
        break missingId;
      }

      id = R.id.iv_chat_badge;
      ImageView ivChatBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivChatBadge == null) {
        break missingId;
      }

      id = R.id.iv_official_room;
      AppCompatImageView ivOfficialRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialRoom == null) {
        break missingId;
      }

      id = R.id.iv_private_room;
      AppCompatImageView ivPrivateRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivateRoom == null) {
        break missingId;
      }

      id = R.id.ll_image;
      RelativeLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.ll_last_read;
      LinearLayoutCompat llLastRead = ViewBindings.findChildViewById(rootView, id);
      if (llLastRead == null) {
        break missingId;
      }

      // The root is used for this field by a plain cast, with no lookup and no null check. If the
      // root is not a LinearLayout, a ClassCastException is thrown here, before the remaining
      // lookups run.
      LinearLayout llMessageContainer = (LinearLayout) rootView;

      // Lookups resume in field order after the root is taken, so which ID a failure reports
      // depends on this sequence.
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

      id = R.id.tv_chat_message;
      TextView tvChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvChatMessage == null) {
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

      id = R.id.tv_invitation_title;
      TextView tvInvitationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationTitle == null) {
        break missingId;
      }

      id = R.id.tv_last_read;
      TextView tvLastRead = ViewBindings.findChildViewById(rootView, id);
      if (tvLastRead == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      // llMessageContainer is passed both as the root and as its own field, which makes the two
      // the same object.
      return new ItemInviteRoomCommentBinding(llMessageContainer, btnJoinInvitation,
          chatBubbleContainer, civChatAvatar, civRoomAvatar, ivChatBadge, ivOfficialRoom,
          ivPrivateRoom, llImage, llLastRead, llMessageContainer, tvChatFailed, tvChatIdentity,
          tvChatMessage, tvChatSending, tvChatTimestamp, tvDateGroup, tvInvitationTitle, tvLastRead,
          tvRoomName);
    }
    // getResourceName gives the full resource name of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a binding with a null view, because every field is annotated as
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
