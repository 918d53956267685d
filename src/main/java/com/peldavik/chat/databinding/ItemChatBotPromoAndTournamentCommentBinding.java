/*
 * Binds the item_chat_bot_promo_and_tournament_comment layout to typed fields covering avatar,
 * identity row, channel name, timestamp and emoji-capable message text. inflate inflates the
 * layout, optionally attaches it, and passes the root to bind. bind looks up eight required
 * children by id. It returns an instance only when all eight exist and the root is a LinearLayout,
 * and otherwise throws. After construction the fields are final and the object only hands out the
 * views.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.peldavik.chat.R;
import com.vanniktech.emoji.EmojiTextView;

public final class ItemChatBotPromoAndTournamentCommentBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; unlike the children it is not looked up by id, only cast
   * in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivOfficialRoom;

  @NonNull
  public final LinearLayoutCompat llContainerComment;

  @NonNull
  public final LinearLayoutCompat llIdentity;

  @NonNull
  public final ShapeableImageView sivChatAvatar;

  @NonNull
  public final AppCompatTextView tvChannelName;

  @NonNull
  public final TextView tvChatIdentity;

  @NonNull
  public final TextView tvChatTimestamp;

  @NonNull
  public final EmojiTextView tvContentMessage;

  private ItemChatBotPromoAndTournamentCommentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivOfficialRoom, @NonNull LinearLayoutCompat llContainerComment,
      @NonNull LinearLayoutCompat llIdentity, @NonNull ShapeableImageView sivChatAvatar,
      @NonNull AppCompatTextView tvChannelName, @NonNull TextView tvChatIdentity,
      @NonNull TextView tvChatTimestamp, @NonNull EmojiTextView tvContentMessage) {
    this.rootView = rootView;
    this.ivOfficialRoom = ivOfficialRoom;
    this.llContainerComment = llContainerComment;
    this.llIdentity = llIdentity;
    this.sivChatAvatar = sivChatAvatar;
    this.tvChannelName = tvChannelName;
    this.tvChatIdentity = tvChatIdentity;
    this.tvChatTimestamp = tvChatTimestamp;
    this.tvContentMessage = tvContentMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBotPromoAndTournamentCommentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBotPromoAndTournamentCommentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the root itself; attaching happens
    // afterwards through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_bot_promo_and_tournament_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBotPromoAndTournamentCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before every lookup so the break carries the failing id. The checks run
    // alphabetically by field name, which decides which id is reported when more than one is
    // absent.
    missingId: {
      id = R.id.iv_official_room;
      AppCompatImageView ivOfficialRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialRoom == null) {
        break missingId;
      }

      id = R.id.ll_container_comment;
      LinearLayoutCompat llContainerComment = ViewBindings.findChildViewById(rootView, id);
      if (llContainerComment == null) {
        break missingId;
      }

      id = R.id.ll_identity;
      LinearLayoutCompat llIdentity = ViewBindings.findChildViewById(rootView, id);
      if (llIdentity == null) {
        break missingId;
      }

      id = R.id.siv_chat_avatar;
      ShapeableImageView sivChatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivChatAvatar == null) {
        break missingId;
      }

      id = R.id.tv_channel_name;
      AppCompatTextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = R.id.tv_chat_identity;
      TextView tvChatIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvChatIdentity == null) {
        break missingId;
      }

      id = R.id.tv_chat_timestamp;
      TextView tvChatTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTimestamp == null) {
        break missingId;
      }

      id = R.id.tv_content_message;
      // findChildViewById casts to the target type, so if this id belongs to a plain TextView in
      // the layout, the assignment throws ClassCastException instead of the missing-view
      // exception.
      EmojiTextView tvContentMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvContentMessage == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so with a wrong root type and a
      // missing view, the missing-id exception is the one thrown.
      return new ItemChatBotPromoAndTournamentCommentBinding((LinearLayout) rootView,
          ivOfficialRoom, llContainerComment, llIdentity, sivChatAvatar, tvChannelName,
          tvChatIdentity, tvChatTimestamp, tvContentMessage);
    }
    // Example: with ll_container_comment absent, the loop stops at its check, and the message ends
    // with the resource name in "package:id/ll_container_comment" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
