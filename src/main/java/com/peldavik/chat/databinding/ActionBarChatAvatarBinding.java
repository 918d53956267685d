/*
 * Wraps the views of the action_bar_chat_avatar layout so callers get typed fields instead of
 * repeated id lookups. The inflate methods build the layout and hand the root to bind, which
 * resolves each required child by id. If every child is found, bind passes them all to the private
 * constructor. Otherwise it fails before any instance exists, so every field on a returned object
 * is set. The root must be an AppBarLayout, because bind casts it.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.peldavik.chat.R;

public final class ActionBarChatAvatarBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy and the value getRoot returns; bind sets it to the same object as
   * rootLayout.
   */
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final Toolbar chatActionBar;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView imageCallPersonal;

  @NonNull
  public final ImageView imageDetailRoomInfo;

  @NonNull
  public final ImageView imageSearchMessage;

  @NonNull
  public final ShapeableImageView imgRoom;

  @NonNull
  public final AppCompatImageView ivMemberOnline;

  @NonNull
  public final AppCompatImageView ivOfficialRoom;

  @NonNull
  public final AppCompatImageView ivPrivateRoom;

  @NonNull
  public final ImageView ivRightChevron;

  @NonNull
  public final LinearLayoutCompat llCall;

  @NonNull
  public final RelativeLayout llImage;

  @NonNull
  public final ConstraintLayout llToolbar;

  /**
   * Not found by id: bind stores the root itself here, so it is always the same instance as the
   * one getRoot returns.
   */
  @NonNull
  public final AppBarLayout rootLayout;

  @NonNull
  public final TextView textSubAppBarTitle;

  @NonNull
  public final TextView tvAppBarTitle;

  @NonNull
  public final TextView txtCallOverlay;

  /**
   * Private so that bind is the only way to build an instance, and bind calls this only after all
   * sixteen child lookups returned non-null views.
   */
  private ActionBarChatAvatarBinding(@NonNull AppBarLayout rootView, @NonNull Toolbar chatActionBar,
      @NonNull ImageButton ibBack, @NonNull ImageView imageCallPersonal,
      @NonNull ImageView imageDetailRoomInfo, @NonNull ImageView imageSearchMessage,
      @NonNull ShapeableImageView imgRoom, @NonNull AppCompatImageView ivMemberOnline,
      @NonNull AppCompatImageView ivOfficialRoom, @NonNull AppCompatImageView ivPrivateRoom,
      @NonNull ImageView ivRightChevron, @NonNull LinearLayoutCompat llCall,
      @NonNull RelativeLayout llImage, @NonNull ConstraintLayout llToolbar,
      @NonNull AppBarLayout rootLayout, @NonNull TextView textSubAppBarTitle,
      @NonNull TextView tvAppBarTitle, @NonNull TextView txtCallOverlay) {
    this.rootView = rootView;
    this.chatActionBar = chatActionBar;
    this.ibBack = ibBack;
    this.imageCallPersonal = imageCallPersonal;
    this.imageDetailRoomInfo = imageDetailRoomInfo;
    this.imageSearchMessage = imageSearchMessage;
    this.imgRoom = imgRoom;
    this.ivMemberOnline = ivMemberOnline;
    this.ivOfficialRoom = ivOfficialRoom;
    this.ivPrivateRoom = ivPrivateRoom;
    this.ivRightChevron = ivRightChevron;
    this.llCall = llCall;
    this.llImage = llImage;
    this.llToolbar = llToolbar;
    this.rootLayout = rootLayout;
    this.textSubAppBarTitle = textSubAppBarTitle;
    this.tvAppBarTitle = tvAppBarTitle;
    this.txtCallOverlay = txtCallOverlay;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarChatAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build layout params from and the
    // root's own layout_ attributes are not applied; use the three-argument form when a container
    // is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarChatAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root rather than
    // the parent. The parent only supplies layout params here, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.action_bar_chat_avatar, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarChatAvatarBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a failed lookup it still names the
    // view that was not found.
    int id;
    // Any break leaves this labeled block and skips the constructor call, falling through to the
    // error path below.
    missingId: {
      id = R.id.chat_action_bar;
      // Lookups run in a fixed order and the first null one decides the error. For example, if
      // chat_action_bar is present but ib_back is missing, id still holds R.id.ib_back at the
      // break, so the message names ib_back even if later views are also missing.
      Toolbar chatActionBar = ViewBindings.findChildViewById(rootView, id);
      if (chatActionBar == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.imageCallPersonal;
      ImageView imageCallPersonal = ViewBindings.findChildViewById(rootView, id);
      if (imageCallPersonal == null) {
        break missingId;
      }

      id = R.id.imageDetailRoomInfo;
      ImageView imageDetailRoomInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageDetailRoomInfo == null) {
        break missingId;
      }

      id = R.id.imageSearchMessage;
      ImageView imageSearchMessage = ViewBindings.findChildViewById(rootView, id);
      if (imageSearchMessage == null) {
        break missingId;
      }

      id = R.id.img_room;
      ShapeableImageView imgRoom = ViewBindings.findChildViewById(rootView, id);
      if (imgRoom == null) {
        break missingId;
      }

      id = R.id.iv_member_online;
      AppCompatImageView ivMemberOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberOnline == null) {
        break missingId;
      }

      id = R.id.iv_official_room;
      AppCompatImageView ivOfficialRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialRoom == null) {
        break missingId;
      }

      id = R.id.iv_private_room;
      AppCompatImageView ivPrivateRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivateRoom == null) {
        break missingId;
      }

      id = R.id.iv_right_chevron;
      ImageView ivRightChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivRightChevron == null) {
        break missingId;
      }

      id = R.id.ll_call;
      LinearLayoutCompat llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.ll_image;
      RelativeLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      ConstraintLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      // A cast, not a lookup, so id keeps its previous value. A root that is not an AppBarLayout
      // throws ClassCastException here instead of the missing-view error.
      AppBarLayout rootLayout = (AppBarLayout) rootView;

      id = R.id.text_sub_app_bar_title;
      TextView textSubAppBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubAppBarTitle == null) {
        break missingId;
      }

      id = R.id.tvAppBarTitle;
      TextView tvAppBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppBarTitle == null) {
        break missingId;
      }

      id = R.id.txt_call_overlay;
      TextView txtCallOverlay = ViewBindings.findChildViewById(rootView, id);
      if (txtCallOverlay == null) {
        break missingId;
      }

      // Reached only when none of the sixteen lookups broke out of the block.
      return new ActionBarChatAvatarBinding((AppBarLayout) rootView, chatActionBar, ibBack,
          imageCallPersonal, imageDetailRoomInfo, imageSearchMessage, imgRoom, ivMemberOnline,
          ivOfficialRoom, ivPrivateRoom, ivRightChevron, llCall, llImage, llToolbar, rootLayout,
          textSubAppBarTitle, tvAppBarTitle, txtCallOverlay);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers are not forced to catch it; a layout
    // that lacks a required id fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
