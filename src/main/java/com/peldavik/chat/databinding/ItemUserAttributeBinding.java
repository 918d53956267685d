/*
 * Binds the children of the item_user_attribute layout to typed, final fields, so callers can
 * reach each child without looking up ids again. Either inflate overload inflates the layout and
 * passes the root to bind. bind resolves all eight child views in a fixed order, casts the root to
 * ConstraintLayout and builds the instance through the private constructor. If any child is
 * missing, bind throws instead of returning a partial binding, so every public field of a
 * constructed instance refers to a view. The instance holds only these references, each set once.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.peldavik.chat.R;

public final class ItemUserAttributeBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, whose return type is narrowed from View to ConstraintLayout,
   * so callers get layout-specific methods without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView civUserBadge;

  @NonNull
  public final ShapeableImageView civUserBadgeSkeleton;

  @NonNull
  public final AppCompatImageView ivArrowUserBadge;

  @NonNull
  public final AppCompatTextView tvUserBadge;

  @NonNull
  public final AppCompatTextView tvUserBadgeSkeleton;

  @NonNull
  public final AppCompatTextView tvUserPoints;

  @NonNull
  public final AppCompatTextView tvUserPointsSkeleton;

  @NonNull
  public final ViewFlipper vfUserBagde;

  private ItemUserAttributeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView civUserBadge, @NonNull ShapeableImageView civUserBadgeSkeleton,
      @NonNull AppCompatImageView ivArrowUserBadge, @NonNull AppCompatTextView tvUserBadge,
      @NonNull AppCompatTextView tvUserBadgeSkeleton, @NonNull AppCompatTextView tvUserPoints,
      @NonNull AppCompatTextView tvUserPointsSkeleton, @NonNull ViewFlipper vfUserBagde) {
    this.rootView = rootView;
    this.civUserBadge = civUserBadge;
    this.civUserBadgeSkeleton = civUserBadgeSkeleton;
    this.ivArrowUserBadge = ivArrowUserBadge;
    this.tvUserBadge = tvUserBadge;
    this.tvUserBadgeSkeleton = tvUserBadgeSkeleton;
    this.tvUserPoints = tvUserPoints;
    this.tvUserPointsSkeleton = tvUserPointsSkeleton;
    this.vfUserBagde = vfUserBagde;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without layout params from a container and is
    // not attached; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false because attaching is done below, and only on request.
    View root = inflater.inflate(R.layout.item_user_attribute, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when every required child is found below rootView. rootView must be a
   * ConstraintLayout, or the cast in the return statement throws ClassCastException.
   */
  @NonNull
  public static ItemUserAttributeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Only the first absent id is reported. For example, if civ_user_badge and tv_user_points
      // are both missing, the block is left here with id holding civ_user_badge.
      id = R.id.civ_user_badge;
      ShapeableImageView civUserBadge = ViewBindings.findChildViewById(rootView, id);
      if (civUserBadge == null) {
        break missingId;
      }

      id = R.id.civ_user_badge_skeleton;
      ShapeableImageView civUserBadgeSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (civUserBadgeSkeleton == null) {
        break missingId;
      }

      id = R.id.iv_arrow_user_badge;
      AppCompatImageView ivArrowUserBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowUserBadge == null) {
        break missingId;
      }

      id = R.id.tv_user_badge;
      AppCompatTextView tvUserBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBadge == null) {
        break missingId;
      }

      id = R.id.tv_user_badge_skeleton;
      AppCompatTextView tvUserBadgeSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBadgeSkeleton == null) {
        break missingId;
      }

      id = R.id.tv_user_points;
      AppCompatTextView tvUserPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPoints == null) {
        break missingId;
      }

      id = R.id.tv_user_points_skeleton;
      AppCompatTextView tvUserPointsSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPointsSkeleton == null) {
        break missingId;
      }

      id = R.id.vf_user_bagde;
      ViewFlipper vfUserBagde = ViewBindings.findChildViewById(rootView, id);
      if (vfUserBagde == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new ItemUserAttributeBinding((ConstraintLayout) rootView, civUserBadge,
          civUserBadgeSkeleton, ivArrowUserBadge, tvUserBadge, tvUserBadgeSkeleton, tvUserPoints,
          tvUserPointsSkeleton, vfUserBagde);
    }
    // getResourceName turns the int id into its "package:type/entry" name, for example one ending
    // in "id/tv_user_badge", so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
