/*
 * Connects the fragment's annotated fields, click handlers and string resource to an inflated
 * layout. The constructor assigns each view found by id to the fragment and loads the error
 * string. It also wires the confirm button and both contact buttons to doConfirmPayment and
 * chooseContact through debounced listeners. unbind reverses this and ends with the base class.
 */
package id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process;

import android.content.res.Resources;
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

public class PaymentConfirmXLFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Cleared at the start of unbind, so a null value marks bindings that were already released.
   */
  private PaymentConfirmXLFragment target;

  /**
   * Clickable views are kept so unbind can detach their listeners after the fragment fields are
   * cleared.
   */
  private View confirmButton;

  private View chooseContactButton;

  private View chooseContactGiftButton;

  /**
   * The base binding runs first. Each lookup's description string names the field or method
   * reported when the layout lacks that id.
   */
  @UiThread
  public PaymentConfirmXLFragment_ViewBinding(final PaymentConfirmXLFragment target, View source) {
    super(target, source);

    this.target = target;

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
    target.productDetailVoucherView = Utils.findRequiredView(source, R.id.constraintLayout_voucher, "field 'productDetailVoucherView'");
    target.productDetailNonVoucherView = Utils.findRequiredView(source, R.id.constraintLayout_non_voucher, "field 'productDetailNonVoucherView'");
    target.rvHistoryPhone = Utils.findRequiredViewAsType(source, R.id.list_history_phone, "field 'rvHistoryPhone'", RecyclerView.class);
    target.totalPriceText = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'totalPriceText'", TextView.class);
    target.totalPriceLayout = Utils.findRequiredViewAsType(source, R.id.layout_total_price_section, "field 'totalPriceLayout'", ConstraintLayout.class);
    target.phoneNumberGiftInputLayout = Utils.findRequiredViewAsType(source, R.id.input_phone_number_gift, "field 'phoneNumberGiftInputLayout'", TextInputLayout.class);
    target.phoneNumberGiftField = Utils.findRequiredViewAsType(source, R.id.field_phone_number_gift, "field 'phoneNumberGiftField'", EditText.class);
    target.contactGiftInputGroup = Utils.findRequiredViewAsType(source, R.id.group_input_contact_gift, "field 'contactGiftInputGroup'", Group.class);
    confirmButton = Utils.findRequiredView(source, R.id.button_confirm, "method 'doConfirmPayment'");
    // Debounced so rapid repeated taps on confirm do not submit the order several times.
    confirmButton.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.doConfirmPayment();
      }
    });
    chooseContactButton = Utils.findRequiredView(source, R.id.button_choose_contact, "method 'chooseContact'");
    chooseContactButton.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        // The clicked view is cast to ImageView because chooseContact takes one and reads its id
        // to tell the two contact buttons apart.
        target.chooseContact(Utils.castParam(p0, "doClick", 0, "chooseContact", 0, ImageView.class));
      }
    });
    chooseContactGiftButton = Utils.findRequiredView(source, R.id.button_choose_contact_gift, "method 'chooseContact'");
    chooseContactGiftButton.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.chooseContact(Utils.castParam(p0, "doClick", 0, "chooseContact", 0, ImageView.class));
      }
    });

    // Resolved from the view's context, so the text follows that context's configuration.
    Resources res = source.getContext().getResources();
    target.notXLOperatorCode = res.getString(R.string.purchase_message_not_xl_operator_code);
  }

  /**
   * Clears the fragment's view fields, then removes the click listeners, then lets the base
   * release its own bindings.
   */
  @Override
  public void unbind() {
    PaymentConfirmXLFragment target = this.target;
    // A second unbind call fails here because target was set to null by the first.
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

    confirmButton.setOnClickListener(null);
    confirmButton = null;
    chooseContactButton.setOnClickListener(null);
    chooseContactButton = null;
    chooseContactGiftButton.setOnClickListener(null);
    chooseContactGiftButton = null;

    super.unbind();
  }
}
