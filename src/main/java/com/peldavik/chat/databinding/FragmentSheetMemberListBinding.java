/*
 * Gives typed access to a member-list sheet: a close icon, a title and a RecyclerView for the
 * members. Both inflate overloads delegate to bind, which looks up the three children in a fixed
 * order. It builds the binding only when all three are present and otherwise throws, naming the
 * first absent ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.chat.R;

public final class FragmentSheetMemberListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCloseSheet;

  @NonNull
  public final RecyclerView rvMemberSheetList;

  @NonNull
  public final TextView tvMemberSheetTitle;

  /**
   * The private constructor only stores references; the non-null guarantee comes from the checks
   * in bind.
   */
  private FragmentSheetMemberListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCloseSheet, @NonNull RecyclerView rvMemberSheetList,
      @NonNull TextView tvMemberSheetTitle) {
    this.rootView = rootView;
    this.ivCloseSheet = ivCloseSheet;
    this.rvMemberSheetList = rvMemberSheetList;
    this.tvMemberSheetTitle = tvMemberSheetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSheetMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSheetMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the sheet's ConstraintLayout root instead of the parent. When
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_sheet_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSheetMemberListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, so id then holds that view's ID for the message below. The
    // order is icon, list, title.
    missingId: {
      id = R.id.iv_close_sheet;
      ImageView ivCloseSheet = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSheet == null) {
        break missingId;
      }

      id = R.id.rv_member_sheet_list;
      RecyclerView rvMemberSheetList = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberSheetList == null) {
        break missingId;
      }

      id = R.id.tv_member_sheet_title;
      TextView tvMemberSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberSheetTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type raises ClassCastException here,
      // after all child lookups have succeeded.
      return new FragmentSheetMemberListBinding((ConstraintLayout) rootView, ivCloseSheet,
          rvMemberSheetList, tvMemberSheetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
