/*
 * Holds typed references to the views of the item_opponent_text_comment layout, so a caller can
 * fill a chat row without repeated lookups. Both inflate overloads inflate that layout and pass
 * the root to bind. bind finds each required child by resource ID and hands them all to the
 * private constructor. Every field is final and set once, and getRoot returns the same
 * LinearLayout that llMessageContainer refers to. If the layout lacks any child that bind looks
 * up, bind throws rather than returning a partly filled binding.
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

public final class ItemOpponentTextCommentBinding implements ViewBinding {
  /**
   * Root of the inflated row. bind casts the incoming view to LinearLayout, so a root of any other
   * type fails with a ClassCastException before any binding exists.
   */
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
   * Not looked up by ID: bind stores the root view itself here, so this field and getRoot() are
   * the same object and need no missing-view check.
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
   * Private, so instances come only from bind, which has already rejected every null child before
   * calling this.
   */
  private ItemOpponentTextCommentBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier barrier, @NonNull LinearLayout chatBubbleContainer,
      @NonNull ShapeableImageView civChatAvatar, @NonNull MaterialCardView cvBackgroundReply,
      @NonNull ImageView ivChatBadge, @NonNull LinearLayout llContentMessage,
      @NonNull LinearLayoutCompat llIdentity, @NonNull LinearLayoutCompat llLastRead,
      @NonNull LinearLayout llMessageContainer, @NonNull PeldavikReplyView replyChatComment,
      @NonNull TextView tvChatFailed, @NonNull TextView tvChatIdentity,
      @NonNull EmojiTextView tvChatMessage, @NonNull TextView tvChatSending,
      @NonNull TextView tvChatTimestamp, @NonNull TextView tvDateGroup,
      @NonNull TextView tvLastRead) {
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

  @NonNull
  public static ItemOpponentTextCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build the root's layout params from,
    // and the row comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpponentTextCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand afterwards. The parent still
    // shapes the root's layout params, while attaching stays under the attachToParent flag.
    View root = inflater.inflate(R.layout.item_opponent_text_comment, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, because it is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpponentTextCommentBinding bind(@NonNull View rootView) {
    // Always holds the ID most recently assigned for a lookup, so after a break it names the view
    // that was absent.
    int id;
    // Each of the sixteen lookups leaves this labeled block on null. Control reaches the return
    // only when every child was found.
    missingId: {
      id = R.id.barrier;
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

      // The root doubles as the message container. It is cast rather than searched for, so id is
      // not updated and no null check follows.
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

      return new ItemOpponentTextCommentBinding((LinearLayout) rootView, barrier,
          chatBubbleContainer, civChatAvatar, cvBackgroundReply, ivChatBadge, llContentMessage,
          llIdentity, llLastRead, llMessageContainer, replyChatComment, tvChatFailed,
          tvChatIdentity, tvChatMessage, tvChatSending, tvChatTimestamp, tvDateGroup, tvLastRead);
    }
    // Turns the numeric ID of the first missing view into its "package:type/name" resource name
    // for the message. Lookups stop at the first miss, so only one absent ID is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
