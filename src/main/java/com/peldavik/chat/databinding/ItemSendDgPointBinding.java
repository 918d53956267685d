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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.peldavik.chat.R;

/**
 * Holds the views of item_send_dg_point. The root is a plain LinearLayout that also serves as
 * llMessageContainer.
 */
public final class ItemSendDgPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView civChatAvatar;

  @NonNull
  public final ImageView imgPoint;

  @NonNull
  public final ImageView ivChatBadge;

  /**
   * Named like a linear layout but typed ConstraintLayout. The view under this id must be that
   * class, or the assignment after the lookup throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llCallMessage;

  @NonNull
  public final LinearLayoutCompat llLastRead;

  /**
   * Same object as the root view, so getRoot() and this field return one LinearLayout.
   */
  @NonNull
  public final LinearLayout llMessageContainer;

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
  public final TextView tvDgPointMessage;

  @NonNull
  public final TextView tvLastRead;

  private ItemSendDgPointBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView civChatAvatar, @NonNull ImageView imgPoint,
      @NonNull ImageView ivChatBadge, @NonNull ConstraintLayout llCallMessage,
      @NonNull LinearLayoutCompat llLastRead, @NonNull LinearLayout llMessageContainer,
      @NonNull TextView tvChatFailed, @NonNull TextView tvChatIdentity,
      @NonNull TextView tvChatSending, @NonNull TextView tvChatTimestamp,
      @NonNull TextView tvDateGroup, @NonNull TextView tvDgPointMessage,
      @NonNull TextView tvLastRead) {
    this.rootView = rootView;
    this.civChatAvatar = civChatAvatar;
    this.imgPoint = imgPoint;
    this.ivChatBadge = ivChatBadge;
    this.llCallMessage = llCallMessage;
    this.llLastRead = llLastRead;
    this.llMessageContainer = llMessageContainer;
    this.tvChatFailed = tvChatFailed;
    this.tvChatIdentity = tvChatIdentity;
    this.tvChatSending = tvChatSending;
    this.tvChatTimestamp = tvChatTimestamp;
    this.tvDateGroup = tvDateGroup;
    this.tvDgPointMessage = tvDgPointMessage;
    this.tvLastRead = tvLastRead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSendDgPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSendDgPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is added below only when asked. A true flag
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_send_dg_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSendDgPointBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.civ_chat_avatar;
      ShapeableImageView civChatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civChatAvatar == null) {
        break missingId;
      }

      id = R.id.img_point;
      ImageView imgPoint = ViewBindings.findChildViewById(rootView, id);
      if (imgPoint == null) {
        break missingId;
      }

      id = R.id.iv_chat_badge;
      ImageView ivChatBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivChatBadge == null) {
        break missingId;
      }

      id = R.id.ll_call_message;
      ConstraintLayout llCallMessage = ViewBindings.findChildViewById(rootView, id);
      if (llCallMessage == null) {
        break missingId;
      }

      id = R.id.ll_last_read;
      LinearLayoutCompat llLastRead = ViewBindings.findChildViewById(rootView, id);
      if (llLastRead == null) {
        break missingId;
      }

      // No lookup, because the root is used directly. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      LinearLayout llMessageContainer = (LinearLayout) rootView;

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

      id = R.id.tv_dg_point_message;
      TextView tvDgPointMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDgPointMessage == null) {
        break missingId;
      }

      id = R.id.tv_last_read;
      TextView tvLastRead = ViewBindings.findChildViewById(rootView, id);
      if (tvLastRead == null) {
        break missingId;
      }

      // rootView and llMessageContainer are passed as the same view, so changes through either
      // field affect the root.
      return new ItemSendDgPointBinding((LinearLayout) rootView, civChatAvatar, imgPoint,
          ivChatBadge, llCallMessage, llLastRead, llMessageContainer, tvChatFailed, tvChatIdentity,
          tvChatSending, tvChatTimestamp, tvDateGroup, tvDgPointMessage, tvLastRead);
    }
    // Reached only through a break, so id holds the first view not found. Its resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
