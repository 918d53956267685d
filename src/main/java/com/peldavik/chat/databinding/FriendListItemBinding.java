/*
 * Binds the views of the friend_list_item layout, a LinearLayout row, into one object whose public
 * final fields hold its avatar, status icons, online wrapper and text views. The inflate methods
 * build the tree and hand it to bind, or callers bind an existing row directly. bind finds each
 * child by id and throws on the first one that is absent, so a returned binding has every field
 * set. llFriendLayoutItem and getRoot both return the root view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.peldavik.chat.R;

/**
 * Built only by bind once every lookup has passed, so none of its fields is null.
 */
public final class FriendListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView civFriendAvatar;

  @NonNull
  public final ImageView ivOfflineStatus;

  @NonNull
  public final ImageView ivOnlineStatus;

  @NonNull
  public final LinearLayout llFriendLayoutItem;

  @NonNull
  public final LinearLayout llOnlineWrapper;

  @NonNull
  public final TextView tvFriendLocation;

  @NonNull
  public final TextView tvFriendName;

  @NonNull
  public final TextView tvOnlineStatus;

  private FriendListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView civFriendAvatar, @NonNull ImageView ivOfflineStatus,
      @NonNull ImageView ivOnlineStatus, @NonNull LinearLayout llFriendLayoutItem,
      @NonNull LinearLayout llOnlineWrapper, @NonNull TextView tvFriendLocation,
      @NonNull TextView tvFriendName, @NonNull TextView tvOnlineStatus) {
    this.rootView = rootView;
    this.civFriendAvatar = civFriendAvatar;
    this.ivOfflineStatus = ivOfflineStatus;
    this.ivOnlineStatus = ivOnlineStatus;
    this.llFriendLayoutItem = llFriendLayoutItem;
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

  @NonNull
  public static FriendListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation but is added to only when attachToParent is
   * true; true with a null parent throws at addView.
   */
  @NonNull
  public static FriendListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.friend_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reports the first missing view in field-name order; if civ_friend_avatar and tv_friend_name
   * are both missing, civ_friend_avatar is named.
   */
  @NonNull
  public static FriendListItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this block and skips its return, leading to the throw.
    missingId: {
      id = R.id.civ_friend_avatar;
      ShapeableImageView civFriendAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civFriendAvatar == null) {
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

      // The root is not searched for; findChildViewById looks only below rootView, so the row
      // layout is taken by casting the root. This entry has no null check and leaves id unchanged.
      LinearLayout llFriendLayoutItem = (LinearLayout) rootView;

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

      // A root that is not a LinearLayout has already thrown ClassCastException at the earlier
      // cast.
      return new FriendListItemBinding((LinearLayout) rootView, civFriendAvatar, ivOfflineStatus,
          ivOnlineStatus, llFriendLayoutItem, llOnlineWrapper, tvFriendLocation, tvFriendName,
          tvOnlineStatus);
    }
    // id holds the lookup that returned null, and getResourceName gives its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
