/*
 * Binds a ResellerCustomerTransactionDetailActivity to its inflated layout. The constructor finds
 * the share container, the transaction list and three clickable views, writes them into the
 * activity's fields or keeps them in this object, and sends each click to an activity method.
 * unbind undoes this by nulling the activity's fields and removing the listeners. It works only
 * once: a second call finds target already null and throws.
 */
package id.co.obrolia.page.profile.reseller.customer.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class ResellerCustomerTransactionDetailActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Holds the activity while bindings are live; being null here is what marks the binding as
     * already cleared.
     */
    private ResellerCustomerTransactionDetailActivity target;

    private View buyAgainView;

    private View transparentView;

    private View downloadReceiptView;

    @UiThread
    public ResellerCustomerTransactionDetailActivity_ViewBinding(
        final ResellerCustomerTransactionDetailActivity target, View source
    ) {
        super(target, source);

        this.target = target;

        // findRequiredView throws with the quoted description if the layout lacks the id, so a
        // renamed id fails at bind time rather than later.
        target.shareView = Utils.findRequiredView(
            source, R.id.constraintLayout_share, "field 'shareView'");
        target.transactionList = Utils.findRequiredViewAsType(
            source, R.id.list_transaction, "field 'transactionList'", RecyclerView.class);

        // One lookup serves both the buyAgainButton field and its click handler, and castView
        // checks that the found view really is a Button.
        View view = Utils.findRequiredView(
            source, R.id.button_buy_again, "field 'buyAgainButton' and method 'doBuyAgain'");
        target.buyAgainButton = Utils.castView(
            view, R.id.button_buy_again, "field 'buyAgainButton'", Button.class);
        // Kept separately so unbind can still reach the view to detach its listener after the
        // activity's field is nulled.
        buyAgainView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.doBuyAgain();
            }
        });
        // Only the click is bound for this view and the download button, so neither is exposed as
        // an activity field.
        transparentView = Utils.findRequiredView(source, R.id.view_transparent, "method 'doDismissShareView'");
        transparentView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.doDismissShareView();
            }
        });
        downloadReceiptView = Utils.findRequiredView(source, R.id.button_download_receipt, "method 'doDownloadReceipt'");
        downloadReceiptView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.doDownloadReceipt();
            }
        });
    }

    @Override
    public void unbind() {
        ResellerCustomerTransactionDetailActivity target = this.target;
        // The local copy lets the activity's fields be cleared after this.target is nulled; a
        // repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shareView = null;
        target.transactionList = null;
        target.buyAgainButton = null;

        buyAgainView.setOnClickListener(null);
        buyAgainView = null;
        transparentView.setOnClickListener(null);
        transparentView = null;
        downloadReceiptView.setOnClickListener(null);
        downloadReceiptView = null;

        // The base class releases its own bindings only after this class's views and listeners are
        // gone.
        super.unbind();
    }

}
