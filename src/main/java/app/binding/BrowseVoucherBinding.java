/*
 * Holds typed references to the child views of one layout whose root is a ConstraintLayout: four
 * TranslationChipView chips, a ChipGroup, a HorizontalScrollView, a RecyclerView, a
 * ShimmerFrameLayout and two TranslationTextView labels. The only way to get an instance is bind,
 * which looks up each child of an already inflated root by resource id and passes the results to
 * the private constructor. A finished instance therefore has every public field set exactly once.
 * The root is kept privately and exposed through getRoot to satisfy ViewBinding. No inflate method
 * is present, so callers must inflate the layout themselves before binding.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.ChipGroup;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationChipView;
import id.co.obrolia.helper.custom_view.TranslationTextView;

public final class BrowseVoucherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslationChipView chipAll;

  @NonNull
  public final TranslationChipView chipDataPackage;

  @NonNull
  public final TranslationChipView chipEntertainment;

  @NonNull
  public final TranslationChipView chipGame;

  @NonNull
  public final ChipGroup chipGroupBrowseVoucher;

  @NonNull
  public final HorizontalScrollView hsvChips;

  @NonNull
  public final RecyclerView rvBrowseVoucher;

  @NonNull
  public final ShimmerFrameLayout shimmerTopupProduct;

  @NonNull
  public final TranslationTextView tvBrowseVoucher;

  @NonNull
  public final TranslationTextView tvProductFailed;

  /**
   * Private so instances come only from bind, after every lookup has succeeded; it only stores
   * each argument in its matching field.
   */
  private BrowseVoucherBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslationChipView chipAll, @NonNull TranslationChipView chipDataPackage,
      @NonNull TranslationChipView chipEntertainment, @NonNull TranslationChipView chipGame,
      @NonNull ChipGroup chipGroupBrowseVoucher, @NonNull HorizontalScrollView hsvChips,
      @NonNull RecyclerView rvBrowseVoucher, @NonNull ShimmerFrameLayout shimmerTopupProduct,
      @NonNull TranslationTextView tvBrowseVoucher, @NonNull TranslationTextView tvProductFailed) {
    this.rootView = rootView;
    this.chipAll = chipAll;
    this.chipDataPackage = chipDataPackage;
    this.chipEntertainment = chipEntertainment;
    this.chipGame = chipGame;
    this.chipGroupBrowseVoucher = chipGroupBrowseVoucher;
    this.hsvChips = hsvChips;
    this.rvBrowseVoucher = rvBrowseVoucher;
    this.shimmerTopupProduct = shimmerTopupProduct;
    this.tvBrowseVoucher = tvBrowseVoucher;
    this.tvProductFailed = tvProductFailed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the children in a fixed order and stops at the first one that is missing. For
   * example, if neither chipGame nor hsvChips exists, the exception names chipGame, because the
   * search never reaches hsvChips.
   */
  @NonNull
  public static BrowseVoucherBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it identifies the view that
    // was not found.
    int id;
    // Every break leaves this labeled block and skips the return, landing on the error path below;
    // only a run that finds all ten children returns normally.
    missingId: {
      id = R.id.chipAll;
      TranslationChipView chipAll = ViewBindings.findChildViewById(rootView, id);
      if (chipAll == null) {
        break missingId;
      }

      id = R.id.chipDataPackage;
      TranslationChipView chipDataPackage = ViewBindings.findChildViewById(rootView, id);
      if (chipDataPackage == null) {
        break missingId;
      }

      id = R.id.chipEntertainment;
      TranslationChipView chipEntertainment = ViewBindings.findChildViewById(rootView, id);
      if (chipEntertainment == null) {
        break missingId;
      }

      id = R.id.chipGame;
      TranslationChipView chipGame = ViewBindings.findChildViewById(rootView, id);
      if (chipGame == null) {
        break missingId;
      }

      id = R.id.chipGroupBrowseVoucher;
      ChipGroup chipGroupBrowseVoucher = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupBrowseVoucher == null) {
        break missingId;
      }

      id = R.id.hsvChips;
      HorizontalScrollView hsvChips = ViewBindings.findChildViewById(rootView, id);
      if (hsvChips == null) {
        break missingId;
      }

      id = R.id.rvBrowseVoucher;
      RecyclerView rvBrowseVoucher = ViewBindings.findChildViewById(rootView, id);
      if (rvBrowseVoucher == null) {
        break missingId;
      }

      id = R.id.shimmerTopupProduct;
      ShimmerFrameLayout shimmerTopupProduct = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTopupProduct == null) {
        break missingId;
      }

      id = R.id.tvBrowseVoucher;
      TranslationTextView tvBrowseVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseVoucher == null) {
        break missingId;
      }

      id = R.id.tvProductFailed;
      TranslationTextView tvProductFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvProductFailed == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after all lookups; a root of another type
      // fails with ClassCastException instead of the missing-view message.
      return new BrowseVoucherBinding((ConstraintLayout) rootView, chipAll, chipDataPackage,
          chipEntertainment, chipGame, chipGroupBrowseVoucher, hsvChips, rvBrowseVoucher,
          shimmerTopupProduct, tvBrowseVoucher, tvProductFailed);
    }
    // getResourceName turns the numeric id into its full package:id/entry name, for example one
    // ending in id/tvProductFailed, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
