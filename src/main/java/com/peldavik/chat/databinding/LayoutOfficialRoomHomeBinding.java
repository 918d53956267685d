/*
 * Binds the views of a layout that is inflated straight into an existing parent, so the parent
 * also serves as the binding's root. inflate checks the parent, inflates the layout into it and
 * then calls bind on that parent. bind looks up seven children by ID in a fixed order and stops at
 * the first one that is absent. No cast is applied to the root, so any View type can be bound.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.peldavik.chat.R;

import java.util.Objects;

public final class LayoutOfficialRoomHomeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView cardViewAll;

  @NonNull
  public final ShapeableImageView imageTournamentViewAll;

  @NonNull
  public final RecyclerView rvRooms;

  @NonNull
  public final ShimmerFrameLayout shimmerOfficialRoom;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvTitleOfficial;

  @NonNull
  public final ViewFlipper vfContentOfficialRooms;

  /**
   * Private so that instances only come from bind, which reaches this call only after every lookup
   * has returned a view.
   */
  private LayoutOfficialRoomHomeBinding(@NonNull View rootView, @NonNull CardView cardViewAll,
      @NonNull ShapeableImageView imageTournamentViewAll, @NonNull RecyclerView rvRooms,
      @NonNull ShimmerFrameLayout shimmerOfficialRoom, @NonNull AppCompatTextView tvError,
      @NonNull AppCompatTextView tvTitleOfficial, @NonNull ViewFlipper vfContentOfficialRooms) {
    this.rootView = rootView;
    this.cardViewAll = cardViewAll;
    this.imageTournamentViewAll = imageTournamentViewAll;
    this.rvRooms = rvRooms;
    this.shimmerOfficialRoom = shimmerOfficialRoom;
    this.tvError = tvError;
    this.tvTitleOfficial = tvTitleOfficial;
    this.vfContentOfficialRooms = vfContentOfficialRooms;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfficialRoomHomeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no detached variant: the parent is required because the inflated views become its
    // children and the parent is what gets bound.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the content to parent and returns parent rather than a new
    // root. That return value is dropped because bind works on parent directly.
    inflater.inflate(R.layout.layout_official_room_home, parent);
    // Binding parent means each lookup may match any descendant of parent with that ID, including
    // views that were already there before this call.
    return bind(parent);
  }

  @NonNull
  public static LayoutOfficialRoomHomeBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order below. If rv_rooms is absent, the block exits with id set to
    // that ID, and the later lookups never run.
    missingId: {
      id = R.id.card_view_all;
      CardView cardViewAll = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAll == null) {
        break missingId;
      }

      id = R.id.imageTournamentViewAll;
      ShapeableImageView imageTournamentViewAll = ViewBindings.findChildViewById(rootView, id);
      if (imageTournamentViewAll == null) {
        break missingId;
      }

      id = R.id.rv_rooms;
      RecyclerView rvRooms = ViewBindings.findChildViewById(rootView, id);
      if (rvRooms == null) {
        break missingId;
      }

      id = R.id.shimmer_official_room;
      ShimmerFrameLayout shimmerOfficialRoom = ViewBindings.findChildViewById(rootView, id);
      if (shimmerOfficialRoom == null) {
        break missingId;
      }

      id = R.id.tv_error;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_title_official;
      AppCompatTextView tvTitleOfficial = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOfficial == null) {
        break missingId;
      }

      id = R.id.vf_content_official_rooms;
      ViewFlipper vfContentOfficialRooms = ViewBindings.findChildViewById(rootView, id);
      if (vfContentOfficialRooms == null) {
        break missingId;
      }

      return new LayoutOfficialRoomHomeBinding(rootView, cardViewAll, imageTournamentViewAll,
          rvRooms, shimmerOfficialRoom, tvError, tvTitleOfficial, vfContentOfficialRooms);
    }
    // Reaching here means some lookup returned null, and the message carries the resource name of
    // the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
