/*
 * Holds references to the root ConstraintLayout and the two image views of the
 * item_media_content_room_chat layout. Both inflate overloads hand the inflated view to bind. bind
 * looks up the thumbnail, then the play icon, and throws naming the first id not found.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.chat.R;

public final class ItemMediaContentRoomChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMediaThumbnail;

  @NonNull
  public final AppCompatImageView ivPlayIcon;

  private ItemMediaContentRoomChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMediaThumbnail, @NonNull AppCompatImageView ivPlayIcon) {
    this.rootView = rootView;
    this.ivMediaThumbnail = ivMediaThumbnail;
    this.ivPlayIcon = ivPlayIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaContentRoomChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaContentRoomChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches separately, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_media_content_room_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaContentRoomChatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // If the thumbnail is missing, id still holds iv_media_thumbnail when the block is left, so
    // the play icon is never checked and only that name appears in the message.
    missingId: {
      id = R.id.iv_media_thumbnail;
      AppCompatImageView ivMediaThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaThumbnail == null) {
        break missingId;
      }

      id = R.id.iv_play_icon;
      AppCompatImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after both lookups succeeded.
      return new ItemMediaContentRoomChatBinding((ConstraintLayout) rootView, ivMediaThumbnail,
          ivPlayIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
