/*
 * Connects the GoPay confirmation fragment's annotated fields and its doPay handler to the views
 * under a given root view, and undoes this on unbind. The constructor calls the base binding first
 * and then looks up each required id, assigning the result to the fragment's package-private
 * field. It also attaches a debouncing click listener to the open-app button that calls doPay.
 * unbind clears those fields and the listener before calling the base unbind, and it may run only
 * once per binding.
 */
package id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PaymentConfirmGopayV2Fragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Kept so unbind can null the fragment's fields; set to null by unbind, which is how a second
     * unbind is detected.
     */
    private PaymentConfirmGopayV2Fragment target;

    /**
     * Held only so unbind can detach its click listener.
     */
    private View openAppView;

    @UiThread
    public PaymentConfirmGopayV2Fragment_ViewBinding(final PaymentConfirmGopayV2Fragment target,
            View source) {
        super(target, source);

        this.target = target;

        // findRequiredView throws, naming the quoted field, if the id is missing from the layout,
        // so a layout that drops any of these ids fails when the binding is created.
        target.barcodeView =
                Utils.findRequiredView(
                        source, R.id.constraintLayout_barcode, "field 'barcodeView'");
        target.productNameText =
                Utils.findRequiredViewAsType(
                        source, R.id.text_product_name, "field 'productNameText'", TextView.class);
        target.productImage =
                Utils.findRequiredViewAsType(
                        source, R.id.image_product, "field 'productImage'", CircleImageView.class);
        target.productPriceText =
                Utils.findRequiredViewAsType(
                        source, R.id.text_product_price, "field 'productPriceText'", TextView.class);
        target.productItemText =
                Utils.findRequiredViewAsType(
                        source, R.id.text_product_item, "field 'productItemText'", TextView.class);
        target.productItemImage =
                Utils.findRequiredViewAsType(
                        source, R.id.image_product_item, "field 'productItemImage'", ImageView.class);
        target.accountIdText =
                Utils.findRequiredViewAsType(
                        source, R.id.text_account_id, "field 'accountIdText'", TextView.class);
        target.accountUsernameText =
                Utils.findRequiredViewAsType(
                        source, R.id.text_account_username, "field 'accountUsernameText'", TextView.class);
        target.accountEmailText =
                Utils.findRequiredViewAsType(
                        source, R.id.text_account_email, "field 'accountEmailText'", TextView.class);
        target.productDetailVoucherView =
                Utils.findRequiredView(
                        source, R.id.constraintLayout_voucher, "field 'productDetailVoucherView'");
        target.productDetailNonVoucherView =
                Utils.findRequiredView(source, R.id.constraintLayout_non_voucher,
                        "field 'productDetailNonVoucherView'");
        target.barcodeImage =
                Utils.findRequiredViewAsType(
                        source, R.id.image_barcode, "field 'barcodeImage'", ImageView.class);

        // The description names the method rather than a field, so a missing button is reported
        // against doPay.
        openAppView =
                Utils.findRequiredView(
                        source, R.id.btnOpenApp, "method 'doPay'");
        // DebouncingOnClickListener drops clicks that arrive before a previous one has been
        // dispatched, which keeps a double tap from opening the Gojek app or store twice.
        openAppView.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.doPay();
                    }
                });
    }

    @Override
    public void unbind() {
        PaymentConfirmGopayV2Fragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.barcodeView = null;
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
        target.barcodeImage = null;

        // Detaching the listener drops the anonymous listener's reference to target, so the old
        // view no longer reaches the fragment.
        openAppView.setOnClickListener(null);
        openAppView = null;

        // Base fields are cleared last, after this class's own fields.
        super.unbind();
    }
}
