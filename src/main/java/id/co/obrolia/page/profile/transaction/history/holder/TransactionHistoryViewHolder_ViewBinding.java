/*
 * Binding for TransactionHistoryViewHolder that looks up the text_transaction_date TextView in the
 * given source view.
 */
package id.co.obrolia.page.profile.transaction.history.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public class TransactionHistoryViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public TransactionHistoryViewHolder_ViewBinding(TransactionHistoryViewHolder target,
      View source) {
    // findOptionalViewAsType yields null instead of throwing when the id is absent, and still
    // checks the view's type when it is present.
    TextView view = Utils.findOptionalViewAsType(source, R.id.text_transaction_date, "field 'transactionDateText'", TextView.class);
    throw null;
  }

  @Override
  public void unbind() {
    // Nothing is bound, as the constructor never completes.
  }
}
