/*
 * Holds typed references to the root and the required children of the item_matchmaking_teammate
 * layout, so callers can fill them without repeated id lookups. A caller either inflates the
 * layout through one of the inflate overloads, which both end in bind, or passes an already
 * inflated view to bind directly. bind resolves each required child by id in a fixed order. It
 * then either builds the holder or throws, naming the first id it could not find. The references
 * are final, and the holder keeps no other state.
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

public final class ItemMatchmakingTeammateBinding implements ViewBinding {
  /**
   * The inflated top-level view, exposed only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView civChatAvatar;

  @NonNull
  public final ImageView ivChatBadge;

  @NonNull
  public final ShapeableImageView ivPlayerOne;

  @NonNull
  public final ShapeableImageView ivPlayerTwo;

  @NonNull
  public final LinearLayoutCompat llContainerTeammate;

  @NonNull
  public final LinearLayoutCompat llLastRead;

  /**
   * Not a separate child: bind assigns the root itself here, so this field and getRoot refer to
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llMessageContainer;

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
  public final TextView tvSubTitleTitleMatchmaking;

  @NonNull
  public final TextView tvTimestampMatchmaking;

  @NonNull
  public final TextView tvTitleMatchmaking;

  /**
   * Private, so the only way to get an instance is through bind, which passes a view here only
   * after finding it.
   */
  private ItemMatchmakingTeammateBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView civChatAvatar, @NonNull ImageView ivChatBadge,
      @NonNull ShapeableImageView ivPlayerOne, @NonNull ShapeableImageView ivPlayerTwo,
      @NonNull LinearLayoutCompat llContainerTeammate, @NonNull LinearLayoutCompat llLastRead,
      @NonNull LinearLayout llMessageContainer, @NonNull TextView tvChatFailed,
      @NonNull TextView tvChatIdentity, @NonNull TextView tvChatSending,
      @NonNull TextView tvChatTimestamp, @NonNull TextView tvDateGroup,
      @NonNull TextView tvLastRead, @NonNull TextView tvSubTitleTitleMatchmaking,
      @NonNull TextView tvTimestampMatchmaking, @NonNull TextView tvTitleMatchmaking) {
    this.rootView = rootView;
    this.civChatAvatar = civChatAvatar;
    this.ivChatBadge = ivChatBadge;
    this.ivPlayerOne = ivPlayerOne;
    this.ivPlayerTwo = ivPlayerTwo;
    this.llContainerTeammate = llContainerTeammate;
    this.llLastRead = llLastRead;
    this.llMessageContainer = llMessageContainer;
    this.tvChatFailed = tvChatFailed;
    this.tvChatIdentity = tvChatIdentity;
    this.tvChatSending = tvChatSending;
    this.tvChatTimestamp = tvChatTimestamp;
    this.tvDateGroup = tvDateGroup;
    this.tvLastRead = tvLastRead;
    this.tvSubTitleTitleMatchmaking = tvSubTitleTitleMatchmaking;
    this.tvTimestampMatchmaking = tvTimestampMatchmaking;
    this.tvTitleMatchmaking = tvTitleMatchmaking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchmakingTeammateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout parameters are not resolved against any
    // container; use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchmakingTeammateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root, while attachToRoot
    // stays false so the addView below decides attachment; parent may be null only when
    // attachToParent is false, since addView is called on it.
    View root = inflater.inflate(R.layout.item_matchmaking_teammate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchmakingTeammateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each lookup stores its id before searching, so breaking out of this labelled block leaves id
    // holding exactly the view that was absent; lookups run in field order, so with two missing
    // views only the earlier one, e.g. civ_chat_avatar before iv_chat_badge, is reported.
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

      id = R.id.iv_player_one;
      ShapeableImageView ivPlayerOne = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerOne == null) {
        break missingId;
      }

      id = R.id.iv_player_two;
      ShapeableImageView ivPlayerTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerTwo == null) {
        break missingId;
      }

      id = R.id.ll_container_teammate;
      LinearLayoutCompat llContainerTeammate = ViewBindings.findChildViewById(rootView, id);
      if (llContainerTeammate == null) {
        break missingId;
      }

      id = R.id.ll_last_read;
      LinearLayoutCompat llLastRead = ViewBindings.findChildViewById(rootView, id);
      if (llLastRead == null) {
        break missingId;
      }

      // The message container is the root itself, so no id is looked up and id is left unchanged;
      // a root that is not a LinearLayout fails here with ClassCastException rather than the
      // missing-view error.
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

      id = R.id.tv_sub_title_title_matchmaking;
      TextView tvSubTitleTitleMatchmaking = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleTitleMatchmaking == null) {
        break missingId;
      }

      id = R.id.tv_timestamp_matchmaking;
      TextView tvTimestampMatchmaking = ViewBindings.findChildViewById(rootView, id);
      if (tvTimestampMatchmaking == null) {
        break missingId;
      }

      id = R.id.tv_title_matchmaking;
      TextView tvTitleMatchmaking = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMatchmaking == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast repeats the one above, so it
      // cannot fail at this point.
      return new ItemMatchmakingTeammateBinding((LinearLayout) rootView, civChatAvatar, ivChatBadge,
          ivPlayerOne, ivPlayerTwo, llContainerTeammate, llLastRead, llMessageContainer,
          tvChatFailed, tvChatIdentity, tvChatSending, tvChatTimestamp, tvDateGroup, tvLastRead,
          tvSubTitleTitleMatchmaking, tvTimestampMatchmaking, tvTitleMatchmaking);
    }
    // Turns the numeric id into its full resource name for a readable message; only reached
    // through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
