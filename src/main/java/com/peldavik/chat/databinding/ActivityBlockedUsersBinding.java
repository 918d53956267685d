/*
 * Binds the activity_blocked_users layout, a LinearLayoutCompat root holding a RecyclerView, a
 * ViewFlipper and a toolbar view, to typed fields. Inflation passes the root to bind. bind finds
 * each child by id in order, wraps the toolbar view in its own ActionBarChatDefaultBinding, and
 * throws an error naming the first id it cannot find.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.chat.R;

public final class ActivityBlockedUsersBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvListBlockedUser;

  /**
   * This field is a nested binding over the toolbar view rather than a view, so that view's
   * children are reached through this object.
   */
  @NonNull
  public final ActionBarChatDefaultBinding toolbar;

  @NonNull
  public final ViewFlipper vfBlockedUsers;

  private ActivityBlockedUsersBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvListBlockedUser, @NonNull ActionBarChatDefaultBinding toolbar,
      @NonNull ViewFlipper vfBlockedUsers) {
    this.rootView = rootView;
    this.rvListBlockedUser = rvListBlockedUser;
    this.toolbar = toolbar;
    this.vfBlockedUsers = vfBlockedUsers;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlockedUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockedUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_blocked_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockedUsersBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.rv_list_blocked_user;
      RecyclerView rvListBlockedUser = ViewBindings.findChildViewById(rootView, id);
      if (rvListBlockedUser == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is first found as a plain View, so only its presence is checked here before
      // ActionBarChatDefaultBinding binds it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This method does not catch anything thrown by this nested bind, so such an exception
      // leaves here without the missingId message. If the nested bind succeeds, the search
      // continues with vf_blocked_users.
      ActionBarChatDefaultBinding binding_toolbar = ActionBarChatDefaultBinding.bind(toolbar);

      id = R.id.vf_blocked_users;
      ViewFlipper vfBlockedUsers = ViewBindings.findChildViewById(rootView, id);
      if (vfBlockedUsers == null) {
        break missingId;
      }

      // The LinearLayoutCompat cast runs only after all three lookups have succeeded, so a root of
      // another type fails here with a ClassCastException.
      return new ActivityBlockedUsersBinding((LinearLayoutCompat) rootView, rvListBlockedUser,
          binding_toolbar, vfBlockedUsers);
    }
    // The message carries the package:id/entry name of whichever id was last assigned before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
