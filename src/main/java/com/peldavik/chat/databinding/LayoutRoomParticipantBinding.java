/*
 * Binds a row of five image views under a LinearLayoutCompat root and exposes them as ivMember1
 * through ivMember5. Both inflate overloads end in bind, and bind can also be called on a root
 * inflated elsewhere. bind requires all five children, so a layout variant with fewer member
 * images cannot be bound by it.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.peldavik.chat.R;

public final class LayoutRoomParticipantBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeableImageView ivMember1;

  @NonNull
  public final ShapeableImageView ivMember2;

  @NonNull
  public final ShapeableImageView ivMember3;

  @NonNull
  public final ShapeableImageView ivMember4;

  @NonNull
  public final ShapeableImageView ivMember5;

  /**
   * The five images are kept as separate fields, not an array, so code that walks them by index
   * has to name each one.
   */
  private LayoutRoomParticipantBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeableImageView ivMember1, @NonNull ShapeableImageView ivMember2,
      @NonNull ShapeableImageView ivMember3, @NonNull ShapeableImageView ivMember4,
      @NonNull ShapeableImageView ivMember5) {
    this.rootView = rootView;
    this.ivMember1 = ivMember1;
    this.ivMember2 = ivMember2;
    this.ivMember3 = ivMember3;
    this.ivMember4 = ivMember4;
    this.ivMember5 = ivMember5;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; the root joins parent only through the addView
    // below.
    View root = inflater.inflate(R.layout.layout_room_participant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomParticipantBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in member order. If iv_member_3 is missing, the block exits with id
    // equal to that ID, members 4 and 5 are never looked up, and the exception names iv_member_3.
    missingId: {
      id = R.id.iv_member_1;
      ShapeableImageView ivMember1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMember1 == null) {
        break missingId;
      }

      id = R.id.iv_member_2;
      ShapeableImageView ivMember2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMember2 == null) {
        break missingId;
      }

      id = R.id.iv_member_3;
      ShapeableImageView ivMember3 = ViewBindings.findChildViewById(rootView, id);
      if (ivMember3 == null) {
        break missingId;
      }

      id = R.id.iv_member_4;
      ShapeableImageView ivMember4 = ViewBindings.findChildViewById(rootView, id);
      if (ivMember4 == null) {
        break missingId;
      }

      id = R.id.iv_member_5;
      ShapeableImageView ivMember5 = ViewBindings.findChildViewById(rootView, id);
      if (ivMember5 == null) {
        break missingId;
      }

      // The root's type is first checked here: a root of another type passes all the lookups and
      // then fails with ClassCastException.
      return new LayoutRoomParticipantBinding((LinearLayoutCompat) rootView, ivMember1, ivMember2,
          ivMember3, ivMember4, ivMember5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
