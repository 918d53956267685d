/*
 * Binds the wallet confirm fragment's twelve views and its open-app button. The constructor
 * injects each view into the target's fields and routes button clicks to doPay. unbind clears the
 * listener and every field, and may run only once. Setup goes base class first; teardown goes base
 * class last.
 */
package id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class PaymentConfirmGopayFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private PaymentConfirmGopayFragment target;

  /**
   * The only clickable view bound here; it is kept so its listener can be removed.
   */
  private View openAppButton;

  @UiThread
  public PaymentConfirmGopayFragment_ViewBinding(final PaymentConfirmGopayFragment target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a mismatched view class throws IllegalStateException right here, at bind
    // time.
    target.barcodeView = Utils.findRequiredView(source, R.id.constraintLayout_barcode, "field 'barcodeView'");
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
    target.barcodeImage = Utils.findRequiredViewAsType(source, R.id.image_barcode, "field 'barcodeImage'", ImageView.class);
    // The message text names doPay, which the listener below calls.
    openAppButton = Utils.findRequiredView(source, R.id.btnOpenApp, "method 'doPay'");
    // The view passed to onDebouncedClick is unused; each click goes to doPay.
    openAppButton.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.doPay();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentConfirmGopayFragment target = this.target;
    // Calling unbind twice throws instead of failing on the already-nulled button.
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

    // Detaching the listener drops the button's hold on the anonymous class and, through it, on
    // the fragment.
    openAppButton.setOnClickListener(null);
    openAppButton = null;

    super.unbind();
  }
}
