/*
 * Gives typed access to the view-all list item layout: a background view, an image, a translated
 * text view and the root container. inflate builds the layout from its resource and then hands it
 * to bind. bind resolves each child by id and fails with the resource name of the first missing
 * one. containerViewMore and the root returned by getRoot are the same ConstraintLayout.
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

import com.google.android.material.imageview.ShapeableImageView;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationTextView;

public final class ComponentAdapterItemViewAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final ConstraintLayout containerViewMore;

  @NonNull
  public final ShapeableImageView ivViewAll;

  @NonNull
  public final TranslationTextView tvViewAll;

  private ComponentAdapterItemViewAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgView, @NonNull ConstraintLayout containerViewMore,
      @NonNull ShapeableImageView ivViewAll, @NonNull TranslationTextView tvViewAll) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.containerViewMore = containerViewMore;
    this.ivViewAll = ivViewAll;
    this.tvViewAll = tvViewAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentAdapterItemViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater apply the parent's layout
    // parameters without adding the view. Attaching happens on the next line only when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.component_adapter_item_view_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a child is missing the exception is thrown while the
    // view may already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static ComponentAdapterItemViewAllBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in the order bgView, ivViewAll, tvViewAll, and the first null stops the search.
    // If both the image and the text are absent, only ivViewAll is reported.
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      // No lookup is done here: the root itself is the container, cast without a type check.
      ConstraintLayout containerViewMore = (ConstraintLayout) rootView;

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

      return new ComponentAdapterItemViewAllBinding((ConstraintLayout) rootView, bgView,
          containerViewMore, ivViewAll, tvViewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
