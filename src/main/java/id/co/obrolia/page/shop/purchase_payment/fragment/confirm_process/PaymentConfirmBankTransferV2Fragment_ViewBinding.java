/*
 * Binds PaymentConfirmBankTransferV2Fragment's view fields to the views of its inflated layout,
 * looked up by id. It also attaches click listeners that call doCopyToClipboard for the account
 * number and unique price, and doNext for the next button. unbind reverses this: it nulls the
 * fragment's fields, removes the three listeners and finally calls the base unbind. Each binding
 * must be unbound exactly once; a repeat throws IllegalStateException.
 */
package id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class PaymentConfirmBankTransferV2Fragment_ViewBinding extends BaseFragment_ViewBinding {

    /**
     * Bound fragment. It is cleared to null in unbind, and that null marks the binding as already
     * released.
     */
    private PaymentConfirmBankTransferV2Fragment target;

    /**
     * Clickable views are held here so their listeners can still be detached in unbind after the
     * fragment's fields are nulled.
     */
    private View accountNumberView;

    private View uniquePriceView;

    private View nextButtonView;

    @UiThread
    public PaymentConfirmBankTransferV2Fragment_ViewBinding(final PaymentConfirmBankTransferV2Fragment target,
                                                            View source) {
        super(target, source);

        this.target = target;

        // Holds each view that is needed both as a field and as a click source: it is found once,
        // cast for the field, then given its listener.
        View view;
        // If an id is absent or its view has another type, findRequiredViewAsType fails with the
        // quoted description, so the layout must contain every id bound here.
        target.bankSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_bank, "field 'bankSpinner'", Spinner.class);
        target.accountNameText = Utils.findRequiredViewAsType(source, R.id.text_account_name, "field 'accountNameText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_account_number, "field 'accountNumberText' and method 'doCopyToClipboard'");
        target.accountNumberText = Utils.castView(view, R.id.text_account_number, "field 'accountNumberText'", TextView.class);
        accountNumberView = view;
        // onDebouncedClick hands the clicked view to doCopyToClipboard, which switches on its id
        // to pick what to copy.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View p0) {
                target.doCopyToClipboard(p0);
            }
        });
        target.timePaymentBeforeText = Utils.findRequiredViewAsType(source, R.id.text_time_payment_before, "field 'timePaymentBeforeText'", TextView.class);
        target.paymentInfoView = Utils.findRequiredView(source, R.id.constraintLayout_info_payment, "field 'paymentInfoView'");
        view = Utils.findRequiredView(source, R.id.text_unique_price, "field 'uniquePriceText' and method 'doCopyToClipboard'");
        target.uniquePriceText = Utils.castView(view, R.id.text_unique_price, "field 'uniquePriceText'", TextView.class);
        uniquePriceView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View p0) {
                target.doCopyToClipboard(p0);
            }
        });
        target.productNameText = Utils.findRequiredViewAsType(source, R.id.text_product_name, "field 'productNameText'", TextView.class);
        target.productImage = Utils.findRequiredViewAsType(source, R.id.image_product, "field 'productImage'", CircleImageView.class);
        target.productPriceText = Utils.findRequiredViewAsType(source, R.id.text_product_price, "field 'productPriceText'", TextView.class);
        target.productItemText = Utils.findRequiredViewAsType(source, R.id.text_product_item, "field 'productItemText'", TextView.class);
        target.productItemImage = Utils.findRequiredViewAsType(source, R.id.image_product_item, "field 'productItemImage'", ImageView.class);
        target.accountIdText = Utils.findRequiredViewAsType(source, R.id.text_account_id, "field 'accountIdText'", TextView.class);
        target.accountUsernameText = Utils.findRequiredViewAsType(source, R.id.text_account_username, "field 'accountUsernameText'", TextView.class);
        target.accountEmailText = Utils.findRequiredViewAsType(source, R.id.text_account_email, "field 'accountEmailText'", TextView.class);
        target.productDetailVoucherView = Utils.findRequiredView(source, R.id.constraintLayout_voucher, "field 'productDetailVoucherView'");
        target.productDetailNonVoucherView = Utils.findRequiredView(source, R.id.constraintLayout_non_voucher, "field 'productDetailNonVoucherView'");
        // The next button is only a click source; the fragment has no field for it.
        view = Utils.findRequiredView(source, R.id.button_next, "method 'doNext'");
        nextButtonView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View p0) {
                target.doNext();
            }
        });
    }

    @Override
    public void unbind() {
        PaymentConfirmBankTransferV2Fragment target = this.target;
        // Throws when target is already null, i.e. unbind was called before.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields releases the fragment's hold on the discarded views; fragment code
        // touching them afterwards sees null.
        target.bankSpinner = null;
        target.accountNameText = null;
        target.accountNumberText = null;
        target.timePaymentBeforeText = null;
        target.paymentInfoView = null;
        target.uniquePriceText = null;
        target.productNameText = null;
        target.productImage = null;
        target.productPriceText = null;
        target.productItemText = null;
        target.productItemImage = null;
        target.accountIdText = null;
        target.accountUsernameText = null;
        target.accountEmailText = null;
        target.productDetailVoucherView = null;
        target.productDetailNonVoucherView = null;

        // The kept references are used here since the fragment's fields were just set to null.
        accountNumberView.setOnClickListener(null);
        accountNumberView = null;
        uniquePriceView.setOnClickListener(null);
        uniquePriceView = null;
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;

        // The base binding is released last, once everything this class set has been cleared.
        super.unbind();
    }
}
