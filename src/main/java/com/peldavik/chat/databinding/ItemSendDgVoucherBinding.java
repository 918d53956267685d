/*
 * Wraps the views of the item_send_dg_voucher layout so callers reach them as typed fields instead
 * of repeated id lookups. The inflate overloads build the view tree from the layout and pass its
 * root to bind. bind finds each required child, casts the root to LinearLayout and passes
 * everything to the private constructor. Each field is final and set once, so a binding does not
 * change after it is built. When any required child is absent, bind throws instead of returning a
 * partly filled binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.peldavik.chat.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ItemSendDgVoucherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView civChatAvatar;

  @NonNull
  public final ImageView imgPoint;

  @NonNull
  public final ImageView ivChatBadge;

  @NonNull
  public final ConstraintLayout llCallMessage;

  @NonNull
  public final LinearLayoutCompat llLastRead;

  /**
   * bind does not look this up as a child: it assigns the root itself here, so this is the same
   * LinearLayout that getRoot returns.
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
  public final TextView tvDgVoucherMessage;

  @NonNull
  public final TextView tvLastRead;

  /**
   * Stores references only. All checking happens in bind, which is the only caller.
   */
  private ItemSendDgVoucherBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView civChatAvatar, @NonNull ImageView imgPoint,
      @NonNull ImageView ivChatBadge, @NonNull ConstraintLayout llCallMessage,
      @NonNull LinearLayoutCompat llLastRead, @NonNull LinearLayout llMessageContainer,
      @NonNull TextView tvChatFailed, @NonNull TextView tvChatIdentity,
      @NonNull TextView tvChatSending, @NonNull TextView tvChatTimestamp,
      @NonNull TextView tvDateGroup, @NonNull TextView tvDgVoucherMessage,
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
    this.tvDgVoucherMessage = tvDgVoucherMessage;
    this.tvLastRead = tvLastRead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater applies no parent-based layout params to the root and
   * attaches nothing.
   */
  @NonNull
  public static ItemSendDgVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSendDgVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params suited to parent.
    // The inflater still returns the layout's own root rather than parent, which bind needs.
    // Adding to parent is done separately below.
    View root = inflater.inflate(R.layout.item_send_dg_voucher, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSendDgVoucherBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id so it can be reported by resource name.
    int id;
    // Lookups run in this fixed order and stop at the first miss, so only the earliest missing id
    // is reported. For example, if both img_point and tv_last_read are absent, the message names
    // img_point.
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

      // The root is cast rather than searched. A root that is not a LinearLayout throws
      // ClassCastException here, and only after the five earlier lookups have passed.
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

      id = R.id.tv_dg_voucher_message;
      TextView tvDgVoucherMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDgVoucherMessage == null) {
        break missingId;
      }

      id = R.id.tv_last_read;
      TextView tvLastRead = ViewBindings.findChildViewById(rootView, id);
      if (tvLastRead == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view, so every argument is non-null.
      return new ItemSendDgVoucherBinding((LinearLayout) rootView, civChatAvatar, imgPoint,
          ivChatBadge, llCallMessage, llLastRead, llMessageContainer, tvChatFailed, tvChatIdentity,
          tvChatSending, tvChatTimestamp, tvDateGroup, tvDgVoucherMessage, tvLastRead);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
