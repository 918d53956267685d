/*
 * Wraps the voice_chat_room_item layout, exposing its root and six named children as typed fields:
 * a bubble container, an avatar, a badge image and three text views. The inflate overloads create
 * the view tree and pass it to bind. bind resolves the children by id, reuses the root as
 * llVoiceUserContainer, and throws with the missing resource's name when any lookup fails.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.peldavik.chat.R;

/**
 * Built only through inflate or bind, since the constructor is private; rootView and
 * llVoiceUserContainer refer to the same LinearLayout.
 */
public final class VoiceChatRoomItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatBubbleContainer;

  @NonNull
  public final ShapeableImageView civVoiceAvatar;

  @NonNull
  public final ImageView ivVoiceBadge;

  @NonNull
  public final LinearLayout llVoiceUserContainer;

  @NonNull
  public final TextView tvVoiceConnected;

  @NonNull
  public final TextView tvVoiceIdentity;

  @NonNull
  public final TextView tvVoiceNotConnected;

  private VoiceChatRoomItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatBubbleContainer, @NonNull ShapeableImageView civVoiceAvatar,
      @NonNull ImageView ivVoiceBadge, @NonNull LinearLayout llVoiceUserContainer,
      @NonNull TextView tvVoiceConnected, @NonNull TextView tvVoiceIdentity,
      @NonNull TextView tvVoiceNotConnected) {
    this.rootView = rootView;
    this.chatBubbleContainer = chatBubbleContainer;
    this.civVoiceAvatar = civVoiceAvatar;
    this.ivVoiceBadge = ivVoiceBadge;
    this.llVoiceUserContainer = llVoiceUserContainer;
    this.tvVoiceConnected = tvVoiceConnected;
    this.tvVoiceIdentity = tvVoiceIdentity;
    this.tvVoiceNotConnected = tvVoiceNotConnected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceChatRoomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceChatRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the root take layout parameters matching
    // that parent without being added. A true attachToParent then needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.voice_chat_room_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceChatRoomItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in field order and stop at the first null, leaving id set to that view. So only
    // the first missing child is reported, even if several are absent.
    missingId: {
      id = R.id.chat_bubble_container;
      LinearLayout chatBubbleContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatBubbleContainer == null) {
        break missingId;
      }

      id = R.id.civ_voice_avatar;
      ShapeableImageView civVoiceAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civVoiceAvatar == null) {
        break missingId;
      }

      id = R.id.iv_voice_badge;
      ImageView ivVoiceBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceBadge == null) {
        break missingId;
      }

      // The root is cast here, only after the first three lookups succeed. If one of those fails
      // the block exits first, so a missing child is reported before a wrong root type would raise
      // ClassCastException.
      LinearLayout llVoiceUserContainer = (LinearLayout) rootView;

      id = R.id.tv_voice_connected;
      TextView tvVoiceConnected = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceConnected == null) {
        break missingId;
      }

      id = R.id.tv_voice_identity;
      TextView tvVoiceIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceIdentity == null) {
        break missingId;
      }

      id = R.id.tv_voice_not_connected;
      TextView tvVoiceNotConnected = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceNotConnected == null) {
        break missingId;
      }

      return new VoiceChatRoomItemBinding((LinearLayout) rootView, chatBubbleContainer,
          civVoiceAvatar, ivVoiceBadge, llVoiceUserContainer, tvVoiceConnected, tvVoiceIdentity,
          tvVoiceNotConnected);
    }
    // For example, if tv_voice_identity is missing while the earlier views exist, id is
    // R.id.tv_voice_identity and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
