/*
 * Connects the fragment's annotated fields to views in the inflated layout, wires the confirm
 * button and both contact buttons to the fragment's methods through DebouncedClickListener, and
 * loads the not-Smartfren message string. unbind reverses this work. The constructor must run
 * before the fragment touches any bound field, and after unbind those fields are null, so the
 * fragment must not use them.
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
 * Holds the target and the three clickable views so that unbind can detach their listeners.
 */
public class PaymentConfirmSmartfrenV2Fragment_ViewBinding extends BaseFragment_ViewBinding {
    private PaymentConfirmSmartfrenV2Fragment target;

    private View confirmButton;
    private View chooseContactButton, chooseContactGiftButton;

    /**
     * Each findRequired call fails if the id is missing from the layout or the view has the wrong
     * type, so layout and fields must change together; the description strings name the field or
     * method in that failure message.
     */
    @UiThread
    public PaymentConfirmSmartfrenV2Fragment_ViewBinding(final PaymentConfirmSmartfrenV2Fragment target, View view) {
        super(target, view);
        this.target = target;

        target.phoneNumberInputLayout = Utils.findRequiredViewAsType(view, R.id.input_phone_number, "field 'phoneNumberInputLayout'", TextInputLayout.class);
        target.emailInputLayout = Utils.findRequiredViewAsType(view, R.id.input_email, "field 'emailInputLayout'", TextInputLayout.class);
        target.phoneNumberField = Utils.findRequiredViewAsType(view, R.id.field_phone_number, "field 'phoneNumberField'", EditText.class);
        target.emailField = Utils.findRequiredViewAsType(view, R.id.field_email, "field 'emailField'", EditText.class);
        target.productNameText = Utils.findRequiredViewAsType(view, R.id.text_product_name, "field 'productNameText'", TextView.class);
        target.productImage = Utils.findRequiredViewAsType(view, R.id.image_product, "field 'productImage'", CircleImageView.class);
        target.productPriceText = Utils.findRequiredViewAsType(view, R.id.text_product_price, "field 'productPriceText'", TextView.class);
        target.productItemText = Utils.findRequiredViewAsType(view, R.id.text_product_item, "field 'productItemText'", TextView.class);
        target.accountIdText = Utils.findRequiredViewAsType(view, R.id.text_account_id, "field 'accountIdText'", TextView.class);
        target.accountUsernameText = Utils.findRequiredViewAsType(view, R.id.text_account_username, "field 'accountUsernameText'", TextView.class);
        target.accountEmailText = Utils.findRequiredViewAsType(view, R.id.text_account_email, "field 'accountEmailText'", TextView.class);
        // These two are bound as plain View because the fragment only changes their visibility.
        target.productDetailVoucherView = Utils.findRequiredView(view, R.id.constraintLayout_voucher, "field 'productDetailVoucherView'");
        target.productDetailNonVoucherView = Utils.findRequiredView(view, R.id.constraintLayout_non_voucher, "field 'productDetailNonVoucherView'");
        target.rvHistoryPhone = Utils.findRequiredViewAsType(view, R.id.list_history_phone, "field 'rvHistoryPhone'", RecyclerView.class);

        target.totalPriceText = Utils.findRequiredViewAsType(view, R.id.tv_total_price, "field 'totalPriceText'", TextView.class);
        target.totalPriceLayout = Utils.findRequiredViewAsType(view, R.id.layout_total_price_section, "field 'totalPriceLayout'", ConstraintLayout.class);

        target.phoneNumberGiftInputLayout = Utils.findRequiredViewAsType(view, R.id.input_phone_number_gift, "field 'phoneNumberGiftInputLayout'", TextInputLayout.class);
        target.phoneNumberGiftField = Utils.findRequiredViewAsType(view, R.id.field_phone_number_gift, "field 'phoneNumberGiftField'", EditText.class);
        target.contactGiftInputGroup = Utils.findRequiredViewAsType(view, R.id.group_input_contact_gift, "field 'contactGiftInputGroup'", Group.class);

        // Clicks arrive through onDebouncedClick rather than onClick, so DebouncedClickListener
        // decides which taps reach doConfirmPayment.
        this.confirmButton = Utils.findRequiredView(view, R.id.button_confirm, "method 'doConfirmPayment'");
        confirmButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View p0) {
                target.doConfirmPayment();
            }
        });

        // Both contact buttons call the same chooseContact, which branches on the view id;
        // castParam casts the clicked view to ImageView and fails if it is another type.
        this.chooseContactButton = Utils.findRequiredView(view, R.id.button_choose_contact, "method 'chooseContact'");
        chooseContactButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View p0) {
                target.chooseContact(Utils.castParam(p0, "doClick", 0, "chooseContact", 0, ImageView.class));
            }
        });
        this.chooseContactGiftButton = Utils.findRequiredView(view, R.id.button_choose_contact_gift, "method 'chooseContact'");
        chooseContactGiftButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View p0) {
                target.chooseContact(Utils.castParam(p0, "doClick", 0, "chooseContact", 0, ImageView.class));
            }
        });

        // The message is read once at bind time from the view's resources, so it follows the
        // configuration in effect then.
        Context context = view.getContext();
        Resources res = context.getResources();
        target.notSmartfrenOperatorCode = res.getString(R.string.purchase_message_not_smartfren_operator_code);
    }

    /**
     * A second unbind throws because target is already null; otherwise fields are cleared and
     * listeners removed before the base class unbinds.
     */
    @Override
    public void unbind() {
        PaymentConfirmSmartfrenV2Fragment target = this.target;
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

        // Removing the listeners stops late clicks from reaching the fragment after unbinding.
        this.confirmButton.setOnClickListener(null);
        confirmButton = null;
        this.chooseContactButton.setOnClickListener(null);
        chooseContactButton = null;
        this.chooseContactGiftButton.setOnClickListener(null);
        chooseContactGiftButton = null;

        super.unbind();
    }
}
