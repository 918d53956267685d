/*
 * Binds the views of the item_file_comment layout to typed fields: the LinearLayout root and
 * eleven views found beneath it, one of them the app's own PeldavikReplyView. Callers inflate the
 * layout through either inflate method, which both end in bind, or pass an existing root to bind.
 * bind looks up each child by id in a fixed order and builds the instance only if all are present;
 * otherwise it throws and names the first missing id.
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
import com.peldavik.chat.app.ui.components.PeldavikReplyView;
import com.vanniktech.emoji.EmojiTextView;

public final class ItemFileCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivFileContent;

  @NonNull
  public final LinearLayoutCompat llContainerComment;

  @NonNull
  public final LinearLayoutCompat llIdentity;

  @NonNull
  public final PeldavikReplyView replyChatComment;

  @NonNull
  public final ShapeableImageView sivChatAvatar;

  @NonNull
  public final AppCompatTextView tvChannelName;

  @NonNull
  public final TextView tvChatIdentity;

  @NonNull
  public final TextView tvChatTimestamp;

  @NonNull
  public final EmojiTextView tvFileCaption;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  /**
   * Private, so bind is the only path to an instance and each field holds a view that bind found;
   * argument order in bind must match this parameter order.
   */
  private ItemFileCommentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivFileContent,
      @NonNull LinearLayoutCompat llContainerComment, @NonNull LinearLayoutCompat llIdentity,
      @NonNull PeldavikReplyView replyChatComment, @NonNull ShapeableImageView sivChatAvatar,
      @NonNull AppCompatTextView tvChannelName, @NonNull TextView tvChatIdentity,
      @NonNull TextView tvChatTimestamp, @NonNull EmojiTextView tvFileCaption,
      @NonNull TextView tvFileName, @NonNull TextView tvFileSize) {
    this.rootView = rootView;
    this.ivFileContent = ivFileContent;
    this.llContainerComment = llContainerComment;
    this.llIdentity = llIdentity;
    this.replyChatComment = replyChatComment;
    this.sivChatAvatar = sivChatAvatar;
    this.tvChannelName = tvChannelName;
    this.tvChatIdentity = tvChatIdentity;
    this.tvChatTimestamp = tvChatTimestamp;
    this.tvFileCaption = tvFileCaption;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the view, while a non-null parent still supplies
    // layout params. With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_file_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws after the root is already attached.
    return bind(root);
  }

  @NonNull
  public static ItemFileCommentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out past the return to the throw, with id still naming the view that
    // was not found.
    missingId: {
      id = R.id.iv_file_content;
      AppCompatImageView ivFileContent = ViewBindings.findChildViewById(rootView, id);
      if (ivFileContent == null) {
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

      // Lookups stop at the first miss: if reply_chat_comment is absent, the error names it and
      // siv_chat_avatar through tv_file_size are never checked.
      id = R.id.reply_chat_comment;
      PeldavikReplyView replyChatComment = ViewBindings.findChildViewById(rootView, id);
      if (replyChatComment == null) {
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

      // The cast to LinearLayout runs only after all eleven lookups succeed, so a root of the
      // wrong type is reported last and as a ClassCastException.
      return new ItemFileCommentBinding((LinearLayout) rootView, ivFileContent, llContainerComment,
          llIdentity, replyChatComment, sivChatAvatar, tvChannelName, tvChatIdentity,
          tvChatTimestamp, tvFileCaption, tvFileName, tvFileSize);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
