/*
 * Shows a payment confirmation screen: it fills product, price and game-account views from a
 * PurchaseModel passed in the fragment arguments, collects a phone number and an optional email,
 * and hands them to a PurchaseCallback once they pass validation. The callback has to be set
 * through setPresenter before the view is created, because onViewCreated calls initView, and
 * initView sends onReady and reads the arguments. The phone field can also be filled from a
 * contact. chooseContact either opens the picker under request code 10 or asks for the contacts
 * permission under code 100. onRequestPermissionsResult opens the picker once code 100 comes back
 * granted, and onActivityResult writes the picked number into the field. The purchase field set in
 * initView is shared with doConfirmPayment, which reads it to choose the email label.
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
import id.co.obrolia.page.shop.purchase.model.PurchaseModel;

import org.apache.commons.lang3.StringUtils;

import purchase.callbacks.PurchaseCallback;

public class PaymentConfirmBNIFragment extends BaseFragment {

    @BindView(R.id.field_phone_number) EditText phoneNumberField;
    @BindView(R.id.field_email) EditText emailField;
    @BindView(R.id.inputLayout2) TextInputLayout emailInput;

    @BindView(R.id.text_product_name) TextView productNameText;
    @BindView(R.id.image_product) CircleImageView productImage;
    @BindView(R.id.text_product_price) TextView productPriceText;
    @BindView(R.id.text_product_item) TextView productItemText;
    @BindView(R.id.image_product_item) ImageView productItemImage;
    @BindView(R.id.text_account_id) TextView accountIdText;
    @BindView(R.id.text_account_username) TextView accountUsernameText;
    @BindView(R.id.text_account_email) TextView accountEmailText;
    @BindView(R.id.constraintLayout_voucher) View productDetailVoucherView;
    /**
     * confirmPresenter is assigned only through setPresenter. When it is null, initView skips
     * onReady and doConfirmPayment returns without doing anything.
     */
    @BindView(R.id.constraintLayout_non_voucher) View productDetailNonVoucherView;    private PurchaseCallback confirmPresenter;
    /**
     * Assigned by initView from the fragment arguments. doConfirmPayment dereferences it when an
     * email was entered, so it must be non-null by then.
     */
    private PurchaseModel purchase;

    // ===== INITIALIZATION METHODS =====

    /**
     * Initialize all views with purchase data
     */
    private void initView() {
        // Notify presenter that view is ready
        if (confirmPresenter != null) {
            // This is sent before the arguments are read, so the presenter receives onReady even
            // when no purchase was passed.
            confirmPresenter.onReady();
        }

        // Setup UI with purchase data
        if (getArguments() != null) {
            // The purchase arrives as a Serializable under this key. When the argument is missing
            // or null, every view keeps its layout default.
            purchase = (PurchaseModel) getArguments().getSerializable("id.co.obrolia.extra_purchase");
            if (purchase != null) {
                // Setup product information
                productNameText.setText(purchase.getProduct().getName());
                ImageLoader.loadUrl(getContext(), purchase.getProduct().getImage(), productImage);
                productItemText.setText(purchase.getProductItem().getName());
                ImageLoader.loadUrl(getContext(), purchase.getProductItem().getImage(), productItemImage);
                accountEmailText.setText(purchase.getGameEmailAccount());
                
                // Setup pricing information
                if (purchase.getPaymentChannel().getDiscountAsDouble() > 0) {
                    productPriceText.setText(CurrencyFormatter
                            .formatPriceLong(purchase.getPaymentChannel().getPaymentChannelPrice()));
                } else {
                    productPriceText.setText(CurrencyFormatter
                            .formatPriceLong(purchase.getPaymentChannel().getPaymentChannelPrice()));
                }

                // Setup account ID information
                String gameIdAccount = purchase.getGameIdAccount();
                // The account ID text is the game ID, with the zone ID added after a dash when one
                // is set. For example, ID 12345 with zone 678 shows as "12345 - 678", and with an
                // empty zone it shows as just "12345".
                String gameIdInfo = gameIdAccount;
                if (StringUtils.isNotEmpty(purchase.getGameZoneIdAccount())) {
                    gameIdInfo += " - " + purchase.getGameZoneIdAccount();
                }
                accountIdText.setText(gameIdInfo);
                
                // Determine product type and show appropriate view
                if (purchase.getProduct().isVoucher()) {
                    // Voucher products hide the non-voucher panel and show the voucher panel only
                    // when a game email is present. Other products show only the non-voucher
                    // panel.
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

                // Setup username from inquiry response
                if (purchase.getInquiryResponse() != null &&
                        purchase.getInquiryResponse().getUsernameGame() != null) {
                    // The username is rendered from HTML. When the inquiry or its username is
                    // null, the text keeps its layout default.
                    accountUsernameText.setText(TextSpanHelper
                            .parseHtml(purchase.getInquiryResponse().getUsernameGame()));
                }
                
                // Pre-fill email field if available
                if (StringUtils.isNotEmpty(purchase.getPaymentEmail())) {
                    // This only prefills the field. Whatever the field holds at confirm time is
                    // what gets validated.
                    emailField.setText(purchase.getPaymentEmail());
                }

                // Setup email field label based on purchase type
                if (purchase.getTournamentInvoice() != null ||
                        purchase.getProduct().isVoucher() ||
                        purchase.getTournament() != null) {
                    // The hint is set only for tournament, tournament-invoice or voucher
                    // purchases. Gifted vouchers get the gift label and the rest get the plain
                    // email label, while other purchases keep the layout's hint.
                    if (purchase.getProduct().isVoucher() && purchase.isFlagGifting()) {
                        emailInput.setHint(ContentHelper.getTranslation("purchase_label_email_gift"));
                    } else {
                        emailInput.setHint(ContentHelper.getTranslation("purchase_label_email"));
                    }
                }
            }
        }
    }

    // ===== USER INTERACTION METHODS =====

    /**
     * Handle contact picker selection
     */
    @OnClick
    public void chooseContact() {
        if (getContext() != null) {
            // If the permission is already held, the picker opens at once under request code 10.
            // Otherwise the permission request goes out under code 100, and
            // onRequestPermissionsResult opens the picker if it is granted.
            if (PermissionHelper.hasPermission(getContext(), Manifest.permission.READ_CONTACTS)) {
                // Permission already granted, open contact picker
                startActivityForResult(ContactPickerHelper.createPickContactIntent(), 10);
            } else {
                // Request permission from user
                PermissionHelper.requestFragmentPermissions(getActivity(), this, 100,
                        Manifest.permission.READ_CONTACTS);
            }
        }
    }

    /**
     * Handle payment confirmation button click
     */
    @OnClick
    public void doConfirmPayment() {
        if (confirmPresenter != null) {
            String phoneNumber = phoneNumberField.getText().toString();
            // Because && binds tighter than ||, the check passes when the phone number satisfies
            // the validator with bounds 10 and 15, and the email is either empty or non-empty and
            // valid. Validation messages for the email use the gift label for gifted vouchers. The
            // purchase is dereferenced only on the non-empty-email path.
            String email = emailField.getText().toString();

            // Validate phone number and optional email
            if (FieldValidator.validatePhoneNumberByResId(getContext(), R.string.field_label_phone_number, phoneNumber, 10, 15)
                    && email.length() > 0 &&
                    FieldValidator.validateEmailByResId(getContext(), purchase.getProduct().isVoucher() && purchase.isFlagGifting() ? R.string.purchase_label_email_gift : R.string.field_label_email, email) ||
                    FieldValidator.validatePhoneNumberByResId(getContext(), R.string.field_label_phone_number, phoneNumber, 10, 15)
                    && email.length() == 0
            ) {
                // All validations passed, proceed with purchase
                confirmPresenter.onCouponSelected(phoneNumber, email);
            }
        }
    }

    // ===== PERMISSION HANDLING =====

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 100:
                // Only the first entry is checked, since READ_CONTACTS is the only permission
                // requested. If the permission is denied or the result array is empty, nothing
                // happens and the phone field stays as it is.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission granted, open contact picker
                    startActivityForResult(ContactPickerHelper.createPickContactIntent(), 10);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for picker code 10 is handled, so a cancelled pick leaves the
        // typed number unchanged.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            phoneNumberField.setText(ContactPickerHelper.getPhoneNumberFromIntent(getContext(), data));
        }
    }

    // ===== LIFECYCLE METHODS =====

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_purchase_payment_confirm_bni;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView writes to the bound view fields, so it runs here, once the view exists.
        initView();
    }

    public void onInquiryResult(TransactionInquiryResponse response) {

    }

    // ===== PUBLIC API METHODS =====

    /**
     * Set the presenter for callback handling
     * @param confirmPresenter Purchase callback interface
     * @return This fragment instance for method chaining
     */
    public PaymentConfirmBNIFragment setPresenter(PurchaseCallback confirmPresenter) {
        // Call this before the view is created, because initView sends onReady only if a presenter
        // is already set. It returns this, so it can be chained right after construction.
        this.confirmPresenter = confirmPresenter;
        return this;
    }
}
