/*
 * Connects PaymentConfirmContactGopayFragment to its inflated layout. The constructor looks up
 * each required view by id, assigns it to the matching fragment field, and attaches click
 * listeners: the confirm button calls doInquiry, and both contact buttons call chooseContact with
 * the clicked view cast to ImageView. It keeps the three clickable views so that unbind can detach
 * their listeners and null every field it set, after which the binding can't be used again.
 */
package id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class PaymentConfirmContactGopayFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private PaymentConfirmContactGopayFragment target;

  /**
   * Held only so that unbind can remove this view's listener.
   */
  private View confirmButton;

  private View chooseContactButton;

  private View chooseContactGiftButton;

  @UiThread
  public PaymentConfirmContactGopayFragment_ViewBinding(final PaymentConfirmContactGopayFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the layout lacks the id, so a
    // renamed or removed view shows up at bind time rather than as a later null.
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

    view = Utils.findRequiredView(source, R.id.button_confirm, "method 'doInquiry'");
    confirmButton = view;
    // The listener captures the final constructor parameter rather than this.target, so it keeps
    // calling the fragment even after unbind clears the field; that is why unbind also removes
    // each listener.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.doInquiry();
      }
    });

    view = Utils.findRequiredView(source, R.id.button_choose_contact, "method 'chooseContact'");
    chooseContactButton = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        // castParam casts the clicked view to ImageView so chooseContact can branch on its id;
        // both contact buttons share this path.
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
  }

  @Override
  public void unbind() {
    PaymentConfirmContactGopayFragment target = this.target;
    // A second unbind fails fast instead of working on fields that were already cleared.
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

    // Removing the listeners stops released views from calling back into the fragment they
    // captured.
    confirmButton.setOnClickListener(null);
    confirmButton = null;
    chooseContactButton.setOnClickListener(null);
    chooseContactButton = null;
    chooseContactGiftButton.setOnClickListener(null);
    chooseContactGiftButton = null;

    // The parent binding releases its own fields last, after this class has cleared everything it
    // set.
    super.unbind();
  }
}
