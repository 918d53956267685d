/*
 * Fills the two TextView fields of TransactionHistoryDetailViewHolder from a source view, and
 * clears them again in unbind(). The constructor runs on the UI thread. Each lookup throws if its
 * id is missing or the view there is not a TextView, so the constructor never returns with only
 * part of the holder bound.
 */
package id.co.obrolia.page.profile.transaction.history.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public class TransactionHistoryDetailViewHolder_ViewBinding implements Unbinder {
  private TransactionHistoryDetailViewHolder target;

  @UiThread
  public TransactionHistoryDetailViewHolder_ViewBinding(TransactionHistoryDetailViewHolder target,
      View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleText'", TextView.class);
    target.valueText = Utils.findRequiredViewAsType(source, R.id.text_value, "field 'valueText'", TextView.class);
  }

  @Override
  public void unbind() {
    TransactionHistoryDetailViewHolder target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.valueText = null;
  }
}
