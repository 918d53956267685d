/*
 * Binds a layout whose root is a CardView holding an image and a translated text view. inflate
 * creates the layout and passes its root to bind. bind casts the root, looks up the two children
 * by id and builds the instance, throwing if either child is missing. getRoot and the
 * containerViewAll field return the same card.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationTextView;

public final class ViewAllNavigationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView containerViewAll;

  @NonNull
  public final ShapeableImageView ivViewAll;

  @NonNull
  public final TranslationTextView tvViewAll;

  private ViewAllNavigationBinding(@NonNull CardView rootView, @NonNull CardView containerViewAll,
      @NonNull ShapeableImageView ivViewAll, @NonNull TranslationTextView tvViewAll) {
    this.rootView = rootView;
    this.containerViewAll = containerViewAll;
    this.ivViewAll = ivViewAll;
    this.tvViewAll = tvViewAll;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAllNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the card itself, which bind requires; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.adapter_item_v3_view_all_navigation_home_topup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAllNavigationBinding bind(@NonNull View rootView) {
    int id;
    // The first statement in this block casts the root before any lookup, so a root that is not a
    // CardView fails with ClassCastException and no missing-id message is built.
    missingId: {
      // The root card is also the "view all" container.
      CardView containerViewAll = (CardView) rootView;

      id = R.id.ivViewAll;
      ShapeableImageView ivViewAll = ViewBindings.findChildViewById(rootView, id);
      if (ivViewAll == null) {
        break missingId;
      }

      id = R.id.tvViewAll;
      TranslationTextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      // Passing the root both as rootView and through containerViewAll means both fields refer to
      // one object, so changes made through either one affect the same card.
      return new ViewAllNavigationBinding((CardView) rootView, containerViewAll, ivViewAll,
          tvViewAll);
    }
    // Names the first missing child, checked in the order ivViewAll then tvViewAll, by its
    // package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
