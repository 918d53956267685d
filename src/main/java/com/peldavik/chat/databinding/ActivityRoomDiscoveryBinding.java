/*
 * Wraps the room discovery layout: the filter rows, the result count area, the room list, an
 * included search toolbar and a ViewFlipper. Either inflate method inflates the layout and hands
 * its root to bind. bind looks up every child by id, stops at the first one missing, and otherwise
 * builds one immutable object with all fields set. Callers show getRoot and use the fields to
 * reach each child.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.chat.R;

public final class ActivityRoomDiscoveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llCountResult;

  @NonNull
  public final NestedScrollView llFilter;

  @NonNull
  public final LinearLayoutCompat llFilterGame;

  @NonNull
  public final LinearLayoutCompat llFilterLocation;

  @NonNull
  public final LinearLayoutCompat llFilterPlatform;

  @NonNull
  public final LinearLayoutCompat llFilterSorting;

  @NonNull
  public final RecyclerView rvRooms;

  @NonNull
  public final ActionBarChatSearchBinding toolbar;

  @NonNull
  public final AppCompatTextView tvCountResult;

  @NonNull
  public final AppCompatTextView tvCountResultMessage;

  @NonNull
  public final ViewFlipper vfRoomDiscovery;

  /**
   * Private, and called only from bind after each lookup passed its null check, so every public
   * field of an instance is non-null.
   */
  private ActivityRoomDiscoveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llCountResult, @NonNull NestedScrollView llFilter,
      @NonNull LinearLayoutCompat llFilterGame, @NonNull LinearLayoutCompat llFilterLocation,
      @NonNull LinearLayoutCompat llFilterPlatform, @NonNull LinearLayoutCompat llFilterSorting,
      @NonNull RecyclerView rvRooms, @NonNull ActionBarChatSearchBinding toolbar,
      @NonNull AppCompatTextView tvCountResult, @NonNull AppCompatTextView tvCountResultMessage,
      @NonNull ViewFlipper vfRoomDiscovery) {
    this.rootView = rootView;
    this.llCountResult = llCountResult;
    this.llFilter = llFilter;
    this.llFilterGame = llFilterGame;
    this.llFilterLocation = llFilterLocation;
    this.llFilterPlatform = llFilterPlatform;
    this.llFilterSorting = llFilterSorting;
    this.rvRooms = rvRooms;
    this.toolbar = toolbar;
    this.tvCountResult = tvCountResult;
    this.tvCountResultMessage = tvCountResultMessage;
    this.vfRoomDiscovery = vfRoomDiscovery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is left detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is done below with addView, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_room_discovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomDiscoveryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      // Lookups run in the order below. If ll_count_result and vf_room_discovery are both missing,
      // only ll_count_result appears in the exception.
      id = R.id.ll_count_result;
      LinearLayoutCompat llCountResult = ViewBindings.findChildViewById(rootView, id);
      if (llCountResult == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      NestedScrollView llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_filter_game;
      LinearLayoutCompat llFilterGame = ViewBindings.findChildViewById(rootView, id);
      if (llFilterGame == null) {
        break missingId;
      }

      id = R.id.ll_filter_location;
      LinearLayoutCompat llFilterLocation = ViewBindings.findChildViewById(rootView, id);
      if (llFilterLocation == null) {
        break missingId;
      }

      id = R.id.ll_filter_platform;
      LinearLayoutCompat llFilterPlatform = ViewBindings.findChildViewById(rootView, id);
      if (llFilterPlatform == null) {
        break missingId;
      }

      id = R.id.ll_filter_sorting;
      LinearLayoutCompat llFilterSorting = ViewBindings.findChildViewById(rootView, id);
      if (llFilterSorting == null) {
        break missingId;
      }

      id = R.id.rv_rooms;
      RecyclerView rvRooms = ViewBindings.findChildViewById(rootView, id);
      if (rvRooms == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is an included layout, so it is fetched as a plain View and then bound
      // separately.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Binding the include checks its own children. A missing view inside the toolbar throws from
      // this call before tv_count_result and the later ids are checked.
      ActionBarChatSearchBinding binding_toolbar = ActionBarChatSearchBinding.bind(toolbar);

      id = R.id.tv_count_result;
      AppCompatTextView tvCountResult = ViewBindings.findChildViewById(rootView, id);
      if (tvCountResult == null) {
        break missingId;
      }

      id = R.id.tv_count_result_message;
      AppCompatTextView tvCountResultMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCountResultMessage == null) {
        break missingId;
      }

      id = R.id.vf_room_discovery;
      ViewFlipper vfRoomDiscovery = ViewBindings.findChildViewById(rootView, id);
      if (vfRoomDiscovery == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; a different root type throws
      // ClassCastException here.
      return new ActivityRoomDiscoveryBinding((ConstraintLayout) rootView, llCountResult, llFilter,
          llFilterGame, llFilterLocation, llFilterPlatform, llFilterSorting, rvRooms,
          binding_toolbar, tvCountResult, tvCountResultMessage, vfRoomDiscovery);
    }
    // id holds the id whose lookup returned null. getResourceName turns it into a package:id/name
    // string, e.g. com.peldavik.chat:id/rv_rooms, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
