/*
 * Binds the transaction detail activity's share panel, transaction list and two action buttons.
 * Taps on buy-again, download receipt and the transparent dismiss view are routed to their
 * methods. unbind clears the target fields and all three click listeners before releasing the base
 * binding.
 */
package id.co.obrolia.page.profile.transaction.history.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public final class TransactionHistoryDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TransactionHistoryDetailActivity target;

  private View buyAgainView;

  private View downloadView;

  private View dismissShareView;

  @UiThread
  public TransactionHistoryDetailActivity_ViewBinding(final TransactionHistoryDetailActivity target,
      View source) {
    super(target, source);
    this.target = target;

    // This uses plain findViewById, so shareView is null with no error when the layout lacks the
    // id; transactionList is also an optional lookup.
    target.shareView = source.findViewById(R.id.constraintLayout_share);
    target.transactionList = Utils.findOptionalViewAsType(source, R.id.list_transaction, "field 'transactionList'", RecyclerView.class);
    View view;
    // The same view becomes both the typed buyAgainButton field and the click target, and castView
    // throws if it is not a Button.
    view = Utils.findRequiredView(source, R.id.button_buy_again, "method 'doBuyAgain'");
    target.buyAgainButton = Utils.castView(view,R.id.button_buy_again,"field 'buyAgainButton'", Button.class);
    // The view is kept here so unbind can still remove its listener after the target field is
    // cleared.
    buyAgainView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.doBuyAgain();
      }
    });
    // The local view variable is reused for the download button, and downloadView keeps it for
    // unbind.
    view= Utils.findRequiredView(source, R.id.button_download_receipt, "method 'doDownloadReceipt'");
    target.buttonDownload = Utils.castView(view,R.id.button_download_receipt,"field 'buttonDownload'", Button.class);
    downloadView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.doDownloadReceipt();
      }
    });
    // The transparent view gets only a click handler and has no field on the target.
    dismissShareView = Utils.findRequiredView(source, R.id.view_transparent, "method 'doDismissShareView'");
    dismissShareView.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.doDismissShareView();
      }
    });
  }

  @Override
  public void unbind() {
    TransactionHistoryDetailActivity target = this.target;
    // This throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareView = null;
    target.transactionList = null;
    target.buyAgainButton = null;
    target.buttonDownload = null;

    buyAgainView.setOnClickListener(null);
    buyAgainView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    dismissShareView.setOnClickListener(null);
    dismissShareView = null;

    super.unbind();
  }
}
