/*
 * Binds a payment-confirm fragment's views and two click handlers in ButterKnife style. The
 * constructor looks up each view by resource id in the inflated source and writes it straight into
 * the target's package-visible fields. It then wires the contact button to chooseContact and the
 * confirm button to doPay. unbind reverses this and may run only once. The superclass binding is
 * set up first and torn down last, so its views live for this binding's whole span.
 */
package id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class PaymentConfirmCreditCardFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null only between construction and unbind; unbind nulls it and later treats the null as
   * proof that the bindings were already cleared.
   */
  private PaymentConfirmCreditCardFragment target;

  /**
   * Kept only so unbind can detach its listener, since the target has no field for this button.
   */
  private View chooseContactButton;

  private View confirmButton;

  @UiThread
  public PaymentConfirmCreditCardFragment_ViewBinding(final PaymentConfirmCreditCardFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException at bind time if the id is missing or the
    // view has the wrong type, so a layout change fails here instead of leaving a null field.
    target.phoneNumberField = Utils.findRequiredViewAsType(source, R.id.field_phone_number, "field 'phoneNumberField'", EditText.class);
    target.emailField = Utils.findRequiredViewAsType(source, R.id.field_email, "field 'emailField'", EditText.class);
    target.emailInput = Utils.findRequiredViewAsType(source, R.id.inputLayout2, "field 'emailInput'", TextInputLayout.class);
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
    chooseContactButton = Utils.findRequiredView(source, R.id.button_choose_contact, "method 'chooseContact'");
    // The clicked view argument is ignored because each listener calls one fixed method on the
    // target.
    chooseContactButton.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.chooseContact();
      }
    });
    confirmButton = Utils.findRequiredView(source, R.id.button_confirm, "method 'doPay'");
    confirmButton.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.doPay();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentConfirmCreditCardFragment target = this.target;
    // A second unbind throws rather than silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumberField = null;
    target.emailField = null;
    target.emailInput = null;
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

    // Each listener is cleared before its reference is dropped, because the anonymous listener
    // captures the fragment and the view would otherwise keep holding it.
    chooseContactButton.setOnClickListener(null);
    chooseContactButton = null;
    confirmButton.setOnClickListener(null);
    confirmButton = null;

    super.unbind();
  }
}
