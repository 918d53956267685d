/*
 * Resolves the six child views of a product detail header from an already inflated root and holds
 * them as final fields. bind looks each one up by id in a fixed order and calls the private
 * constructor only when all are found. The first missing one raises a NullPointerException naming
 * its resource id. There is no inflate method, so the caller supplies the root view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;

public final class ProductDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * A nested ConstraintLayout inside the header, separate from root.
   */
  @NonNull
  public final ConstraintLayout productDetailName;

  /**
   * A ConstraintLayout Group, which refers to other views by id rather than holding them as
   * children.
   */
  @NonNull
  public final Group productDetailHeader;

  @NonNull
  public final ImageView productDetailImage;

  @NonNull
  public final CircleImageView productDetailIcon;

  @NonNull
  public final ShimmerFrameLayout productDetailShimmer;

  @NonNull
  public final TextView productDetailNameText;

  private ProductDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout productDetailName, @NonNull Group productDetailHeader,
      @NonNull ImageView productDetailImage, @NonNull CircleImageView productDetailIcon,
      @NonNull ShimmerFrameLayout productDetailShimmer, @NonNull TextView productDetailNameText) {
    this.root = rootView;
    this.productDetailName = productDetailName;
    this.productDetailHeader = productDetailHeader;
    this.productDetailImage = productDetailImage;
    this.productDetailIcon = productDetailIcon;
    this.productDetailShimmer = productDetailShimmer;
    this.productDetailNameText = productDetailNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductDetailHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.constraint_product_detail_name;
      // Local names follow the layout ids while the fields use other names, so the constructor's
      // argument order alone pairs them. CircleImageView is an ImageView, so swapping the two
      // image arguments would still compile but mix up the fields.
      ConstraintLayout constraintProductDetailName = ViewBindings.findChildViewById(rootView, id);
      if (constraintProductDetailName == null) {
        break missingId;
      }

      id = R.id.group_product_detail_header;
      Group groupProductDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (groupProductDetailHeader == null) {
        break missingId;
      }

      id = R.id.image_product_detail_header;
      ImageView imageProductDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageProductDetailHeader == null) {
        break missingId;
      }

      id = R.id.image_product_detail_icon;
      CircleImageView imageProductDetailIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageProductDetailIcon == null) {
        break missingId;
      }

      id = R.id.shimmer_product_detail_header;
      ShimmerFrameLayout shimmerProductDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (shimmerProductDetailHeader == null) {
        break missingId;
      }

      id = R.id.text_product_detail_name;
      TextView textProductDetailName = ViewBindings.findChildViewById(rootView, id);
      if (textProductDetailName == null) {
        break missingId;
      }

      // Reached only once all six lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new ProductDetailHeaderBinding((ConstraintLayout) rootView,
          constraintProductDetailName, groupProductDetailHeader, imageProductDetailHeader,
          imageProductDetailIcon, shimmerProductDetailHeader, textProductDetailName);
    }
    // Names only the first absent view in lookup order. For example, group_product_detail_header
    // is named when both it and text_product_detail_name are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
