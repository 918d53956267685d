/*
 * Maps the views of R.layout.item_call_single_comment, a row whose root is a LinearLayout, onto
 * typed final fields. inflate builds the tree and then calls bind, and bind checks the required
 * children one at a time in a fixed order before it calls the private constructor. A caller that
 * already holds a matching view can therefore call bind alone, and one that needs a fresh row
 * calls inflate. Either way, the resulting instance exposes the root through getRoot and each
 * child through a public field, with no further lookups.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.peldavik.chat.R;

/**
 * Only bind constructs this class, so a caller never sees an instance with a null view.
 */
public final class ItemCallSingleCommentBinding implements ViewBinding {
  /**
   * Same object as llMessageContainer; bind supplies the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView civChatAvatar;

  @NonNull
  public final ImageView ivChatBadge;

  @NonNull
  public final LinearLayout llCallMessage;

  @NonNull
  public final LinearLayoutCompat llLastRead;

  @NonNull
  public final LinearLayout llMessageContainer;

  @NonNull
  public final TextView tvCallerName;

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
  public final TextView tvJoinCallAction;

  @NonNull
  public final TextView tvLastRead;

  private ItemCallSingleCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView civChatAvatar, @NonNull ImageView ivChatBadge,
      @NonNull LinearLayout llCallMessage, @NonNull LinearLayoutCompat llLastRead,
      @NonNull LinearLayout llMessageContainer, @NonNull TextView tvCallerName,
      @NonNull TextView tvChatFailed, @NonNull TextView tvChatIdentity,
      @NonNull TextView tvChatSending, @NonNull TextView tvChatTimestamp,
      @NonNull TextView tvDateGroup, @NonNull TextView tvJoinCallAction,
      @NonNull TextView tvLastRead) {
    this.rootView = rootView;
    this.civChatAvatar = civChatAvatar;
    this.ivChatBadge = ivChatBadge;
    this.llCallMessage = llCallMessage;
    this.llLastRead = llLastRead;
    this.llMessageContainer = llMessageContainer;
    this.tvCallerName = tvCallerName;
    this.tvChatFailed = tvChatFailed;
    this.tvChatIdentity = tvChatIdentity;
    this.tvChatSending = tvChatSending;
    this.tvChatTimestamp = tvChatTimestamp;
    this.tvDateGroup = tvDateGroup;
    this.tvJoinCallAction = tvJoinCallAction;
    this.tvLastRead = tvLastRead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallSingleCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallSingleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value even when a parent is given; the
    // parent is used only to build layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.item_call_single_comment, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so a null parent with true fails here with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallSingleCommentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing ends in an exception naming its id.
    int id;
    // A break from any check lands after this block; since id is set just before each lookup, it
    // names the first child that was missing.
    missingId: {
      id = R.id.civ_chat_avatar;
      ShapeableImageView civChatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civChatAvatar == null) {
        break missingId;
      }

      id = R.id.iv_chat_badge;
      ImageView ivChatBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivChatBadge == null) {
        break missingId;
      }

      id = R.id.ll_call_message;
      // Lookups run in field order, so if several ids are absent, only the first, for example
      // ll_call_message before tv_caller_name, shows up in the exception; the others appear one at
      // a time as each is added.
      LinearLayout llCallMessage = ViewBindings.findChildViewById(rootView, id);
      if (llCallMessage == null) {
        break missingId;
      }

      id = R.id.ll_last_read;
      LinearLayoutCompat llLastRead = ViewBindings.findChildViewById(rootView, id);
      if (llLastRead == null) {
        break missingId;
      }

      // The root is reused as llMessageContainer rather than looked up, so this field can never be
      // the one reported; a root of another type fails the cast with ClassCastException.
      LinearLayout llMessageContainer = (LinearLayout) rootView;

      id = R.id.tv_caller_name;
      TextView tvCallerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCallerName == null) {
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

      id = R.id.tv_join_call_action;
      TextView tvJoinCallAction = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinCallAction == null) {
        break missingId;
      }

      id = R.id.tv_last_read;
      TextView tvLastRead = ViewBindings.findChildViewById(rootView, id);
      if (tvLastRead == null) {
        break missingId;
      }

      // Only reached after all twelve lookups found a view.
      return new ItemCallSingleCommentBinding((LinearLayout) rootView, civChatAvatar, ivChatBadge,
          llCallMessage, llLastRead, llMessageContainer, tvCallerName, tvChatFailed, tvChatIdentity,
          tvChatSending, tvChatTimestamp, tvDateGroup, tvJoinCallAction, tvLastRead);
    }
    // For a missing tv_join_call_action, id is R.id.tv_join_call_action and the message ends with
    // the full resource name "<package>:id/tv_join_call_action".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
