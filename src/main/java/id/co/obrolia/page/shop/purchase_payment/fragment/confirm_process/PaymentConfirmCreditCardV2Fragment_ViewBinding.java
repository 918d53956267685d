/*
 * Generated-style binding for the V2 credit-card confirm fragment. The constructor injects
 * thirteen views into the fragment's fields and hooks the contact and confirm buttons to
 * chooseContact and doPay. unbind detaches those listeners and nulls every injected field. The two
 * steps must be paired, in that order, and unbind may be called only once. Missing ids or wrongly
 * typed views fail immediately in the constructor.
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

public class PaymentConfirmCreditCardV2Fragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Holds the fragment until unbind; a null value means this binding has already been released.
   */
  private PaymentConfirmCreditCardV2Fragment target;

  /**
   * The buttons are tracked only here, because the fragment declares no fields for them.
   */
  private View chooseContactButton;

  private View confirmButton;

  @UiThread
  public PaymentConfirmCreditCardV2Fragment_ViewBinding(final PaymentConfirmCreditCardV2Fragment target,
                                                        View source) {
    // The base binding runs first, so any views it binds exist before this class touches the
    // target.
    super(target, source);

    this.target = target;

    // Each required lookup throws IllegalStateException, naming the field in its message, if the
    // layout lacks the id or the view is not of the requested class.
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
    // The quoted text names the handler method and only feeds the error message when the button id
    // is absent.
    chooseContactButton = Utils.findRequiredView(source, R.id.button_choose_contact, "method 'chooseContact'");
    // Clicks reach the fragment through onDebouncedClick, which ignores the view and always calls
    // the same handler.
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
    PaymentConfirmCreditCardV2Fragment target = this.target;
    // Guards against a double unbind, which would otherwise try to clear listeners on buttons
    // already set to null.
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

    // Clearing the listener removes the view's reference to the anonymous class, which captures
    // the fragment.
    chooseContactButton.setOnClickListener(null);
    chooseContactButton = null;
    confirmButton.setOnClickListener(null);
    confirmButton = null;

    // The base teardown runs last, after this subclass's fields are cleared.
    super.unbind();
  }
}
