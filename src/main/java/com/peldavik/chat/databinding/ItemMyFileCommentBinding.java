/*
 * Wraps one inflated item_my_file_comment row and exposes its child views as final fields, such as
 * the file name, size, caption, download icon and progress bar, so callers reach them without
 * repeated lookups. Both inflate overloads inflate that layout and hand the root to bind, while
 * callers that already hold the root can call bind directly. bind resolves each required child by
 * id in a fixed order and throws on the first one absent. Any instance it returns therefore has
 * all twenty public view fields set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.peldavik.chat.R;
import com.peldavik.chat.app.ui.components.PeldavikReplyView;
import com.vanniktech.emoji.EmojiTextView;

public final class ItemMyFileCommentBinding implements ViewBinding {
  /**
   * This is the same object as llMessageContainer. getRoot returns it typed as LinearLayout.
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
  public final ImageView ivDownloadFile;

  @NonNull
  public final ImageView ivFileContent;

  @NonNull
  public final LinearLayout llContentMessage;

  @NonNull
  public final LinearLayoutCompat llIdentity;

  @NonNull
  public final LinearLayoutCompat llLastRead;

  /**
   * This field is not looked up by id. bind fills it with the root view itself, so it and
   * getRoot() refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llMessageContainer;

  @NonNull
  public final ProgressBar progressBarFile;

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
  public final EmojiTextView tvFileCaption;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvLastRead;

  /**
   * The constructor is private, so bind is the only way to build an instance. It stores the
   * references as given and does no null checks of its own; it relies on bind to have rejected any
   * missing view first.
   */
  private ItemMyFileCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatBubbleContainer, @NonNull ShapeableImageView civChatAvatar,
      @NonNull ImageView ivChatBadge, @NonNull ImageView ivDownloadFile,
      @NonNull ImageView ivFileContent, @NonNull LinearLayout llContentMessage,
      @NonNull LinearLayoutCompat llIdentity, @NonNull LinearLayoutCompat llLastRead,
      @NonNull LinearLayout llMessageContainer, @NonNull ProgressBar progressBarFile,
      @NonNull PeldavikReplyView replyChatComment, @NonNull TextView tvChatFailed,
      @NonNull TextView tvChatIdentity, @NonNull TextView tvChatSending,
      @NonNull TextView tvChatTimestamp, @NonNull TextView tvDateGroup,
      @NonNull EmojiTextView tvFileCaption, @NonNull TextView tvFileName,
      @NonNull TextView tvFileSize, @NonNull TextView tvLastRead) {
    this.rootView = rootView;
    this.chatBubbleContainer = chatBubbleContainer;
    this.civChatAvatar = civChatAvatar;
    this.ivChatBadge = ivChatBadge;
    this.ivDownloadFile = ivDownloadFile;
    this.ivFileContent = ivFileContent;
    this.llContentMessage = llContentMessage;
    this.llIdentity = llIdentity;
    this.llLastRead = llLastRead;
    this.llMessageContainer = llMessageContainer;
    this.progressBarFile = progressBarFile;
    this.replyChatComment = replyChatComment;
    this.tvChatFailed = tvChatFailed;
    this.tvChatIdentity = tvChatIdentity;
    this.tvChatSending = tvChatSending;
    this.tvChatTimestamp = tvChatTimestamp;
    this.tvDateGroup = tvDateGroup;
    this.tvFileCaption = tvFileCaption;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvLastRead = tvLastRead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFileCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from. The root's
    // layout_ attributes from XML are therefore not applied until a parent assigns params when the
    // view is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFileCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed but attachToRoot is false. Parent is then used only to generate the root's
    // layout params, and the inflater returns the layout's own root rather than parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.item_my_file_comment, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFileCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup stores its id in id before testing for null and breaking out. Code after the
    // block runs only on a failed lookup and reads id to name it. For example, if tv_chat_sending
    // is absent, every lookup before it has succeeded, id is left at R.id.tv_chat_sending, and the
    // lookups after it are never tried.
    missingId: {
      id = R.id.chat_bubble_container;
      // findChildViewById searches below rootView and returns null when no child has this id. The
      // order of these checks decides which id is reported when several are missing.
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

      id = R.id.iv_download_file;
      ImageView ivDownloadFile = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadFile == null) {
        break missingId;
      }

      id = R.id.iv_file_content;
      ImageView ivFileContent = ViewBindings.findChildViewById(rootView, id);
      if (ivFileContent == null) {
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

      // The root itself fills this field with no id lookup. If the root is not a LinearLayout,
      // this cast throws ClassCastException rather than the missing-view error below.
      LinearLayout llMessageContainer = (LinearLayout) rootView;

      id = R.id.progress_bar_file;
      ProgressBar progressBarFile = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFile == null) {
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

      id = R.id.tv_file_caption;
      EmojiTextView tvFileCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvFileCaption == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_last_read;
      TextView tvLastRead = ViewBindings.findChildViewById(rootView, id);
      if (tvLastRead == null) {
        break missingId;
      }

      // This line is reached only after every lookup returned a view, so the constructor receives
      // no nulls. rootView and llMessageContainer are passed as the same object.
      return new ItemMyFileCommentBinding((LinearLayout) rootView, chatBubbleContainer,
          civChatAvatar, ivChatBadge, ivDownloadFile, ivFileContent, llContentMessage, llIdentity,
          llLastRead, llMessageContainer, progressBarFile, replyChatComment, tvChatFailed,
          tvChatIdentity, tvChatSending, tvChatTimestamp, tvDateGroup, tvFileCaption, tvFileName,
          tvFileSize, tvLastRead);
    }
    // getResourceName turns the numeric id into its package:type/name form, which gives a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
