/*
 * Gives typed field access to the views of the activity_find_rooms_v2 layout. The inflate
 * overloads inflate the layout and pass its root to bind. bind checks the six required children by
 * id, binds the included action bar as a nested binding, and builds an immutable instance. If a
 * view is missing, bind throws with the name of the first missing id instead of returning a
 * partial binding.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.chat.R;

public final class ActivityFindRoomsV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding, not a View, built by passing the include's root to
   * ActionBarChatDefaultBinding.bind.
   */
  @NonNull
  public final ActionBarChatDefaultBinding layoutActionBar;

  @NonNull
  public final RecyclerView rvOfficialsRooms;

  @NonNull
  public final RecyclerView rvRoomsPopularGame;

  @NonNull
  public final NestedScrollView svFindRooms;

  @NonNull
  public final ViewFlipper vfOfficialsRooms;

  @NonNull
  public final ViewFlipper vfPopularGames;

  private ActivityFindRoomsV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarChatDefaultBinding layoutActionBar,
      @NonNull RecyclerView rvOfficialsRooms, @NonNull RecyclerView rvRoomsPopularGame,
      @NonNull NestedScrollView svFindRooms, @NonNull ViewFlipper vfOfficialsRooms,
      @NonNull ViewFlipper vfPopularGames) {
    this.rootView = rootView;
    this.layoutActionBar = layoutActionBar;
    this.rvOfficialsRooms = rvOfficialsRooms;
    this.rvRoomsPopularGame = rvRoomsPopularGame;
    this.svFindRooms = svFindRooms;
    this.vfOfficialsRooms = vfOfficialsRooms;
    this.vfPopularGames = vfPopularGames;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindRoomsV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindRoomsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, the root is added by hand, so
    // parent must then be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_find_rooms_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindRoomsV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // The action bar is checked first, so if it and any other view are both missing, the message
      // names layout_action_bar.
      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      ActionBarChatDefaultBinding binding_layoutActionBar = ActionBarChatDefaultBinding.bind(layoutActionBar);

      id = R.id.rv_officials_rooms;
      RecyclerView rvOfficialsRooms = ViewBindings.findChildViewById(rootView, id);
      if (rvOfficialsRooms == null) {
        break missingId;
      }

      id = R.id.rv_rooms_popular_game;
      RecyclerView rvRoomsPopularGame = ViewBindings.findChildViewById(rootView, id);
      if (rvRoomsPopularGame == null) {
        break missingId;
      }

      id = R.id.sv_find_rooms;
      NestedScrollView svFindRooms = ViewBindings.findChildViewById(rootView, id);
      if (svFindRooms == null) {
        break missingId;
      }

      id = R.id.vf_officials_rooms;
      ViewFlipper vfOfficialsRooms = ViewBindings.findChildViewById(rootView, id);
      if (vfOfficialsRooms == null) {
        break missingId;
      }

      id = R.id.vf_popular_games;
      ViewFlipper vfPopularGames = ViewBindings.findChildViewById(rootView, id);
      if (vfPopularGames == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. A root that is not a ConstraintLayout makes
      // this cast throw ClassCastException.
      return new ActivityFindRoomsV2Binding((ConstraintLayout) rootView, binding_layoutActionBar,
          rvOfficialsRooms, rvRoomsPopularGame, svFindRooms, vfOfficialsRooms, vfPopularGames);
    }
    // id still holds the lookup that broke out of the block; getResourceName turns it into a name
    // such as package:id/vf_popular_games for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
