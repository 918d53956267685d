/*
 * Inflates or binds a "view more" list item whose root ConstraintLayout holds a background view,
 * an icon and a translated text. inflate builds the view tree from the
 * component_adapter_item_view_more layout and then delegates to bind, which finds the children by
 * id and reuses the root as the container. The private constructor stores the results in final
 * fields, so containerViewMore and getRoot() point at the same view.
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

public final class ViewMoreItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final ConstraintLayout containerViewMore;

  @NonNull
  public final ShapeableImageView iconViewMore;

  @NonNull
  public final TranslationTextView textViewMore;

  private ViewMoreItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull ConstraintLayout containerViewMore, @NonNull ShapeableImageView iconViewMore,
      @NonNull TranslationTextView textViewMore) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.containerViewMore = containerViewMore;
    this.iconViewMore = iconViewMore;
    this.textViewMore = textViewMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflation always passes false and attaches by hand, while the parent still supplies the layout
   * params. When attachToParent is true, parent must be non-null, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ViewMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_adapter_item_view_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMoreItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup. A root of another type throws
      // ClassCastException here, after bgView was already found.
      ConstraintLayout containerViewMore = (ConstraintLayout) rootView;

      id = R.id.ivViewMore;
      ShapeableImageView iconViewMore = ViewBindings.findChildViewById(rootView, id);
      if (iconViewMore == null) {
        break missingId;
      }

      id = R.id.tvViewMore;
      TranslationTextView textViewMore = ViewBindings.findChildViewById(rootView, id);
      if (textViewMore == null) {
        break missingId;
      }

      return new ViewMoreItemBinding((ConstraintLayout) rootView, bgView, containerViewMore,
          iconViewMore, textViewMore);
    }
    // Any missing child ends here with a NullPointerException whose message holds that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
