/*
 * Shows the confirmation screen for a credit-card purchase and collects the buyer's phone number
 * and email for a TelcoPurchaseCallback. After the generated binding injects the views,
 * onViewCreated calls initView. initView reads a PurchaseV2Model from the arguments into the
 * purchase field and fills text, images, panel visibility and the email hint from it. The contact
 * button runs a permission check, then a contact picker, then onActivityResult, which writes the
 * picked number into the phone field. doPay validates both fields and reads purchase to choose the
 * email label, so it relies on initView having found a purchase.
 */
package id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.data.remote.response.transaction.inquiry.TransactionInquiryResponse;
import id.co.obrolia.helper.view.ContactPickerHelper;
import id.co.obrolia.helper.view.CurrencyFormatter;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.helper.view.FieldValidator;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.PermissionHelper;
import id.co.obrolia.helper.view.TextSpanHelper;
import id.co.obrolia.page.shop.purchase.model.PurchaseV2Model;

import org.apache.commons.lang3.StringUtils;

import purchase.callbacks.TelcoPurchaseCallback;

public class PaymentConfirmCreditCardV2Fragment extends BaseFragment {

    /**
     * These fields are package-visible, not private, because the generated ViewBinding assigns
     * them directly and nulls them on unbind.
     */
    @BindView(R.id.field_phone_number)
    EditText phoneNumberField;

    @BindView(R.id.field_email)
    EditText emailField;

    @BindView(R.id.inputLayout2)
    TextInputLayout emailInput;

    @BindView(R.id.text_product_name)
    TextView productNameText;

    @BindView(R.id.image_product)
    CircleImageView productImage;

    @BindView(R.id.text_product_price)
    TextView productPriceText;

    @BindView(R.id.text_product_item)
    TextView productItemText;

    @BindView(R.id.image_product_item)
    ImageView productItemImage;

    @BindView(R.id.text_account_id)
    TextView accountIdText;

    @BindView(R.id.text_account_username)
    TextView accountUsernameText;

    @BindView(R.id.text_account_email)
    TextView accountEmailText;

    @BindView(R.id.constraintLayout_voucher)
    View productDetailVoucherView;

    @BindView(R.id.constraintLayout_non_voucher)
    View productDetailNonVoucherView;

    /**
     * Set only in initView from the arguments; it stays null when the fragment was created without
     * the purchase extra.
     */
    private PurchaseV2Model purchase;
    /**
     * Set by setListener; both uses here are guarded by a null check, so with no listener doPay
     * does nothing.
     */
    private TelcoPurchaseCallback listener;

    public void onTransactionInquiryResponse(TransactionInquiryResponse response) {

    }

    /**
     * Fills the views from the purchase stored under "id.co.obrolia.extra_purchase". onReady is
     * sent even without arguments, but only if setListener ran before the view was created.
     */
    private void initView() {
        if (listener != null) {
            listener.onReady();
        }
        if (getArguments() != null) {
            purchase = (PurchaseV2Model) getArguments().getSerializable("id.co.obrolia.extra_purchase");
            if (purchase != null) {
                productNameText.setText(purchase.getProduct().getName());
                ImageLoader.loadUrl(getContext(), purchase.getProduct().getImage(), productImage);
                productItemText.setText(purchase.getProductItem().getName());
                ImageLoader.loadUrl(getContext(), purchase.getProductItem().getImage(), productItemImage);
                accountEmailText.setText(purchase.getGameEmailAccount());
                if (purchase.getPaymentChannel().getDiscountAsDouble() > 0) {
                    productPriceText.setText(CurrencyFormatter.formatPriceLong(purchase.getPaymentChannel().getPaymentChannelPrice()));
                } else {
                    productPriceText.setText(CurrencyFormatter.formatPriceLong(purchase.getPaymentChannel().getPaymentChannelPrice()));
                }
                // The zone id is appended only when it is non-empty: id "123" with zone "45" shows
                // "123 - 45", and with an empty zone shows "123".
                String accountId = purchase.getGameIdAccount();
                if (StringUtils.isNotEmpty(purchase.getGameZoneIdAccount())) {
                    accountId += " - " + purchase.getGameZoneIdAccount();
                }
                accountIdText.setText(accountId);


                // A non-voucher product always shows the non-voucher panel. A voucher shows its
                // panel only when a game email is set, so a voucher with no email shows neither
                // panel.
                if (purchase.getProduct().isVoucher()) {
                    productDetailNonVoucherView.setVisibility(View.GONE);
                    if (StringUtils.isNotEmpty(purchase.getGameEmailAccount())) {
                        productDetailVoucherView.setVisibility(View.VISIBLE);
                    } else {
                        productDetailVoucherView.setVisibility(View.GONE);
                    }
                } else {
                    productDetailVoucherView.setVisibility(View.GONE);
                    productDetailNonVoucherView.setVisibility(View.VISIBLE);
                }
                // The text is written only when the inquiry carries a username; otherwise the view
                // keeps its layout text. The value is parsed as HTML, so any markup in it is
                // rendered.
                if (purchase.getInquiryResponse() != null && purchase.getInquiryResponse().getUsernameGame() != null) {
                    accountUsernameText.setText(TextSpanHelper.parseHtml(purchase.getInquiryResponse().getUsernameGame()));
                }
                // An empty payment email leaves the field's current text in place instead of
                // clearing it.
                if (StringUtils.isNotEmpty(purchase.getPaymentEmail())) {
                    emailField.setText(purchase.getPaymentEmail());
                }
                // For any other purchase the hint stays as the layout sets it. Within these cases,
                // the gift wording is used only for a voucher bought as a gift.
                if (purchase.getTournamentInvoice() != null || purchase.getProduct().isVoucher() || purchase.getTournament() != null) {
                    if (purchase.getProduct().isVoucher() && purchase.isFlagGifting()) {
                        emailInput.setHint(ContentHelper.getTranslation("purchase_label_email_gift"));
                    } else {
                        emailInput.setHint(ContentHelper.getTranslation("purchase_label_email"));
                    }
                }
            }
        }
    }

    @OnClick
    public void chooseContact() {
        // Request code 10 identifies the picker result in onActivityResult, and 100 identifies the
        // permission request in onRequestPermissionsResult. These codes must stay in step across
        // the three methods.
        if (getContext() != null) {
            if (PermissionHelper.hasPermission(getContext(), Manifest.permission.READ_CONTACTS)) {
                startActivityForResult(ContactPickerHelper.createPickContactIntent(), 10);
            } else {
                PermissionHelper.requestFragmentPermissions(getActivity(), this, 100,
                        Manifest.permission.READ_CONTACTS);
            }
        }
    }

    @OnClick
    public void doPay() {
        if (listener != null) {
            String phoneNumber = phoneNumberField.getText().toString();
            String email = emailField.getText().toString();
            // The phone check gets 10 and 15 as its bounds. Because of &&, the email is validated
            // only after the phone passes. The email label follows the same gift rule as the hint
            // in initView.
            if (FieldValidator.validatePhoneNumberByResId(getContext(), R.string.field_label_phone_number, phoneNumber, 10, 15)
                    && FieldValidator.validateEmailByResId(getContext(),
                    (purchase.getProduct().isVoucher()
                            && (purchase.isFlagGifting())) ? R.string.purchase_label_email_gift : R.string.field_label_email, email)) {
                // Only text that passed both validators reaches the listener, unchanged from the
                // fields.
                listener.onOptionSelected(phoneNumber, email);
            }
        }
    }

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_purchase_payment_confirm_credit_card;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, or any other request code, leaves the phone field untouched.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            String phoneNumber = ContactPickerHelper.getPhoneNumberFromIntent(getContext(), data);
            if (StringUtils.isNotEmpty(phoneNumber)) {
                phoneNumberField.setText(phoneNumber);
            } else {
                // A pick that yields no number clears the field, so an older number does not
                // linger.
                phoneNumberField.setText("");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first result is checked because chooseContact requests READ_CONTACTS alone. On
        // a grant the picker opens at once, so the user need not tap again; on a denial nothing
        // happens.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(ContactPickerHelper.createPickContactIntent(), 10);
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so a recreated view is refilled from the arguments and
        // onReady is sent again.
        initView();
    }

    /**
     * Returns this so the fragment can be created and given its listener in one chained
     * expression.
     */
    public PaymentConfirmCreditCardV2Fragment setListener(TelcoPurchaseCallback listener) {
        this.listener = listener;
        return this;
    }

}
