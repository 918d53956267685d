/*
 * Binds a layout whose FrameLayout root holds a close icon, a title and a RecyclerView of blocked
 * users. inflate delegates to bind. bind takes the root itself as flUserListBlocked and then
 * requires the three children, throwing with the first absent ID.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.chat.R;

public final class FragmentUserListBlockedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * flUserListBlocked is the same object as rootView, so this field and getRoot return one view.
   */
  @NonNull
  public final FrameLayout flUserListBlocked;

  @NonNull
  public final ImageView ivCloseSheet;

  @NonNull
  public final RecyclerView rvListBlockedUser;

  @NonNull
  public final TextView tvTitle;

  private FragmentUserListBlockedBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flUserListBlocked, @NonNull ImageView ivCloseSheet,
      @NonNull RecyclerView rvListBlockedUser, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flUserListBlocked = flUserListBlocked;
    this.ivCloseSheet = ivCloseSheet;
    this.rvListBlockedUser = rvListBlockedUser;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserListBlockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserListBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attachment happens during inflation, so root is the layout's FrameLayout. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_list_blocked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserListBlockedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast directly rather than looked up, because findChildViewById searches only
      // below rootView and would not match the root's own ID. It cannot be absent, so it is taken
      // before any checks. A non-FrameLayout root throws ClassCastException before any child
      // lookup.
      FrameLayout flUserListBlocked = (FrameLayout) rootView;

      id = R.id.iv_close_sheet;
      ImageView ivCloseSheet = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSheet == null) {
        break missingId;
      }

      id = R.id.rv_list_blocked_user;
      RecyclerView rvListBlockedUser = ViewBindings.findChildViewById(rootView, id);
      if (rvListBlockedUser == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView fills both the private root and flUserListBlocked, cast again to the same type.
      return new FragmentUserListBlockedBinding((FrameLayout) rootView, flUserListBlocked,
          ivCloseSheet, rvListBlockedUser, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
