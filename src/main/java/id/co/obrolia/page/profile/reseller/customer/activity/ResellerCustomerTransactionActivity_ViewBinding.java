/*
 * Connects the transaction activity's annotated view fields and its two click handlers to the
 * views of its layout, and undoes that on unbind. The constructor looks up each required view by
 * id and assigns it to the activity. unbind clears those fields and listeners, and it can succeed
 * only once per binding.
 */
package id.co.obrolia.page.profile.reseller.customer.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrencoskun.tableview.TableView;
import com.github.pavlospt.roundedletterview.RoundedLetterView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

public class ResellerCustomerTransactionActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity being bound; unbind sets this to null, which marks the binding as cleared.
     */
    private ResellerCustomerTransactionActivity target;

    /**
     * Views that hold click listeners, kept so unbind can detach them.
     */
    private View favouriteButtonView;

    private View sortByTextView;

    @UiThread
    public ResellerCustomerTransactionActivity_ViewBinding(final ResellerCustomerTransactionActivity target, View source) {
        super(target, source);
        this.target = target;
        // Each required lookup throws an exception naming the field when the id is absent or the
        // view has another type.
        target.customerText = Utils.findRequiredViewAsType(source, R.id.text_customer, "field 'customerText'", TextView.class);
        target.customerImage = Utils.findRequiredViewAsType(source, R.id.image_customer, "field 'customerImage'", RoundedLetterView.class);
        target.locationText = Utils.findRequiredViewAsType(source, R.id.text_location, "field 'locationText'", TextView.class);
        target.lastPurchaseText = Utils.findRequiredViewAsType(source, R.id.text_last_purchase, "field 'lastPurchaseText'", TextView.class);
        target.totalTransactionText = Utils.findRequiredViewAsType(source, R.id.text_total_transaction, "field 'totalTransactionText'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.button_favourite, "field 'favouriteButton' and method 'doFavourite'");
        target.favouriteButton = Utils.castView(view, R.id.button_favourite, "field 'favouriteButton'", ImageButton.class);
        favouriteButtonView = view;
        // A debouncing listener drops a click that arrives too soon after the previous one, so a
        // rapid double tap calls doFavourite once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.doFavourite();
            }
        });
        target.transactionTable = Utils.findRequiredViewAsType(source, R.id.table_transaction, "field 'transactionTable'", TableView.class);
        target.sortBySpinner = Utils.findRequiredViewAsType(source, R.id.spinner_sort_by, "field 'sortBySpinner'", Spinner.class);
        View view1 = Utils.findRequiredView(source, R.id.text_sort_by, "field 'sortByText' and method 'showSortBy'");
        target.sortByText = Utils.castView(view1, R.id.text_sort_by, "field 'sortByText'", TextView.class);
        sortByTextView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Casts the clicked view to TextView to fit showSortBy's parameter.
                target.showSortBy(Utils.castParam(view, "doClick", 0, "showSortBy", 0,
                        TextView.class));
            }
        });
    }

    @Override
    public void unbind() {
        ResellerCustomerTransactionActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.customerText = null;
        target.customerImage = null;
        target.locationText = null;
        target.lastPurchaseText = null;
        target.totalTransactionText = null;
        target.favouriteButton = null;
        target.transactionTable = null;
        target.sortBySpinner = null;
        target.sortByText = null;

        // Detaching the listeners drops the handlers' references to the activity.
        favouriteButtonView.setOnClickListener(null);
        favouriteButtonView = null;
        sortByTextView.setOnClickListener(null);
        sortByTextView = null;

        super.unbind();
    }
}
