/*
 * Connects the confirm fragment to its inflated layout: each annotated field is assigned from its
 * view id, the confirm and two contact buttons get debounced click listeners that call into the
 * fragment, and the error string is read from the layout's resources. unbind reverses this,
 * nulling every field and removing the listeners, and may run only once per binding.
 */
package id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process;

import android.content.Context;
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

/**
 * Extends the base binding, so the base class binds and unbinds its own fields around the ones set
 * here.
 */
public class PaymentConfirmXLV2Fragment_ViewBinding extends BaseFragment_ViewBinding {
  private PaymentConfirmXLV2Fragment target;

  /**
   * Kept so unbind can remove the click listeners that the constructor attached.
   */
  private View confirmButton, chooseContactButton, chooseContactGiftButton;

  @UiThread
  public PaymentConfirmXLV2Fragment_ViewBinding(final PaymentConfirmXLV2Fragment target,
      View source) {
    // The base binding runs first, before any field of this fragment is assigned.
    super(target, source);

    this.target = target;

    // Each required lookup fails at bind time if the id is missing from the layout or the view has
    // a different type, rather than leaving the field null.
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
    // These two are bound as plain View, since the fragment only changes their visibility.
    target.productDetailVoucherView = Utils.findRequiredView(source, R.id.constraintLayout_voucher, "field 'productDetailVoucherView'");
    target.productDetailNonVoucherView = Utils.findRequiredView(source, R.id.constraintLayout_non_voucher, "field 'productDetailNonVoucherView'");
    target.rvHistoryPhone = Utils.findRequiredViewAsType(source, R.id.list_history_phone, "field 'rvHistoryPhone'", RecyclerView.class);
    target.totalPriceText = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'totalPriceText'", TextView.class);
    target.totalPriceLayout = Utils.findRequiredViewAsType(source, R.id.layout_total_price_section, "field 'totalPriceLayout'", ConstraintLayout.class);
    target.phoneNumberGiftInputLayout = Utils.findRequiredViewAsType(source, R.id.input_phone_number_gift, "field 'phoneNumberGiftInputLayout'", TextInputLayout.class);
    target.phoneNumberGiftField = Utils.findRequiredViewAsType(source, R.id.field_phone_number_gift, "field 'phoneNumberGiftField'", EditText.class);
    target.contactGiftInputGroup = Utils.findRequiredViewAsType(source, R.id.group_input_contact_gift, "field 'contactGiftInputGroup'", Group.class);
    // The confirm button calls doConfirmPayment through a debounced listener rather than a plain
    // one.
    confirmButton = Utils.findRequiredView(source, R.id.button_confirm, "method 'doConfirmPayment'");
    confirmButton.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View view) {
        target.doConfirmPayment();
      }
    });
    chooseContactButton = Utils.findRequiredView(source, R.id.button_choose_contact, "method 'chooseContact'");
    chooseContactButton.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View view) {
        // The clicked view is cast to ImageView and passed on, because chooseContact tells the two
        // contact buttons apart by the id of that view.
        target.chooseContact(Utils.castParam(view, "doClick", 0, "chooseContact", 0, ImageView.class));
      }
    });
    chooseContactGiftButton = Utils.findRequiredView(source, R.id.button_choose_contact_gift, "method 'chooseContact'");
    chooseContactGiftButton.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View view) {
        target.chooseContact(Utils.castParam(view, "doClick", 0, "chooseContact", 0, ImageView.class));
      }
    });

    Context context = source.getContext();
    Resources resources = context.getResources();
    // Read from the context of the bound view rather than from the fragment.
    target.notXLOperatorCode = resources.getString(R.string.purchase_message_not_xl_operator_code);
  }

  @Override
  public void unbind() {
    PaymentConfirmXLV2Fragment target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding no longer refers to the fragment.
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

    // Listeners are removed before the references are dropped, so the buttons no longer call into
    // the fragment.
    confirmButton.setOnClickListener(null);
    confirmButton = null;
    chooseContactButton.setOnClickListener(null);
    chooseContactButton = null;
    chooseContactGiftButton.setOnClickListener(null);
    chooseContactGiftButton = null;

    // The base class unbinds last, after this class's own fields.
    super.unbind();
  }
}
