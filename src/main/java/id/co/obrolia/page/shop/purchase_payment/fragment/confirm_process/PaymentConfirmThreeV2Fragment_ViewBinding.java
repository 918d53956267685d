/*
 * Binds a PaymentConfirmThreeV2Fragment to its inflated layout. The constructor looks up each
 * required view by id, writes it into one of the fragment's fields, and attaches click listeners
 * that forward to doConfirmPayment and chooseContact. It also stores the operator error string in
 * the fragment. The three button views are kept here so unbind can take their listeners off again.
 * unbind may run only once; it nulls the fragment's view fields, removes the listeners, and
 * finishes with the base binding's unbind.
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

public class PaymentConfirmThreeV2Fragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * The bound fragment. unbind sets it to null, and a repeated unbind detects that and throws.
   */
  private PaymentConfirmThreeV2Fragment target;

  /**
   * These three button references are kept only for unbind, which detaches the listeners set
   * below.
   */
  private View chooseContactView;

  private View confirmButtonView;

  private View chooseContactGiftView;

  @UiThread
  public PaymentConfirmThreeV2Fragment_ViewBinding(final PaymentConfirmThreeV2Fragment target,
      View source) {
    // The base binding fills its own fields before the fragment-specific ones below.
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws here, with the quoted field name in the
    // message, so a broken layout fails at bind time.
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
    // These two are looked up as plain View, with no class check.
    target.productDetailVoucherView = Utils.findRequiredView(source, R.id.constraintLayout_voucher, "field 'productDetailVoucherView'");
    target.productDetailNonVoucherView = Utils.findRequiredView(source, R.id.constraintLayout_non_voucher, "field 'productDetailNonVoucherView'");
    target.rvHistoryPhone = Utils.findRequiredViewAsType(source, R.id.list_history_phone, "field 'rvHistoryPhone'", RecyclerView.class);
    target.totalPriceText = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'totalPriceText'", TextView.class);
    target.totalPriceLayout = Utils.findRequiredViewAsType(source, R.id.layout_total_price_section, "field 'totalPriceLayout'", ConstraintLayout.class);
    target.phoneNumberGiftInputLayout = Utils.findRequiredViewAsType(source, R.id.input_phone_number_gift, "field 'phoneNumberGiftInputLayout'", TextInputLayout.class);
    target.phoneNumberGiftField = Utils.findRequiredViewAsType(source, R.id.field_phone_number_gift, "field 'phoneNumberGiftField'", EditText.class);
    target.contactGiftInputGroup = Utils.findRequiredViewAsType(source, R.id.group_input_contact_gift, "field 'contactGiftInputGroup'", Group.class);
    // The local variable is reused for each button, and its field copy is what unbind later uses.
    view = Utils.findRequiredView(source, R.id.button_confirm, "method 'doConfirmPayment'");
    confirmButtonView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.doConfirmPayment();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_choose_contact, "method 'chooseContact'");
    chooseContactView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        // castParam passes the clicked view as an ImageView. chooseContact then tells the main
        // button from the gift button by its id.
        target.chooseContact(Utils.castParam(p0, "doClick", 0, "chooseContact", 0, ImageView.class));
      }
    });
    // Forwards to the same chooseContact as the button above, so only the clicked view differs
    // between the two calls.
    view = Utils.findRequiredView(source, R.id.button_choose_contact_gift, "method 'chooseContact'");
    chooseContactGiftView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.chooseContact(Utils.castParam(p0, "doClick", 0, "chooseContact", 0, ImageView.class));
      }
    });

    // Read once through the layout's context. The fragment keeps the resolved String, not the
    // resource id.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.notThreeOperatorCode = res.getString(R.string.purchase_message_not_three_operator_code);
  }

  @Override
  public void unbind() {
    PaymentConfirmThreeV2Fragment target = this.target;
    // Throws if the bindings were already cleared, so a double unbind is caught rather than
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as released even if a later step fails.
    this.target = null;

    // Dropping these references keeps the fragment from holding the destroyed view tree.
    // notThreeOperatorCode is not a view and stays set.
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

    // Each listener captures the fragment, so removing it breaks the link from the old view back
    // to the fragment before the reference is dropped.
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    chooseContactView.setOnClickListener(null);
    chooseContactView = null;
    chooseContactGiftView.setOnClickListener(null);
    chooseContactGiftView = null;

    // The base binding is unbound last, after this class has cleared its own fields.
    super.unbind();
  }
}
