/*
 * Binds the Indosat confirm screen's views and click handlers into a
 * PaymentConfirmIndosatV2Fragment, and later undoes that binding. The constructor looks up each
 * view in the inflated layout by id and writes it into a fragment field. It then hooks three
 * buttons to fragment methods and reads one string resource into the fragment. unbind clears the
 * same fields and listeners and may run only once per binding, because a second call throws. The
 * base binding is set up first in the constructor and torn down last in unbind.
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

/**
 * View binding for {@link id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process.PaymentConfirmIndosatV2Fragment}.
 */
public class PaymentConfirmIndosatV2Fragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * The fragment that owns the bound fields; unbind sets it to null so that a repeat call can be
     * detected.
     */
    private PaymentConfirmIndosatV2Fragment fragment;

    /**
     * The three button views are kept only so that unbind can detach their click listeners.
     */
    private View chooseContactButton;
    private View chooseContactGiftButton;
    private View confirmButton;

    @UiThread
    public PaymentConfirmIndosatV2Fragment_ViewBinding(final PaymentConfirmIndosatV2Fragment fragment, View view) {
        // The base class binding runs first, and unbind reverses this order by calling super last.
        super(fragment, view);
        this.fragment = fragment;
        View view2;
        // Each required lookup throws an exception naming the field if the id is missing from the
        // layout or the view has another type, so the layout must contain every one of these ids.
        fragment.phoneNumberInputLayout = Utils.findRequiredViewAsType(view, R.id.input_phone_number, "field 'phoneNumberInputLayout'", TextInputLayout.class);
        fragment.emailInputLayout = Utils.findRequiredViewAsType(view, R.id.input_email, "field 'emailInputLayout'", TextInputLayout.class);
        fragment.phoneNumberField = Utils.findRequiredViewAsType(view, R.id.field_phone_number, "field 'phoneNumberField'", EditText.class);
        fragment.emailField = Utils.findRequiredViewAsType(view, R.id.field_email, "field 'emailField'", EditText.class);
        fragment.productNameText = Utils.findRequiredViewAsType(view, R.id.text_product_name, "field 'productNameText'", TextView.class);
        fragment.productImage = Utils.findRequiredViewAsType(view, R.id.image_product, "field 'productImage'", CircleImageView.class);
        fragment.productPriceText = Utils.findRequiredViewAsType(view, R.id.text_product_price, "field 'productPriceText'", TextView.class);
        fragment.productItemText = Utils.findRequiredViewAsType(view, R.id.text_product_item, "field 'productItemText'", TextView.class);
        fragment.accountIdText = Utils.findRequiredViewAsType(view, R.id.text_account_id, "field 'accountIdText'", TextView.class);
        fragment.accountUsernameText = Utils.findRequiredViewAsType(view, R.id.text_account_username, "field 'accountUsernameText'", TextView.class);
        fragment.accountEmailText = Utils.findRequiredViewAsType(view, R.id.text_account_email, "field 'accountEmailText'", TextView.class);
        // These two are bound as plain View, so any view type in the layout is accepted for them.
        fragment.productDetailVoucherView = Utils.findRequiredView(view, R.id.constraintLayout_voucher, "field 'productDetailVoucherView'");
        fragment.productDetailNonVoucherView = Utils.findRequiredView(view, R.id.constraintLayout_non_voucher, "field 'productDetailNonVoucherView'");
        fragment.rvHistoryPhone = Utils.findRequiredViewAsType(view, R.id.list_history_phone, "field 'rvHistoryPhone'", RecyclerView.class);
        fragment.totalPriceText = Utils.findRequiredViewAsType(view, R.id.tv_total_price, "field 'totalPriceText'", TextView.class);
        fragment.totalPriceLayout = Utils.findRequiredViewAsType(view, R.id.layout_total_price_section, "field 'totalPriceLayout'", ConstraintLayout.class);
        fragment.phoneNumberGiftInputLayout = Utils.findRequiredViewAsType(view, R.id.input_phone_number_gift, "field 'phoneNumberGiftInputLayout'", TextInputLayout.class);
        fragment.phoneNumberGiftField = Utils.findRequiredViewAsType(view, R.id.field_phone_number_gift, "field 'phoneNumberGiftField'", EditText.class);
        fragment.contactGiftInputGroup = Utils.findRequiredViewAsType(view, R.id.group_input_contact_gift, "field 'contactGiftInputGroup'", Group.class);
        // Both contact buttons route to the same chooseContact method, passing the clicked view as
        // its argument.
        view2 = Utils.findRequiredView(view, R.id.button_choose_contact, "method 'chooseContact'");
        chooseContactButton = view2;
        view2.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                // The clicked view is cast to ImageView to match chooseContact's parameter, so a
                // button of any other type would fail here when it is clicked.
                fragment.chooseContact(Utils.castParam(view, "doClick", 0, "chooseContact", 0, ImageView.class));
            }
        });
        view2 = Utils.findRequiredView(view, R.id.button_choose_contact_gift, "method 'chooseContact'");
        chooseContactGiftButton = view2;
        view2.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                fragment.chooseContact(Utils.castParam(view, "doClick", 0, "chooseContact", 0, ImageView.class));
            }
        });
        // The confirm button calls doConfirmPayment with no arguments, so the clicked view is not
        // passed on.
        view2 = Utils.findRequiredView(view, R.id.button_confirm, "method 'doConfirmPayment'");
        confirmButton = view2;
        view2.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                fragment.doConfirmPayment();
            }
        });
        // The message text is read from resources once, at bind time, and stored on the fragment.
        fragment.notIndosatOperatorCode = view.getContext().getResources().getString(R.string.purchase_message_not_indosat_operator_code);
    }

    @Override
    public void unbind() {
        PaymentConfirmIndosatV2Fragment fragment = this.fragment;
        // A null fragment means unbind already ran; a second call is treated as an error rather
        // than ignored.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The reference is cleared first, so the binding counts as released even before the
            // fields are reset.
            this.fragment = null;
            fragment.phoneNumberInputLayout = null;
            fragment.emailInputLayout = null;
            fragment.phoneNumberField = null;
            fragment.emailField = null;
            fragment.productNameText = null;
            fragment.productImage = null;
            fragment.productPriceText = null;
            fragment.productItemText = null;
            fragment.accountIdText = null;
            fragment.accountUsernameText = null;
            fragment.accountEmailText = null;
            fragment.productDetailVoucherView = null;
            fragment.productDetailNonVoucherView = null;
            fragment.rvHistoryPhone = null;
            fragment.totalPriceText = null;
            fragment.totalPriceLayout = null;
            fragment.phoneNumberGiftInputLayout = null;
            fragment.phoneNumberGiftField = null;
            fragment.contactGiftInputGroup = null;
            // Each listener is removed before its view reference is dropped, so the buttons no
            // longer call into the fragment after unbinding.
            this.chooseContactButton.setOnClickListener(null);
            this.chooseContactButton = null;
            this.chooseContactGiftButton.setOnClickListener(null);
            this.chooseContactGiftButton = null;
            this.confirmButton.setOnClickListener(null);
            this.confirmButton = null;
            // Base teardown runs last, mirroring the constructor, where the base binding ran
            // first.
            super.unbind();
            return;
        }
    }
}
