/*
 * Connects the fragment's view fields and click handlers to a view hierarchy and later releases
 * them. The constructor finds each required view by ID and writes it into the fragment's
 * package-visible fields. It then wires the contact and confirm buttons to chooseContact and
 * doConfirmPayment. unbind clears all of this, and calling it twice throws.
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

public class PaymentConfirmBNIV2Fragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null from construction until unbind. It is checked to reject a repeated unbind.
   */
  private PaymentConfirmBNIV2Fragment target;

  /**
   * Stored so that unbind can remove this button's listener.
   */
  private View chooseContactButton;

  private View confirmPaymentButton;

  @UiThread
  public PaymentConfirmBNIV2Fragment_ViewBinding(final PaymentConfirmBNIV2Fragment target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType raises an error naming the quoted field if the ID is absent or the
    // view is of another type. Every ID listed here must therefore exist in the layout.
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
    // Only the visibility of these panels is changed, so they are bound as plain Views.
    target.productDetailVoucherView = Utils.findRequiredView(source, R.id.constraintLayout_voucher, "field 'productDetailVoucherView'");
    target.productDetailNonVoucherView = Utils.findRequiredView(source, R.id.constraintLayout_non_voucher, "field 'productDetailNonVoucherView'");
    View view;
    view = Utils.findRequiredView(source, R.id.button_choose_contact, "method 'chooseContact'");
    chooseContactButton = view;
    // The fragment is reached through onDebouncedClick. The listener holds the final constructor
    // parameter, not the field, so it is removed explicitly in unbind.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.chooseContact();
      }
    });
    // The confirm button runs doConfirmPayment, which validates the phone number and email and
    // submits them.
    view = Utils.findRequiredView(source, R.id.button_confirm, "method 'doConfirmPayment'");
    confirmPaymentButton = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.doConfirmPayment();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentConfirmBNIV2Fragment target = this.target;
    // A repeated call sees a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the fragment's hold on the unbound views. Any later initView or
    // doConfirmPayment call would find null views.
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

    // Each listener is detached before its button reference is dropped, since the listener keeps a
    // reference to the fragment.
    chooseContactButton.setOnClickListener(null);
    chooseContactButton = null;
    confirmPaymentButton.setOnClickListener(null);
    confirmPaymentButton = null;

    // The superclass's own bindings are released last.
    super.unbind();
  }
}
