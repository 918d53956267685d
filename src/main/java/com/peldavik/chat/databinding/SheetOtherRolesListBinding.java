/*
 * Wraps the other-roles sheet layout, whose ConstraintLayout root holds an AppCompatImageView and
 * a RecyclerView. Both inflate overloads end in bind, which is also the entry point when the view
 * tree was inflated elsewhere; bind either returns a holder with every child set or throws.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.chat.R;

public final class SheetOtherRolesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCloseRoleSheet;

  @NonNull
  public final RecyclerView rvSheetOtherRoles;

  /**
   * Private, so an instance exists only once bind has found both children; the fields are final
   * and stay non-null afterwards.
   */
  private SheetOtherRolesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCloseRoleSheet, @NonNull RecyclerView rvSheetOtherRoles) {
    this.rootView = rootView;
    this.ivCloseRoleSheet = ivCloseRoleSheet;
    this.rvSheetOtherRoles = rvSheetOtherRoles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetOtherRolesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout_ attributes have no parent to build
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetOtherRolesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet_other_roles_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetOtherRolesListBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its ID.
    int id;
    missingId: {
      id = R.id.iv_close_role_sheet;
      AppCompatImageView ivCloseRoleSheet = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseRoleSheet == null) {
        break missingId;
      }

      id = R.id.rv_sheet_other_roles;
      RecyclerView rvSheetOtherRoles = ViewBindings.findChildViewById(rootView, id);
      if (rvSheetOtherRoles == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new SheetOtherRolesListBinding((ConstraintLayout) rootView, ivCloseRoleSheet,
          rvSheetOtherRoles);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
