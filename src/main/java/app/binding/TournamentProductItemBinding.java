/*
 * Binds the two text views of the list_item_tournament_create_product_item layout, name and price,
 * to final fields. inflate builds the view and passes its root to bind. bind looks up text_name
 * and then text_price, and constructs the binding only if both exist. Otherwise it throws a
 * NullPointerException that names the first missing id.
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

import id.co.obrolia.R;

public final class TournamentProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  private TournamentProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nameText, @NonNull TextView priceText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TournamentProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this three-argument inflate exists here. The inflater gets false and addView attaches
    // explicitly, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_tournament_create_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TournamentProductItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or the cast fails with ClassCastException.
      return new TournamentProductItemBinding((ConstraintLayout) rootView, nameText, priceText);
    }
    // Reached only through a break, with id still holding whichever of the two lookups returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
