/*
 * Connects the fragment's view fields and click handlers to views in the inflated layout by id,
 * and undoes that on unbind. The constructor looks up each required view, stores it on the
 * fragment, then wires the two contact buttons to chooseContact and the confirm button to
 * doConfirmPayment through debouncing listeners. The three button views are kept here so unbind
 * can detach their listeners later. unbind nulls every field it set on the fragment, then lets the
 * base binding clear its own.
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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PaymentConfirmLinkAjaV2Fragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses its null value to detect a second call.
   */
  private PaymentConfirmLinkAjaV2Fragment target;

  private View chooseContactButton;

  private View chooseContactGiftButton;

  private View confirmButton;

  @UiThread
  public PaymentConfirmLinkAjaV2Fragment_ViewBinding(final PaymentConfirmLinkAjaV2Fragment target,
      View source) {
    // The base binding runs first, so the base fragment's views are bound before this subclass's
    // fields.
    super(target, source);

    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from the layout or
    // the view has another type, so the layout and these fields must stay in step.
    target.phoneNumberField = Utils.findRequiredViewAsType(source, R.id.field_phone_number, "field \'phoneNumberField\'", EditText.class);
    target.emailField = Utils.findRequiredViewAsType(source, R.id.field_email, "field \'emailField\'", EditText.class);
    target.phoneNumberInputLayout = Utils.findRequiredViewAsType(source, R.id.input_phone_number, "field \'phoneNumberInputLayout\'", TextInputLayout.class);
    target.emailInputLayout = Utils.findRequiredViewAsType(source, R.id.input_email, "field \'emailInputLayout\'", TextInputLayout.class);
    target.productNameText = Utils.findRequiredViewAsType(source, R.id.text_product_name, "field \'productNameText\'", TextView.class);
    target.productImage = Utils.findRequiredViewAsType(source, R.id.image_product, "field \'productImage\'", CircleImageView.class);
    target.productPriceText = Utils.findRequiredViewAsType(source, R.id.text_product_price, "field \'productPriceText\'", TextView.class);
    target.productItemText = Utils.findRequiredViewAsType(source, R.id.text_product_item, "field \'productItemText\'", TextView.class);
    target.accountIdText = Utils.findRequiredViewAsType(source, R.id.text_account_id, "field \'accountIdText\'", TextView.class);
    target.accountUsernameText = Utils.findRequiredViewAsType(source, R.id.text_account_username, "field \'accountUsernameText\'", TextView.class);
    target.accountEmailText = Utils.findRequiredViewAsType(source, R.id.text_account_email, "field \'accountEmailText\'", TextView.class);
    // These two are bound as plain View, so any view type under that id in the layout is accepted.
    target.productDetailVoucherView = Utils.findRequiredView(source, R.id.constraintLayout_voucher, "field \'productDetailVoucherView\'");
    target.productDetailNonVoucherView = Utils.findRequiredView(source, R.id.constraintLayout_non_voucher, "field \'productDetailNonVoucherView\'");
    target.rvHistoryPhone = Utils.findRequiredViewAsType(source, R.id.list_history_phone, "field \'rvHistoryPhone\'", RecyclerView.class);
    target.totalPriceText = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field \'totalPriceText\'", TextView.class);
    target.totalPriceLayout = Utils.findRequiredViewAsType(source, R.id.layout_total_price_section, "field \'totalPriceLayout\'", ConstraintLayout.class);
    target.phoneNumberGiftInputLayout = Utils.findRequiredViewAsType(source, R.id.input_phone_number_gift, "field \'phoneNumberGiftInputLayout\'", TextInputLayout.class);
    target.phoneNumberGiftField = Utils.findRequiredViewAsType(source, R.id.field_phone_number_gift, "field \'phoneNumberGiftField\'", EditText.class);
    target.contactGiftInputGroup = Utils.findRequiredViewAsType(source, R.id.group_input_contact_gift, "field \'contactGiftInputGroup\'", Group.class);
    View view;
    // Both contact buttons share chooseContact; castParam hands over the clicked view as an
    // ImageView, whose id chooseContact uses to tell the buttons apart, so both buttons must be
    // ImageViews.
    view = Utils.findRequiredView(source, R.id.button_choose_contact, "method \'chooseContact\'");
    chooseContactButton = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap does not open two contact pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseContact(Utils.castParam(p0, "doClick", 0, "chooseContact", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.button_choose_contact_gift, "method \'chooseContact\'");
    chooseContactGiftButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseContact(Utils.castParam(p0, "doClick", 0, "chooseContact", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.button_confirm, "method \'doConfirmPayment\'");
    confirmButton = view;
    // doConfirmPayment takes no view argument, so the click is forwarded without a cast.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doConfirmPayment();
      }
    });
  }

  /**
   * Must be called only once: a second call finds target already null and throws.
   */
  @Override
  public void unbind() {
    PaymentConfirmLinkAjaV2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumberField = null;
    target.emailField = null;
    target.phoneNumberInputLayout = null;
    target.emailInputLayout = null;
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

    // Listeners are removed from the kept button views so the buttons no longer reference the
    // fragment after unbinding.
    chooseContactButton.setOnClickListener(null);
    chooseContactButton = null;
    chooseContactGiftButton.setOnClickListener(null);
    chooseContactGiftButton = null;
    confirmButton.setOnClickListener(null);
    confirmButton = null;

    // Runs last so the base binding clears its own fields after this subclass has cleared its
    // fields.
    super.unbind();
  }
}
