/*
 * Connects the fragment's @BindView fields and click handlers to its inflated layout. The
 * constructor calls super first, then looks up every required view, failing if one is missing or
 * has the wrong type. It then attaches DebouncedClickListener instances to the contact,
 * gift-contact and confirm buttons, each forwarding to a fragment method. unbind undoes this: it
 * nulls the fields, detaches the listeners and finally calls super.unbind.
 */
package id.co.obrolia.page.shop.purchase_telco.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class PaymentConfirmTelcoFragment_ViewBinding extends BaseFragment_ViewBinding {

    /**
     * Becomes null after unbind, which makes a second unbind throw.
     */
    private PaymentConfirmTelcoFragment target;

    /**
     * The button views are kept only so unbind can detach their listeners.
     */
    private View chooseContactButton;
    private View chooseContactGiftButton;
    private View confirmButton;

    @UiThread
    public PaymentConfirmTelcoFragment_ViewBinding(final PaymentConfirmTelcoFragment target, View source) {
        super(target, source);

        this.target = target;

        target.productImage = Utils.findRequiredViewAsType(source, R.id.image_product, "field 'productImage'", CircleImageView.class);
        target.viewPurchaseId = Utils.findRequiredViewAsType(source, R.id.constraintLayout0, "field 'viewPurchaseId'", ConstraintLayout.class);
        target.viewPayment = Utils.findRequiredViewAsType(source, R.id.constraintLayout6, "field 'viewPayment'", ConstraintLayout.class);
        target.textProductName = Utils.findRequiredViewAsType(source, R.id.text_product_name, "field 'textProductName'", TextView.class);
        target.textProductItem = Utils.findRequiredViewAsType(source, R.id.text_product_item, "field 'textProductItem'", TextView.class);
        target.textProductPrice = Utils.findRequiredViewAsType(source, R.id.text_product_price, "field 'textProductPrice'", TextView.class);
        target.textProductTelkomselNumber = Utils.findRequiredViewAsType(source, R.id.text_product_telkomsel_number, "field 'textProductTelkomselNumber'", TextView.class);
        target.phoneInputLayout = Utils.findRequiredViewAsType(source, R.id.input_phone_number, "field 'phoneInputLayout'", TextInputLayout.class);
        target.phoneNumberField = Utils.findRequiredViewAsType(source, R.id.field_phone_number, "field 'phoneNumberField'", EditText.class);
        target.emailField = Utils.findRequiredViewAsType(source, R.id.field_email, "field 'emailField'", EditText.class);
        target.totalPriceText = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'totalPriceText'", TextView.class);
        target.totalPriceLayout = Utils.findRequiredViewAsType(source, R.id.layout_total_price_section, "field 'totalPriceLayout'", ConstraintLayout.class);
        target.productDetailContainer = Utils.findRequiredViewAsType(source, R.id.view_product_detail, "field 'productDetailContainer'", LinearLayout.class);
        target.rvHistoryPhone = Utils.findRequiredViewAsType(source, R.id.list_history_phone, "field 'rvHistoryPhone'", RecyclerView.class);
        target.phoneNumberGiftField = Utils.findRequiredViewAsType(source, R.id.field_phone_number_gift, "field 'phoneNumberGiftField'", EditText.class);
        target.phoneNumberGiftInput = Utils.findRequiredViewAsType(source, R.id.input_phone_number_gift, "field 'phoneNumberGiftInput'", TextInputLayout.class);
        target.contactGiftInputGroup = Utils.findRequiredViewAsType(source, R.id.group_input_contact_gift, "field 'contactGiftInputGroup'", Group.class);

        this.chooseContactButton = Utils.findRequiredView(source, R.id.button_choose_contact, "method 'chooseContact'");
        // Taps reach the fragment only through onDebouncedClick. castParam casts the clicked view
        // to ImageView to match chooseContact's parameter.
        this.chooseContactButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View p0) {
                target.chooseContact(Utils.castParam(p0, "doClick", 0, "chooseContact", 0, ImageView.class));
            }
        });


        this.chooseContactGiftButton = Utils.findRequiredView(source, R.id.button_choose_contact_gift, "method 'chooseContact'");
        // This button uses the same fragment method; chooseContact tells the two buttons apart by
        // view id.
        this.chooseContactGiftButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View p0) {
                target.chooseContact(Utils.castParam(p0, "doClick", 0, "chooseContact", 0, ImageView.class));
            }
        });


        this.confirmButton = Utils.findRequiredView(source, R.id.button_confirm, "method 'doConfirmRequestOtp'");
        // Starts validation and the OTP request.
        this.confirmButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View p0) {
                target.doConfirmRequestOtp();

            }
        });

    }

    @Override
    public void unbind() {
        PaymentConfirmTelcoFragment target = this.target;
        // Guards against clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.productImage = null;
        target.viewPurchaseId = null;
        target.viewPayment = null;
        target.textProductName = null;
        target.textProductItem = null;
        target.textProductPrice = null;
        target.textProductTelkomselNumber = null;
        target.phoneInputLayout = null;
        target.phoneNumberField = null;
        target.emailField = null;
        target.totalPriceText = null;
        target.totalPriceLayout = null;
        target.productDetailContainer = null;
        target.rvHistoryPhone = null;
        target.phoneNumberGiftField = null;
        target.phoneNumberGiftInput = null;
        target.contactGiftInputGroup = null;

        // Clearing each listener before dropping the reference stops the buttons from keeping the
        // fragment reachable.
        this.chooseContactButton.setOnClickListener(null);
        this.chooseContactButton = null;

        this.chooseContactGiftButton.setOnClickListener(null);
        this.chooseContactGiftButton = null;

        this.confirmButton.setOnClickListener(null);
        this.confirmButton = null;

        // The base bindings are cleared last, after this class's own fields.
        super.unbind();
    }
}
