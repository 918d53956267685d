/*
 * Holds the two nested card views of a single color item so they can be reached without repeated
 * id lookups. Only the three-argument inflate is offered, so callers always supply the parent and
 * the attach flag. It inflates the item and passes it to bind, which either returns a complete
 * holder or throws, naming the first missing card.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import id.co.obrolia.R;

public final class ListItemTournamentLogoColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView containerColor;

  @NonNull
  public final MaterialCardView containerColorOuter;

  private ListItemTournamentLogoColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView containerColor, @NonNull MaterialCardView containerColorOuter) {
    this.rootView = rootView;
    this.containerColor = containerColor;
    this.containerColorOuter = containerColorOuter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTournamentLogoColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; only attachToParent decides, so parent must be non-null when that
    // flag is true.
    View root = inflater.inflate(R.layout.list_item_tournament_logo_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTournamentLogoColorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The inner card is looked up first, so if both cards are absent the error names
      // container_color.
      id = R.id.container_color;
      MaterialCardView containerColor = ViewBindings.findChildViewById(rootView, id);
      if (containerColor == null) {
        break missingId;
      }

      id = R.id.container_color_outer;
      MaterialCardView containerColorOuter = ViewBindings.findChildViewById(rootView, id);
      if (containerColorOuter == null) {
        break missingId;
      }

      // The root view must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ListItemTournamentLogoColorBinding((ConstraintLayout) rootView, containerColor,
          containerColorOuter);
    }
    // id still holds the failed lookup, and its resource name is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
