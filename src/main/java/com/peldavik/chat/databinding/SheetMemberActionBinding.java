/*
 * Binds a member action sheet: a LinearLayoutCompat root listing five text actions for banning,
 * kicking, suspending, unbanning and unsuspending. Callers inflate the sheet layout or pass an
 * existing root to bind. bind aliases the root as llMemberActions and then looks up each action
 * label by id in a fixed order. The first label not found stops the search, and its id is turned
 * into a resource name for the NullPointerException.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.chat.R;

public final class SheetMemberActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llMemberActions;

  @NonNull
  public final TextView tvBanMember;

  @NonNull
  public final TextView tvKickMember;

  @NonNull
  public final TextView tvSuspendMember;

  @NonNull
  public final TextView tvUnbanMember;

  @NonNull
  public final TextView tvUnsuspendMember;

  /**
   * All fields are final and set once here. The constructor is private, so instances come only
   * from bind, which has already checked that every view is present.
   */
  private SheetMemberActionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llMemberActions, @NonNull TextView tvBanMember,
      @NonNull TextView tvKickMember, @NonNull TextView tvSuspendMember,
      @NonNull TextView tvUnbanMember, @NonNull TextView tvUnsuspendMember) {
    this.rootView = rootView;
    this.llMemberActions = llMemberActions;
    this.tvBanMember = tvBanMember;
    this.tvKickMember = tvKickMember;
    this.tvSuspendMember = tvSuspendMember;
    this.tvUnbanMember = tvUnbanMember;
    this.tvUnsuspendMember = tvUnsuspendMember;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetMemberActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetMemberActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; when attachToParent is true, addView is called on it, so
    // it must not be null then.
    View root = inflater.inflate(R.layout.sheet_member_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetMemberActionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is taken as it is, with a cast rather than a lookup, so a root of another class
      // throws ClassCastException before any label is searched.
      LinearLayoutCompat llMemberActions = (LinearLayoutCompat) rootView;

      id = R.id.tv_ban_member;
      TextView tvBanMember = ViewBindings.findChildViewById(rootView, id);
      if (tvBanMember == null) {
        break missingId;
      }

      id = R.id.tv_kick_member;
      TextView tvKickMember = ViewBindings.findChildViewById(rootView, id);
      if (tvKickMember == null) {
        break missingId;
      }

      id = R.id.tv_suspend_member;
      TextView tvSuspendMember = ViewBindings.findChildViewById(rootView, id);
      if (tvSuspendMember == null) {
        break missingId;
      }

      id = R.id.tv_unban_member;
      TextView tvUnbanMember = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbanMember == null) {
        break missingId;
      }

      id = R.id.tv_unsuspend_member;
      TextView tvUnsuspendMember = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsuspendMember == null) {
        break missingId;
      }

      // Reaching this return means all five lookups succeeded. The root is cast again here and
      // stored both as rootView and as the llMemberActions alias.
      return new SheetMemberActionBinding((LinearLayoutCompat) rootView, llMemberActions,
          tvBanMember, tvKickMember, tvSuspendMember, tvUnbanMember, tvUnsuspendMember);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
