/*
 * Binds the action_bar_chat_invite_friends layout, exposing two children plus the AppBarLayout
 * root. bind finds both children by id and builds the object only if both exist. Otherwise it
 * throws an exception naming the first missing id. Unlike the sibling bindings, it keeps no
 * separate rootLayout field.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.peldavik.chat.R;

public final class ActionBarChatInviteFriendsBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView tvSkipInviteFriends;

  /**
   * Private; bind calls it only after both lookups return non-null views.
   */
  private ActionBarChatInviteFriendsBinding(@NonNull AppBarLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull TextView tvSkipInviteFriends) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvSkipInviteFriends = tvSkipInviteFriends;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarChatInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarChatInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root is what bind receives. A true attachToParent then requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.action_bar_chat_invite_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarChatInviteFriendsBinding bind(@NonNull View rootView) {
    // Remembers the id under lookup, so the error path can name it.
    int id;
    missingId: {
      id = R.id.iv_back;
      // If iv_back is missing, bind breaks out here and tv_skip_invite_friends is never checked.
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_skip_invite_friends;
      TextView tvSkipInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipInviteFriends == null) {
        break missingId;
      }

      // The root is cast only here. A non-AppBarLayout root throws ClassCastException even after
      // both children were found.
      return new ActionBarChatInviteFriendsBinding((AppBarLayout) rootView, ivBack,
          tvSkipInviteFriends);
    }
    // Only reached after a break; the name of the missing id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
