/*
 * Binds the views of the item_chat_bot_promo_and_tournament layout to typed final fields, so
 * callers can reach them without repeated lookups. A caller gets an instance from inflate, which
 * inflates the layout and hands its root to bind, or calls bind directly on a root it already has.
 * bind resolves each required child by resource id in a fixed order. It either builds the object
 * with every view present or throws, naming the first id it could not find. A built instance never
 * reassigns its fields, and getRoot returns the same LinearLayout that is exposed as
 * llMessageContainer.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.peldavik.chat.R;

public final class ItemChatBotPromoAndTournamentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind stores the same object again in
   * llMessageContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatBubbleContainer;

  @NonNull
  public final ShapeableImageView civChatAvatar;

  @NonNull
  public final ImageView ivChatBadge;

  @NonNull
  public final AppCompatImageView ivOfficialRoom;

  @NonNull
  public final LinearLayout llContentMessage;

  @NonNull
  public final LinearLayoutCompat llIdentity;

  @NonNull
  public final LinearLayoutCompat llLastRead;

  /**
   * Not a looked-up child: bind assigns the root view itself here, so this field and getRoot()
   * return the same LinearLayout.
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
  public final TextView tvLastRead;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no field is ever null. Many
   * parameters share the TextView type, so the argument order in bind must match this list
   * exactly, because a swap would still compile and silently wire the wrong view.
   */
  private ItemChatBotPromoAndTournamentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatBubbleContainer, @NonNull ShapeableImageView civChatAvatar,
      @NonNull ImageView ivChatBadge, @NonNull AppCompatImageView ivOfficialRoom,
      @NonNull LinearLayout llContentMessage, @NonNull LinearLayoutCompat llIdentity,
      @NonNull LinearLayoutCompat llLastRead, @NonNull LinearLayout llMessageContainer,
      @NonNull TextView tvChatFailed, @NonNull TextView tvChatIdentity,
      @NonNull TextView tvChatMessage, @NonNull TextView tvChatSending,
      @NonNull TextView tvChatTimestamp, @NonNull TextView tvDateGroup,
      @NonNull TextView tvLastRead) {
    this.rootView = rootView;
    this.chatBubbleContainer = chatBubbleContainer;
    this.civChatAvatar = civChatAvatar;
    this.ivChatBadge = ivChatBadge;
    this.ivOfficialRoom = ivOfficialRoom;
    this.llContentMessage = llContentMessage;
    this.llIdentity = llIdentity;
    this.llLastRead = llLastRead;
    this.llMessageContainer = llMessageContainer;
    this.tvChatFailed = tvChatFailed;
    this.tvChatIdentity = tvChatIdentity;
    this.tvChatMessage = tvChatMessage;
    this.tvChatSending = tvChatSending;
    this.tvChatTimestamp = tvChatTimestamp;
    this.tvDateGroup = tvDateGroup;
    this.tvLastRead = tvLastRead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBotPromoAndTournamentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes have no parent to resolve against, so
    // callers placing the view in a list should prefer the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBotPromoAndTournamentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that inflate returns the layout root rather than the parent, which
    // bind needs; attaching, when asked for, is done separately with addView.
    View root = inflater.inflate(R.layout.item_chat_bot_promo_and_tournament, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBotPromoAndTournamentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so at a break id holds exactly the failing one. Lookups
    // run in field-name order, so if several views are absent, only the first in that order is
    // reported.
    missingId: {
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

      id = R.id.ll_content_message;
      LinearLayout llContentMessage = ViewBindings.findChildViewById(rootView, id);
      if (llContentMessage == null) {
        break missingId;
      }

      id = R.id.ll_identity;
      LinearLayoutCompat llIdentity = ViewBindings.findChildViewById(rootView, id);
      if (llIdentity == null) {
        break missingId;
      }

      id = R.id.ll_last_read;
      LinearLayoutCompat llLastRead = ViewBindings.findChildViewById(rootView, id);
      if (llLastRead == null) {
        break missingId;
      }

      // The root is used directly with no lookup; the cast throws ClassCastException here, before
      // the remaining lookups, if the layout root is not a LinearLayout.
      LinearLayout llMessageContainer = (LinearLayout) rootView;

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

      id = R.id.tv_last_read;
      TextView tvLastRead = ViewBindings.findChildViewById(rootView, id);
      if (tvLastRead == null) {
        break missingId;
      }

      return new ItemChatBotPromoAndTournamentBinding((LinearLayout) rootView, chatBubbleContainer,
          civChatAvatar, ivChatBadge, ivOfficialRoom, llContentMessage, llIdentity, llLastRead,
          llMessageContainer, tvChatFailed, tvChatIdentity, tvChatMessage, tvChatSending,
          tvChatTimestamp, tvDateGroup, tvLastRead);
    }
    // Example: if only tv_last_read is absent, id is R.id.tv_last_read at the break,
    // getResourceName yields the "package:id/tv_last_read" form, and the exception message is the
    // prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
