/*
 * Binds one related-product list item, exposing a circular logo image and a name text found by ID.
 * Only the three-argument inflate exists, so callers always pass a parent, possibly null, and an
 * attach flag. It hands the inflated root to bind, which checks both IDs and fails on the first
 * absent one.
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

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationTextView;

public final class RelatedProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CircleImageView ivVoucherLogo;

  @NonNull
  public final TranslationTextView tvVoucherName;

  private RelatedProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivVoucherLogo, @NonNull TranslationTextView tvVoucherName) {
    this.root = rootView;
    this.ivVoucherLogo = ivVoucherLogo;
    this.tvVoucherName = tvVoucherName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RelatedProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the inflater returns the item root. When the flag is true,
    // the view is added to parent by hand, so parent must not be null.
    View root = inflater.inflate(R.layout.adapter_item_v3_purchase_related_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedProductItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // iv_voucher_logo is checked before tv_voucher_name, so it is the one reported if both are
      // missing.
      id = R.id.iv_voucher_logo;
      CircleImageView ivVoucherLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivVoucherLogo == null) {
        break missingId;
      }

      id = R.id.tv_voucher_name;
      TranslationTextView tvVoucherName = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherName == null) {
        break missingId;
      }

      // The cast assumes the item root is a ConstraintLayout.
      return new RelatedProductItemBinding((ConstraintLayout) rootView, ivVoucherLogo,
          tvVoucherName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
