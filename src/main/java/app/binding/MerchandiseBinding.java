/*
 * Binds a merchandise section laid out in a ConstraintLayout: a list, a shimmer placeholder, a
 * failure text and a title. bind finds the four children by id in a fixed order and passes them to
 * the private constructor, so an instance exists only when all four were found. The public fields
 * then give direct, final access to each view, and getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationTextView;

public final class MerchandiseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView merchandiseList;

  @NonNull
  public final ShimmerFrameLayout merchandiseShimmer;

  @NonNull
  public final TranslationTextView merchandiseFailed;

  @NonNull
  public final TranslationTextView merchandiseTitle;

  /**
   * Parameters keep the layout id names, and each is stored under a shorter field name; for
   * example, rvMerchandise becomes merchandiseList.
   */
  private MerchandiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMerchandise,
      @NonNull ShimmerFrameLayout shimmerTopupMerchandise,
      @NonNull TranslationTextView tvMerchandiseFailed,
      @NonNull TranslationTextView tvMerchandiseTitle) {
    this.rootView = rootView;
    this.merchandiseList = rvMerchandise;
    this.merchandiseShimmer = shimmerTopupMerchandise;
    this.merchandiseFailed = tvMerchandiseFailed;
    this.merchandiseTitle = tvMerchandiseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchandiseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order matters only for the error. If both the shimmer and the title are absent, the message
    // names shimmerTopupMerchandise, since it is checked first.
    missingId: {
      id = R.id.rvMerchandise;
      RecyclerView rvMerchandise = ViewBindings.findChildViewById(rootView, id);
      if (rvMerchandise == null) {
        break missingId;
      }

      id = R.id.shimmerTopupMerchandise;
      ShimmerFrameLayout shimmerTopupMerchandise = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTopupMerchandise == null) {
        break missingId;
      }

      id = R.id.tvMerchandiseFailed;
      TranslationTextView tvMerchandiseFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchandiseFailed == null) {
        break missingId;
      }

      id = R.id.tvMerchandiseTitle;
      TranslationTextView tvMerchandiseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchandiseTitle == null) {
        break missingId;
      }

      return new MerchandiseBinding((ConstraintLayout) rootView, rvMerchandise,
          shimmerTopupMerchandise, tvMerchandiseFailed, tvMerchandiseTitle);
    }
    // getResourceName gives the full package:type/entry form of the failed id, and that text goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
