/*
 * Holds typed references to the views of the fragment_user_profile_badge layout so callers avoid
 * their own id lookups. Either inflate overload builds the view tree and passes its root to bind.
 * bind finds each required child under that root, stops at the first one it cannot find, and
 * otherwise hands them all to the private constructor. Every field is final and set only there, so
 * a built instance never changes.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.peldavik.chat.R;

public final class FragmentUserProfileBadgeBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the root it receives to that class; getRoot returns
   * it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView civUserBadge;

  @NonNull
  public final ImageView ivCloseBadgeSheet;

  @NonNull
  public final LinearLayout llSeeOtherRoles;

  @NonNull
  public final LinearLayout llTotalPoint;

  @NonNull
  public final LinearLayout llUserBadgeInfo;

  @NonNull
  public final RecyclerView rvPointList;

  @NonNull
  public final TextView tvMinimumPoints;

  @NonNull
  public final TextView tvTotalPoints;

  @NonNull
  public final TextView tvUserBadge;

  @NonNull
  public final TextView tvUserBadgeDescription;

  @NonNull
  public final TextView tvUserPoints;

  /**
   * Private, so instances come only from bind, after all eleven child views have been found
   * non-null.
   */
  private FragmentUserProfileBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView civUserBadge, @NonNull ImageView ivCloseBadgeSheet,
      @NonNull LinearLayout llSeeOtherRoles, @NonNull LinearLayout llTotalPoint,
      @NonNull LinearLayout llUserBadgeInfo, @NonNull RecyclerView rvPointList,
      @NonNull TextView tvMinimumPoints, @NonNull TextView tvTotalPoints,
      @NonNull TextView tvUserBadge, @NonNull TextView tvUserBadgeDescription,
      @NonNull TextView tvUserPoints) {
    this.rootView = rootView;
    this.civUserBadge = civUserBadge;
    this.ivCloseBadgeSheet = ivCloseBadgeSheet;
    this.llSeeOtherRoles = llSeeOtherRoles;
    this.llTotalPoint = llTotalPoint;
    this.llUserBadgeInfo = llUserBadgeInfo;
    this.rvPointList = rvPointList;
    this.tvMinimumPoints = tvMinimumPoints;
    this.tvTotalPoints = tvTotalPoints;
    this.tvUserBadge = tvUserBadge;
    this.tvUserBadgeDescription = tvUserBadgeDescription;
    this.tvUserPoints = tvUserPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserProfileBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the layout attributes declared on the root
    // element, and the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserProfileBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout parameters, and the
    // addView call below does the attaching, so it happens once.
    View root = inflater.inflate(R.layout.fragment_user_profile_badge, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a tree inflated elsewhere, provided rootView is a ConstraintLayout and each id
   * below exists under it with a compatible class.
   */
  @NonNull
  public static FragmentUserProfileBadgeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // If several ids are missing, only the first in this order is named: with both tv_total_points
    // and tv_user_points gone, the message names tv_total_points.
    missingId: {
      id = R.id.civ_user_badge;
      // A view with this id but of another class throws ClassCastException on assignment rather
      // than being treated as missing.
      ShapeableImageView civUserBadge = ViewBindings.findChildViewById(rootView, id);
      if (civUserBadge == null) {
        break missingId;
      }

      id = R.id.iv_close_badge_sheet;
      ImageView ivCloseBadgeSheet = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBadgeSheet == null) {
        break missingId;
      }

      id = R.id.ll_see_other_roles;
      LinearLayout llSeeOtherRoles = ViewBindings.findChildViewById(rootView, id);
      if (llSeeOtherRoles == null) {
        break missingId;
      }

      id = R.id.ll_total_point;
      LinearLayout llTotalPoint = ViewBindings.findChildViewById(rootView, id);
      if (llTotalPoint == null) {
        break missingId;
      }

      id = R.id.ll_user_badge_info;
      LinearLayout llUserBadgeInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserBadgeInfo == null) {
        break missingId;
      }

      id = R.id.rv_point_list;
      RecyclerView rvPointList = ViewBindings.findChildViewById(rootView, id);
      if (rvPointList == null) {
        break missingId;
      }

      id = R.id.tv_minimum_points;
      TextView tvMinimumPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvMinimumPoints == null) {
        break missingId;
      }

      id = R.id.tv_total_points;
      TextView tvTotalPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPoints == null) {
        break missingId;
      }

      id = R.id.tv_user_badge;
      TextView tvUserBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBadge == null) {
        break missingId;
      }

      id = R.id.tv_user_badge_description;
      TextView tvUserBadgeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBadgeDescription == null) {
        break missingId;
      }

      id = R.id.tv_user_points;
      TextView tvUserPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPoints == null) {
        break missingId;
      }

      // Several arguments share a type, so they must stay in constructor order; a swap would
      // compile yet bind the wrong view.
      return new FragmentUserProfileBadgeBinding((ConstraintLayout) rootView, civUserBadge,
          ivCloseBadgeSheet, llSeeOtherRoles, llTotalPoint, llUserBadgeInfo, rvPointList,
          tvMinimumPoints, tvTotalPoints, tvUserBadge, tvUserBadgeDescription, tvUserPoints);
    }
    // Reached only through a break, with id still holding the id whose lookup failed. The message
    // reads, for example, "Missing required view with ID: com.peldavik.chat:id/tv_user_points".
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches it, so it reaches whoever called inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
