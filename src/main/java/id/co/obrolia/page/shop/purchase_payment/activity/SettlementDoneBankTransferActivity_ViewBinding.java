/*
 * Binds a SettlementDoneBankTransferActivity to its layout. The constructor stores twelve views,
 * looked up by resource id, in the activity's fields and wires button_back to doBack through a
 * debounced listener. unbind clears those fields, detaches the listener and then calls the base
 * binding's unbind. A second unbind call throws.
 */
package id.co.obrolia.page.shop.purchase_payment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

public class SettlementDoneBankTransferActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so unbind can null the activity's fields; set to null once unbound, which marks the
   * binding as cleared.
   */
  private SettlementDoneBankTransferActivity activity;

  /**
   * The back button, kept only so unbind can remove its listener.
   */
  private View view7f0a00c1;

  /**
   * Must run on the UI thread because it reads and changes views. Each lookup throws, naming the
   * quoted field, if the id is missing or the view has the wrong class.
   */
  @UiThread
  public SettlementDoneBankTransferActivity_ViewBinding(final SettlementDoneBankTransferActivity target,
      View source) {
    super(target, source);

    this.activity = target;

    target.paymentText = Utils.findRequiredViewAsType(source, R.id.text_payment, "field 'paymentText'", TextView.class);
    target.timePaymentBeforeText = Utils.findRequiredViewAsType(source, R.id.text_time_payment_before, "field 'timePaymentBeforeText'", TextView.class);
    target.purchaseIdText = Utils.findRequiredViewAsType(source, R.id.text_purchase_id, "field 'purchaseIdText'", TextView.class);
    target.productNameText = Utils.findRequiredViewAsType(source, R.id.text_product_name, "field 'productNameText'", TextView.class);
    target.productPriceText = Utils.findRequiredViewAsType(source, R.id.text_product_price, "field 'productPriceText'", TextView.class);
    target.productItemText = Utils.findRequiredViewAsType(source, R.id.text_product_item, "field 'productItemText'", TextView.class);
    target.productItemImage = Utils.findRequiredViewAsType(source, R.id.image_product_item, "field 'productItemImage'", ImageView.class);
    target.accountIdText = Utils.findRequiredViewAsType(source, R.id.text_account_id, "field 'accountIdText'", TextView.class);
    target.accountUsernameText = Utils.findRequiredViewAsType(source, R.id.text_account_username, "field 'accountUsernameText'", TextView.class);
    target.accountEmailText = Utils.findRequiredViewAsType(source, R.id.text_account_email, "field 'accountEmailText'", TextView.class);
    target.productDetailVoucherView = Utils.findRequiredView(source, R.id.constraintLayout_voucher, "field 'productDetailVoucherView'");
    target.productDetailNonVoucherView = Utils.findRequiredView(source, R.id.constraintLayout_non_voucher, "field 'productDetailNonVoucherView'");
    view7f0a00c1 = Utils.findRequiredView(source, R.id.button_back, "method 'doBack'");
    // The debouncing listener drops a repeat click that arrives before the first is handled, so
    // doBack, which finishes the activity, is not run twice from one double tap.
    view7f0a00c1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // doBack takes no parameter, so the clicked view is not cast or passed on.
        target.doBack();
      }
    });
  }

  @Override
  public void unbind() {
    SettlementDoneBankTransferActivity target = this.activity;
    // Unbinding twice fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.paymentText = null;
    target.timePaymentBeforeText = null;
    target.purchaseIdText = null;
    target.productNameText = null;
    target.productPriceText = null;
    target.productItemText = null;
    target.productItemImage = null;
    target.accountIdText = null;
    target.accountUsernameText = null;
    target.accountEmailText = null;
    target.productDetailVoucherView = null;
    target.productDetailNonVoucherView = null;

    // The listener is detached before the reference is dropped, so the button no longer points
    // back at the activity.
    view7f0a00c1.setOnClickListener(null);
    view7f0a00c1 = null;

    // The base binding is released last.
    super.unbind();
  }
}
