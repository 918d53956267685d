/*
 * Gives typed, final access to the views of the item_opponent_image_comment layout. inflate builds
 * the tree from that layout and passes it to bind, and a caller may also call bind on a tree it
 * inflated itself. bind looks up seventeen child views by id in a fixed order and takes the root
 * itself for llMessageContainer before calling the private constructor. The root must be a
 * LinearLayout and is stored as both rootView and llMessageContainer. Unlike the file-comment
 * binding, the content sits in clImageContent with ivMessageContent, progressBarLoadImage and
 * tvImageCaption, and there are no file name, size or download views.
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

/**
 * Instances come only from bind through the private constructor, and no field is reassigned
 * afterwards.
 */
public final class ItemOpponentImageCommentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind stores in llMessageContainer.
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

  /**
   * Typed as ShapeableImageView rather than ImageView, so the view under iv_message_content must
   * be of that class or bind's assignment throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivMessageContent;

  @NonNull
  public final LinearLayout llContentMessage;

  @NonNull
  public final LinearLayoutCompat llIdentity;

  @NonNull
  public final LinearLayoutCompat llLastRead;

  /**
   * Filled with the root view rather than a looked-up child, so it and getRoot return one object.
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
   * Reachable only from bind, after each argument has been checked for null.
   */
  private ItemOpponentImageCommentBinding(@NonNull LinearLayout rootView,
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
  public static ItemOpponentImageCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpponentImageCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root for bind; the parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.item_opponent_image_comment, parent, false);
    // Manual attach after inflation; attachToParent true with a null parent fails at addView with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpponentImageCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every check, so after a break it holds the first missing id in this
    // order; for example, with cl_image_content and tv_last_read both absent, the error names
    // cl_image_content.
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

      id = R.id.cl_image_content;
      // A view with this id but of a different class throws ClassCastException here rather than
      // being treated as missing.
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

      // No id check: the root is cast directly, so a non-LinearLayout root throws
      // ClassCastException before progress_bar_load_image is looked up.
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

      // Runs only after every lookup succeeded; the same root is cast again for rootView.
      return new ItemOpponentImageCommentBinding((LinearLayout) rootView, chatBubbleContainer,
          civChatAvatar, clImageContent, ivChatBadge, ivMessageContent, llContentMessage,
          llIdentity, llLastRead, llMessageContainer, progressBarLoadImage, replyChatComment,
          tvChatFailed, tvChatIdentity, tvChatSending, tvChatTimestamp, tvDateGroup,
          tvImageCaption, tvLastRead);
    }
    // Resolves the failed id to its package:id/name resource name for the message below, so the
    // error names the missing layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
