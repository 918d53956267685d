/*
 * Wraps one inflated list_item_tournament_create_product layout so callers get typed references to
 * its logo image and name text without repeated lookups. Callers either call inflate, which
 * inflates the layout and hands the root to bind, or call bind on a view they inflated themselves.
 * bind looks up each required child once and throws if any is absent.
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

import com.google.android.material.imageview.ShapeableImageView;

import id.co.obrolia.R;

public final class ListItemTournamentCreateProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ShapeableImageView imageLogo;

  @NonNull
  public final TextView textName;

  private ListItemTournamentCreateProductBinding(@NonNull ConstraintLayout root,
      @NonNull ShapeableImageView imageLogo, @NonNull TextView textName) {
    this.root = root;
    this.imageLogo = imageLogo;
    this.textName = textName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemTournamentCreateProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params, because the inflater is told not to attach.
    // Attachment happens in the check below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.list_item_tournament_create_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTournamentCreateProductBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that was not
    // found. That is why the exception names the first missing view in lookup order.
    missingId: {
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

      return new ListItemTournamentCreateProductBinding((ConstraintLayout) rootView, imageLogo,
          textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
