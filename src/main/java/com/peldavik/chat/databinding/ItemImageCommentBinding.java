/*
 * Binds the item_image_comment layout to typed fields so callers can reach its ten named child
 * views without repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind finds every child by ID, casts the root to LinearLayout and creates the instance
 * through the private constructor. bind can also be called directly on a tree of this layout
 * inflated elsewhere. Every field is final and set once, so a binding always points at the single
 * tree it was made from.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.peldavik.chat.R;
import com.peldavik.chat.app.ui.components.PeldavikReplyView;
import com.vanniktech.emoji.EmojiTextView;

public final class ItemImageCommentBinding implements ViewBinding {
  /**
   * The root of the bound tree, kept private and exposed through getRoot(); bind casts it to
   * LinearLayout, so a root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clImageContent;

  @NonNull
  public final ShapeableImageView ivImageContent;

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
  public final EmojiTextView tvImageCaption;

  /**
   * Private, so instances come only from bind, which has already checked that none of these views
   * is null.
   */
  private ItemImageCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clImageContent, @NonNull ShapeableImageView ivImageContent,
      @NonNull LinearLayoutCompat llContainerComment, @NonNull LinearLayoutCompat llIdentity,
      @NonNull PeldavikReplyView replyChatComment, @NonNull ShapeableImageView sivChatAvatar,
      @NonNull AppCompatTextView tvChannelName, @NonNull TextView tvChatIdentity,
      @NonNull TextView tvChatTimestamp, @NonNull EmojiTextView tvImageCaption) {
    this.rootView = rootView;
    this.clImageContent = clImageContent;
    this.ivImageContent = ivImageContent;
    this.llContainerComment = llContainerComment;
    this.llIdentity = llIdentity;
    this.replyChatComment = replyChatComment;
    this.sivChatAvatar = sivChatAvatar;
    this.tvChannelName = tvChannelName;
    this.tvChatIdentity = tvChatIdentity;
    this.tvChatTimestamp = tvChatTimestamp;
    this.tvImageCaption = tvImageCaption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container-specific layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout's own root; with true it would return parent,
    // which is not the view bind expects.
    View root = inflater.inflate(R.layout.item_image_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageCommentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the ID that failed.
    // For example, if cl_image_content is found but iv_image_content is not, the exception names
    // iv_image_content and no later lookups run.
    missingId: {
      id = R.id.cl_image_content;
      ConstraintLayout clImageContent = ViewBindings.findChildViewById(rootView, id);
      if (clImageContent == null) {
        break missingId;
      }

      id = R.id.iv_image_content;
      ShapeableImageView ivImageContent = ViewBindings.findChildViewById(rootView, id);
      if (ivImageContent == null) {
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

      id = R.id.tv_image_caption;
      EmojiTextView tvImageCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCaption == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view; the cast of the root happens only at
      // this point.
      return new ItemImageCommentBinding((LinearLayout) rootView, clImageContent, ivImageContent,
          llContainerComment, llIdentity, replyChatComment, sivChatAvatar, tvChannelName,
          tvChatIdentity, tvChatTimestamp, tvImageCaption);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning a partial binding, because
    // every field is declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
