/*
 * Gives typed access to the item_skeleton_official_rooms layout, whose LinearLayoutCompat root
 * must contain a ShimmerFrameLayout with id shimmer_rooms. The inflate overloads build the tree
 * and pass its root to bind. bind finds that child, casts the root and builds the binding, or
 * throws if the child is absent.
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

public final class ItemSkeletonOfficialRoomsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerRooms;

  private ItemSkeletonOfficialRoomsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShimmerFrameLayout shimmerRooms) {
    this.rootView = rootView;
    this.shimmerRooms = shimmerRooms;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkeletonOfficialRoomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkeletonOfficialRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so inflate returns the layout root rather than parent.
    // Attaching, when asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_skeleton_official_rooms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkeletonOfficialRoomsBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id so it can be reported by resource name.
    int id;
    // This is the only lookup, so a failure here always reports shimmer_rooms.
    missingId: {
      id = R.id.shimmer_rooms;
      ShimmerFrameLayout shimmerRooms = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRooms == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException.
      return new ItemSkeletonOfficialRoomsBinding((LinearLayoutCompat) rootView, shimmerRooms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
