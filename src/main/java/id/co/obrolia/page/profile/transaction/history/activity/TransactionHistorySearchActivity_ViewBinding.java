/*
 * Binds the transaction search activity's result list, search field and empty-state text, and
 * routes cancel taps to doCancel. The three fields are optional lookups and may end up null, while
 * the cancel button is required. unbind nulls the fields, detaches the cancel listener and then
 * releases the base binding.
 */
package id.co.obrolia.page.profile.transaction.history.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public final class TransactionHistorySearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TransactionHistorySearchActivity target;

  /**
   * The cancel view is kept only so unbind can detach its listener.
   */
  private View cancelButton;

  @UiThread
  public TransactionHistorySearchActivity_ViewBinding(
      final TransactionHistorySearchActivity target, View source) {
    super(target, source);
    this.target = target;

    target.transactionHistoryList = Utils.findOptionalViewAsType(source, R.id.list_transaction_history, "field 'transactionHistoryList'", RecyclerView.class);
    target.searchField = Utils.findOptionalViewAsType(source, R.id.field_search, "field 'searchField'", EditText.class);
    target.emptyDataText = Utils.findOptionalViewAsType(source, R.id.text_empty_data, "field 'emptyDataText'", TextView.class);
    // This is a required lookup, so construction throws if the layout has no button_cancel.
    cancelButton = Utils.findRequiredView(source, R.id.button_cancel, "method 'doCancel'");
    cancelButton.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.doCancel();
      }
    });
  }

  @Override
  public void unbind() {
    TransactionHistorySearchActivity target = this.target;
    // This throws if unbind is called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transactionHistoryList = null;
    target.searchField = null;
    target.emptyDataText = null;

    cancelButton.setOnClickListener(null);
    cancelButton = null;

    super.unbind();
  }
}
