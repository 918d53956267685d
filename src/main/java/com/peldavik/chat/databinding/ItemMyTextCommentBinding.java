/*
 * Looks up and holds typed references to the views of the item_my_text_comment layout, so callers
 * reach each one through a field instead of repeated id searches. Callers either inflate the
 * layout through one of the two inflate methods or pass an already inflated root to bind. Both
 * paths end in bind, which finds each child by id in a fixed order and only then runs the private
 * constructor. A missing child stops binding with a NullPointerException naming its id, so a
 * returned object never has a null field.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.peldavik.chat.R;
import com.peldavik.chat.app.ui.components.PeldavikReplyView;
import com.vanniktech.emoji.EmojiTextView;

/**
 * Instances are immutable holders: every field is final and is set once by the constructor, which
 * only bind calls.
 */
public final class ItemMyTextCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayout chatBubbleContainer;

  @NonNull
  public final ShapeableImageView civChatAvatar;

  @NonNull
  public final MaterialCardView cvBackgroundReply;

  @NonNull
  public final ImageView ivChatBadge;

  @NonNull
  public final LinearLayout llContentMessage;

  @NonNull
  public final LinearLayoutCompat llIdentity;

  @NonNull
  public final LinearLayoutCompat llLastRead;

  /**
   * This is the same object that getRoot() returns; bind takes it from the root itself rather than
   * from a child search.
   */
  @NonNull
  public final LinearLayout llMessageContainer;

  @NonNull
  public final PeldavikReplyView replyChatComment;

  @NonNull
  public final TextView tvChatFailed;

  @NonNull
  public final TextView tvChatIdentity;

  @NonNull
  public final EmojiTextView tvChatMessage;

  @NonNull
  public final TextView tvChatSending;

  @NonNull
  public final TextView tvChatTimestamp;

  @NonNull
  public final TextView tvDateGroup;

  @NonNull
  public final TextView tvLastRead;

  /**
   * Many parameters share a type such as TextView, so the argument order in bind must match this
   * parameter order exactly. A swap still compiles but puts views in the wrong fields.
   */
  private ItemMyTextCommentBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrier,
      @NonNull LinearLayout chatBubbleContainer, @NonNull ShapeableImageView civChatAvatar,
      @NonNull MaterialCardView cvBackgroundReply, @NonNull ImageView ivChatBadge,
      @NonNull LinearLayout llContentMessage, @NonNull LinearLayoutCompat llIdentity,
      @NonNull LinearLayoutCompat llLastRead, @NonNull LinearLayout llMessageContainer,
      @NonNull PeldavikReplyView replyChatComment, @NonNull TextView tvChatFailed,
      @NonNull TextView tvChatIdentity, @NonNull EmojiTextView tvChatMessage,
      @NonNull TextView tvChatSending, @NonNull TextView tvChatTimestamp,
      @NonNull TextView tvDateGroup, @NonNull TextView tvLastRead) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.chatBubbleContainer = chatBubbleContainer;
    this.civChatAvatar = civChatAvatar;
    this.cvBackgroundReply = cvBackgroundReply;
    this.ivChatBadge = ivChatBadge;
    this.llContentMessage = llContentMessage;
    this.llIdentity = llIdentity;
    this.llLastRead = llLastRead;
    this.llMessageContainer = llMessageContainer;
    this.replyChatComment = replyChatComment;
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

  /**
   * With no parent, the root's layout_ attributes from the XML have no container to turn them into
   * layout params until some container adds the view.
   */
  @NonNull
  public static ItemMyTextCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyTextCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params suited to
    // the parent. It still returns the inflated root rather than the parent, which is the view
    // bind must search.
    View root = inflater.inflate(R.layout.item_my_text_comment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in a fixed order and only the first missing id is reported. For example,
   * if both tv_chat_failed and tv_last_read are absent, the message names tv_chat_failed because
   * it is checked earlier.
   */
  @NonNull
  public static ItemMyTextCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.barrier;
      // ViewBindings.findChildViewById searches below rootView but skips rootView itself. Its
      // generic result is cast to the declared type, so a view of another class under this id
      // fails with ClassCastException, not the NullPointerException below.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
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

      id = R.id.cv_background_reply;
      MaterialCardView cvBackgroundReply = ViewBindings.findChildViewById(rootView, id);
      if (cvBackgroundReply == null) {
        break missingId;
      }

      id = R.id.iv_chat_badge;
      ImageView ivChatBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivChatBadge == null) {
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

      // The root carries this id, and findChildViewById would not match it, so the root is cast
      // directly. A root that is not a LinearLayout throws ClassCastException here instead of the
      // missing-view error.
      LinearLayout llMessageContainer = (LinearLayout) rootView;

      id = R.id.reply_chat_comment;
      PeldavikReplyView replyChatComment = ViewBindings.findChildViewById(rootView, id);
      if (replyChatComment == null) {
        break missingId;
      }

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
      EmojiTextView tvChatMessage = ViewBindings.findChildViewById(rootView, id);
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

      // This line is reached only after every lookup returned non-null, so each field of the new
      // binding is set.
      return new ItemMyTextCommentBinding((LinearLayout) rootView, barrier, chatBubbleContainer,
          civChatAvatar, cvBackgroundReply, ivChatBadge, llContentMessage, llIdentity, llLastRead,
          llMessageContainer, replyChatComment, tvChatFailed, tvChatIdentity, tvChatMessage,
          tvChatSending, tvChatTimestamp, tvDateGroup, tvLastRead);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
