/*
 * Connects PaymentConfirmBankTransferFragment to its inflated layout. The constructor looks up
 * each required view by id, stores it in the fragment's matching field, and attaches click
 * listeners that forward to doCopyToClipboard and doNext. unbind undoes this: it clears the
 * fragment's fields, detaches the three listeners and then lets the base class clean up. Construct
 * once per view and unbind once; a second unbind throws.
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

public class PaymentConfirmBankTransferFragment_ViewBinding extends BaseFragment_ViewBinding {

    /**
     * Fragment being bound. unbind sets it to null, which is how a repeated unbind is detected.
     */
    private PaymentConfirmBankTransferFragment target;

    /**
     * The three clickable views are kept here so unbind can remove their listeners after the
     * fragment's own fields have been cleared.
     */
    private View accountNumberView;

    private View uniquePriceView;

    private View nextButtonView;

    @UiThread
    public PaymentConfirmBankTransferFragment_ViewBinding(final PaymentConfirmBankTransferFragment target,
                                                          View source) {
        super(target, source);

        this.target = target;

        // Reused for views that serve both as a field and as a click source. Each is looked up
        // once, then cast for the field and given a listener.
        View view;
        // findRequiredViewAsType fails with the quoted description if the id is missing from the
        // layout or the view has another type, so every id here must be present in the fragment's
        // layout.
        target.bankSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_bank, "field 'bankSpinner'", Spinner.class);
        target.accountNameText = Utils.findRequiredViewAsType(source, R.id.text_account_name, "field 'accountNameText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_account_number, "field 'accountNumberText' and method 'doCopyToClipboard'");
        target.accountNumberText = Utils.castView(view, R.id.text_account_number, "field 'accountNumberText'", TextView.class);
        accountNumberView = view;
        // The listener's onDebouncedClick passes the clicked view on, which lets doCopyToClipboard
        // tell the two copy targets apart by id.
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
        // button_next is bound only for its click and has no field in the fragment.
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
        PaymentConfirmBankTransferFragment target = this.target;
        // A null target means unbind already ran; it throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the fragment's references to the old view hierarchy; any later
        // access to them from the fragment sees null.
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

        // Listeners are removed through the kept references because the fragment's own fields are
        // already null at this point.
        accountNumberView.setOnClickListener(null);
        accountNumberView = null;
        uniquePriceView.setOnClickListener(null);
        uniquePriceView = null;
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;

        // The base class is unbound last, after this class has released everything it set.
        super.unbind();
    }
}
