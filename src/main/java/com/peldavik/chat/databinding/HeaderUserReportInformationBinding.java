/*
 * Binds the header_user_report_information layout to six child views under a ConstraintLayout
 * root. inflate creates the views and passes the root to bind. bind looks up each child by id in
 * order, stops at the first one missing, and throws a NullPointerException with that id's resource
 * name. Only when all six are present does it build an instance through the private constructor,
 * so a returned binding never holds a null view.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.peldavik.chat.R;

/**
 * All fields are final and assigned once in the constructor.
 */
public final class HeaderUserReportInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView civAvatar;

  @NonNull
  public final ShapeableImageView civUserBadge;

  @NonNull
  public final ConstraintLayout clMemberAvatar;

  @NonNull
  public final LinearLayout llOnlineStatusProfile;

  @NonNull
  public final TextView tvOnlineText;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so the only path to an instance is bind after every lookup has succeeded.
   */
  private HeaderUserReportInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView civAvatar, @NonNull ShapeableImageView civUserBadge,
      @NonNull ConstraintLayout clMemberAvatar, @NonNull LinearLayout llOnlineStatusProfile,
      @NonNull TextView tvOnlineText, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.civUserBadge = civUserBadge;
    this.clMemberAvatar = clMemberAvatar;
    this.llOnlineStatusProfile = llOnlineStatusProfile;
    this.tvOnlineText = tvOnlineText;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderUserReportInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout root's layout_* attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderUserReportInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root while parent can still supply LayoutParams.
    // The addView below attaches it instead, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.header_user_report_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderUserReportInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search so that a break carries the missing view's id out of the block.
    // Example: if civ_user_badge is absent, civAvatar is found, the break leaves id equal to
    // R.id.civ_user_badge, and the last four lookups are skipped.
    missingId: {
      id = R.id.civ_avatar;
      ShapeableImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.civ_user_badge;
      ShapeableImageView civUserBadge = ViewBindings.findChildViewById(rootView, id);
      if (civUserBadge == null) {
        break missingId;
      }

      id = R.id.cl_member_avatar;
      ConstraintLayout clMemberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (clMemberAvatar == null) {
        break missingId;
      }

      id = R.id.ll_online_status_profile;
      // The result is cast to the declared type, so a view with this id that is not a LinearLayout
      // throws ClassCastException rather than the missing-id error.
      LinearLayout llOnlineStatusProfile = ViewBindings.findChildViewById(rootView, id);
      if (llOnlineStatusProfile == null) {
        break missingId;
      }

      id = R.id.tv_online_text;
      TextView tvOnlineText = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new HeaderUserReportInformationBinding((ConstraintLayout) rootView, civAvatar,
          civUserBadge, clMemberAvatar, llOnlineStatusProfile, tvOnlineText, tvUserName);
    }
    // Builds a message ending in a name of the form package:id/entry, such as :id/civ_user_badge
    // in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
