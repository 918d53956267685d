/*
 * Binds typed references to the views of the item_official_rooms layout, whose root is a
 * ConstraintLayout that also serves as cardRoom. inflate creates the tree and passes it to bind,
 * or callers pass their own root to bind. bind searches the children in a fixed order and builds
 * the binding only when each one is found; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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

/**
 * The fields are final and filled only by the private constructor that bind invokes, so a binding
 * always points at one view tree.
 */
public final class ItemOfficialRoomsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnRight;

  /**
   * Same object as getRoot(); bind casts the root rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout cardRoom;

  @NonNull
  public final ShapeableImageView cvChatRoom;

  @NonNull
  public final View gradientView2;

  @NonNull
  public final View gradientView3;

  @NonNull
  public final AppCompatImageView ivBackgroundItem;

  @NonNull
  public final AppCompatImageView ivBadgeRoom;

  @NonNull
  public final LinearLayoutCompat llAvatarMember;

  @NonNull
  public final RelativeLayout llImage;

  @NonNull
  public final AppCompatTextView tvCountMember;

  @NonNull
  public final AppCompatTextView tvNameRoom;

  /**
   * Argument order in bind must follow this parameter list. Several parameters share
   * AppCompatImageView, AppCompatTextView or View, so a mix-up would not be caught at compile
   * time.
   */
  private ItemOfficialRoomsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnRight, @NonNull ConstraintLayout cardRoom,
      @NonNull ShapeableImageView cvChatRoom, @NonNull View gradientView2,
      @NonNull View gradientView3, @NonNull AppCompatImageView ivBackgroundItem,
      @NonNull AppCompatImageView ivBadgeRoom, @NonNull LinearLayoutCompat llAvatarMember,
      @NonNull RelativeLayout llImage, @NonNull AppCompatTextView tvCountMember,
      @NonNull AppCompatTextView tvNameRoom) {
    this.rootView = rootView;
    this.btnRight = btnRight;
    this.cardRoom = cardRoom;
    this.cvChatRoom = cvChatRoom;
    this.gradientView2 = gradientView2;
    this.gradientView3 = gradientView3;
    this.ivBackgroundItem = ivBackgroundItem;
    this.ivBadgeRoom = ivBadgeRoom;
    this.llAvatarMember = llAvatarMember;
    this.llImage = llImage;
    this.tvCountMember = tvCountMember;
    this.tvNameRoom = tvNameRoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfficialRoomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfficialRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToRoot is false so the returned view is the
    // new root that bind expects.
    View root = inflater.inflate(R.layout.item_official_rooms, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If several ids are absent, only the first in lookup order is named. For example, with
   * cv_chat_room and tv_name_room both missing, the exception names cv_chat_room.
   */
  @NonNull
  public static ItemOfficialRoomsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_right;
      AppCompatImageView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      // The root holds this id and findChildViewById skips the root, so it is cast instead. A root
      // of another class throws ClassCastException here.
      ConstraintLayout cardRoom = (ConstraintLayout) rootView;

      id = R.id.cv_chat_room;
      ShapeableImageView cvChatRoom = ViewBindings.findChildViewById(rootView, id);
      if (cvChatRoom == null) {
        break missingId;
      }

      id = R.id.gradient_view2;
      // Declared as plain View, so any view class under this id is accepted. Only a missing id
      // fails.
      View gradientView2 = ViewBindings.findChildViewById(rootView, id);
      if (gradientView2 == null) {
        break missingId;
      }

      id = R.id.gradient_view3;
      View gradientView3 = ViewBindings.findChildViewById(rootView, id);
      if (gradientView3 == null) {
        break missingId;
      }

      id = R.id.iv_background_item;
      AppCompatImageView ivBackgroundItem = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundItem == null) {
        break missingId;
      }

      id = R.id.iv_badge_room;
      AppCompatImageView ivBadgeRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeRoom == null) {
        break missingId;
      }

      id = R.id.ll_avatar_member;
      LinearLayoutCompat llAvatarMember = ViewBindings.findChildViewById(rootView, id);
      if (llAvatarMember == null) {
        break missingId;
      }

      id = R.id.ll_image;
      RelativeLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.tv_count_member;
      AppCompatTextView tvCountMember = ViewBindings.findChildViewById(rootView, id);
      if (tvCountMember == null) {
        break missingId;
      }

      id = R.id.tv_name_room;
      AppCompatTextView tvNameRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRoom == null) {
        break missingId;
      }

      // Reached only once each lookup has found its view, so every field of the result is
      // non-null.
      return new ItemOfficialRoomsBinding((ConstraintLayout) rootView, btnRight, cardRoom,
          cvChatRoom, gradientView2, gradientView3, ivBackgroundItem, ivBadgeRoom, llAvatarMember,
          llImage, tvCountMember, tvNameRoom);
    }
    // getResourceName maps the id that failed to its package:type/name text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
