/*
 * Binds the item_opponent_video_comment layout into one object of typed view references for a
 * video chat row. inflate builds the view tree and forwards its root to bind. bind resolves each
 * required child by ID in a fixed sequence and calls the private constructor only after all of
 * them resolve. getRoot and llMessageContainer both return the root LinearLayout. A layout that
 * lacks any child bind looks up produces a NullPointerException naming that child, never a partial
 * binding.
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

public final class ItemOpponentVideoCommentBinding implements ViewBinding {
  /**
   * The LinearLayout root; the same reference is also exposed as llMessageContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatBubbleContainer;

  @NonNull
  public final ShapeableImageView civChatAvatar;

  @NonNull
  public final ConstraintLayout clVideoContent;

  @NonNull
  public final ImageView ivChatBadge;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final ShapeableImageView ivVideoContent;

  @NonNull
  public final LinearLayout llContentMessage;

  @NonNull
  public final LinearLayoutCompat llIdentity;

  @NonNull
  public final LinearLayoutCompat llLastRead;

  /**
   * Aliases the root rather than a separate child; bind fills it by casting rootView.
   */
  @NonNull
  public final LinearLayout llMessageContainer;

  /**
   * Both progress bars are required lookups, so a layout that drops either one fails at bind time
   * instead of yielding a null field.
   */
  @NonNull
  public final ProgressBar progressBarLoadThumbnail;

  @NonNull
  public final ProgressBar progressBarVideo;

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
  public final TextView tvLastRead;

  @NonNull
  public final EmojiTextView tvVideoCaption;

  @NonNull
  public final TextView tvVideoName;

  /**
   * Private, so the only path to an instance is through bind, after all twenty child lookups
   * succeeded.
   */
  private ItemOpponentVideoCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatBubbleContainer, @NonNull ShapeableImageView civChatAvatar,
      @NonNull ConstraintLayout clVideoContent, @NonNull ImageView ivChatBadge,
      @NonNull ImageView ivPlayIcon, @NonNull ShapeableImageView ivVideoContent,
      @NonNull LinearLayout llContentMessage, @NonNull LinearLayoutCompat llIdentity,
      @NonNull LinearLayoutCompat llLastRead, @NonNull LinearLayout llMessageContainer,
      @NonNull ProgressBar progressBarLoadThumbnail, @NonNull ProgressBar progressBarVideo,
      @NonNull PeldavikReplyView replyChatComment, @NonNull TextView tvChatFailed,
      @NonNull TextView tvChatIdentity, @NonNull TextView tvChatSending,
      @NonNull TextView tvChatTimestamp, @NonNull TextView tvDateGroup, @NonNull TextView tvLastRead,
      @NonNull EmojiTextView tvVideoCaption, @NonNull TextView tvVideoName) {
    this.rootView = rootView;
    this.chatBubbleContainer = chatBubbleContainer;
    this.civChatAvatar = civChatAvatar;
    this.clVideoContent = clVideoContent;
    this.ivChatBadge = ivChatBadge;
    this.ivPlayIcon = ivPlayIcon;
    this.ivVideoContent = ivVideoContent;
    this.llContentMessage = llContentMessage;
    this.llIdentity = llIdentity;
    this.llLastRead = llLastRead;
    this.llMessageContainer = llMessageContainer;
    this.progressBarLoadThumbnail = progressBarLoadThumbnail;
    this.progressBarVideo = progressBarVideo;
    this.replyChatComment = replyChatComment;
    this.tvChatFailed = tvChatFailed;
    this.tvChatIdentity = tvChatIdentity;
    this.tvChatSending = tvChatSending;
    this.tvChatTimestamp = tvChatTimestamp;
    this.tvDateGroup = tvDateGroup;
    this.tvLastRead = tvLastRead;
    this.tvVideoCaption = tvVideoCaption;
    this.tvVideoName = tvVideoName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpponentVideoCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment. The caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpponentVideoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that bind receives the inflated root itself. When a parent is
    // given, the parent is used only for layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.item_opponent_video_comment, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent=true with a null parent throws here before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpponentVideoCommentBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, on failure, it identifies exactly which view was
    // missing.
    int id;
    // A labeled block stands in for a chain of nested ifs. Any null lookup jumps past the return
    // straight to the exception below.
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

      id = R.id.cl_video_content;
      ConstraintLayout clVideoContent = ViewBindings.findChildViewById(rootView, id);
      if (clVideoContent == null) {
        break missingId;
      }

      id = R.id.iv_chat_badge;
      ImageView ivChatBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivChatBadge == null) {
        break missingId;
      }

      id = R.id.iv_play_icon;
      ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      // findChildViewById is generic, so the assignment target fixes the expected type. If the
      // view with this ID has a different class in the layout, the assignment throws
      // ClassCastException rather than returning null.
      id = R.id.iv_video_content;
      ShapeableImageView ivVideoContent = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoContent == null) {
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

      // The root is cast directly, not found by ID, so this step cannot trigger the missing-view
      // path.
      LinearLayout llMessageContainer = (LinearLayout) rootView;

      id = R.id.progress_bar_load_thumbnail;
      ProgressBar progressBarLoadThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadThumbnail == null) {
        break missingId;
      }

      id = R.id.progress_bar_video;
      ProgressBar progressBarVideo = ViewBindings.findChildViewById(rootView, id);
      if (progressBarVideo == null) {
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

      id = R.id.tv_last_read;
      TextView tvLastRead = ViewBindings.findChildViewById(rootView, id);
      if (tvLastRead == null) {
        break missingId;
      }

      id = R.id.tv_video_caption;
      EmojiTextView tvVideoCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCaption == null) {
        break missingId;
      }

      id = R.id.tv_video_name;
      TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly. The root is passed both as
      // rootView and again as llMessageContainer.
      return new ItemOpponentVideoCommentBinding((LinearLayout) rootView, chatBubbleContainer,
          civChatAvatar, clVideoContent, ivChatBadge, ivPlayIcon, ivVideoContent, llContentMessage,
          llIdentity, llLastRead, llMessageContainer, progressBarLoadThumbnail, progressBarVideo,
          replyChatComment, tvChatFailed, tvChatIdentity, tvChatSending, tvChatTimestamp,
          tvDateGroup, tvLastRead, tvVideoCaption, tvVideoName);
    }
    // getResourceName yields the full "package:type/name" form. The message therefore shows which
    // layout entry is absent, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
