/*
 * Maps the item_my_call_single_comment layout onto final fields for a call message row, including
 * the caller name and a join-call action. Instances come only from bind, either called directly on
 * an inflated root or reached through inflate, which inflates the layout first. bind resolves
 * twelve children by resource ID and reuses the root itself as llMessageContainer. Any missing
 * child stops the process with a NullPointerException, so a returned binding never has an empty
 * field. The view tree is fixed at construction, and the binding holds no state beyond these
 * references.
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

public final class ItemMyCallSingleCommentBinding implements ViewBinding {
  /**
   * Root of the bound tree; the same object is exposed as llMessageContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView civChatAvatar;

  @NonNull
  public final ImageView ivChatBadge;

  /**
   * Unlike llMessageContainer, this is a separate child found by the ll_call_message ID, not the
   * root.
   */
  @NonNull
  public final LinearLayout llCallMessage;

  @NonNull
  public final LinearLayoutCompat llLastRead;

  /**
   * Assigned the root view by a cast in bind, so it is identical to getRoot() and is never
   * searched for by ID.
   */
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

  /**
   * Only bind calls this, and only after all twelve lookups have succeeded.
   */
  private ItemMyCallSingleCommentBinding(@NonNull LinearLayout rootView,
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

  /**
   * Returns the LinearLayout type, saving callers a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no layout parameters from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemMyCallSingleCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, or parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ItemMyCallSingleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's root and not parent, which
    // keeps bind working; attaching is done separately just below.
    View root = inflater.inflate(R.layout.item_my_call_single_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCallSingleCommentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break from any null check leaves this labeled block without reaching the return, and id
    // names the view that failed; completing the block means every view exists.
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

      // Checked before ll_last_read, so if both are missing the error names ll_call_message.
      id = R.id.ll_call_message;
      LinearLayout llCallMessage = ViewBindings.findChildViewById(rootView, id);
      if (llCallMessage == null) {
        break missingId;
      }

      id = R.id.ll_last_read;
      LinearLayoutCompat llLastRead = ViewBindings.findChildViewById(rootView, id);
      if (llLastRead == null) {
        break missingId;
      }

      // Cast from the root rather than looked up, so this step cannot fail on a missing ID and
      // leaves id unchanged; a root that is not a LinearLayout throws ClassCastException.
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

      // rootView and llMessageContainer receive the same object here.
      return new ItemMyCallSingleCommentBinding((LinearLayout) rootView, civChatAvatar, ivChatBadge,
          llCallMessage, llLastRead, llMessageContainer, tvCallerName, tvChatFailed, tvChatIdentity,
          tvChatSending, tvChatTimestamp, tvDateGroup, tvJoinCallAction, tvLastRead);
    }
    // Turns the numeric id into its full package:type/entry resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with tv_caller_name and tv_join_call_action both absent, tv_caller_name is reached
    // first and is the only ID reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
