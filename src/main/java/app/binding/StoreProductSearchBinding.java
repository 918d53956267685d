/*
 * Builds typed references for the layout activity_v3_store_product_search. inflate creates the
 * view tree and hands it to bind, which looks up six child views by ID and stores them in public
 * final fields. The one-argument inflate delegates with no parent and no attachment. bind also
 * works on a view inflated elsewhere, and it throws naming the first missing ID rather than return
 * a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationButton;
import id.co.obrolia.helper.custom_view.TranslationEditText;
import id.co.obrolia.helper.custom_view.TranslationTextView;

public final class StoreProductSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslationButton cancelButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TranslationEditText searchEdit;

  @NonNull
  public final RecyclerView recyclerProducts;

  @NonNull
  public final ShimmerFrameLayout shimmerProducts;

  @NonNull
  public final TranslationTextView emptyText;

  /**
   * Field names differ from the layout IDs: cancelButton is btnCancel, container is
   * constraintLayout1, searchEdit is edtSearch, recyclerProducts is rvProduct, shimmerProducts is
   * shimmerSearchProduct and emptyText is tvEmptyData.
   */
  private StoreProductSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslationButton btnCancel, @NonNull ConstraintLayout constraintLayout1,
      @NonNull TranslationEditText edtSearch, @NonNull RecyclerView rvProduct,
      @NonNull ShimmerFrameLayout shimmerSearchProduct,
      @NonNull TranslationTextView tvEmptyData) {
    this.rootView = rootView;
    this.cancelButton = btnCancel;
    this.container = constraintLayout1;
    this.searchEdit = edtSearch;
    this.recyclerProducts = rvProduct;
    this.shimmerProducts = shimmerSearchProduct;
    this.emptyText = tvEmptyData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreProductSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no LayoutParams generated by a parent, and nothing
    // is attached; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreProductSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the layout root instead of parent; addView then attaches
    // it, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_v3_store_product_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreProductSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // Example: if rvProduct is absent, id equals R.id.rvProduct when the break runs, so
    // shimmerSearchProduct and tvEmptyData are never looked up and the message names rvProduct.
    missingId: {
      id = R.id.btnCancel;
      TranslationButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.constraintLayout1;
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      TranslationEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.rvProduct;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.shimmerSearchProduct;
      ShimmerFrameLayout shimmerSearchProduct = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSearchProduct == null) {
        break missingId;
      }

      id = R.id.tvEmptyData;
      TranslationTextView tvEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyData == null) {
        break missingId;
      }

      // Every lookup returned non-null, so no field of the new binding is null; the cast requires
      // the root to be a ConstraintLayout, matching getRoot's return type.
      return new StoreProductSearchBinding((ConstraintLayout) rootView, btnCancel,
          constraintLayout1, edtSearch, rvProduct, shimmerSearchProduct, tvEmptyData);
    }
    // getResourceName turns the failed ID into its package-qualified name for the message, and
    // throws its own exception if the resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
