/*
 * Gives typed access to the search screen layout: two sets of filter fields, the search input, the
 * result list, a loading shimmer and several empty-state panels. Callers either inflate the layout
 * with one of the two inflate methods or pass an existing view tree to bind. Both paths end in
 * bind, which resolves every required child and hands the views to the private constructor. The
 * binding holds only final references to one view tree, so it must be rebuilt whenever the layout
 * is inflated again. If any child is absent, construction stops with an exception naming that ID.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.peldavik.chat.R;

public final class FragmentSearchScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clFilter;

  @NonNull
  public final ConstraintLayout clFilterRoom;

  @NonNull
  public final EditText etFilterGame;

  @NonNull
  public final EditText etFilterGameRoom;

  @NonNull
  public final EditText etFilterPlatform;

  @NonNull
  public final EditText etFilterPlatformRoom;

  @NonNull
  public final EditText etFilterRegion;

  @NonNull
  public final EditText etFilterRegionRoom;

  @NonNull
  public final TextInputEditText etSearchInput;

  @NonNull
  public final ImageView ivPlatformBack;

  @NonNull
  public final LinearLayout llErrorSearch;

  @NonNull
  public final LinearLayout llGameNotFound;

  @NonNull
  public final LinearLayout llHeadSection;

  @NonNull
  public final NestedScrollView nvSearchList;

  @NonNull
  public final RelativeLayout rlCustomGameButton;

  @NonNull
  public final RelativeLayout rlHeaderChoosePlatform;

  @NonNull
  public final LinearLayout rlNotFound;

  @NonNull
  public final LinearLayout rlNotHaveFriend;

  @NonNull
  public final ConstraintLayout rlSearchLayout;

  @NonNull
  public final RecyclerView rvSearchList;

  @NonNull
  public final ShimmerFrameLayout shimmerSearchList;

  @NonNull
  public final TextInputLayout tlSearch;

  @NonNull
  public final TextView tvCancelSearch;

  @NonNull
  public final TextView tvSearchTitle;

  @NonNull
  public final ViewFlipper vfSearch;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked each
   * argument for null. The constructor itself only stores the references.
   */
  private FragmentSearchScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clFilter, @NonNull ConstraintLayout clFilterRoom,
      @NonNull EditText etFilterGame, @NonNull EditText etFilterGameRoom,
      @NonNull EditText etFilterPlatform, @NonNull EditText etFilterPlatformRoom,
      @NonNull EditText etFilterRegion, @NonNull EditText etFilterRegionRoom,
      @NonNull TextInputEditText etSearchInput, @NonNull ImageView ivPlatformBack,
      @NonNull LinearLayout llErrorSearch, @NonNull LinearLayout llGameNotFound,
      @NonNull LinearLayout llHeadSection, @NonNull NestedScrollView nvSearchList,
      @NonNull RelativeLayout rlCustomGameButton,
      @NonNull RelativeLayout rlHeaderChoosePlatform, @NonNull LinearLayout rlNotFound,
      @NonNull LinearLayout rlNotHaveFriend, @NonNull ConstraintLayout rlSearchLayout,
      @NonNull RecyclerView rvSearchList, @NonNull ShimmerFrameLayout shimmerSearchList,
      @NonNull TextInputLayout tlSearch, @NonNull TextView tvCancelSearch,
      @NonNull TextView tvSearchTitle, @NonNull ViewFlipper vfSearch) {
    this.rootView = rootView;
    this.clFilter = clFilter;
    this.clFilterRoom = clFilterRoom;
    this.etFilterGame = etFilterGame;
    this.etFilterGameRoom = etFilterGameRoom;
    this.etFilterPlatform = etFilterPlatform;
    this.etFilterPlatformRoom = etFilterPlatformRoom;
    this.etFilterRegion = etFilterRegion;
    this.etFilterRegionRoom = etFilterRegionRoom;
    this.etSearchInput = etSearchInput;
    this.ivPlatformBack = ivPlatformBack;
    this.llErrorSearch = llErrorSearch;
    this.llGameNotFound = llGameNotFound;
    this.llHeadSection = llHeadSection;
    this.nvSearchList = nvSearchList;
    this.rlCustomGameButton = rlCustomGameButton;
    this.rlHeaderChoosePlatform = rlHeaderChoosePlatform;
    this.rlNotFound = rlNotFound;
    this.rlNotHaveFriend = rlNotHaveFriend;
    this.rlSearchLayout = rlSearchLayout;
    this.rvSearchList = rvSearchList;
    this.shimmerSearchList = shimmerSearchList;
    this.tlSearch = tlSearch;
    this.tvCancelSearch = tvCancelSearch;
    this.tvSearchTitle = tvSearchTitle;
    this.vfSearch = vfSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's XML
    // layout attributes are not turned into params. Callers that need them should use the
    // three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, which
    // is the view bind needs. A non-null parent is still used to build layout params. Attaching is
    // done by hand below, so when attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_search_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been attached, so a missing child throws while the root is
    // already inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSearchScreenBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that after a break it still holds the ID of the
    // view that was not found, which the error message below uses.
    int id;
    // The labelled block gives all lookups a single exit. Each failed lookup breaks out, skips the
    // constructor call and falls through to the exception. Lookups run in a fixed order, so only
    // the first absent view is reported: if both et_filter_game and vf_search are missing, the
    // message names et_filter_game.
    missingId: {
      id = R.id.cl_filter;
      // findChildViewById searches the subtrees below rootView and returns null when nothing
      // matches. The declared type of each local drives an unchecked cast, so a view of another
      // class carrying this ID throws ClassCastException rather than returning null.
      ConstraintLayout clFilter = ViewBindings.findChildViewById(rootView, id);
      if (clFilter == null) {
        break missingId;
      }

      id = R.id.cl_filter_room;
      ConstraintLayout clFilterRoom = ViewBindings.findChildViewById(rootView, id);
      if (clFilterRoom == null) {
        break missingId;
      }

      id = R.id.et_filter_game;
      EditText etFilterGame = ViewBindings.findChildViewById(rootView, id);
      if (etFilterGame == null) {
        break missingId;
      }

      id = R.id.et_filter_game_room;
      EditText etFilterGameRoom = ViewBindings.findChildViewById(rootView, id);
      if (etFilterGameRoom == null) {
        break missingId;
      }

      id = R.id.et_filter_platform;
      EditText etFilterPlatform = ViewBindings.findChildViewById(rootView, id);
      if (etFilterPlatform == null) {
        break missingId;
      }

      id = R.id.et_filter_platform_room;
      EditText etFilterPlatformRoom = ViewBindings.findChildViewById(rootView, id);
      if (etFilterPlatformRoom == null) {
        break missingId;
      }

      id = R.id.et_filter_region;
      EditText etFilterRegion = ViewBindings.findChildViewById(rootView, id);
      if (etFilterRegion == null) {
        break missingId;
      }

      id = R.id.et_filter_region_room;
      EditText etFilterRegionRoom = ViewBindings.findChildViewById(rootView, id);
      if (etFilterRegionRoom == null) {
        break missingId;
      }

      id = R.id.et_search_input;
      TextInputEditText etSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (etSearchInput == null) {
        break missingId;
      }

      id = R.id.iv_platform_back;
      ImageView ivPlatformBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatformBack == null) {
        break missingId;
      }

      id = R.id.ll_error_search;
      LinearLayout llErrorSearch = ViewBindings.findChildViewById(rootView, id);
      if (llErrorSearch == null) {
        break missingId;
      }

      id = R.id.ll_game_not_found;
      LinearLayout llGameNotFound = ViewBindings.findChildViewById(rootView, id);
      if (llGameNotFound == null) {
        break missingId;
      }

      id = R.id.ll_head_section;
      LinearLayout llHeadSection = ViewBindings.findChildViewById(rootView, id);
      if (llHeadSection == null) {
        break missingId;
      }

      id = R.id.nv_search_list;
      NestedScrollView nvSearchList = ViewBindings.findChildViewById(rootView, id);
      if (nvSearchList == null) {
        break missingId;
      }

      id = R.id.rl_custom_game_button;
      RelativeLayout rlCustomGameButton = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomGameButton == null) {
        break missingId;
      }

      id = R.id.rl_header_choose_platform;
      RelativeLayout rlHeaderChoosePlatform = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderChoosePlatform == null) {
        break missingId;
      }

      id = R.id.rl_not_found;
      LinearLayout rlNotFound = ViewBindings.findChildViewById(rootView, id);
      if (rlNotFound == null) {
        break missingId;
      }

      id = R.id.rl_not_have_friend;
      LinearLayout rlNotHaveFriend = ViewBindings.findChildViewById(rootView, id);
      if (rlNotHaveFriend == null) {
        break missingId;
      }

      id = R.id.rl_search_layout;
      ConstraintLayout rlSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchLayout == null) {
        break missingId;
      }

      id = R.id.rv_search_list;
      RecyclerView rvSearchList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchList == null) {
        break missingId;
      }

      id = R.id.shimmer_search_list;
      ShimmerFrameLayout shimmerSearchList = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSearchList == null) {
        break missingId;
      }

      id = R.id.tl_search;
      TextInputLayout tlSearch = ViewBindings.findChildViewById(rootView, id);
      if (tlSearch == null) {
        break missingId;
      }

      id = R.id.tv_cancel_search;
      TextView tvCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_title;
      TextView tvSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTitle == null) {
        break missingId;
      }

      id = R.id.vf_search;
      ViewFlipper vfSearch = ViewBindings.findChildViewById(rootView, id);
      if (vfSearch == null) {
        break missingId;
      }

      // The root cast happens only after all children were found. A root of another type therefore
      // throws ClassCastException at this point, not the missing-view exception.
      return new FragmentSearchScreenBinding((RelativeLayout) rootView, clFilter, clFilterRoom,
          etFilterGame, etFilterGameRoom, etFilterPlatform, etFilterPlatformRoom, etFilterRegion,
          etFilterRegionRoom, etSearchInput, ivPlatformBack, llErrorSearch, llGameNotFound,
          llHeadSection, nvSearchList, rlCustomGameButton, rlHeaderChoosePlatform, rlNotFound,
          rlNotHaveFriend, rlSearchLayout, rvSearchList, shimmerSearchList, tlSearch,
          tvCancelSearch, tvSearchTitle, vfSearch);
    }
    // getResourceName turns the numeric ID into its package:type/name form, such as
    // com.peldavik.chat:id/vf_search for the last lookup, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
