/*
 * Connects PaymentConfirmOvoFragment to its inflated layout. The constructor looks up each bound
 * view in the source view, assigns it to the matching fragment field and attaches click listeners
 * that forward to chooseContact and doConfirmPayment. It relies on Utils.findRequiredView for the
 * lookup, which fails when an id is absent. unbind reverses all of this and may succeed only once
 * per instance.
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

public class PaymentConfirmOvoFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Set in the constructor and cleared in unbind; a null value is how unbind detects that
     * bindings were already released.
     */
    private PaymentConfirmOvoFragment target;

    /**
     * The three button views are kept only so unbind can remove their click listeners.
     */
    private View view840;
    private View view841;
    private View view794;

    @UiThread
    public PaymentConfirmOvoFragment_ViewBinding(final PaymentConfirmOvoFragment target, View source) {
        super(target, source);
        this.target = target;

        View view;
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
        target.productDetailVoucherView = Utils.findRequiredView(source, R.id.constraintLayout_voucher, "field 'productDetailVoucherView'");
        target.productDetailNonVoucherView = Utils.findRequiredView(source, R.id.constraintLayout_non_voucher, "field 'productDetailNonVoucherView'");
        target.rvHistoryPhone = Utils.findRequiredViewAsType(source, R.id.list_history_phone, "field 'rvHistoryPhone'", RecyclerView.class);
        target.totalPriceText = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'totalPriceText'", TextView.class);
        target.totalPriceLayout = Utils.findRequiredViewAsType(source, R.id.layout_total_price_section, "field 'totalPriceLayout'", ConstraintLayout.class);
        target.phoneNumberGiftInputLayout = Utils.findRequiredViewAsType(source, R.id.input_phone_number_gift, "field 'phoneNumberGiftInputLayout'", TextInputLayout.class);
        target.phoneNumberGiftField = Utils.findRequiredViewAsType(source, R.id.field_phone_number_gift, "field 'phoneNumberGiftField'", EditText.class);
        target.contactGiftInputGroup = Utils.findRequiredViewAsType(source, R.id.group_input_contact_gift, "field 'contactGiftInputGroup'", Group.class);

        // The string argument names the target method and is used in the error raised when the
        // button id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.button_choose_contact, "method 'chooseContact'");
        view840 = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View p0) {
                // castParam requires the clicked view to be an ImageView, because chooseContact
                // takes that type as its parameter.
                target.chooseContact(Utils.castParam(p0, "doClick", 0, "chooseContact", 0, ImageView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.button_choose_contact_gift, "method 'chooseContact'");
        view841 = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View p0) {
                target.chooseContact(Utils.castParam(p0, "doClick", 0, "chooseContact", 0, ImageView.class));
            }
        });
        // The confirm button passes no view, since doConfirmPayment takes no arguments.
        view = Utils.findRequiredView(source, R.id.button_confirm, "method 'doConfirmPayment'");
        view794 = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View p0) {
                target.doConfirmPayment();
            }
        });
    }

    /**
     * A second call throws IllegalStateException because target is already null. Fields are nulled
     * so the fragment keeps no references to old views, and listeners are removed from the three
     * buttons. The superclass releases its own bindings last.
     */
    @Override
    public void unbind() {
        PaymentConfirmOvoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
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


        view840.setOnClickListener(null);
        view840 = null;

        view841.setOnClickListener(null);
        view841 = null;

        view794.setOnClickListener(null);
        view794 = null;

        super.unbind();
    }
}
