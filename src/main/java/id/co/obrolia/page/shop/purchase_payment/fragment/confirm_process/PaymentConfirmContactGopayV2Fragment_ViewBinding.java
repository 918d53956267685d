/*
 * Connects the confirmation fragment's fields to views in the inflated layout by id, and routes
 * the confirm button and both contact buttons to the fragment's handlers. Every lookup is
 * required, so a missing or wrongly typed view fails at bind time instead of leaving a null field.
 * unbind reverses this by detaching the click listeners and nulling every bound field so the views
 * no longer refer to the fragment. It may run only once per binding.
 */
package id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;

public class PaymentConfirmContactGopayV2Fragment_ViewBinding extends BaseFragment_ViewBinding {
  private PaymentConfirmContactGopayV2Fragment target;

  /**
   * The three clicked views are kept only so that unbind can remove their listeners.
   */
  private View view1;

  private View view2;

  private View view3;

  /**
   * The base binding runs first, so its inherited fields are bound before this class's own. Each
   * description string names the field or method in the error raised when a lookup fails.
   */
  @UiThread
  public PaymentConfirmContactGopayV2Fragment_ViewBinding(
      final PaymentConfirmContactGopayV2Fragment target, View source) {
    super(target, source);

    this.target = target;

    target.phoneNumberField = Utils.findRequiredViewAsType(source, R.id.field_phone_number, "field 'phoneNumberField'", EditText.class);
    target.emailField = Utils.findRequiredViewAsType(source, R.id.field_email, "field 'emailField'", EditText.class);
    target.emailInputLayout = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'emailInputLayout'", TextInputLayout.class);
    target.productNameText = Utils.findRequiredViewAsType(source, R.id.text_product_name, "field 'productNameText'", TextView.class);
    target.productImage = Utils.findRequiredViewAsType(source, R.id.image_product, "field 'productImage'", CircleImageView.class);
    target.productPriceText = Utils.findRequiredViewAsType(source, R.id.text_product_price, "field 'productPriceText'", TextView.class);
    target.productItemText = Utils.findRequiredViewAsType(source, R.id.text_product_item, "field 'productItemText'", TextView.class);
    target.productItemImage = Utils.findRequiredViewAsType(source, R.id.image_product_item, "field 'productItemImage'", ImageView.class);
    target.accountIdText = Utils.findRequiredViewAsType(source, R.id.text_account_id, "field 'accountIdText'", TextView.class);
    target.accountUsernameText = Utils.findRequiredViewAsType(source, R.id.text_account_username, "field 'accountUsernameText'", TextView.class);
    target.accountUsernameTextField = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'accountUsernameTextField'", TextView.class);
    target.accountEmailText = Utils.findRequiredViewAsType(source, R.id.text_account_email, "field 'accountEmailText'", TextView.class);
    target.productDetailVoucherView = Utils.findRequiredView(source, R.id.constraintLayout_voucher, "field 'productDetailVoucherView'");
    target.productDetailNonVoucherView = Utils.findRequiredView(source, R.id.constraintLayout_non_voucher, "field 'productDetailNonVoucherView'");
    target.rvHistoryPhone = Utils.findRequiredViewAsType(source, R.id.list_history_phone, "field 'rvHistoryPhone'", RecyclerView.class);
    target.phoneNumberGiftInputLayout = Utils.findRequiredViewAsType(source, R.id.input_phone_number_gift, "field 'phoneNumberGiftInputLayout'", TextInputLayout.class);
    target.phoneNumberGiftField = Utils.findRequiredViewAsType(source, R.id.field_phone_number_gift, "field 'phoneNumberGiftField'", EditText.class);
    target.contactGiftInputGroup = Utils.findRequiredViewAsType(source, R.id.group_input_contact_gift, "field 'contactGiftInputGroup'", Group.class);
    view1 = Utils.findRequiredView(source, R.id.button_confirm, "method 'doInquiry'");
    // A debouncing listener drops a click that arrives right after another, so a quick double tap
    // on confirm calls doInquiry once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doInquiry();
      }
    });
    view2 = Utils.findRequiredView(source, R.id.button_choose_contact, "method 'chooseContact'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to ImageView because chooseContact takes one and reads its id
        // to pick the buyer or gift request code.
        target.chooseContact(Utils.castParam(p0, "doClick", 0, "chooseContact", 0, ImageView.class));
      }
    });
    // The gift button maps to the same handler as the buyer button; chooseContact tells them apart
    // by id.
    view3 = Utils.findRequiredView(source, R.id.button_choose_contact_gift, "method 'chooseContact'");
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseContact(Utils.castParam(p0, "doClick", 0, "chooseContact", 0, ImageView.class));
      }
    });
  }

  /**
   * Clearing target first makes a second call throw. Listeners are removed before the views are
   * dropped, and the base class unbinds last, mirroring the constructor.
   */
  @Override
  public void unbind() {
    PaymentConfirmContactGopayV2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumberField = null;
    target.emailField = null;
    target.emailInputLayout = null;
    target.productNameText = null;
    target.productImage = null;
    target.productPriceText = null;
    target.productItemText = null;
    target.productItemImage = null;
    target.accountIdText = null;
    target.accountUsernameText = null;
    target.accountUsernameTextField = null;
    target.accountEmailText = null;
    target.productDetailVoucherView = null;
    target.productDetailNonVoucherView = null;
    target.rvHistoryPhone = null;
    target.phoneNumberGiftInputLayout = null;
    target.phoneNumberGiftField = null;
    target.contactGiftInputGroup = null;

    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;

    super.unbind();
  }
}
