/*
 * Connects the fragment's annotated fields and click handlers to views in the inflated layout. The
 * constructor looks up each required view by id, assigns it into the fragment, and routes three
 * buttons through DebouncedClickListener to chooseContact and doConfirmPayment. unbind reverses
 * all of it: it nulls the fragment's view fields and detaches the listeners before handing over to
 * the base binding. The target is cleared first, so a binding can be unbound only once.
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

public class PaymentConfirmOvoV2Fragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held until unbind, which sets it to null so that a second unbind can be detected.
   */
  private PaymentConfirmOvoV2Fragment target;

  /**
   * The clicked views are kept only so that unbind can remove their listeners.
   */
  private View viewChooseContact;

  private View viewChooseContactGift;

  private View viewConfirm;

  @UiThread
  public PaymentConfirmOvoV2Fragment_ViewBinding(final PaymentConfirmOvoV2Fragment target,
      View source) {
    // The base binding runs first, then this class fills in the fragment's own fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails, with the quoted description in its message, if the id is
    // missing from the layout or the view has the wrong type.
    target.phoneNumberField = Utils.findRequiredViewAsType(source, R.id.field_phone_number, "field 'phoneNumberField'", EditText.class);
    target.phoneNumberInputLayout = Utils.findRequiredViewAsType(source, R.id.input_phone_number, "field 'phoneNumberInputLayout'", TextInputLayout.class);
    target.emailInputLayout = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'emailInputLayout'", TextInputLayout.class);
    target.emailField = Utils.findRequiredViewAsType(source, R.id.field_email, "field 'emailField'", EditText.class);
    target.productNameText = Utils.findRequiredViewAsType(source, R.id.text_product_name, "field 'productNameText'", TextView.class);
    target.productImage = Utils.findRequiredViewAsType(source, R.id.image_product, "field 'productImage'", CircleImageView.class);
    target.productPriceText = Utils.findRequiredViewAsType(source, R.id.text_product_price, "field 'productPriceText'", TextView.class);
    target.productItemText = Utils.findRequiredViewAsType(source, R.id.text_product_item, "field 'productItemText'", TextView.class);
    target.accountIdText = Utils.findRequiredViewAsType(source, R.id.text_account_id, "field 'accountIdText'", TextView.class);
    target.accountUsernameText = Utils.findRequiredViewAsType(source, R.id.text_account_username, "field 'accountUsernameText'", TextView.class);
    target.accountEmailText = Utils.findRequiredViewAsType(source, R.id.text_account_email, "field 'accountEmailText'", TextView.class);
    // These two are bound as plain View, because the fragment only changes their visibility.
    target.productDetailVoucherView = Utils.findRequiredView(source, R.id.constraintLayout_voucher, "field 'productDetailVoucherView'");
    target.productDetailNonVoucherView = Utils.findRequiredView(source, R.id.constraintLayout_non_voucher, "field 'productDetailNonVoucherView'");
    target.rvHistoryPhone = Utils.findRequiredViewAsType(source, R.id.list_history_phone, "field 'rvHistoryPhone'", RecyclerView.class);
    target.totalPriceText = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'totalPriceText'", TextView.class);
    target.totalPriceLayout = Utils.findRequiredViewAsType(source, R.id.layout_total_price_section, "field 'totalPriceLayout'", ConstraintLayout.class);
    target.phoneNumberGiftInputLayout = Utils.findRequiredViewAsType(source, R.id.input_phone_number_gift, "field 'phoneNumberGiftInputLayout'", TextInputLayout.class);
    target.phoneNumberGiftField = Utils.findRequiredViewAsType(source, R.id.field_phone_number_gift, "field 'phoneNumberGiftField'", EditText.class);
    target.contactGiftInputGroup = Utils.findRequiredViewAsType(source, R.id.group_input_contact_gift, "field 'contactGiftInputGroup'", Group.class);
    view = Utils.findRequiredView(source, R.id.button_choose_contact, "method 'chooseContact'");
    viewChooseContact = view;
    // Each click is forwarded through onDebouncedClick rather than a plain onClick.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        // castParam converts the clicked view to the ImageView that chooseContact expects. Both
        // contact buttons use identical forwarding, and chooseContact tells them apart by id.
        target.chooseContact(Utils.castParam(p0, "doClick", 0, "chooseContact", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.button_choose_contact_gift, "method 'chooseContact'");
    viewChooseContactGift = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.chooseContact(Utils.castParam(p0, "doClick", 0, "chooseContact", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.button_confirm, "method 'doConfirmPayment'");
    viewConfirm = view;
    // The confirm handler takes no parameter, so the clicked view is ignored.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.doConfirmPayment();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentConfirmOvoV2Fragment target = this.target;
    // Calling unbind a second time throws, because the target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumberField = null;
    target.phoneNumberInputLayout = null;
    target.emailInputLayout = null;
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

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer reach it after unbind.
    viewChooseContact.setOnClickListener(null);
    viewChooseContact = null;
    viewChooseContactGift.setOnClickListener(null);
    viewChooseContactGift = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;

    // The base class unbinds last, after this class has cleared its own fields.
    super.unbind();
  }
}
