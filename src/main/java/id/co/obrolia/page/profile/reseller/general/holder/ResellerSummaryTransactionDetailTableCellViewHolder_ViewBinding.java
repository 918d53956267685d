/*
 * Binds and clears cellText for ResellerSummaryTransactionDetailTableCellViewHolder. The
 * ButterKnife.bind call in that holder's constructor is what creates this binding.
 */
package id.co.obrolia.page.profile.reseller.general.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public class ResellerSummaryTransactionDetailTableCellViewHolder_ViewBinding implements Unbinder {
  private ResellerSummaryTransactionDetailTableCellViewHolder boundTarget;

  @UiThread
  public ResellerSummaryTransactionDetailTableCellViewHolder_ViewBinding(
      ResellerSummaryTransactionDetailTableCellViewHolder target, View source) {
    this.boundTarget = target;
    // This lookup is required. If itemView has no view with this id, or the view is not a
    // TextView, construction of the cell holder fails.
    target.cellText = Utils.findRequiredViewAsType(source, R.id.text_table_cell, "field 'cellText'", TextView.class);
  }

  @Override
  public void unbind() {
    ResellerSummaryTransactionDetailTableCellViewHolder target = boundTarget;

    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    boundTarget = null;

    target.cellText = null;
  }
}
