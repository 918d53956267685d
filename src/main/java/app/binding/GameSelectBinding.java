/*
 * Resolves the views of a game-and-platform selection layout from an already inflated root and
 * holds them as final fields. bind looks up each required child by id in a fixed order and calls
 * the private constructor only when all nine are present, so every field of an instance is
 * non-null. A missing child stops the lookup and raises a NullPointerException naming that child's
 * resource id. There is no inflate method, so callers inflate the layout themselves and pass its
 * root to bind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationEditText;
import id.co.obrolia.helper.custom_view.TranslationTextView;

/**
 * Instances come only from bind. The fields are fixed once set and refer to views inside the
 * root's own hierarchy.
 */
public final class GameSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Barrier platformBarrier;

  @NonNull
  public final TranslationEditText gameSearchEdit;

  @NonNull
  public final TranslationTextView gameSelectLabel;

  @NonNull
  public final RecyclerView gameList;

  @NonNull
  public final RecyclerView platformList;

  @NonNull
  public final ShimmerFrameLayout gameLoader;

  @NonNull
  public final ShimmerFrameLayout platformLoader;

  @NonNull
  public final TextView gameFailureText;

  @NonNull
  public final TextView platformFailureText;

  /**
   * Stores the looked-up views as given; bind has already checked each one for null before getting
   * here.
   */
  private GameSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier platformBarrier, @NonNull TranslationEditText gameSearchEdit,
      @NonNull TranslationTextView gameSelectLabel, @NonNull RecyclerView gameList,
      @NonNull RecyclerView platformList, @NonNull ShimmerFrameLayout gameLoader,
      @NonNull ShimmerFrameLayout platformLoader, @NonNull TextView gameFailureText,
      @NonNull TextView platformFailureText) {
    this.root = rootView;
    this.platformBarrier = platformBarrier;
    this.gameSearchEdit = gameSearchEdit;
    this.gameSelectLabel = gameSelectLabel;
    this.gameList = gameList;
    this.platformList = platformList;
    this.gameLoader = gameLoader;
    this.platformLoader = platformLoader;
    this.gameFailureText = gameFailureText;
    this.platformFailureText = platformFailureText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GameSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block lets each failed lookup jump to one shared error path after the block,
    // which reads the id set just before that lookup.
    missingId: {
      id = R.id.barrier_platform;
      Barrier platformBarrier = ViewBindings.findChildViewById(rootView, id);
      if (platformBarrier == null) {
        break missingId;
      }

      id = R.id.edit_game_search;
      TranslationEditText gameSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (gameSearchEdit == null) {
        break missingId;
      }

      id = R.id.label_select_game_title;
      TranslationTextView gameSelectLabel = ViewBindings.findChildViewById(rootView, id);
      if (gameSelectLabel == null) {
        break missingId;
      }

      id = R.id.list_game;
      RecyclerView gameList = ViewBindings.findChildViewById(rootView, id);
      if (gameList == null) {
        break missingId;
      }

      id = R.id.list_platform;
      RecyclerView platformList = ViewBindings.findChildViewById(rootView, id);
      if (platformList == null) {
        break missingId;
      }

      id = R.id.loader_game;
      ShimmerFrameLayout gameLoader = ViewBindings.findChildViewById(rootView, id);
      if (gameLoader == null) {
        break missingId;
      }

      id = R.id.loader_platform;
      ShimmerFrameLayout platformLoader = ViewBindings.findChildViewById(rootView, id);
      if (platformLoader == null) {
        break missingId;
      }

      id = R.id.text_game_failure;
      TextView gameFailureText = ViewBindings.findChildViewById(rootView, id);
      if (gameFailureText == null) {
        break missingId;
      }

      id = R.id.text_platform_failure;
      TextView platformFailureText = ViewBindings.findChildViewById(rootView, id);
      if (platformFailureText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast needs the root passed to bind to be
      // a ConstraintLayout; any other type throws a ClassCastException here instead of the
      // missing-view error.
      return new GameSelectBinding((ConstraintLayout) rootView, platformBarrier, gameSearchEdit,
          gameSelectLabel, gameList, platformList, gameLoader, platformLoader, gameFailureText,
          platformFailureText);
    }
    // Lookups stop at the first null, so only one id is reported: if both list_game and
    // loader_game are absent, the message names list_game. getResourceName gives the
    // package:type/entry form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
