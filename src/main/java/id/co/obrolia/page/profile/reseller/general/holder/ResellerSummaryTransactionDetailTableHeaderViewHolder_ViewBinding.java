/*
 * Sets and clears headerText for ResellerSummaryTransactionDetailTableHeaderViewHolder, keeping
 * the holder in boundTarget until unbind.
 */
package id.co.obrolia.page.profile.reseller.general.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public class ResellerSummaryTransactionDetailTableHeaderViewHolder_ViewBinding implements Unbinder {
  private ResellerSummaryTransactionDetailTableHeaderViewHolder boundTarget;

  @UiThread
  public ResellerSummaryTransactionDetailTableHeaderViewHolder_ViewBinding(
      ResellerSummaryTransactionDetailTableHeaderViewHolder target, View source) {
    this.boundTarget = target;
    // This lookup is required. A header layout that lacks this id, or holds a non-TextView under
    // it, throws IllegalStateException from the holder's constructor.
    target.headerText = Utils.findRequiredViewAsType(source, R.id.text_table_column_header, "field 'headerText'", TextView.class);
  }

  @Override
  public void unbind() {
    ResellerSummaryTransactionDetailTableHeaderViewHolder target = boundTarget;

    // Only the first unbind succeeds; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    boundTarget = null;

    target.headerText = null;
  }
}
