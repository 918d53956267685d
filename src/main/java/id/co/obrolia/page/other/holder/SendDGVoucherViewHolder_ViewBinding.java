/*
 * Fills a SendDGVoucherViewHolder's productImage and productName fields from its item view.
 */
package id.co.obrolia.page.other.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public final class SendDGVoucherViewHolder_ViewBinding implements Unbinder {
  private SendDGVoucherViewHolder target;

  @UiThread
  public SendDGVoucherViewHolder_ViewBinding(SendDGVoucherViewHolder target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null instead of throwing when the id is absent, so a layout
    // without these views still binds, and both fields may then be null.
    target.productImage = Utils.findOptionalViewAsType(source, R.id.productImage, "field 'productImage'", ImageView.class);
    target.productName = Utils.findOptionalViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
