/*
 * Binds one tournament platform list item: a MaterialCardView container and a name TextView under
 * a ConstraintLayout root. inflate builds the item from list_item_tournament_create_platform and
 * delegates to bind, which resolves both IDs before constructing the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import id.co.obrolia.R;

public final class TournamentPlatformItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final TextView textName;

  private TournamentPlatformItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardContainer, @NonNull TextView textName) {
    this.root = rootView;
    this.cardContainer = cardContainer;
    this.textName = textName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TournamentPlatformItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the item root as the return value while
    // letting parent supply layout params. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.list_item_tournament_create_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TournamentPlatformItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.card_container;
      MaterialCardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      // Reached only when card_container exists, so a missing text_name is reported only after the
      // card lookup passes.
      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      return new TournamentPlatformItemBinding((ConstraintLayout) rootView, cardContainer, textName);
    }
    // id is the lookup that failed; for example, card_container if the item has neither view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
