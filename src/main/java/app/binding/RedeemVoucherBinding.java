/*
 * Binds the settlement voucher layout, exposing an image and two text views from fixed IDs as
 * voucherImage, voucherTitle and voucherSubtitle. inflate builds the view and delegates to bind,
 * which checks each ID in order and fails fast on the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.obrolia.R;

public final class RedeemVoucherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView voucherImage;

  @NonNull
  public final TextView voucherTitle;

  @NonNull
  public final TextView voucherSubtitle;

  /**
   * Parameters are named after their layout IDs while fields use voucher names: imageView1 maps to
   * voucherImage, textView1 to voucherTitle and textView2 to voucherSubtitle.
   */
  private RedeemVoucherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView1, @NonNull TextView textView1,
      @NonNull TextView textView2) {
    this.root = rootView;
    this.voucherImage = imageView1;
    this.voucherTitle = textView1;
    this.voucherSubtitle = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RedeemVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedeemVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is the layout root, not parent. A
    // true flag then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_purchase_settlement_redeem_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedeemVoucherBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // Checked first, so a layout lacking all three IDs reports imageView1.
      id = R.id.imageView1;
      ImageView imgVoucherAvailableItem = ViewBindings.findChildViewById(rootView, id);
      if (imgVoucherAvailableItem == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView txtVoucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVoucherTitle == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView txtVoucherSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVoucherSubtitle == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other root type fails the cast even
      // after all lookups succeed.
      return new RedeemVoucherBinding((ConstraintLayout) rootView, imgVoucherAvailableItem,
          txtVoucherTitle, txtVoucherSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
