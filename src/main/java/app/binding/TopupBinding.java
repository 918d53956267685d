/*
 * Holds the views of a ConstraintLayout-rooted section: two inner ConstraintLayouts, a
 * FlashSaleSliderView, a RecyclerView, a ShimmerFrameLayout, a TabLayout and a
 * TranslationTextView. bind finds all seven by ID in declaration order and builds the binding only
 * when every one is present. The first absent ID ends the search and is thrown as a
 * NullPointerException naming that resource. No inflate method exists here, so the layout must
 * already be inflated before bind is called.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationTextView;
import id.co.obrolia.presentation.utils.view.flash_sale_slider.FlashSaleSliderView;

public final class TopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerFlashSale;

  @NonNull
  public final ConstraintLayout containerTopup;

  @NonNull
  public final FlashSaleSliderView flashSaleSliderHome;

  @NonNull
  public final RecyclerView rvTopup;

  /**
   * ShimmerFrameLayout animates its children, and nothing in this binding starts or stops that
   * animation.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerTopup;

  @NonNull
  public final TabLayout tabTopup;

  @NonNull
  public final TranslationTextView tvErrorTopup;

  private TopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerFlashSale, @NonNull ConstraintLayout containerTopup,
      @NonNull FlashSaleSliderView flashSaleSliderHome, @NonNull RecyclerView rvTopup,
      @NonNull ShimmerFrameLayout shimmerTopup, @NonNull TabLayout tabTopup,
      @NonNull TranslationTextView tvErrorTopup) {
    this.rootView = rootView;
    this.containerFlashSale = containerFlashSale;
    this.containerTopup = containerTopup;
    this.flashSaleSliderHome = flashSaleSliderHome;
    this.rvTopup = rvTopup;
    this.shimmerTopup = shimmerTopup;
    this.tabTopup = tabTopup;
    this.tvErrorTopup = tvErrorTopup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopupBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported.
    int id;
    // For example, with containerFlashSale and containerTopup present but flashSaleSliderHome
    // absent, the block exits with id equal to R.id.flashSaleSliderHome and the two containers
    // already found are dropped.
    missingId: {
      id = R.id.containerFlashSale;
      ConstraintLayout containerFlashSale = ViewBindings.findChildViewById(rootView, id);
      if (containerFlashSale == null) {
        break missingId;
      }

      id = R.id.containerTopup;
      ConstraintLayout containerTopup = ViewBindings.findChildViewById(rootView, id);
      if (containerTopup == null) {
        break missingId;
      }

      id = R.id.flashSaleSliderHome;
      FlashSaleSliderView flashSaleSliderHome = ViewBindings.findChildViewById(rootView, id);
      if (flashSaleSliderHome == null) {
        break missingId;
      }

      id = R.id.rvTopup;
      RecyclerView rvTopup = ViewBindings.findChildViewById(rootView, id);
      if (rvTopup == null) {
        break missingId;
      }

      id = R.id.shimmerTopup;
      ShimmerFrameLayout shimmerTopup = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTopup == null) {
        break missingId;
      }

      id = R.id.tabTopup;
      TabLayout tabTopup = ViewBindings.findChildViewById(rootView, id);
      if (tabTopup == null) {
        break missingId;
      }

      id = R.id.tvErrorTopup;
      TranslationTextView tvErrorTopup = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTopup == null) {
        break missingId;
      }

      // All seven children are non-null here, matching the NonNull fields. The cast of rootView
      // throws ClassCastException for a root of another type.
      return new TopupBinding((ConstraintLayout) rootView, containerFlashSale, containerTopup,
          flashSaleSliderHome, rvTopup, shimmerTopup, tabTopup, tvErrorTopup);
    }
    // Resolving the name needs id to be a defined resource, and it is always taken from R.id here;
    // getResourceName throws Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
