/*
 * Holds typed references to the views of one purchase product item layout so callers can reach
 * them without repeated id lookups. inflate builds the view tree from the layout resource and
 * hands its root to bind. bind finds each required descendant by id and wraps the included divider
 * in its own binding. Only then does it build the instance through the private constructor, so
 * every public field is non-null once an instance exists, and a missing view stops construction
 * with an exception naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.obrolia.R;

public final class AdapterPurchaseProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgFlashTag;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final ImageView imgPromoTag;

  @NonNull
  public final ConstraintLayout layoutFlashSale;

  @NonNull
  public final DividerBinding layoutLineSeparator;

  @NonNull
  public final ConstraintLayout layoutProductItem;

  @NonNull
  public final ProgressBar pbQuota;

  @NonNull
  public final TextView tvItemPrice;

  @NonNull
  public final TextView tvQuota;

  private AdapterPurchaseProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgFlashTag, @NonNull ImageView imgItem, @NonNull ImageView imgPromoTag,
      @NonNull ConstraintLayout layoutFlashSale,
      @NonNull DividerBinding layoutLineSeparator,
      @NonNull ConstraintLayout layoutProductItem, @NonNull ProgressBar pbQuota,
      @NonNull TextView tvItemPrice, @NonNull TextView tvQuota) {
    this.rootView = rootView;
    this.imgFlashTag = imgFlashTag;
    this.imgItem = imgItem;
    this.imgPromoTag = imgPromoTag;
    this.layoutFlashSale = layoutFlashSale;
    this.layoutLineSeparator = layoutLineSeparator;
    this.layoutProductItem = layoutProductItem;
    this.pbQuota = pbQuota;
    this.tvItemPrice = tvItemPrice;
    this.tvQuota = tvQuota;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPurchaseProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, because LayoutInflater returns parent instead of the new view when
    // attaching, and bind needs the item's own root; passing parent still yields layout params for
    // it. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.adapter_purchase_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPurchaseProductItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Any failed check breaks straight to the throw below and skips the return. Ids are tried in
    // alphabetical order, so if img_item and tv_quota are both missing, only img_item is reported.
    missingId: {
      id = R.id.img_flash_tag;
      // findChildViewById searches beneath rootView, not rootView itself, and its generic result
      // is cast to ImageView on this assignment, so a view of another class under this id throws
      // ClassCastException rather than being reported missing.
      ImageView imgFlashTag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlashTag == null) {
        break missingId;
      }

      id = R.id.img_item;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.img_promo_tag;
      ImageView imgPromoTag = ViewBindings.findChildViewById(rootView, id);
      if (imgPromoTag == null) {
        break missingId;
      }

      id = R.id.layout_flash_sale;
      ConstraintLayout layoutFlashSale = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlashSale == null) {
        break missingId;
      }

      id = R.id.layout_line_separator;
      // Looked up as a plain View because this is the root of an included layout. Only that root
      // is null-checked here; lookups inside it are left to DividerBinding.bind.
      View layoutLineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (layoutLineSeparator == null) {
        break missingId;
      }
      // An exception thrown by DividerBinding.bind propagates from here, and the lookups after it
      // are never tried.
      DividerBinding binding_layoutLineSeparator = DividerBinding.bind(layoutLineSeparator);

      id = R.id.layout_product_item;
      ConstraintLayout layoutProductItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductItem == null) {
        break missingId;
      }

      id = R.id.pb_quota;
      ProgressBar pbQuota = ViewBindings.findChildViewById(rootView, id);
      if (pbQuota == null) {
        break missingId;
      }

      id = R.id.tv_item_price;
      TextView tvItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPrice == null) {
        break missingId;
      }

      id = R.id.tv_quota;
      TextView tvQuota = ViewBindings.findChildViewById(rootView, id);
      if (tvQuota == null) {
        break missingId;
      }

      // The cast needs the passed root itself to be a ConstraintLayout; it runs only after all
      // nine lookups succeed, so a wrong root type surfaces as ClassCastException, not as the
      // missing-view message.
      return new AdapterPurchaseProductItemBinding((ConstraintLayout) rootView, imgFlashTag,
          imgItem, imgPromoTag, layoutFlashSale, binding_layoutLineSeparator, layoutProductItem,
          pbQuota, tvItemPrice, tvQuota);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
