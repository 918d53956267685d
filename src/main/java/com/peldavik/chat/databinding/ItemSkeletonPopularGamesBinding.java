/*
 * Gives typed access to the item_skeleton_popular_games layout. It exposes the LinearLayoutCompat
 * root, through both getRoot and llItemPopularGame, and a ShimmerFrameLayout child with id
 * shimmer_popular_rooms. The inflate overloads build the tree and pass its root to bind, which
 * builds the binding or throws when the shimmer child is missing.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.peldavik.chat.R;

public final class ItemSkeletonPopularGamesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as rootView, since bind fills both from the one view it is given.
   */
  @NonNull
  public final LinearLayoutCompat llItemPopularGame;

  @NonNull
  public final ShimmerFrameLayout shimmerPopularRooms;

  private ItemSkeletonPopularGamesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llItemPopularGame,
      @NonNull ShimmerFrameLayout shimmerPopularRooms) {
    this.rootView = rootView;
    this.llItemPopularGame = llItemPopularGame;
    this.shimmerPopularRooms = shimmerPopularRooms;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkeletonPopularGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkeletonPopularGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_skeleton_popular_games, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkeletonPopularGamesBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id so it can be reported by resource name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type throws ClassCastException
      // even when shimmer_popular_rooms is present.
      LinearLayoutCompat llItemPopularGame = (LinearLayoutCompat) rootView;
      id = R.id.shimmer_popular_rooms;
      ShimmerFrameLayout shimmerPopularRooms = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPopularRooms == null) {
        break missingId;
      }

      return new ItemSkeletonPopularGamesBinding((LinearLayoutCompat) rootView, llItemPopularGame,
          shimmerPopularRooms);
    }
    // Only shimmer_popular_rooms can be missing at this point, because it is the single id looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
