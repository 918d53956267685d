/*
 * Gives typed, checked access to the views of the item_text_comment layout. Either inflate
 * overload builds the tree from that layout and passes its root to bind. bind looks up each child
 * by id in a fixed order and builds the binding through the private constructor, or stops at the
 * first missing id and throws. The root itself is never looked up by id, only cast to
 * LinearLayout.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.peldavik.chat.R;
import com.peldavik.chat.app.ui.components.PeldavikReplyView;
import com.vanniktech.emoji.EmojiTextView;

/**
 * Holds the views of item_text_comment. bind guarantees all eleven view fields are non-null,
 * including the PeldavikReplyView and the EmojiTextView message.
 */
public final class ItemTextCommentBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is private, so callers reach the root only through that method.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Barrier is a View, so bind finds and null-checks it like the other children
   * even though it draws nothing.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clContentComment;

  @NonNull
  public final MaterialCardView cvBackgroundReply;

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
  public final EmojiTextView tvContentMessage;

  /**
   * Only bind calls this, after every lookup has succeeded, so the constructor does no checks of
   * its own.
   */
  private ItemTextCommentBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout clContentComment, @NonNull MaterialCardView cvBackgroundReply,
      @NonNull LinearLayoutCompat llContainerComment, @NonNull LinearLayoutCompat llIdentity,
      @NonNull PeldavikReplyView replyChatComment, @NonNull ShapeableImageView sivChatAvatar,
      @NonNull AppCompatTextView tvChannelName, @NonNull TextView tvChatIdentity,
      @NonNull TextView tvChatTimestamp, @NonNull EmojiTextView tvContentMessage) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clContentComment = clContentComment;
    this.cvBackgroundReply = cvBackgroundReply;
    this.llContainerComment = llContainerComment;
    this.llIdentity = llIdentity;
    this.replyChatComment = replyChatComment;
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

  /**
   * Inflates without a parent, so no parent-based layout params are produced for the root. The
   * three-argument form supplies them when a parent is known.
   */
  @NonNull
  public static ItemTextCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for parent while
    // still returning the layout root, which bind casts. Attaching, when asked for, is done
    // afterwards.
    View root = inflater.inflate(R.layout.item_text_comment, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextCommentBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id so it can be reported by resource name.
    int id;
    // The order of lookups decides which id is reported. If both barrier and tv_content_message
    // are missing, the error names barrier, because the block exits at the first failure.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cl_content_comment;
      ConstraintLayout clContentComment = ViewBindings.findChildViewById(rootView, id);
      if (clContentComment == null) {
        break missingId;
      }

      id = R.id.cv_background_reply;
      MaterialCardView cvBackgroundReply = ViewBindings.findChildViewById(rootView, id);
      if (cvBackgroundReply == null) {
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
      // The result is cast to PeldavikReplyView at assignment, so a view of another type under
      // this id throws ClassCastException rather than the missing-id error.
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

      id = R.id.tv_content_message;
      EmojiTextView tvContentMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvContentMessage == null) {
        break missingId;
      }

      // Reached only after all eleven lookups passed. The cast of the root throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ItemTextCommentBinding((LinearLayout) rootView, barrier, clContentComment,
          cvBackgroundReply, llContainerComment, llIdentity, replyChatComment, sivChatAvatar,
          tvChannelName, tvChatIdentity, tvChatTimestamp, tvContentMessage);
    }
    // id holds the id whose lookup just failed, here turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
