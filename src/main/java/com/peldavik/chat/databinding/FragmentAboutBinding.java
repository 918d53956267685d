/*
 * Binds the about layout: a badge image and name, three LinearLayoutCompat sections, a
 * RecyclerView with its heading and list text, a back label, an arrow and a ViewFlipper. The
 * inflate overloads create the tree and call bind, which locates eleven children under the root in
 * a fixed order and builds the binding from them. No field aliases the root here, so every public
 * field is a separate descendant found by its own ID. The binding holds only these final
 * references and performs no configuration of the views.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.peldavik.chat.R;

public final class FragmentAboutBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat; bind casts the root to this type only after all child lookups
   * succeed.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeableImageView civUserBadge;

  @NonNull
  public final ImageView ivRoomArrowRight;

  @NonNull
  public final LinearLayoutCompat llBadgeUser;

  @NonNull
  public final LinearLayoutCompat llGamesUser;

  @NonNull
  public final LinearLayoutCompat llRoomInCommonUser;

  /**
   * Only the reference is stored; nothing here sets an adapter or layout manager on this list.
   */
  @NonNull
  public final RecyclerView rvGroupsInCommon;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvBadgeName;

  @NonNull
  public final TextView tvGroupsInCommon;

  @NonNull
  public final TextView tvGroupsInCommonList;

  @NonNull
  public final ViewFlipper vfUserDetailAbout;

  private FragmentAboutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeableImageView civUserBadge, @NonNull ImageView ivRoomArrowRight,
      @NonNull LinearLayoutCompat llBadgeUser, @NonNull LinearLayoutCompat llGamesUser,
      @NonNull LinearLayoutCompat llRoomInCommonUser, @NonNull RecyclerView rvGroupsInCommon,
      @NonNull TextView tvBack, @NonNull TextView tvBadgeName, @NonNull TextView tvGroupsInCommon,
      @NonNull TextView tvGroupsInCommonList, @NonNull ViewFlipper vfUserDetailAbout) {
    this.rootView = rootView;
    this.civUserBadge = civUserBadge;
    this.ivRoomArrowRight = ivRoomArrowRight;
    this.llBadgeUser = llBadgeUser;
    this.llGamesUser = llGamesUser;
    this.llRoomInCommonUser = llRoomInCommonUser;
    this.rvGroupsInCommon = rvGroupsInCommon;
    this.tvBack = tvBack;
    this.tvBadgeName = tvBadgeName;
    this.tvGroupsInCommon = tvGroupsInCommon;
    this.tvGroupsInCommonList = tvGroupsInCommonList;
    this.vfUserDetailAbout = vfUserDetailAbout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation ignores attachToParent so that attaching happens through addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends in an exception naming its ID.
    int id;
    // On a break, control falls to the code after this block with id naming the child that was not
    // found.
    missingId: {
      id = R.id.civ_user_badge;
      ShapeableImageView civUserBadge = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (civUserBadge == null) {
        break missingId;
      }

      // The same ID name is also used in ChatListItemBinding; the search is limited to descendants
      // of rootView, so here it resolves to this layout's own arrow.
      id = R.id.iv_room_arrow_right;
      ImageView ivRoomArrowRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRoomArrowRight == null) {
        break missingId;
      }

      id = R.id.ll_badge_user;
      LinearLayoutCompat llBadgeUser = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llBadgeUser == null) {
        break missingId;
      }

      id = R.id.ll_games_user;
      LinearLayoutCompat llGamesUser = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llGamesUser == null) {
        break missingId;
      }

      id = R.id.ll_room_in_common_user;
      LinearLayoutCompat llRoomInCommonUser = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llRoomInCommonUser == null) {
        break missingId;
      }

      id = R.id.rv_groups_in_common;
      RecyclerView rvGroupsInCommon = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvGroupsInCommon == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_badge_name;
      TextView tvBadgeName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeName == null) {
        break missingId;
      }

      id = R.id.tv_groups_in_common;
      TextView tvGroupsInCommon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGroupsInCommon == null) {
        break missingId;
      }

      id = R.id.tv_groups_in_common_list;
      TextView tvGroupsInCommonList = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGroupsInCommonList == null) {
        break missingId;
      }

      id = R.id.vf_user_detail_about;
      ViewFlipper vfUserDetailAbout = (ViewFlipper) ViewBindings.findChildViewById(rootView, id);
      if (vfUserDetailAbout == null) {
        break missingId;
      }

      // The root cast comes last, so any missing child among the eleven is reported before a root
      // of the wrong type causes a ClassCastException.
      return new FragmentAboutBinding((LinearLayoutCompat) rootView, civUserBadge, ivRoomArrowRight,
          llBadgeUser, llGamesUser, llRoomInCommonUser, rvGroupsInCommon, tvBack, tvBadgeName,
          tvGroupsInCommon, tvGroupsInCommonList, vfUserDetailAbout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null return, so callers can rely on every field being set once bind
    // returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
