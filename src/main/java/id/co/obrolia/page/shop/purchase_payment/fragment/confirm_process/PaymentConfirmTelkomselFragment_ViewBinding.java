/*
 * Binds the views of a payment-confirmation layout to fields of a PaymentConfirmTelkomselFragment
 * and sends clicks back to its methods. The constructor looks up each required view under the
 * given source view and stores it on the fragment. It attaches listeners that forward clicks to
 * doConfirmPayment, chooseContact or doHideConfirmPaymentView, and it reads one string resource.
 * Views that carry listeners are also kept in private fields so that unbind can detach them.
 * unbind reverses the constructor by clearing the fragment's fields and listeners and then
 * delegating to the base binding, and it may run only once per instance.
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

/**
 * Holds the bound fragment and the listener-carrying views between construction and unbind, and
 * each instance binds one fragment to one view tree.
 */
public class PaymentConfirmTelkomselFragment_ViewBinding extends BaseFragment_ViewBinding {

    /**
     * Every lookup uses a findRequiredView variant, so a missing id or a view of the wrong class
     * throws at bind time with the quoted description in the message instead of leaving a null
     * field.
     */
    @UiThread
    public PaymentConfirmTelkomselFragment_ViewBinding(final PaymentConfirmTelkomselFragment fragment, View source) {
        super(fragment, source);

        // Keeps its own reference to the fragment, which unbind uses to reach the fields it clears
        // and, once set to null, to detect a second call.
        this.fragment = fragment;
        fragment.phoneNumberField = Utils.findRequiredViewAsType(source, R.id.field_phone_number, "field 'phoneNumberField'", EditText.class);
        fragment.emailField = Utils.findRequiredViewAsType(source, R.id.field_email, "field 'emailField'", EditText.class);
        fragment.phoneNumberInputLayout = Utils.findRequiredViewAsType(source, R.id.input_phone_number, "field 'phoneNumberInputLayout'", TextInputLayout.class);
        fragment.emailInputLayout = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'emailInputLayout'", TextInputLayout.class);
        // Looked up as a plain View with no cast, so any view class under this id is accepted, and
        // the same holds for the two product detail containers below.
        fragment.confirmPaymentView = Utils.findRequiredView(source, R.id.constraintLayout_confirm_payment, "field 'confirmPaymentView'");
        fragment.productNameText = Utils.findRequiredViewAsType(source, R.id.text_product_name, "field 'productNameText'", TextView.class);
        fragment.productImage = Utils.findRequiredViewAsType(source, R.id.image_product, "field 'productImage'", CircleImageView.class);
        fragment.productPriceText = Utils.findRequiredViewAsType(source, R.id.text_product_price, "field 'productPriceText'", TextView.class);
        fragment.productItemText = Utils.findRequiredViewAsType(source, R.id.text_product_item, "field 'productItemText'", TextView.class);
        fragment.accountIdText = Utils.findRequiredViewAsType(source, R.id.text_account_id, "field 'accountIdText'", TextView.class);
        fragment.accountUsernameText = Utils.findRequiredViewAsType(source, R.id.text_account_username, "field 'accountUsernameText'", TextView.class);
        fragment.totalPriceText = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'totalPriceText'", TextView.class);
        fragment.totalPriceLayout = Utils.findRequiredViewAsType(source, R.id.layout_total_price_section, "field 'totalPriceLayout'", ConstraintLayout.class);
        fragment.accountEmailText = Utils.findRequiredViewAsType(source, R.id.text_account_email, "field 'accountEmailText'", TextView.class);
        fragment.productDetailVoucherView = Utils.findRequiredView(source, R.id.constraintLayout_voucher, "field 'productDetailVoucherView'");
        fragment.productDetailNonVoucherView = Utils.findRequiredView(source, R.id.constraintLayout_non_voucher, "field 'productDetailNonVoucherView'");

        View view;

        // The description names both the field and the click method because one lookup serves
        // both, and the view is then cast to Button for the field.
        view = Utils.findRequiredView(source, R.id.button_confirm_via_otp, "field 'confirmOtpButton' and method 'doConfirmPayment'");
        fragment.confirmOtpButton = Utils.castView(view, R.id.button_confirm_via_otp, "field 'confirmOtpButton'", Button.class);
        // Kept separately so unbind can remove this listener, since unbind only nulls the fragment
        // field and does not detach through it.
        confirmOtpView = view;
        // The anonymous listener captures the final fragment parameter, so it holds the fragment
        // until unbind sets the listener to null.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View p0) {
                // castParam casts the clicked view to Button before the call, and doConfirmPayment
                // receives whichever of the four confirm views was clicked.
                fragment.doConfirmPayment(Utils.castParam(p0, "doClick", 0, "doConfirmPayment", 0, Button.class));
            }
        });

        view = Utils.findRequiredView(source, R.id.button_confirm_via_sms, "field 'confirmSmsButton' and method 'doConfirmPayment'");
        fragment.confirmSmsButton = Utils.castView(view, R.id.button_confirm_via_sms, "field 'confirmSmsButton'", Button.class);
        confirmSmsView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View p0) {
                fragment.doConfirmPayment(Utils.castParam(p0, "doClick", 0, "doConfirmPayment", 0, Button.class));
            }
        });

        fragment.phoneNumberGiftInputLayout = Utils.findRequiredViewAsType(source, R.id.input_phone_number_gift, "field 'phoneNumberGiftInputLayout'", TextInputLayout.class);
        fragment.phoneNumberGiftField = Utils.findRequiredViewAsType(source, R.id.field_phone_number_gift, "field 'phoneNumberGiftField'", EditText.class);
        fragment.contactGiftInputGroup = Utils.findRequiredViewAsType(source, R.id.group_input_contact_gift, "field 'contactGiftInputGroup'", Group.class);
        fragment.rvHistoryPhone = Utils.findRequiredViewAsType(source, R.id.list_history_phone, "field 'rvHistoryPhone'", RecyclerView.class);

        // This view has no fragment field, so only the private field keeps it, for clearing its
        // listener. Both contact buttons call chooseContact with the clicked view cast to
        // ImageView.
        view = Utils.findRequiredView(source, R.id.button_choose_contact, "method 'chooseContact'");
        chooseContactView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View p0) {
                fragment.chooseContact(Utils.castParam(p0, "doClick", 0, "chooseContact", 0, ImageView.class));
            }
        });

        view = Utils.findRequiredView(source, R.id.button_choose_contact_gift, "method 'chooseContact'");
        chooseContactGiftView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View p0) {
                fragment.chooseContact(Utils.castParam(p0, "doClick", 0, "chooseContact", 0, ImageView.class));
            }
        });

        // The handler takes no parameter, so no cast is done on click.
        view = Utils.findRequiredView(source, R.id.view_transparent, "method 'doHideConfirmPaymentView'");
        transparentView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View p0) {
                fragment.doHideConfirmPaymentView();
            }
        });

        // Unlike the OTP and SMS buttons, this view and the PIN view are not cast at bind time.
        // Their Button cast happens only in castParam when clicked, so a non-Button view here
        // would fail on the first click instead of at binding.
        view = Utils.findRequiredView(source, R.id.button_confirm, "method 'doConfirmPayment'");
        confirmButtonView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View p0) {
                fragment.doConfirmPayment(Utils.castParam(p0, "doClick", 0, "doConfirmPayment", 0, Button.class));
            }
        });

        view = Utils.findRequiredView(source, R.id.button_confirm_via_pin, "method 'doConfirmPayment'");
        confirmPinView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View p0) {
                fragment.doConfirmPayment(Utils.castParam(p0, "doClick", 0, "doConfirmPayment", 0, Button.class));
            }
        });

        // The context comes from the source view, so the string is resolved once, at bind time,
        // and later configuration changes do not update the field.
        Context context = source.getContext();
        Resources res = context.getResources();

        fragment.notTelkomselOperatorCode = res.getString(R.string.purchase_message_not_telkomsel_operator_code);
    }

    /**
     * Clears everything the constructor set, and after it returns, the fragment's bound fields are
     * null and its listeners are gone.
     */
    @Override
    public void unbind() {
        PaymentConfirmTelkomselFragment fragment = this.fragment;
        // A second unbind finds the field already null and throws, because the first call clears
        // it before any other step.
        if (null == fragment) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared through the local copy taken above, so the remaining lines still reach the
        // fragment.
        this.fragment = null;
        fragment.phoneNumberField = null;
        fragment.emailField = null;
        fragment.phoneNumberInputLayout = null;
        fragment.emailInputLayout = null;
        fragment.confirmPaymentView = null;
        fragment.productNameText = null;
        fragment.productImage = null;
        fragment.productPriceText = null;
        fragment.productItemText = null;
        fragment.accountIdText = null;
        fragment.accountUsernameText = null;
        fragment.totalPriceText = null;
        fragment.totalPriceLayout = null;
        fragment.accountEmailText = null;
        fragment.productDetailVoucherView = null;
        fragment.productDetailNonVoucherView = null;
        fragment.confirmOtpButton = null;
        fragment.confirmSmsButton = null;
        fragment.phoneNumberGiftInputLayout = null;
        fragment.phoneNumberGiftField = null;
        fragment.contactGiftInputGroup = null;
        fragment.rvHistoryPhone = null;

        // Setting the listener to null drops the anonymous listener and with it the captured
        // fragment reference, and then the view field is released.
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

        confirmPinView.setOnClickListener(null);
        confirmPinView = null;

        // Called last, after this class's fields and listeners are cleared.
        super.unbind();
    }

    /**
     * Non-null from construction until the first unbind, and it serves as the already-unbound
     * marker.
     */
    private PaymentConfirmTelkomselFragment fragment;
    /**
     * Each of these views has a click listener, and they are held only so unbind can detach it.
     */
    private View confirmOtpView;
    private View confirmSmsView;
    private View chooseContactView;
    private View chooseContactGiftView;
    private View transparentView;
    private View confirmButtonView;
    private View confirmPinView;
}
