/*
 * Exposes a ConstraintLayout root holding a MaterialCardView, an ImageView and two TextViews as
 * final fields. inflate creates the view tree and passes it straight to bind. bind checks each
 * child and builds the binding through the private constructor.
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

import id.co.obrolia.R;

public final class SpinnerProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final ImageView imageDropdown;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPrice;

  private SpinnerProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardContainer, @NonNull ImageView imageDropdown,
      @NonNull TextView textName, @NonNull TextView textPrice) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.imageDropdown = imageDropdown;
    this.textName = textName;
    this.textPrice = textPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater never attaches the root itself. parent is passed only so the inflater can build
   * layout params for the root. The root is added with addView when attachToParent is true, so
   * that case needs a non-null parent.
   */
  @NonNull
  public static SpinnerProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_placeholder_tournament_create_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks card_container, image_dropdown, text_name and text_price in that order, and the first
   * one missing is the id named in the exception. The root must be a ConstraintLayout for the
   * final cast to succeed.
   */
  @NonNull
  public static SpinnerProductItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.card_container;
      MaterialCardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.image_dropdown;
      ImageView imageDropdown = ViewBindings.findChildViewById(rootView, id);
      if (imageDropdown == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      return new SpinnerProductItemBinding((ConstraintLayout) rootView, cardContainer,
          imageDropdown, textName, textPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
