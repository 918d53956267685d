/*
 * Finds and keeps typed references to the views of the item_my_video_comment layout: the chat
 * bubble, the video thumbnail area with its play icon and two progress bars, caption, name, status
 * texts, and the reply view. Both inflate methods build the view tree and then pass it to bind.
 * bind can also be called alone on a root inflated elsewhere. bind looks up each required child by
 * id in one fixed order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException carrying the name of the first missing id. The LinearLayout root is exposed
 * through getRoot() and also stored as llMessageContainer.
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
 * Each field is final and assigned once in the private constructor, so a binding never changes
 * which views it points to.
 */
public final class ItemMyVideoCommentBinding implements ViewBinding {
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
   * Refers to the same LinearLayout as getRoot(), because bind assigns the root itself here.
   */
  @NonNull
  public final LinearLayout llMessageContainer;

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
   * This takes 22 positional arguments, several of the same type (TextView, ImageView,
   * ProgressBar, ShapeableImageView). The call in bind must list them in exactly this order; a
   * swapped pair compiles but binds views to the wrong fields.
   */
  private ItemMyVideoCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatBubbleContainer, @NonNull ShapeableImageView civChatAvatar,
      @NonNull ConstraintLayout clVideoContent, @NonNull ImageView ivChatBadge,
      @NonNull ImageView ivPlayIcon, @NonNull ShapeableImageView ivVideoContent,
      @NonNull LinearLayout llContentMessage, @NonNull LinearLayoutCompat llIdentity,
      @NonNull LinearLayoutCompat llLastRead, @NonNull LinearLayout llMessageContainer,
      @NonNull ProgressBar progressBarLoadThumbnail, @NonNull ProgressBar progressBarVideo,
      @NonNull PeldavikReplyView replyChatComment, @NonNull TextView tvChatFailed,
      @NonNull TextView tvChatIdentity, @NonNull TextView tvChatSending,
      @NonNull TextView tvChatTimestamp, @NonNull TextView tvDateGroup,
      @NonNull TextView tvLastRead, @NonNull EmojiTextView tvVideoCaption,
      @NonNull TextView tvVideoName) {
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

  /**
   * Inflates without a parent and without attaching. This matches calling the three-argument
   * overload with null and false.
   */
  @NonNull
  public static ItemMyVideoCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyVideoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create layout params from it. attachToRoot
    // stays false so the inflater returns the new root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.item_my_video_comment, parent, false);
    // Attaching is done by hand after inflation. A true flag with a null parent throws on this
    // call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides which id is reported when several are absent. For instance, with both
   * iv_play_icon and tv_video_name missing, the exception names iv_play_icon because it is
   * searched fourth and tv_video_name last.
   */
  @NonNull
  public static ItemMyVideoCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.chat_bubble_container;
      // findChildViewById looks only below rootView, never at rootView itself, and returns null
      // when nothing matches. The returned view is cast to the declared type, so a wrong view
      // class under a right id fails with ClassCastException.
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

      // No search is made for this field because the root holds the id and findChildViewById would
      // never match it. The cast throws ClassCastException if the root is not a LinearLayout.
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

      // Every lookup above has returned non-null by this point, so all 22 arguments are non-null,
      // matching the NonNull annotations on the fields.
      return new ItemMyVideoCommentBinding((LinearLayout) rootView, chatBubbleContainer,
          civChatAvatar, clVideoContent, ivChatBadge, ivPlayIcon, ivVideoContent, llContentMessage,
          llIdentity, llLastRead, llMessageContainer, progressBarLoadThumbnail, progressBarVideo,
          replyChatComment, tvChatFailed, tvChatIdentity, tvChatSending, tvChatTimestamp,
          tvDateGroup, tvLastRead, tvVideoCaption, tvVideoName);
    }
    // id still holds the value set just before the failed lookup. getResourceName converts it to
    // package:type/name text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
