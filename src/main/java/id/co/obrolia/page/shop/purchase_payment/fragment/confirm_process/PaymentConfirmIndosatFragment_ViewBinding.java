/*
 * Wires the target fragment to its layout. The constructor looks up each required view by id and
 * stores it in the fragment's fields, attaches debounced click listeners that call the fragment's
 * chooseContact and doConfirmPayment, and reads one string resource. unbind undoes this: it nulls
 * the fragment's view fields, detaches the three listeners, then hands over to the base binding.
 * The stored fragment reference doubles as the bound flag, so each binding can be released only
 * once.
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

public class PaymentConfirmIndosatFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set in the constructor and cleared first in unbind; null means the bindings were already
   * released.
   */
  private PaymentConfirmIndosatFragment fragment;

  /**
   * Kept only so unbind can detach the click listener; the two view fields below serve the same
   * purpose.
   */
  private View chooseContactButton;

  private View chooseContactGiftButton;

  private View confirmButton;

  /**
   * Must run on the UI thread. super binds the base fragment's views before this class binds its
   * own. Every lookup is required: a missing id or a view of the wrong type makes the utility
   * throw, with the quoted field or method name in the message, so the layout must contain all of
   * these views.
   */
  @UiThread
  public PaymentConfirmIndosatFragment_ViewBinding(final PaymentConfirmIndosatFragment target,
      View source) {
    super(target, source);
    this.fragment = target;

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
    // These two are bound as plain View, so no type check is made on them.
    target.productDetailVoucherView = Utils.findRequiredView(source, R.id.constraintLayout_voucher, "field 'productDetailVoucherView'");
    target.productDetailNonVoucherView = Utils.findRequiredView(source, R.id.constraintLayout_non_voucher, "field 'productDetailNonVoucherView'");
    target.rvHistoryPhone = Utils.findRequiredViewAsType(source, R.id.list_history_phone, "field 'rvHistoryPhone'", RecyclerView.class);
    target.totalPriceText = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'totalPriceText'", TextView.class);
    target.totalPriceLayout = Utils.findRequiredViewAsType(source, R.id.layout_total_price_section, "field 'totalPriceLayout'", ConstraintLayout.class);
    target.phoneNumberGiftInputLayout = Utils.findRequiredViewAsType(source, R.id.input_phone_number_gift, "field 'phoneNumberGiftInputLayout'", TextInputLayout.class);
    target.phoneNumberGiftField = Utils.findRequiredViewAsType(source, R.id.field_phone_number_gift, "field 'phoneNumberGiftField'", EditText.class);
    target.contactGiftInputGroup = Utils.findRequiredViewAsType(source, R.id.group_input_contact_gift, "field 'contactGiftInputGroup'", Group.class);
    View view;
    // The quoted method name is used only in the error message if the view is missing.
    view = Utils.findRequiredView(source, R.id.button_choose_contact, "method 'chooseContact'");
    chooseContactButton = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        // The clicked view arrives as a plain View and is cast to ImageView before chooseContact
        // is called; castParam fails if the clicked view is not an ImageView.
        target.chooseContact(Utils.castParam(p0, "doClick", 0, "chooseContact", 0, ImageView.class));
      }
    });
    // Both contact buttons call the same fragment method, and the fragment tells them apart by the
    // clicked view's id.
    view = Utils.findRequiredView(source, R.id.button_choose_contact_gift, "method 'chooseContact'");
    chooseContactGiftButton = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.chooseContact(Utils.castParam(p0, "doClick", 0, "chooseContact", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.button_confirm, "method 'doConfirmPayment'");
    confirmButton = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        // doConfirmPayment takes no argument, so the clicked view is not passed on.
        target.doConfirmPayment();
      }
    });

    // The message is read once at bind time from the layout's context, so it uses the resources
    // that are current when the binding is created.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.notIndosatOperatorCode = res.getString(R.string.purchase_message_not_indosat_operator_code);
  }

  /**
   * Releases views in a fixed order, and each binding can be released only once.
   */
  @Override
  public void unbind() {
    PaymentConfirmIndosatFragment target = fragment;
    // A second unbind throws here, before it can reach the listener fields that the first call
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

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

    // Each listener is removed before its reference is dropped, so the view no longer holds an
    // anonymous listener that captures the fragment.
    chooseContactButton.setOnClickListener(null);
    chooseContactButton = null;
    chooseContactGiftButton.setOnClickListener(null);
    chooseContactGiftButton = null;
    confirmButton.setOnClickListener(null);
    confirmButton = null;

    // The base binding is released last, after this class's own views.
    super.unbind();
  }
}
