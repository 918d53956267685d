/*
 * Turns the view tree of R.layout.item_blank into an object whose fields point straight at its
 * child views, so callers can skip repeated id lookups. Both inflate overloads build the tree and
 * hand its root to bind. bind resolves each required child in a fixed order and only then calls
 * the private constructor, so every instance it returns holds non-null views. A caller that
 * already has the row view, for example a recycled one, can call bind directly and skip inflation.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Instances come only from bind, because the constructor is private; every field is final and
 * keeps the view it got there.
 */
public final class ItemBlankBinding implements ViewBinding {
  /**
   * bind passes the same root object here and as clItemBlank, so the two always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView civChatAvatar;

  @NonNull
  public final ConstraintLayout clItemBlank;

  @NonNull
  public final ImageView ivChatBadge;

  @NonNull
  public final LinearLayoutCompat llLastRead;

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
  public final TextView tvUserJoinedIdentity;

  private ItemBlankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView civChatAvatar, @NonNull ConstraintLayout clItemBlank,
      @NonNull ImageView ivChatBadge, @NonNull LinearLayoutCompat llLastRead,
      @NonNull TextView tvChatFailed, @NonNull TextView tvChatIdentity,
      @NonNull TextView tvChatSending, @NonNull TextView tvChatTimestamp,
      @NonNull TextView tvDateGroup, @NonNull TextView tvLastRead,
      @NonNull TextView tvUserJoinedIdentity) {
    this.rootView = rootView;
    this.civChatAvatar = civChatAvatar;
    this.clItemBlank = clItemBlank;
    this.ivChatBadge = ivChatBadge;
    this.llLastRead = llLastRead;
    this.tvChatFailed = tvChatFailed;
    this.tvChatIdentity = tvChatIdentity;
    this.tvChatSending = tvChatSending;
    this.tvChatTimestamp = tvChatTimestamp;
    this.tvDateGroup = tvDateGroup;
    this.tvLastRead = tvLastRead;
    this.tvUserJoinedIdentity = tvUserJoinedIdentity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so its layout_
    // attributes are dropped and the view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout root itself rather than the parent; a
    // given parent still shapes the root's layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_blank, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must not be null in that case or this
      // line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlankBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing ends in an exception naming its id.
    int id;
    // Every break jumps past the return to the error code below, and id still holds the lookup
    // that failed, because each id is assigned just before its lookup.
    missingId: {
      id = R.id.civ_chat_avatar;
      ShapeableImageView civChatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civChatAvatar == null) {
        break missingId;
      }

      // No lookup is needed because the root is this view, so it can never be reported missing; a
      // root that is not a ConstraintLayout throws ClassCastException here instead.
      ConstraintLayout clItemBlank = (ConstraintLayout) rootView;

      id = R.id.iv_chat_badge;
      ImageView ivChatBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivChatBadge == null) {
        break missingId;
      }

      id = R.id.ll_last_read;
      LinearLayoutCompat llLastRead = ViewBindings.findChildViewById(rootView, id);
      if (llLastRead == null) {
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

      id = R.id.tv_user_joined_identity;
      TextView tvUserJoinedIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvUserJoinedIdentity == null) {
        break missingId;
      }

      // Reached only when all ten lookups have found a view; rootView is cast again to fill the
      // root field.
      return new ItemBlankBinding((ConstraintLayout) rootView, civChatAvatar, clItemBlank,
          ivChatBadge, llLastRead, tvChatFailed, tvChatIdentity, tvChatSending, tvChatTimestamp,
          tvDateGroup, tvLastRead, tvUserJoinedIdentity);
    }
    // getResourceName gives the full name, so a missing tv_date_group is reported as
    // "<package>:id/tv_date_group", not as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
