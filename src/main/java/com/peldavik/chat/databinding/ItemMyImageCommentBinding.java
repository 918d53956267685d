/*
 * Wraps one inflated item_my_image_comment row and exposes its child views as final fields, such
 * as the image holder, the image itself, its caption and a loading progress bar. The inflate
 * overloads inflate that layout and pass the root to bind, and bind can also be called on a root
 * the caller already has. bind checks each required child by id in a fixed order and throws naming
 * the first one not found. A returned instance therefore has all nineteen public view fields set.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.peldavik.chat.R;
import com.peldavik.chat.app.ui.components.PeldavikReplyView;
import com.vanniktech.emoji.EmojiTextView;

public final class ItemMyImageCommentBinding implements ViewBinding {
  /**
   * This is the same LinearLayout that llMessageContainer holds; getRoot hands it out.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatBubbleContainer;

  @NonNull
  public final ShapeableImageView civChatAvatar;

  @NonNull
  public final ConstraintLayout clImageContent;

  @NonNull
  public final ImageView ivChatBadge;

  @NonNull
  public final ShapeableImageView ivMessageContent;

  @NonNull
  public final LinearLayout llContentMessage;

  @NonNull
  public final LinearLayoutCompat llIdentity;

  @NonNull
  public final LinearLayoutCompat llLastRead;

  /**
   * bind does not search for this field by id. It is the root view cast to LinearLayout, identical
   * to what getRoot() returns.
   */
  @NonNull
  public final LinearLayout llMessageContainer;

  @NonNull
  public final ProgressBar progressBarLoadImage;

  @NonNull
  public final PeldavikReplyView replyChatComment;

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
  public final EmojiTextView tvImageCaption;

  @NonNull
  public final TextView tvLastRead;

  /**
   * Only bind calls this private constructor. It copies each reference into its field unchecked,
   * because bind has already ensured that none is null.
   */
  private ItemMyImageCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatBubbleContainer, @NonNull ShapeableImageView civChatAvatar,
      @NonNull ConstraintLayout clImageContent, @NonNull ImageView ivChatBadge,
      @NonNull ShapeableImageView ivMessageContent, @NonNull LinearLayout llContentMessage,
      @NonNull LinearLayoutCompat llIdentity, @NonNull LinearLayoutCompat llLastRead,
      @NonNull LinearLayout llMessageContainer, @NonNull ProgressBar progressBarLoadImage,
      @NonNull PeldavikReplyView replyChatComment, @NonNull TextView tvChatFailed,
      @NonNull TextView tvChatIdentity, @NonNull TextView tvChatSending,
      @NonNull TextView tvChatTimestamp, @NonNull TextView tvDateGroup,
      @NonNull EmojiTextView tvImageCaption, @NonNull TextView tvLastRead) {
    this.rootView = rootView;
    this.chatBubbleContainer = chatBubbleContainer;
    this.civChatAvatar = civChatAvatar;
    this.clImageContent = clImageContent;
    this.ivChatBadge = ivChatBadge;
    this.ivMessageContent = ivMessageContent;
    this.llContentMessage = llContentMessage;
    this.llIdentity = llIdentity;
    this.llLastRead = llLastRead;
    this.llMessageContainer = llMessageContainer;
    this.progressBarLoadImage = progressBarLoadImage;
    this.replyChatComment = replyChatComment;
    this.tvChatFailed = tvChatFailed;
    this.tvChatIdentity = tvChatIdentity;
    this.tvChatSending = tvChatSending;
    this.tvChatTimestamp = tvChatTimestamp;
    this.tvDateGroup = tvDateGroup;
    this.tvImageCaption = tvImageCaption;
    this.tvLastRead = tvLastRead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyImageCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from the inflater. Its XML layout_
    // attributes take effect only once some parent supplies params on adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyImageCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent only shapes the root's layout
    // params, and inflate returns the layout root itself rather than the parent, which bind
    // requires.
    View root = inflater.inflate(R.layout.item_my_image_comment, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyImageCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before every lookup and left unchanged when that lookup returns null, so the
    // statements after this block know which view was missing. If cl_image_content is absent, for
    // instance, only the two lookups before it have run and the error names cl_image_content.
    missingId: {
      id = R.id.chat_bubble_container;
      // findChildViewById returns null when nothing under rootView has the id. Lookups run in this
      // order, so when several views are missing only the first is reported.
      LinearLayout chatBubbleContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatBubbleContainer == null) {
        break missingId;
      }

      id = R.id.civ_chat_avatar;
      ShapeableImageView civChatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civChatAvatar == null) {
        break missingId;
      }

      id = R.id.cl_image_content;
      ConstraintLayout clImageContent = ViewBindings.findChildViewById(rootView, id);
      if (clImageContent == null) {
        break missingId;
      }

      id = R.id.iv_chat_badge;
      ImageView ivChatBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivChatBadge == null) {
        break missingId;
      }

      id = R.id.iv_message_content;
      ShapeableImageView ivMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageContent == null) {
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

      // This field is filled from the root, not from an id lookup. A root that is not a
      // LinearLayout fails here with ClassCastException instead of the missing-view message.
      LinearLayout llMessageContainer = (LinearLayout) rootView;

      id = R.id.progress_bar_load_image;
      ProgressBar progressBarLoadImage = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadImage == null) {
        break missingId;
      }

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

      id = R.id.tv_image_caption;
      EmojiTextView tvImageCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCaption == null) {
        break missingId;
      }

      id = R.id.tv_last_read;
      TextView tvLastRead = ViewBindings.findChildViewById(rootView, id);
      if (tvLastRead == null) {
        break missingId;
      }

      // Control arrives here only when no lookup came back null. The root is passed twice, as
      // rootView and as llMessageContainer.
      return new ItemMyImageCommentBinding((LinearLayout) rootView, chatBubbleContainer,
          civChatAvatar, clImageContent, ivChatBadge, ivMessageContent, llContentMessage, llIdentity,
          llLastRead, llMessageContainer, progressBarLoadImage, replyChatComment, tvChatFailed,
          tvChatIdentity, tvChatSending, tvChatTimestamp, tvDateGroup, tvImageCaption, tvLastRead);
    }
    // The numeric id is converted to its package:type/name form so the exception text names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
