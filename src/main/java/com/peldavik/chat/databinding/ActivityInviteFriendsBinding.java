/*
 * Gives the invite-friends screen typed references to its widgets, so callers use fields instead
 * of looking views up by id. Either inflate overload builds the view tree from
 * R.layout.activity_invite_friends and passes its root to bind. bind looks up each required view
 * in a fixed order, wraps the included action bar in its own binding and hands everything to the
 * private constructor. The first view that cannot be found stops binding with an exception that
 * names its id, so a returned instance has every field set.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.peldavik.chat.R;

/**
 * The constructor is private, so bind is the only way to get an instance. Every field is final and
 * set once, which ties the references to the tree that bind was given.
 */
public final class ActivityInviteFriendsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConfirmInvite;

  @NonNull
  public final ImageButton btnCopyLink;

  @NonNull
  public final ConstraintLayout clFilter;

  @NonNull
  public final EditText etFilterGame;

  @NonNull
  public final EditText etFilterPlatform;

  @NonNull
  public final EditText etFilterRegion;

  @NonNull
  public final TextInputEditText etSearchInput;

  /**
   * Holds a nested binding rather than a raw view. It is made by binding the view found under
   * layout_action_bar, so its own fields reach into that included layout.
   */
  @NonNull
  public final ActionBarChatInviteFriendsBinding layoutActionBar;

  @NonNull
  public final LinearLayout llFilterSection;

  @NonNull
  public final LinearLayout llNotHaveFriend;

  @NonNull
  public final LinearLayout llSearchNotFound;

  @NonNull
  public final LinearLayout llShareLinkSection;

  @NonNull
  public final RecyclerView rvFriendList;

  @NonNull
  public final TextInputLayout tlSearch;

  @NonNull
  public final TextView tvInviteLink;

  @NonNull
  public final TextView tvSubTitleDescInviteFriends;

  @NonNull
  public final ViewFlipper vfFriendList;

  private ActivityInviteFriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnConfirmInvite, @NonNull ImageButton btnCopyLink,
      @NonNull ConstraintLayout clFilter, @NonNull EditText etFilterGame,
      @NonNull EditText etFilterPlatform, @NonNull EditText etFilterRegion,
      @NonNull TextInputEditText etSearchInput,
      @NonNull ActionBarChatInviteFriendsBinding layoutActionBar,
      @NonNull LinearLayout llFilterSection, @NonNull LinearLayout llNotHaveFriend,
      @NonNull LinearLayout llSearchNotFound, @NonNull LinearLayout llShareLinkSection,
      @NonNull RecyclerView rvFriendList, @NonNull TextInputLayout tlSearch,
      @NonNull TextView tvInviteLink, @NonNull TextView tvSubTitleDescInviteFriends,
      @NonNull ViewFlipper vfFriendList) {
    this.rootView = rootView;
    this.btnConfirmInvite = btnConfirmInvite;
    this.btnCopyLink = btnCopyLink;
    this.clFilter = clFilter;
    this.etFilterGame = etFilterGame;
    this.etFilterPlatform = etFilterPlatform;
    this.etFilterRegion = etFilterRegion;
    this.etSearchInput = etSearchInput;
    this.layoutActionBar = layoutActionBar;
    this.llFilterSection = llFilterSection;
    this.llNotHaveFriend = llNotHaveFriend;
    this.llSearchNotFound = llSearchNotFound;
    this.llShareLinkSection = llShareLinkSection;
    this.rvFriendList = rvFriendList;
    this.tlSearch = tlSearch;
    this.tvInviteLink = tvInviteLink;
    this.tvSubTitleDescInviteFriends = tvSubTitleDescInviteFriends;
    this.vfFriendList = vfFriendList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere. The caller places getRoot() itself, for example with setContentView.
   */
  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. With true, LayoutInflater would
    // return the parent instead of the inflated root, and bind needs the root. The parent still
    // supplies layout params when it is given.
    View root = inflater.inflate(R.layout.activity_invite_friends, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A lookup failure in bind is thrown from here after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Can also wrap a view inflated elsewhere. rootView must be a ConstraintLayout, or the cast in
   * the final constructor call throws ClassCastException.
   */
  @NonNull
  public static ActivityInviteFriendsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // A null lookup breaks out of this labeled block, skipping the return and falling through to
    // the error path below. The label and the later String share a name, but Java keeps labels and
    // variables in separate namespaces.
    missingId: {
      id = R.id.btn_confirm_invite;
      MaterialButton btnConfirmInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmInvite == null) {
        break missingId;
      }

      // Example: if btn_confirm_invite is found but btn_copy_link is not, id holds
      // R.id.btn_copy_link when the break runs, and the message names that id. The views after it
      // are never searched.
      id = R.id.btn_copy_link;
      ImageButton btnCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyLink == null) {
        break missingId;
      }

      id = R.id.cl_filter;
      ConstraintLayout clFilter = ViewBindings.findChildViewById(rootView, id);
      if (clFilter == null) {
        break missingId;
      }

      id = R.id.et_filter_game;
      EditText etFilterGame = ViewBindings.findChildViewById(rootView, id);
      if (etFilterGame == null) {
        break missingId;
      }

      id = R.id.et_filter_platform;
      EditText etFilterPlatform = ViewBindings.findChildViewById(rootView, id);
      if (etFilterPlatform == null) {
        break missingId;
      }

      id = R.id.et_filter_region;
      EditText etFilterRegion = ViewBindings.findChildViewById(rootView, id);
      if (etFilterRegion == null) {
        break missingId;
      }

      id = R.id.et_search_input;
      TextInputEditText etSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (etSearchInput == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a real view.
      ActionBarChatInviteFriendsBinding binding_layoutActionBar = ActionBarChatInviteFriendsBinding.bind(layoutActionBar);

      id = R.id.ll_filter_section;
      LinearLayout llFilterSection = ViewBindings.findChildViewById(rootView, id);
      if (llFilterSection == null) {
        break missingId;
      }

      id = R.id.ll_not_have_friend;
      LinearLayout llNotHaveFriend = ViewBindings.findChildViewById(rootView, id);
      if (llNotHaveFriend == null) {
        break missingId;
      }

      id = R.id.ll_search_not_found;
      LinearLayout llSearchNotFound = ViewBindings.findChildViewById(rootView, id);
      if (llSearchNotFound == null) {
        break missingId;
      }

      id = R.id.ll_share_link_section;
      LinearLayout llShareLinkSection = ViewBindings.findChildViewById(rootView, id);
      if (llShareLinkSection == null) {
        break missingId;
      }

      id = R.id.rv_friend_list;
      RecyclerView rvFriendList = ViewBindings.findChildViewById(rootView, id);
      if (rvFriendList == null) {
        break missingId;
      }

      id = R.id.tl_search;
      TextInputLayout tlSearch = ViewBindings.findChildViewById(rootView, id);
      if (tlSearch == null) {
        break missingId;
      }

      id = R.id.tv_invite_link;
      TextView tvInviteLink = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteLink == null) {
        break missingId;
      }

      id = R.id.tv_sub_title_desc_invite_friends;
      TextView tvSubTitleDescInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleDescInviteFriends == null) {
        break missingId;
      }

      id = R.id.vf_friend_list;
      ViewFlipper vfFriendList = ViewBindings.findChildViewById(rootView, id);
      if (vfFriendList == null) {
        break missingId;
      }

      // The root itself is cast, not looked up. The lookups above search only the views under it.
      return new ActivityInviteFriendsBinding((ConstraintLayout) rootView, btnConfirmInvite,
          btnCopyLink, clFilter, etFilterGame, etFilterPlatform, etFilterRegion, etSearchInput,
          binding_layoutActionBar, llFilterSection, llNotHaveFriend, llSearchNotFound,
          llShareLinkSection, rvFriendList, tlSearch, tvInviteLink, tvSubTitleDescInviteFriends,
          vfFriendList);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so the message
    // names the view as the layout does. This is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    // Here a NullPointerException means a required view is absent from the inflated layout, for
    // example a layout variant that leaves out one of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
