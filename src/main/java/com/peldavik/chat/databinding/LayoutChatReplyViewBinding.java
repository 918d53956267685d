/*
 * Binds the children of the layout_chat_reply_view layout, whose root is a MaterialCardView, to
 * typed, final fields. The inflate overloads inflate the layout and pass the root to bind. bind
 * takes the card from the root itself, looks up seven children in order, and either builds the
 * binding or throws with the name of the first missing id. The root and cvContentReply hold the
 * same object, so either reference can be used for the card.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.peldavik.chat.R;
import com.vanniktech.emoji.EmojiTextView;

public final class LayoutChatReplyViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same MaterialCardView as cvContentReply.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Not looked up. bind assigns the root view here, so changes made through this field and through
   * getRoot() affect one view.
   */
  @NonNull
  public final MaterialCardView cvContentReply;

  @NonNull
  public final AppCompatImageView ivCancelReplyChat;

  @NonNull
  public final AppCompatImageView ivIconReplyChat;

  @NonNull
  public final ShapeableImageView ivImageReplyChat;

  @NonNull
  public final LinearLayoutCompat llBarReplyChat;

  @NonNull
  public final LinearLayoutCompat llReplyChat;

  @NonNull
  public final EmojiTextView tvContentReplyChat;

  @NonNull
  public final TextView tvSenderReplyChat;

  /**
   * Private. bind passes rootView twice, once as the root and once as cvContentReply.
   */
  private LayoutChatReplyViewBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvContentReply, @NonNull AppCompatImageView ivCancelReplyChat,
      @NonNull AppCompatImageView ivIconReplyChat, @NonNull ShapeableImageView ivImageReplyChat,
      @NonNull LinearLayoutCompat llBarReplyChat, @NonNull LinearLayoutCompat llReplyChat,
      @NonNull EmojiTextView tvContentReplyChat, @NonNull TextView tvSenderReplyChat) {
    this.rootView = rootView;
    this.cvContentReply = cvContentReply;
    this.ivCancelReplyChat = ivCancelReplyChat;
    this.ivIconReplyChat = ivIconReplyChat;
    this.ivImageReplyChat = ivImageReplyChat;
    this.llBarReplyChat = llBarReplyChat;
    this.llReplyChat = llReplyChat;
    this.tvContentReplyChat = tvContentReplyChat;
    this.tvSenderReplyChat = tvSenderReplyChat;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatReplyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the card is neither attached nor given container layout params; the caller
    // adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatReplyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params for the card. Attaching is
    // done below, and only on request.
    View root = inflater.inflate(R.layout.layout_chat_reply_view, parent, false);
    // Calling with attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike bind in the other bindings, this can never report the card itself as missing, because
   * the card is the root. rootView must be a MaterialCardView, or the first cast throws
   * ClassCastException.
   */
  @NonNull
  public static LayoutChatReplyViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Taken from rootView directly because findChildViewById searches only below the view it is
      // given and would never return the root.
      MaterialCardView cvContentReply = (MaterialCardView) rootView;

      // The first id that can fail, so id is always set before any break leaves the block.
      id = R.id.iv_cancel_reply_chat;
      AppCompatImageView ivCancelReplyChat = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelReplyChat == null) {
        break missingId;
      }

      id = R.id.iv_icon_reply_chat;
      AppCompatImageView ivIconReplyChat = ViewBindings.findChildViewById(rootView, id);
      if (ivIconReplyChat == null) {
        break missingId;
      }

      id = R.id.iv_image_reply_chat;
      ShapeableImageView ivImageReplyChat = ViewBindings.findChildViewById(rootView, id);
      if (ivImageReplyChat == null) {
        break missingId;
      }

      id = R.id.ll_bar_reply_chat;
      LinearLayoutCompat llBarReplyChat = ViewBindings.findChildViewById(rootView, id);
      if (llBarReplyChat == null) {
        break missingId;
      }

      id = R.id.ll_reply_chat;
      LinearLayoutCompat llReplyChat = ViewBindings.findChildViewById(rootView, id);
      if (llReplyChat == null) {
        break missingId;
      }

      // The layout must use EmojiTextView, or a subclass, for this id, or the assignment throws
      // ClassCastException.
      id = R.id.tv_content_reply_chat;
      EmojiTextView tvContentReplyChat = ViewBindings.findChildViewById(rootView, id);
      if (tvContentReplyChat == null) {
        break missingId;
      }

      id = R.id.tv_sender_reply_chat;
      TextView tvSenderReplyChat = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderReplyChat == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned views. The same root object fills both the
      // root and the cvContentReply slots.
      return new LayoutChatReplyViewBinding((MaterialCardView) rootView, cvContentReply,
          ivCancelReplyChat, ivIconReplyChat, ivImageReplyChat, llBarReplyChat, llReplyChat,
          tvContentReplyChat, tvSenderReplyChat);
    }
    // The error names the missing view, for example by a name ending in "id/iv_cancel_reply_chat",
    // rather than by a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
