/*
 * Gives typed access to the views of the item_popular_games layout for one list entry. inflate
 * creates the layout and passes its root to bind. bind finds three children by ID, reuses the root
 * as llItemPopularGame, and constructs the binding only if every lookup succeeded; otherwise it
 * throws.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.peldavik.chat.R;

public final class ItemPopularGamesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivBgItemPopularGame;

  @NonNull
  public final ShapeableImageView ivLogoItemPopularGame;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching by ID.
   */
  @NonNull
  public final LinearLayoutCompat llItemPopularGame;

  @NonNull
  public final AppCompatTextView tvNameItemPopularGame;

  private ItemPopularGamesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivBgItemPopularGame,
      @NonNull ShapeableImageView ivLogoItemPopularGame,
      @NonNull LinearLayoutCompat llItemPopularGame,
      @NonNull AppCompatTextView tvNameItemPopularGame) {
    this.rootView = rootView;
    this.ivBgItemPopularGame = ivBgItemPopularGame;
    this.ivLogoItemPopularGame = ivLogoItemPopularGame;
    this.llItemPopularGame = llItemPopularGame;
    this.tvNameItemPopularGame = tvNameItemPopularGame;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopularGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopularGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; adding to it happens separately and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_popular_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopularGamesBinding bind(@NonNull View rootView) {
    int id;
    // Any of the three lookups returning null breaks out to the exception, and id still holds the
    // ID that failed.
    missingId: {
      id = R.id.iv_bg_item_popular_game;
      AppCompatImageView ivBgItemPopularGame = ViewBindings.findChildViewById(rootView, id);
      if (ivBgItemPopularGame == null) {
        break missingId;
      }

      id = R.id.iv_logo_item_popular_game;
      ShapeableImageView ivLogoItemPopularGame = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoItemPopularGame == null) {
        break missingId;
      }

      // Cast instead of looked up, so this step leaves id unchanged and cannot fail the
      // missing-view check. A root that is not a LinearLayoutCompat throws ClassCastException
      // here.
      LinearLayoutCompat llItemPopularGame = (LinearLayoutCompat) rootView;

      id = R.id.tv_name_item_popular_game;
      AppCompatTextView tvNameItemPopularGame = ViewBindings.findChildViewById(rootView, id);
      if (tvNameItemPopularGame == null) {
        break missingId;
      }

      return new ItemPopularGamesBinding((LinearLayoutCompat) rootView, ivBgItemPopularGame,
          ivLogoItemPopularGame, llItemPopularGame, tvNameItemPopularGame);
    }
    // Converts the failing ID to its resource name so the exception names the view that is absent
    // from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
