/*
 * Binds the top-game-rooms layout to typed fields: two EditText fields, two LinearLayout
 * containers, a RecyclerView, a ViewFlipper and the shared action bar. Both inflate overloads end
 * in bind. bind checks seven IDs in a fixed order and wraps the action-bar view in an
 * ActionBarChatDefaultBinding. It builds the object only if all seven are present; the first
 * absent ID is reported in a NullPointerException.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.chat.R;

public final class ActivityTopGameRoomsBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind casts the given root to ConstraintLayout, so a layout with
   * another root type throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etFilterPlatform;

  @NonNull
  public final EditText etFilterRegion;

  @NonNull
  public final ActionBarChatDefaultBinding layoutActionBar;

  @NonNull
  public final LinearLayout llFilterSection;

  @NonNull
  public final LinearLayout llSearchNotFound;

  @NonNull
  public final RecyclerView rvGameRoomList;

  /**
   * Looked up last in bind, so it is named in the error only when all six earlier IDs are present.
   */
  @NonNull
  public final ViewFlipper vfGameRoomList;

  private ActivityTopGameRoomsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etFilterPlatform, @NonNull EditText etFilterRegion,
      @NonNull ActionBarChatDefaultBinding layoutActionBar, @NonNull LinearLayout llFilterSection,
      @NonNull LinearLayout llSearchNotFound, @NonNull RecyclerView rvGameRoomList,
      @NonNull ViewFlipper vfGameRoomList) {
    this.rootView = rootView;
    this.etFilterPlatform = etFilterPlatform;
    this.etFilterRegion = etFilterRegion;
    this.layoutActionBar = layoutActionBar;
    this.llFilterSection = llFilterSection;
    this.llSearchNotFound = llSearchNotFound;
    this.rvGameRoomList = rvGameRoomList;
    this.vfGameRoomList = vfGameRoomList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopGameRoomsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopGameRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent only sets layout parameters.
    // attachToParent set to true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_top_game_rooms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopGameRoomsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // If both et_filter_region and ll_search_not_found are absent, the exception names
    // et_filter_region because it is checked earlier.
    missingId: {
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

      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // Reached only with a found view, so the nested bind never gets null.
      ActionBarChatDefaultBinding binding_layoutActionBar = ActionBarChatDefaultBinding.bind(layoutActionBar);

      id = R.id.ll_filter_section;
      LinearLayout llFilterSection = ViewBindings.findChildViewById(rootView, id);
      if (llFilterSection == null) {
        break missingId;
      }

      id = R.id.ll_search_not_found;
      LinearLayout llSearchNotFound = ViewBindings.findChildViewById(rootView, id);
      if (llSearchNotFound == null) {
        break missingId;
      }

      id = R.id.rv_game_room_list;
      RecyclerView rvGameRoomList = ViewBindings.findChildViewById(rootView, id);
      if (rvGameRoomList == null) {
        break missingId;
      }

      id = R.id.vf_game_room_list;
      ViewFlipper vfGameRoomList = ViewBindings.findChildViewById(rootView, id);
      if (vfGameRoomList == null) {
        break missingId;
      }

      // The two EditText arguments share a type, as do the two LinearLayout arguments, so a swap
      // here would still compile. Keep the order matched to the constructor.
      return new ActivityTopGameRoomsBinding((ConstraintLayout) rootView, etFilterPlatform,
          etFilterRegion, binding_layoutActionBar, llFilterSection, llSearchNotFound,
          rvGameRoomList, vfGameRoomList);
    }
    // Converts the id left by the failed check into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
