/*
 * Binds the views of the friend_list_detail_item layout, a LinearLayout row, into one object whose
 * public final fields give typed access to its buttons, check box, avatar, status icons, inner
 * layouts and text views. The inflate methods build the tree and pass it to bind, or callers pass
 * an existing row straight to bind. bind finds every child by id and throws on the first one
 * missing, so a returned binding has no null field. The outer container field and getRoot both
 * refer to the root view itself.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.peldavik.chat.R;

/**
 * Fields are final and set only after every lookup passes, so holding an instance means all 17
 * views exist.
 */
public final class FriendListDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAcceptFriend;

  @NonNull
  public final TextView btnInviteFriend;

  @NonNull
  public final ImageButton btnInviteFriendChecked;

  @NonNull
  public final LinearLayoutCompat btnInviteFriendLoading;

  @NonNull
  public final TextView btnRejectFriend;

  @NonNull
  public final MaterialCheckBox cbInviteFriend;

  @NonNull
  public final ShapeableImageView civAvatar;

  @NonNull
  public final AppCompatImageView ivInviteFriendLoading;

  @NonNull
  public final ImageView ivOfflineStatus;

  @NonNull
  public final ImageView ivOnlineStatus;

  @NonNull
  public final LinearLayout llFriendListContainer;

  @NonNull
  public final LinearLayout llGameListContainer;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llOnlineWrapper;

  @NonNull
  public final TextView tvFriendLocation;

  @NonNull
  public final TextView tvFriendName;

  @NonNull
  public final TextView tvOnlineStatus;

  /**
   * Private; bind is the only caller. llFriendListContainer and rootView receive the same object.
   */
  private FriendListDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAcceptFriend, @NonNull TextView btnInviteFriend,
      @NonNull ImageButton btnInviteFriendChecked,
      @NonNull LinearLayoutCompat btnInviteFriendLoading, @NonNull TextView btnRejectFriend,
      @NonNull MaterialCheckBox cbInviteFriend, @NonNull ShapeableImageView civAvatar,
      @NonNull AppCompatImageView ivInviteFriendLoading, @NonNull ImageView ivOfflineStatus,
      @NonNull ImageView ivOnlineStatus, @NonNull LinearLayout llFriendListContainer,
      @NonNull LinearLayout llGameListContainer, @NonNull LinearLayout llName,
      @NonNull LinearLayout llOnlineWrapper, @NonNull TextView tvFriendLocation,
      @NonNull TextView tvFriendName, @NonNull TextView tvOnlineStatus) {
    this.rootView = rootView;
    this.btnAcceptFriend = btnAcceptFriend;
    this.btnInviteFriend = btnInviteFriend;
    this.btnInviteFriendChecked = btnInviteFriendChecked;
    this.btnInviteFriendLoading = btnInviteFriendLoading;
    this.btnRejectFriend = btnRejectFriend;
    this.cbInviteFriend = cbInviteFriend;
    this.civAvatar = civAvatar;
    this.ivInviteFriendLoading = ivInviteFriendLoading;
    this.ivOfflineStatus = ivOfflineStatus;
    this.ivOnlineStatus = ivOnlineStatus;
    this.llFriendListContainer = llFriendListContainer;
    this.llGameListContainer = llGameListContainer;
    this.llName = llName;
    this.llOnlineWrapper = llOnlineWrapper;
    this.tvFriendLocation = tvFriendLocation;
    this.tvFriendName = tvFriendName;
    this.tvOnlineStatus = tvOnlineStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static FriendListDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation. It is added to only when
   * attachToParent is true, and then it must not be null or addView throws.
   */
  @NonNull
  public static FriendListDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.friend_list_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any addView, so a bad layout can fail after the row is already attached to
    // parent.
    return bind(root);
  }

  /**
   * Reports only the first missing view, in field-name order; if btn_accept_friend and
   * tv_online_status are both absent, the message names btn_accept_friend.
   */
  @NonNull
  public static FriendListDetailItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported.
    int id;
    // A null lookup breaks out of this block, bypassing the return and falling through to the
    // throw.
    missingId: {
      id = R.id.btn_accept_friend;
      TextView btnAcceptFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptFriend == null) {
        break missingId;
      }

      id = R.id.btn_invite_friend;
      TextView btnInviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteFriend == null) {
        break missingId;
      }

      id = R.id.btn_invite_friend_checked;
      ImageButton btnInviteFriendChecked = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteFriendChecked == null) {
        break missingId;
      }

      // findChildViewById is generic, so the type is checked at this assignment; a view with this
      // id that is not a LinearLayoutCompat throws ClassCastException rather than taking the null
      // path.
      id = R.id.btn_invite_friend_loading;
      LinearLayoutCompat btnInviteFriendLoading = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteFriendLoading == null) {
        break missingId;
      }

      id = R.id.btn_reject_friend;
      TextView btnRejectFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnRejectFriend == null) {
        break missingId;
      }

      id = R.id.cb_invite_friend;
      MaterialCheckBox cbInviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (cbInviteFriend == null) {
        break missingId;
      }

      id = R.id.civ_avatar;
      ShapeableImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.iv_invite_friend_loading;
      AppCompatImageView ivInviteFriendLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteFriendLoading == null) {
        break missingId;
      }

      id = R.id.iv_offline_status;
      ImageView ivOfflineStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOfflineStatus == null) {
        break missingId;
      }

      id = R.id.iv_online_status;
      ImageView ivOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineStatus == null) {
        break missingId;
      }

      // The container is the root itself, not a child. findChildViewById searches only below
      // rootView and could never return the root, so this entry is cast instead, has no null check
      // and leaves id unchanged.
      LinearLayout llFriendListContainer = (LinearLayout) rootView;

      id = R.id.ll_game_list_container;
      LinearLayout llGameListContainer = ViewBindings.findChildViewById(rootView, id);
      if (llGameListContainer == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_online_wrapper;
      LinearLayout llOnlineWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llOnlineWrapper == null) {
        break missingId;
      }

      id = R.id.tv_friend_location;
      TextView tvFriendLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendLocation == null) {
        break missingId;
      }

      id = R.id.tv_friend_name;
      TextView tvFriendName = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendName == null) {
        break missingId;
      }

      id = R.id.tv_online_status;
      TextView tvOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineStatus == null) {
        break missingId;
      }

      // The cast repeats the one made for llFriendListContainer, so a root that is not a
      // LinearLayout has already thrown ClassCastException before this line.
      return new FriendListDetailItemBinding((LinearLayout) rootView, btnAcceptFriend,
          btnInviteFriend, btnInviteFriendChecked, btnInviteFriendLoading, btnRejectFriend,
          cbInviteFriend, civAvatar, ivInviteFriendLoading, ivOfflineStatus, ivOnlineStatus,
          llFriendListContainer, llGameListContainer, llName, llOnlineWrapper, tvFriendLocation,
          tvFriendName, tvOnlineStatus);
    }
    // id is the last value assigned before the break, which is the lookup that returned null;
    // getResourceName renders it as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
