/*
 * Binds and later clears the two required text views of a PurchaseSettlementDoneViewHolder; a
 * missing view stops binding with an exception.
 */
package id.co.obrolia.page.shop.purchase.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public class PurchaseSettlementDoneViewHolder_ViewBinding implements Unbinder {
  private PurchaseSettlementDoneViewHolder target;

  @UiThread
  public PurchaseSettlementDoneViewHolder_ViewBinding(PurchaseSettlementDoneViewHolder target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleText'", TextView.class);
    target.valueText = Utils.findRequiredViewAsType(source, R.id.text_value, "field 'valueText'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseSettlementDoneViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.valueText = null;
  }
}
