/*
 * Binds a total-price section: the section's ConstraintLayout, a title TextView, an amount
 * TextView, and separator lines above and below. bind looks up each view beneath the supplied
 * root. The two separators are included layouts, so each found view is passed to
 * ComponentHorizontalLineBinding.bind, and the nested bindings are stored instead of raw Views.
 * Callers inflate the layout themselves, since this class has no inflate method.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.obrolia.R;

public final class TotalPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Distinct from rootView: this is a ConstraintLayout found by id beneath the root, not the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout totalPriceSection;

  @NonNull
  public final ComponentHorizontalLineBinding separatorBottom;

  @NonNull
  public final ComponentHorizontalLineBinding separatorTop;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView totalPriceTitle;

  private TotalPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout totalPriceSection,
      @NonNull ComponentHorizontalLineBinding separatorBottom,
      @NonNull ComponentHorizontalLineBinding separatorTop, @NonNull TextView totalPrice,
      @NonNull TextView totalPriceTitle) {
    this.rootView = rootView;
    this.totalPriceSection = totalPriceSection;
    this.separatorBottom = separatorBottom;
    this.separatorTop = separatorTop;
    this.totalPrice = totalPrice;
    this.totalPriceTitle = totalPriceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_total_price_section;
      ConstraintLayout totalPriceSection = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceSection == null) {
        break missingId;
      }

      id = R.id.separator_bottom_total_price;
      // Typed as View because only the nested binding needs the concrete type. A null still breaks
      // out before that bind is called.
      View separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottom == null) {
        break missingId;
      }
      ComponentHorizontalLineBinding binding_separatorBottom = ComponentHorizontalLineBinding.bind(separatorBottom);

      id = R.id.separator_top_total_price;
      View separatorTop = ViewBindings.findChildViewById(rootView, id);
      if (separatorTop == null) {
        break missingId;
      }
      ComponentHorizontalLineBinding binding_separatorTop = ComponentHorizontalLineBinding.bind(separatorTop);

      id = R.id.tv_total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.txt_total_price_title;
      TextView totalPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type throws ClassCastException
      // rather than the missing-view error.
      return new TotalPriceBinding((ConstraintLayout) rootView, totalPriceSection,
          binding_separatorBottom, binding_separatorTop, totalPrice, totalPriceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
