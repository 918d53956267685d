/*
 * Sets and clears headerText for ResellerSummaryTransactionTableHeaderViewHolder. boundTarget
 * holds the holder from construction until unbind.
 */
package id.co.obrolia.page.profile.reseller.general.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public class ResellerSummaryTransactionTableHeaderViewHolder_ViewBinding implements Unbinder {
  private ResellerSummaryTransactionTableHeaderViewHolder boundTarget;

  @UiThread
  public ResellerSummaryTransactionTableHeaderViewHolder_ViewBinding(
      ResellerSummaryTransactionTableHeaderViewHolder target, View source) {
    this.boundTarget = target;
    // This required lookup throws IllegalStateException when text_table_column_header is absent or
    // is not a TextView.
    target.headerText = Utils.findRequiredViewAsType(source, R.id.text_table_column_header, "field 'headerText'", TextView.class);
  }

  @Override
  public void unbind() {
    ResellerSummaryTransactionTableHeaderViewHolder target = boundTarget;

    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // boundTarget is cleared before the field is nulled, so a repeated unbind throws instead of
    // running again.
    boundTarget = null;

    target.headerText = null;
  }
}
