/*
 * Binds a list item whose only required child is a TournamentCreateFieldProductItemView, so
 * adapters can reach that custom view straight from the binding. inflate inflates the layout
 * without attaching, adds it to parent if asked, and then calls bind. bind throws, naming
 * product_field, if that child is absent.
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

import id.co.obrolia.R;
import id.co.obrolia.presentation.utils.view.tournament_create_field_product_item.TournamentCreateFieldProductItemView;

public final class TournamentCreateProductFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * The field is typed as the concrete custom view class, so callers can use its own methods
   * without casting.
   */
  @NonNull
  public final TournamentCreateFieldProductItemView productField;

  private TournamentCreateProductFieldBinding(@NonNull ConstraintLayout root,
      @NonNull TournamentCreateFieldProductItemView productField) {
    this.root = root;
    this.productField = productField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TournamentCreateProductFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_tournament_create_product_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TournamentCreateProductFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.product_field;
      TournamentCreateFieldProductItemView productField = ViewBindings.findChildViewById(rootView, id);
      if (productField == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout rather than looked up, so any other root type makes
      // this line throw ClassCastException.
      return new TournamentCreateProductFieldBinding((ConstraintLayout) rootView, productField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
