/*
 * Binds the three row views of FilterTransactionHistoryViewHolder into its public fields and
 * clears them again on unbind. The lookups are optional, so a missing id yields null rather than
 * an exception, but a view of the wrong type still fails the type check and throws.
 */
package id.co.obrolia.page.profile.transaction.filter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public class FilterTransactionHistoryViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the only reference to the holder, and unbind uses it to null the three fields.
   */
  private FilterTransactionHistoryViewHolder target;

  @UiThread
  public FilterTransactionHistoryViewHolder_ViewBinding(FilterTransactionHistoryViewHolder target,
      View source) {
    this.target = target;

    target.item = Utils.findOptionalViewAsType(source, R.id.constraintLayout1, "field 'item'", ConstraintLayout.class);
    target.voucherNameText = Utils.findOptionalViewAsType(source, R.id.text_voucher_name, "field 'voucherNameText'", TextView.class);
    target.selectedImage = Utils.findOptionalViewAsType(source, R.id.image_selected, "field 'selectedImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    FilterTransactionHistoryViewHolder target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
    target.voucherNameText = null;
    target.selectedImage = null;
  }
}
