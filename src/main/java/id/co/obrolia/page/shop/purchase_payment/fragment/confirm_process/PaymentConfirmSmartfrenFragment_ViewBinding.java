/*
 * Connects PaymentConfirmSmartfrenFragment's annotated fields and click methods to views inside a
 * root view, and later releases them. The constructor looks up each view by id in source and
 * stores it in the fragment. It wires three buttons to doConfirmPayment and chooseContact through
 * DebouncedClickListener, and resolves the error string. unbind undoes all this once: it nulls the
 * fragment fields, removes the click listeners and then calls the parent unbind, and a second call
 * throws.
 */
package id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class PaymentConfirmSmartfrenFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Cleared on unbind, so a null value marks the bindings as already released.
   */
  private PaymentConfirmSmartfrenFragment target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View confirmButton;

  private View chooseContactButton;

  private View chooseContactGiftButton;

  @UiThread
  public PaymentConfirmSmartfrenFragment_ViewBinding(final PaymentConfirmSmartfrenFragment target,
      View source) {
    // The parent binding is set up before this class's own fields.
    super(target, source);
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field when the id is missing or the view
    // has another type. Every listed id must therefore exist in the layout.
    target.phoneNumberInputLayout = Utils.findRequiredViewAsType(source, R.id.input_phone_number, "field 'phoneNumberInputLayout'", TextInputLayout.class);
    target.emailInputLayout = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'emailInputLayout'", TextInputLayout.class);
    target.phoneNumberField = Utils.findRequiredViewAsType(source, R.id.field_phone_number, "field 'phoneNumberField'", EditText.class);
    target.emailField = Utils.findRequiredViewAsType(source, R.id.field_email, "field 'emailField'", EditText.class);
    target.productNameText = Utils.findRequiredViewAsType(source, R.id.text_product_name, "field 'productNameText'", TextView.class);
    target.productImage = Utils.findRequiredViewAsType(source, R.id.image_product, "field 'productImage'", CircleImageView.class);
    target.productPriceText = Utils.findRequiredViewAsType(source, R.id.text_product_price, "field 'productPriceText'", TextView.class);
    target.productItemText = Utils.findRequiredViewAsType(source, R.id.text_product_item, "field 'productItemText'", TextView.class);
    target.accountIdText = Utils.findRequiredViewAsType(source, R.id.text_account_id, "field 'accountIdText'", TextView.class);
    target.accountUsernameText = Utils.findRequiredViewAsType(source, R.id.text_account_username, "field 'accountUsernameText'", TextView.class);
    target.accountEmailText = Utils.findRequiredViewAsType(source, R.id.text_account_email, "field 'accountEmailText'", TextView.class);
    // These two are bound as plain View, so any view type fits them.
    target.productDetailVoucherView = Utils.findRequiredView(source, R.id.constraintLayout_voucher, "field 'productDetailVoucherView'");
    target.productDetailNonVoucherView = Utils.findRequiredView(source, R.id.constraintLayout_non_voucher, "field 'productDetailNonVoucherView'");
    target.rvHistoryPhone = Utils.findRequiredViewAsType(source, R.id.list_history_phone, "field 'rvHistoryPhone'", RecyclerView.class);
    target.totalPriceText = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'totalPriceText'", TextView.class);
    target.totalPriceLayout = Utils.findRequiredViewAsType(source, R.id.layout_total_price_section, "field 'totalPriceLayout'", ConstraintLayout.class);
    target.phoneNumberGiftInputLayout = Utils.findRequiredViewAsType(source, R.id.input_phone_number_gift, "field 'phoneNumberGiftInputLayout'", TextInputLayout.class);
    target.phoneNumberGiftField = Utils.findRequiredViewAsType(source, R.id.field_phone_number_gift, "field 'phoneNumberGiftField'", EditText.class);
    target.contactGiftInputGroup = Utils.findRequiredViewAsType(source, R.id.group_input_contact_gift, "field 'contactGiftInputGroup'", Group.class);
    // Confirm clicks reach doConfirmPayment only through onDebouncedClick.
    view = Utils.findRequiredView(source, R.id.button_confirm, "method 'doConfirmPayment'");
    confirmButton = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.doConfirmPayment();
      }
    });
    // Both contact buttons call the same chooseContact, which branches on the clicked view's id.
    // castParam casts the clicked view to ImageView and fails if it is another type.
    view = Utils.findRequiredView(source, R.id.button_choose_contact, "method 'chooseContact'");
    chooseContactButton = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.chooseContact(Utils.castParam(p0, "doClick", 0, "chooseContact", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.button_choose_contact_gift, "method 'chooseContact'");
    chooseContactGiftButton = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.chooseContact(Utils.castParam(p0, "doClick", 0, "chooseContact", 0, ImageView.class));
      }
    });
    // The error message is read from resources through source's context, once per binding.
    target.notSmartfrenOperatorCode = source.getContext().getResources().getString(R.string.purchase_message_not_smartfren_operator_code);
  }

  @Override
  public void unbind() {
    PaymentConfirmSmartfrenFragment target = this.target;
    // A second unbind finds target null and throws, so each binding is released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumberInputLayout = null;
    target.emailInputLayout = null;
    target.phoneNumberField = null;
    target.emailField = null;
    target.productNameText = null;
    target.productImage = null;
    target.productPriceText = null;
    target.productItemText = null;
    target.accountIdText = null;
    target.accountUsernameText = null;
    target.accountEmailText = null;
    target.productDetailVoucherView = null;
    target.productDetailNonVoucherView = null;
    target.rvHistoryPhone = null;
    target.totalPriceText = null;
    target.totalPriceLayout = null;
    target.phoneNumberGiftInputLayout = null;
    target.phoneNumberGiftField = null;
    target.contactGiftInputGroup = null;

    // Removing the listeners stops the retained views from calling into a released fragment.
    confirmButton.setOnClickListener(null);
    confirmButton = null;
    chooseContactButton.setOnClickListener(null);
    chooseContactButton = null;
    chooseContactGiftButton.setOnClickListener(null);
    chooseContactGiftButton = null;

    // The parent's bindings are released last, after this class's own.
    super.unbind();
  }
}
