/*
 * Binds a PaymentConfirmTelkomselV2Fragment to its inflated layout and later releases that
 * binding. The constructor finds each view in source by id and assigns it to the matching field on
 * the target. For each clickable view it keeps a reference of its own, so unbind can detach the
 * listener again. Four confirm buttons route clicks to target.doConfirmPayment, the two contact
 * buttons to target.chooseContact, and the transparent backdrop to doHideConfirmPaymentView.
 * unbind may run only once after construction, because a second call throws.
 */
package id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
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

public class PaymentConfirmTelkomselV2Fragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held until unbind, which nulls it; a null target is how a second unbind call is detected.
   */
  private PaymentConfirmTelkomselV2Fragment target;

  /**
   * These view references exist only so unbind can remove the click listeners it set; they are
   * never read for anything else.
   */
  private View confirmOtpView;

  private View confirmSmsView;

  private View chooseContactView;

  private View chooseContactGiftView;

  private View transparentView;

  private View confirmButtonView;

  private View confirmViaPinView;

  @UiThread
  public PaymentConfirmTelkomselV2Fragment_ViewBinding(final PaymentConfirmTelkomselV2Fragment target,
      View source) {
    // The base class binds its own fields first, so the subclass assigns its fields onto a target
    // that is already partly bound.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when the id is missing from source or the view has the wrong
    // type, and the quoted description goes into that error. The layout must therefore contain
    // every id listed here.
    target.phoneNumberField = Utils.findRequiredViewAsType(source, R.id.field_phone_number, "field 'phoneNumberField'", EditText.class);
    target.emailField = Utils.findRequiredViewAsType(source, R.id.field_email, "field 'emailField'", EditText.class);
    target.phoneNumberInputLayout = Utils.findRequiredViewAsType(source, R.id.input_phone_number, "field 'phoneNumberInputLayout'", TextInputLayout.class);
    target.emailInputLayout = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'emailInputLayout'", TextInputLayout.class);
    target.confirmPaymentView = Utils.findRequiredView(source, R.id.constraintLayout_confirm_payment, "field 'confirmPaymentView'");
    target.productNameText = Utils.findRequiredViewAsType(source, R.id.text_product_name, "field 'productNameText'", TextView.class);
    target.productImage = Utils.findRequiredViewAsType(source, R.id.image_product, "field 'productImage'", CircleImageView.class);
    target.productPriceText = Utils.findRequiredViewAsType(source, R.id.text_product_price, "field 'productPriceText'", TextView.class);
    target.productItemText = Utils.findRequiredViewAsType(source, R.id.text_product_item, "field 'productItemText'", TextView.class);
    target.accountIdText = Utils.findRequiredViewAsType(source, R.id.text_account_id, "field 'accountIdText'", TextView.class);
    target.accountUsernameText = Utils.findRequiredViewAsType(source, R.id.text_account_username, "field 'accountUsernameText'", TextView.class);
    target.accountEmailText = Utils.findRequiredViewAsType(source, R.id.text_account_email, "field 'accountEmailText'", TextView.class);
    target.productDetailVoucherView = Utils.findRequiredView(source, R.id.constraintLayout_voucher, "field 'productDetailVoucherView'");
    target.productDetailNonVoucherView = Utils.findRequiredView(source, R.id.constraintLayout_non_voucher, "field 'productDetailNonVoucherView'");
    // The description names both the field and the method, so an error for a missing id points at
    // both bindings that depend on it.
    View view = Utils.findRequiredView(source, R.id.button_confirm_via_otp, "field 'confirmOtpButton' and method 'doConfirmPayment'");
    target.confirmOtpButton = Utils.castView(view, R.id.button_confirm_via_otp, "field 'confirmOtpButton'", Button.class);
    confirmOtpView = view;
    // The anonymous listener captures the final target parameter rather than the field, so it
    // still works after this.target is cleared; unbind removes it to drop that reference.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        // castParam casts the clicked view to Button for the handler's first parameter and fails
        // if it is not a Button.
        target.doConfirmPayment(Utils.castParam(clickedView, "doClick", 0, "doConfirmPayment", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.button_confirm_via_sms, "field 'confirmSmsButton' and method 'doConfirmPayment'");
    target.confirmSmsButton = Utils.castView(view, R.id.button_confirm_via_sms, "field 'confirmSmsButton'", Button.class);
    confirmSmsView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.doConfirmPayment(Utils.castParam(clickedView, "doClick", 0, "doConfirmPayment", 0, Button.class));
      }
    });
    target.totalPriceText = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'totalPriceText'", TextView.class);
    target.totalPriceLayout = Utils.findRequiredViewAsType(source, R.id.layout_total_price_section, "field 'totalPriceLayout'", ConstraintLayout.class);
    target.phoneNumberGiftInputLayout = Utils.findRequiredViewAsType(source, R.id.input_phone_number_gift, "field 'phoneNumberGiftInputLayout'", TextInputLayout.class);
    target.phoneNumberGiftField = Utils.findRequiredViewAsType(source, R.id.field_phone_number_gift, "field 'phoneNumberGiftField'", EditText.class);
    target.contactGiftInputGroup = Utils.findRequiredViewAsType(source, R.id.group_input_contact_gift, "field 'contactGiftInputGroup'", Group.class);
    target.rvHistoryPhone = Utils.findRequiredViewAsType(source, R.id.list_history_phone, "field 'rvHistoryPhone'", RecyclerView.class);
    // This view has only a method binding and no field. Both contact buttons call the same
    // chooseContact, which has to tell them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.button_choose_contact, "method 'chooseContact'");
    chooseContactView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.chooseContact(Utils.castParam(clickedView, "doClick", 0, "chooseContact", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.button_choose_contact_gift, "method 'chooseContact'");
    chooseContactGiftView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.chooseContact(Utils.castParam(clickedView, "doClick", 0, "chooseContact", 0, ImageView.class));
      }
    });
    // The backdrop's handler takes no parameter, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.view_transparent, "method 'doHideConfirmPaymentView'");
    transparentView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.doHideConfirmPaymentView();
      }
    });
    // This view and the via-pin button below also route to doConfirmPayment, giving four views
    // with that handler.
    view = Utils.findRequiredView(source, R.id.button_confirm, "method 'doConfirmPayment'");
    confirmButtonView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.doConfirmPayment(Utils.castParam(clickedView, "doClick", 0, "doConfirmPayment", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.button_confirm_via_pin, "method 'doConfirmPayment'");
    confirmViaPinView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.doConfirmPayment(Utils.castParam(clickedView, "doClick", 0, "doConfirmPayment", 0, Button.class));
      }
    });

    // The string is resolved once at bind time from the source view's context; a later
    // configuration change does not refresh it.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.notTelkomselOperatorCode = res.getString(R.string.purchase_message_not_telkomsel_operator_code);
  }

  @Override
  public void unbind() {
    PaymentConfirmTelkomselV2Fragment target = this.target;
    // Fails fast when unbind is called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the view fields are nulled, so even a partly finished unbind
    // counts as done.
    this.target = null;

    target.phoneNumberField = null;
    target.emailField = null;
    target.phoneNumberInputLayout = null;
    target.emailInputLayout = null;
    target.confirmPaymentView = null;
    target.productNameText = null;
    target.productImage = null;
    target.productPriceText = null;
    target.productItemText = null;
    target.accountIdText = null;
    target.accountUsernameText = null;
    target.accountEmailText = null;
    target.productDetailVoucherView = null;
    target.productDetailNonVoucherView = null;
    target.confirmOtpButton = null;
    target.confirmSmsButton = null;
    target.totalPriceText = null;
    target.totalPriceLayout = null;
    target.phoneNumberGiftInputLayout = null;
    target.phoneNumberGiftField = null;
    target.contactGiftInputGroup = null;
    target.rvHistoryPhone = null;

    // Each listener is detached before its reference is dropped. Otherwise the view would keep an
    // anonymous listener that still references the fragment.
    confirmOtpView.setOnClickListener(null);
    confirmOtpView = null;
    confirmSmsView.setOnClickListener(null);
    confirmSmsView = null;
    chooseContactView.setOnClickListener(null);
    chooseContactView = null;
    chooseContactGiftView.setOnClickListener(null);
    chooseContactGiftView = null;
    transparentView.setOnClickListener(null);
    transparentView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    confirmViaPinView.setOnClickListener(null);
    confirmViaPinView = null;

    // The base class clears its own bindings last, which mirrors the constructor's order.
    super.unbind();
  }
}
