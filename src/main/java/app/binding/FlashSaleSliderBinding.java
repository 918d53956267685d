/*
 * Wraps an already inflated flash sale layout. bind looks up a slider view and a title text view
 * beneath the root, then stores them, with the root cast to ConstraintLayout, in an immutable
 * holder. No inflate method is offered, so callers inflate the layout themselves.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationTextView;
import id.co.obrolia.presentation.utils.view.flash_sale_slider.FlashSaleSliderView;

public final class FlashSaleSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlashSaleSliderView flashSaleSliderTopUp;

  @NonNull
  public final TranslationTextView tvFlashSaleTitle;

  private FlashSaleSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlashSaleSliderView flashSaleSliderTopUp,
      @NonNull TranslationTextView tvFlashSaleTitle) {
    this.rootView = rootView;
    this.flashSaleSliderTopUp = flashSaleSliderTopUp;
    this.tvFlashSaleTitle = tvFlashSaleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlashSaleSliderBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so the error can name it.
    int id;
    // A break leaves the block with id still holding the lookup that failed and skips the return.
    // The code after the block therefore runs only on failure and names the first missing view.
    missingId: {
      id = R.id.flashSaleSliderTopUp;
      FlashSaleSliderView flashSaleSliderTopUp = ViewBindings.findChildViewById(rootView, id);
      if (flashSaleSliderTopUp == null) {
        break missingId;
      }

      id = R.id.tvFlashSaleTitle;
      TranslationTextView tvFlashSaleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashSaleTitle == null) {
        break missingId;
      }

      // The cast runs only after both lookups pass. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FlashSaleSliderBinding((ConstraintLayout) rootView, flashSaleSliderTopUp,
          tvFlashSaleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
