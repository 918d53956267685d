/*
 * Gives typed access to the item_top_games_tile layout: a CardView root and five children found by
 * id. The inflate overloads build the tree from that layout and pass its root to bind. bind looks
 * up the children in order, casts the root to CardView and builds the binding, or throws naming
 * the first id it could not find.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.chat.R;

public final class ItemTopGamesTileBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clTopGame;

  @NonNull
  public final ImageView ivGameImage;

  @NonNull
  public final TextView tvCountTitle;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameRoomsCount;

  /**
   * Private, so a binding can only come from bind, with every view already checked.
   */
  private ItemTopGamesTileBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clTopGame,
      @NonNull ImageView ivGameImage, @NonNull TextView tvCountTitle, @NonNull TextView tvGameName,
      @NonNull TextView tvGameRoomsCount) {
    this.rootView = rootView;
    this.clTopGame = clTopGame;
    this.ivGameImage = ivGameImage;
    this.tvCountTitle = tvCountTitle;
    this.tvGameName = tvGameName;
    this.tvGameRoomsCount = tvGameRoomsCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopGamesTileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no parent-based layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopGamesTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false, so the inflater returns the card itself rather than parent, and bind can
    // cast it to CardView.
    View root = inflater.inflate(R.layout.item_top_games_tile, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopGamesTileBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id so it can be reported by resource name.
    int id;
    // Lookups go in declared order. For example, if tv_count_title and tv_game_name are both
    // absent, only tv_count_title is reported.
    missingId: {
      id = R.id.cl_top_game;
      ConstraintLayout clTopGame = ViewBindings.findChildViewById(rootView, id);
      if (clTopGame == null) {
        break missingId;
      }

      id = R.id.iv_game_image;
      ImageView ivGameImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGameImage == null) {
        break missingId;
      }

      id = R.id.tv_count_title;
      TextView tvCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_game_rooms_count;
      TextView tvGameRoomsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGameRoomsCount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root type throws
      // ClassCastException here.
      return new ItemTopGamesTileBinding((CardView) rootView, clTopGame, ivGameImage, tvCountTitle,
          tvGameName, tvGameRoomsCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
