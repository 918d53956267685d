/*
 * Gives typed access to the six views of a game list item layout: two cards, a background image, a
 * shaped logo image and two text labels under a ConstraintLayout root. inflate builds the tree and
 * passes its root to bind. bind resolves each child by id in a fixed order and either returns a
 * binding with all fields non-null or throws, naming the first missing id. Callers then set
 * content through the public fields.
 */
package app.binding;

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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import id.co.obrolia.R;

public final class ListItemGameTournamentCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final MaterialCardView cardPlatform;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final ShapeableImageView imageLogo;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPlatformName;

  /**
   * Reached only from bind, which has already checked each argument for null.
   */
  private ListItemGameTournamentCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardContainer, @NonNull MaterialCardView cardPlatform,
      @NonNull ImageView imageBackground, @NonNull ShapeableImageView imageLogo,
      @NonNull TextView textName, @NonNull TextView textPlatformName) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.cardPlatform = cardPlatform;
    this.imageBackground = imageBackground;
    this.imageLogo = imageLogo;
    this.textName = textName;
    this.textPlatformName = textPlatformName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGameTournamentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; with a parent it only borrows layout params. Attaching
    // happens in the next step, so bind runs on the new root either way, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.list_item_game_tournament_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGameTournamentCreateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run card_container, card_platform, image_background, image_logo, text_name,
    // text_platform_name. If both image views were absent, the error names image_background
    // because it is checked first.
    missingId: {
      id = R.id.card_container;
      MaterialCardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.card_platform;
      MaterialCardView cardPlatform = ViewBindings.findChildViewById(rootView, id);
      if (cardPlatform == null) {
        break missingId;
      }

      id = R.id.image_background;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ShapeableImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_platform_name;
      TextView textPlatformName = ViewBindings.findChildViewById(rootView, id);
      if (textPlatformName == null) {
        break missingId;
      }

      // Casting fails with ClassCastException when the layout root is a different view type.
      return new ListItemGameTournamentCreateBinding((ConstraintLayout) rootView, cardContainer,
          cardPlatform, imageBackground, imageLogo, textName, textPlatformName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
