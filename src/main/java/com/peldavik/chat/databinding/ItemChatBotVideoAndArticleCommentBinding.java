/*
 * Binds the views of the item_chat_bot_video_and_article_comment layout to typed fields: the
 * LinearLayout root plus twelve views found beneath it. Callers either inflate the layout through
 * one of the two inflate methods, which both end in bind, or pass an already inflated root
 * straight to bind. bind looks up every child by id in a fixed order and builds the instance only
 * when all of them are found; otherwise it throws and names the first id it could not find. Every
 * field is final and is set once in the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.peldavik.chat.R;

public final class ItemChatBotVideoAndArticleCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clVideoContent;

  @NonNull
  public final AppCompatImageView ivOfficialRoom;

  @NonNull
  public final ShapeableImageView ivVideoArticleContent;

  @NonNull
  public final LinearLayoutCompat llContainerComment;

  @NonNull
  public final LinearLayoutCompat llIdentity;

  @NonNull
  public final ShapeableImageView sivChatAvatar;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final AppCompatTextView tvChannelName;

  @NonNull
  public final TextView tvChatIdentity;

  @NonNull
  public final TextView tvChatTimestamp;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only path to an instance and every field is a view that bind actually
   * found.
   */
  private ItemChatBotVideoAndArticleCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clVideoContent, @NonNull AppCompatImageView ivOfficialRoom,
      @NonNull ShapeableImageView ivVideoArticleContent,
      @NonNull LinearLayoutCompat llContainerComment, @NonNull LinearLayoutCompat llIdentity,
      @NonNull ShapeableImageView sivChatAvatar, @NonNull TextView tvBody,
      @NonNull TextView tvCategory, @NonNull AppCompatTextView tvChannelName,
      @NonNull TextView tvChatIdentity, @NonNull TextView tvChatTimestamp, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clVideoContent = clVideoContent;
    this.ivOfficialRoom = ivOfficialRoom;
    this.ivVideoArticleContent = ivVideoArticleContent;
    this.llContainerComment = llContainerComment;
    this.llIdentity = llIdentity;
    this.sivChatAvatar = sivChatAvatar;
    this.tvBody = tvBody;
    this.tvCategory = tvCategory;
    this.tvChannelName = tvChannelName;
    this.tvChatIdentity = tvChatIdentity;
    this.tvChatTimestamp = tvChatTimestamp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBotVideoAndArticleCommentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBotVideoAndArticleCommentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the view, while a non-null parent still supplies
    // layout params; attaching is done by the addView below instead. With attachToParent true the
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_chat_bot_video_and_article_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws after the root has already been added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemChatBotVideoAndArticleCommentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block past the return and lands on the throw, with id
    // still holding the id that was not found. Lookups stop at the first miss: if tv_body is
    // absent, the error names tv_body and tv_category through tv_title are never checked.
    missingId: {
      id = R.id.cl_video_content;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // a different class throws ClassCastException rather than the missing-view error.
      ConstraintLayout clVideoContent = ViewBindings.findChildViewById(rootView, id);
      if (clVideoContent == null) {
        break missingId;
      }

      id = R.id.iv_official_room;
      AppCompatImageView ivOfficialRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialRoom == null) {
        break missingId;
      }

      id = R.id.iv_video_article_content;
      ShapeableImageView ivVideoArticleContent = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoArticleContent == null) {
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

      id = R.id.siv_chat_avatar;
      ShapeableImageView sivChatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivChatAvatar == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all twelve lookups succeed, so a root of
      // another type is detected last.
      return new ItemChatBotVideoAndArticleCommentBinding((LinearLayout) rootView, clVideoContent,
          ivOfficialRoom, ivVideoArticleContent, llContainerComment, llIdentity, sivChatAvatar,
          tvBody, tvCategory, tvChannelName, tvChatIdentity, tvChatTimestamp, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
