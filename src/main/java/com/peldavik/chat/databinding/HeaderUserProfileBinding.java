/*
 * Binds the header_user_profile layout to seven child views plus its ConstraintLayout root.
 * inflate turns the layout into views and calls bind. bind searches for each child by id in a
 * fixed order and only builds an instance through the private constructor after all seven are
 * found. Unlike the root, clMemberAvatar is found by id beneath the root, so it is a nested
 * ConstraintLayout and not the object getRoot returns. A missing child ends binding with a
 * NullPointerException carrying that child's resource name.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.peldavik.chat.R;

/**
 * Fields are final and set once, so a binding keeps the view references it was created with.
 */
public final class HeaderUserProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView civAvatar;

  @NonNull
  public final ConstraintLayout clMemberAvatar;

  @NonNull
  public final ImageView ivArrowUserMember;

  @NonNull
  public final ImageView ivMemberOffline;

  @NonNull
  public final ImageView ivMemberOnline;

  @NonNull
  public final TextView tvMemberFullName;

  @NonNull
  public final TextView tvMemberName;

  /**
   * Private, so every instance comes from bind and all seven views are non-null.
   */
  private HeaderUserProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView civAvatar, @NonNull ConstraintLayout clMemberAvatar,
      @NonNull ImageView ivArrowUserMember, @NonNull ImageView ivMemberOffline,
      @NonNull ImageView ivMemberOnline, @NonNull TextView tvMemberFullName,
      @NonNull TextView tvMemberName) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.clMemberAvatar = clMemberAvatar;
    this.ivArrowUserMember = ivArrowUserMember;
    this.ivMemberOffline = ivMemberOffline;
    this.ivMemberOnline = ivMemberOnline;
    this.tvMemberFullName = tvMemberFullName;
    this.tvMemberName = tvMemberName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root while parent, if given, still supplies
    // LayoutParams. addView then attaches it, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.header_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderUserProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order decides which id is reported. If both iv_member_online and tv_member_name
    // are absent, the break happens at iv_member_online with id set to R.id.iv_member_online, and
    // tv_member_name is never searched.
    missingId: {
      id = R.id.civ_avatar;
      ShapeableImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.cl_member_avatar;
      // findChildViewById returns its result as the declared type, so a view with this id that is
      // not a ConstraintLayout throws ClassCastException instead of breaking.
      ConstraintLayout clMemberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (clMemberAvatar == null) {
        break missingId;
      }

      id = R.id.iv_arrow_user_member;
      ImageView ivArrowUserMember = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowUserMember == null) {
        break missingId;
      }

      id = R.id.iv_member_offline;
      ImageView ivMemberOffline = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberOffline == null) {
        break missingId;
      }

      id = R.id.iv_member_online;
      ImageView ivMemberOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberOnline == null) {
        break missingId;
      }

      id = R.id.tv_member_full_name;
      TextView tvMemberFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberFullName == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a ConstraintLayout.
      return new HeaderUserProfileBinding((ConstraintLayout) rootView, civAvatar, clMemberAvatar,
          ivArrowUserMember, ivMemberOffline, ivMemberOnline, tvMemberFullName, tvMemberName);
    }
    // The resource name has the form package:id/entry, for example ending in :id/iv_member_online
    // for the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
