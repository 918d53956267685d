/*
 * Binds the header_top_game_rooms layout. inflate builds the views and passes the root to bind,
 * which finds one image and two text views by id and wraps them, with the ConstraintLayout root,
 * in an immutable instance. bind either returns an object whose four references are all non-null,
 * or throws a NullPointerException naming the first missing id. The ids are checked in the order
 * image, rooms count, title.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.chat.R;

public final class HeaderTopGameRoomsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGameImage;

  @NonNull
  public final TextView tvGameRoomsCount;

  @NonNull
  public final TextView tvTitleGame;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private HeaderTopGameRoomsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGameImage, @NonNull TextView tvGameRoomsCount,
      @NonNull TextView tvTitleGame) {
    this.rootView = rootView;
    this.ivGameImage = ivGameImage;
    this.tvGameRoomsCount = tvGameRoomsCount;
    this.tvTitleGame = tvTitleGame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTopGameRoomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTopGameRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView lets parent supply LayoutParams without the
    // inflater attaching the view. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.header_top_game_rooms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTopGameRoomsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If tv_game_rooms_count is absent, id still holds R.id.tv_game_rooms_count when the break
    // runs, and the title lookup never happens.
    missingId: {
      id = R.id.iv_game_image;
      ImageView ivGameImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGameImage == null) {
        break missingId;
      }

      id = R.id.tv_game_rooms_count;
      TextView tvGameRoomsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGameRoomsCount == null) {
        break missingId;
      }

      id = R.id.tv_title_game;
      TextView tvTitleGame = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGame == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new HeaderTopGameRoomsBinding((ConstraintLayout) rootView, ivGameImage,
          tvGameRoomsCount, tvTitleGame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
