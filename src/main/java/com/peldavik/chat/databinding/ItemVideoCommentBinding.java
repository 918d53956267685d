/*
 * Binds the children of the item_video_comment layout, whose root is a LinearLayout, to typed,
 * final fields. The inflate overloads inflate the layout and pass the root to bind. bind looks up
 * thirteen children one after another and keeps the first id that fails, then either builds the
 * binding through the private constructor or throws with that id's resource name. Because
 * construction happens only after every lookup succeeds, each public field of a constructed
 * instance refers to a view. The fields mix layout, image and text types, including a
 * PeldavikReplyView and an EmojiTextView, and each declared type has to match the type the layout
 * uses for that id.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.peldavik.chat.R;
import com.peldavik.chat.app.ui.components.PeldavikReplyView;
import com.vanniktech.emoji.EmojiTextView;

public final class ItemVideoCommentBinding implements ViewBinding {
  /**
   * Returned by getRoot as LinearLayout. llContentMessage is a different view because bind finds
   * it below the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clVideoContent;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final ShapeableImageView ivVideoContent;

  @NonNull
  public final LinearLayoutCompat llContainerComment;

  @NonNull
  public final LinearLayout llContentMessage;

  @NonNull
  public final LinearLayoutCompat llIdentity;

  /**
   * The only field typed as an app-specific view class; code using it can call PeldavikReplyView
   * methods without casting.
   */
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
  public final EmojiTextView tvVideoCaption;

  @NonNull
  public final TextView tvVideoName;

  /**
   * Private, so bind is the only way to obtain an instance, and it passes only views it has
   * checked for null.
   */
  private ItemVideoCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clVideoContent, @NonNull ImageView ivPlayIcon,
      @NonNull ShapeableImageView ivVideoContent,
      @NonNull LinearLayoutCompat llContainerComment, @NonNull LinearLayout llContentMessage,
      @NonNull LinearLayoutCompat llIdentity, @NonNull PeldavikReplyView replyChatComment,
      @NonNull ShapeableImageView sivChatAvatar, @NonNull AppCompatTextView tvChannelName,
      @NonNull TextView tvChatIdentity, @NonNull TextView tvChatTimestamp,
      @NonNull EmojiTextView tvVideoCaption, @NonNull TextView tvVideoName) {
    this.rootView = rootView;
    this.clVideoContent = clVideoContent;
    this.ivPlayIcon = ivPlayIcon;
    this.ivVideoContent = ivVideoContent;
    this.llContainerComment = llContainerComment;
    this.llContentMessage = llContentMessage;
    this.llIdentity = llIdentity;
    this.replyChatComment = replyChatComment;
    this.sivChatAvatar = sivChatAvatar;
    this.tvChannelName = tvChannelName;
    this.tvChatIdentity = tvChatIdentity;
    this.tvChatTimestamp = tvChatTimestamp;
    this.tvVideoCaption = tvVideoCaption;
    this.tvVideoName = tvVideoName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays detached until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while attachToRoot stays false. Attaching
    // happens below, and only on request.
    View root = inflater.inflate(R.layout.item_video_comment, parent, false);
    // attachToParent true with a null parent fails at addView, so callers that ask to attach must
    // pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks thirteen children in a fixed order and returns a binding only if all are present.
   * rootView must be a LinearLayout, or the cast in the return statement throws
   * ClassCastException.
   */
  @NonNull
  public static ItemVideoCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The first lookup, so a layout with no matching children at all reports cl_video_content.
      id = R.id.cl_video_content;
      ConstraintLayout clVideoContent = ViewBindings.findChildViewById(rootView, id);
      if (clVideoContent == null) {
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

      id = R.id.ll_container_comment;
      LinearLayoutCompat llContainerComment = ViewBindings.findChildViewById(rootView, id);
      if (llContainerComment == null) {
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

      id = R.id.reply_chat_comment;
      // findChildViewById returns whatever type the assignment asks for. If the layout declares
      // another class under reply_chat_comment, a ClassCastException is thrown here, not a
      // missing-view error.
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

      id = R.id.tv_video_caption;
      // Same rule as the reply view: the layout must use EmojiTextView, or a subclass of it, for
      // tv_video_caption.
      EmojiTextView tvVideoCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCaption == null) {
        break missingId;
      }

      id = R.id.tv_video_name;
      TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned views. The root cast happens here, after
      // the children are resolved.
      return new ItemVideoCommentBinding((LinearLayout) rootView, clVideoContent, ivPlayIcon,
          ivVideoContent, llContainerComment, llContentMessage, llIdentity, replyChatComment,
          sivChatAvatar, tvChannelName, tvChatIdentity, tvChatTimestamp, tvVideoCaption,
          tvVideoName);
    }
    // The saved id is turned into its resource name, for example one ending in "id/tv_video_name",
    // so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
