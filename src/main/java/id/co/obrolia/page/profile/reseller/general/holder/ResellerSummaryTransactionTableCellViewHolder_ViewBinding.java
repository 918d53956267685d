/*
 * Binds and clears cellText for ResellerSummaryTransactionTableCellViewHolder, using the same
 * text_table_cell id as the detail table's cell binding.
 */
package id.co.obrolia.page.profile.reseller.general.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public class ResellerSummaryTransactionTableCellViewHolder_ViewBinding implements Unbinder {
  private ResellerSummaryTransactionTableCellViewHolder boundTarget;

  @UiThread
  public ResellerSummaryTransactionTableCellViewHolder_ViewBinding(
      ResellerSummaryTransactionTableCellViewHolder target, View source) {
    this.boundTarget = target;
    // Throws IllegalStateException when the id is missing or the view is not a TextView, so
    // cellText is never null after a successful bind.
    target.cellText = Utils.findRequiredViewAsType(source, R.id.text_table_cell, "field 'cellText'", TextView.class);
  }

  @Override
  public void unbind() {
    ResellerSummaryTransactionTableCellViewHolder target = boundTarget;

    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    boundTarget = null;

    target.cellText = null;
  }
}
