/*
 * Binds the item_chat_bot_video_and_article layout, a chat bubble holding a video thumbnail with
 * play icon and progress bars plus title, category and body text, to typed final fields. Callers
 * obtain an instance through inflate, which inflates the layout, optionally attaches it, and
 * delegates to bind, or call bind on an existing root. bind resolves twenty-one children by id in
 * a fixed order and takes the root itself as llMessageContainer. It either constructs the object
 * with all twenty-two view fields set or throws with the first missing id. The instance keeps no
 * state beyond these final references.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.peldavik.chat.R;

/**
 * Twenty-two view fields plus the root; all are set once in the constructor and never reassigned.
 */
public final class ItemChatBotVideoAndArticleBinding implements ViewBinding {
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
  public final AppCompatImageView ivOfficialRoom;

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
   * Holds the root view itself, cast in bind, not a separate child, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llMessageContainer;

  @NonNull
  public final ProgressBar progressBarLoadThumbnail;

  @NonNull
  public final ProgressBar progressBarVideo;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvCategory;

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
  public final TextView tvTitle;

  /**
   * Reached only from bind after every lookup succeeded. Most parameters are TextView, ImageView
   * or ProgressBar pairs, so the argument order in bind must match this list exactly, since a
   * swapped pair compiles and silently binds the wrong view.
   */
  private ItemChatBotVideoAndArticleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatBubbleContainer, @NonNull ShapeableImageView civChatAvatar,
      @NonNull ConstraintLayout clVideoContent, @NonNull ImageView ivChatBadge,
      @NonNull AppCompatImageView ivOfficialRoom, @NonNull ImageView ivPlayIcon,
      @NonNull ShapeableImageView ivVideoContent, @NonNull LinearLayout llContentMessage,
      @NonNull LinearLayoutCompat llIdentity, @NonNull LinearLayoutCompat llLastRead,
      @NonNull LinearLayout llMessageContainer, @NonNull ProgressBar progressBarLoadThumbnail,
      @NonNull ProgressBar progressBarVideo, @NonNull TextView tvBody, @NonNull TextView tvCategory,
      @NonNull TextView tvChatFailed, @NonNull TextView tvChatIdentity,
      @NonNull TextView tvChatSending, @NonNull TextView tvChatTimestamp,
      @NonNull TextView tvDateGroup, @NonNull TextView tvLastRead, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.chatBubbleContainer = chatBubbleContainer;
    this.civChatAvatar = civChatAvatar;
    this.clVideoContent = clVideoContent;
    this.ivChatBadge = ivChatBadge;
    this.ivOfficialRoom = ivOfficialRoom;
    this.ivPlayIcon = ivPlayIcon;
    this.ivVideoContent = ivVideoContent;
    this.llContentMessage = llContentMessage;
    this.llIdentity = llIdentity;
    this.llLastRead = llLastRead;
    this.llMessageContainer = llMessageContainer;
    this.progressBarLoadThumbnail = progressBarLoadThumbnail;
    this.progressBarVideo = progressBarVideo;
    this.tvBody = tvBody;
    this.tvCategory = tvCategory;
    this.tvChatFailed = tvChatFailed;
    this.tvChatIdentity = tvChatIdentity;
    this.tvChatSending = tvChatSending;
    this.tvChatTimestamp = tvChatTimestamp;
    this.tvDateGroup = tvDateGroup;
    this.tvLastRead = tvLastRead;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBotVideoAndArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBotVideoAndArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root, which bind requires; attaching is left to
    // the addView below.
    View root = inflater.inflate(R.layout.item_chat_bot_video_and_article, parent, false);
    // A true attachToParent with a null parent would fail at addView, so callers attaching must
    // supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBotVideoAndArticleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each of the twenty-one lookups so that the break leaves the failing id in
    // it. The order is alphabetical by field name and determines which id is reported when several
    // are absent.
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

      id = R.id.iv_official_room;
      AppCompatImageView ivOfficialRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialRoom == null) {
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

      // No lookup here: the root is cast directly, so a root that is not a LinearLayout throws
      // ClassCastException at this point, before any later lookup runs.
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

      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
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

      // This is the last required lookup; passing it means all twenty-one children were found.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llMessageContainer, and the order
      // must follow the constructor's parameter list.
      return new ItemChatBotVideoAndArticleBinding((LinearLayout) rootView, chatBubbleContainer,
          civChatAvatar, clVideoContent, ivChatBadge, ivOfficialRoom, ivPlayIcon, ivVideoContent,
          llContentMessage, llIdentity, llLastRead, llMessageContainer, progressBarLoadThumbnail,
          progressBarVideo, tvBody, tvCategory, tvChatFailed, tvChatIdentity, tvChatSending,
          tvChatTimestamp, tvDateGroup, tvLastRead, tvTitle);
    }
    // Example: if progress_bar_video is the only absent view, id holds R.id.progress_bar_video at
    // the break, and the message ends with its "package:id/progress_bar_video" resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
