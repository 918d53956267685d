/*
 * Displays a purchase summary built from the fragment's serialized purchase argument and collects
 * the buyer's phone number, email and, for gifts, a recipient phone number, then passes them to a
 * TelcoPurchaseCallback. onViewCreated runs ensureContactHelper, initView and initAdapter in that
 * order, so the session check in the phone watcher and the inquiry data read by the history list
 * are both ready before they are used. A phone number can be typed, taken from up to four earlier
 * numbers shown in a two-column grid, or picked from device contacts after a READ_CONTACTS check.
 * The watcher and onProgress share lastPosition to keep the grid selection in step with the field,
 * and doConfirmPayment only calls the listener once every field check passes.
 */
package id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.shop.telco.ValueCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.data.remote.response.transaction.inquiry.TransactionInquiryResponse;
import id.co.obrolia.helper.view.ContactPickerHelper;
import id.co.obrolia.helper.view.CredentialManager;
import id.co.obrolia.helper.view.CurrencyFormatter;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.helper.view.FieldValidator;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.PermissionHelper;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.helper.view.TextSpanHelper;
import id.co.obrolia.page.shop.purchase.model.PurchaseV2Model;
import id.co.obrolia.page.shop.purchase_telco.model.HistoryPhoneNumberModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import purchase.callbacks.TelcoPurchaseCallback;

import app.telco.adapter.HistoryPhoneAdapter;

/**
 * Implements ValueCallback so the history adapter, which receives this fragment in its
 * constructor, can report a tapped number through onProgress.
 */
public class PaymentConfirmOvoV2Fragment extends BaseFragment implements ValueCallback {
    @BindView(R.id.layout_total_price_section) ConstraintLayout totalPriceLayout;
    @BindView(R.id.tv_total_price) TextView totalPriceText;
    @BindView(R.id.list_history_phone) RecyclerView rvHistoryPhone;
    @BindView(R.id.field_phone_number) EditText phoneNumberField;
    @BindView(R.id.input_phone_number) TextInputLayout phoneNumberInputLayout;
    @BindView(R.id.field_phone_number_gift) EditText phoneNumberGiftField;
    @BindView(R.id.input_phone_number_gift) TextInputLayout phoneNumberGiftInputLayout;
    @BindView(R.id.group_input_contact_gift) Group contactGiftInputGroup;
    @BindView(R.id.input_email) TextInputLayout emailInputLayout;
    @BindView(R.id.field_email) EditText emailField;
    @BindView(R.id.text_product_name) TextView productNameText;
    @BindView(R.id.image_product) CircleImageView productImage;
    @BindView(R.id.text_product_price) TextView productPriceText;
    @BindView(R.id.text_product_item) TextView productItemText;
    @BindView(R.id.text_account_id) TextView accountIdText;
    @BindView(R.id.text_account_username) TextView accountUsernameText;
    @BindView(R.id.text_account_email) TextView accountEmailText;
    @BindView(R.id.constraintLayout_voucher) View productDetailVoucherView;
    @BindView(R.id.constraintLayout_non_voucher) View productDetailNonVoucherView;

    /**
     * Created only in initAdapter and only when the inquiry has history numbers; it stays null
     * otherwise, and the phone watcher checks for that null.
     */
    private HistoryPhoneAdapter historyPhoneAdapter;
    /**
     * Built before initView attaches the phone watcher, which calls hasValidSession on it for
     * every text change.
     */
    private CredentialManager credentialManager;
    /**
     * Index of the history item most recently tapped through onProgress, or -1 when none is
     * chosen. The watcher uses it to keep that exact item selected when the same number appears at
     * more than one index.
     */
    private int lastPosition = -1;

    public void onInquiryResponse(TransactionInquiryResponse data) {

    }

    /**
     * Builds the manager only on the first call, so a recreated view reuses the existing instance.
     */
    private void ensureContactHelper() {
        if (null == credentialManager) {
            credentialManager = new CredentialManager(getActivity());
        }
    }

    private void initAdapter() {
        // Returns before touching the RecyclerView when there is no history, which leaves the
        // adapter null. transactionInquiry is set from the purchase inside initView, so this
        // method has to run after initView.
        if (null == transactionInquiry || null == transactionInquiry.getHistoryPhoneNumber()
                || transactionInquiry.getHistoryPhoneNumber().isEmpty()) {
            return;
        }

        // Keeps the same adapter if the view is created again, and passes this fragment in as the
        // callback for taps.
        if (null == historyPhoneAdapter) {
            historyPhoneAdapter = new HistoryPhoneAdapter(requireContext(), this);
        }

        GridLayoutManager layoutManager = RecyclerViewHelper.createVerticalGridLayoutManager(getContext(), 2, false);
        rvHistoryPhone.setLayoutManager(layoutManager);
        rvHistoryPhone.setAdapter(historyPhoneAdapter);

        List<HistoryPhoneNumberModel> historyPhones = new ArrayList<>();
        List<String> numbers = transactionInquiry.getHistoryPhoneNumber();
        // Copies at most the first four numbers: six stored numbers give four items, and two give
        // two.
        for (int i = 0; i < numbers.size() && i < 4; i += 1) {
            historyPhones.add(new HistoryPhoneNumberModel(numbers.get(i)));
        }

        historyPhoneAdapter.addAll(historyPhones);
    }

    /**
     * The summary is filled from the "id.co.obrolia.extra_purchase" argument. When it is
     * absent, only the phone watcher is attached.
     */
    private void initView() {
        // onReady fires before the arguments are read, so the listener is notified even when no
        // purchase argument exists.
        if (null != confirmListener) {
            confirmListener.onReady();
        }

        if (null != getArguments()) {
            // This is the only place the purchase field is set. doConfirmPayment reads it without
            // a null check, so confirming depends on this argument having been supplied.
            purchase = (PurchaseV2Model) getArguments().getSerializable("id.co.obrolia.extra_purchase");
            if (null != purchase) {
                productNameText.setText(purchase.getProduct().getName());
                ImageLoader.loadUrl(getContext(), purchase.getProduct().getImage(), productImage);
                productItemText.setText(purchase.getProductItem().getName());
                accountEmailText.setText(purchase.getGameEmailAccount());

                if (purchase.getPaymentChannel().getDiscountAsDouble() > 0) {
                    productPriceText.setText(CurrencyFormatter.formatPriceLong(purchase.getPaymentChannel().getPaymentChannelPrice()));
                } else {
                    productPriceText.setText(CurrencyFormatter.formatPriceLong(purchase.getPaymentChannel().getPaymentChannelPrice()));
                }

                // The total copies the already formatted price text, and then its whole section is
                // hidden.
                totalPriceText.setText(productPriceText.getText());
                totalPriceLayout.setVisibility(View.GONE);

                // For account id "12345" and zone "678" this shows "12345 - 678"; an empty or null
                // zone leaves the id alone.
                String textAccount = purchase.getGameIdAccount();
                if (StringUtils.isNotEmpty(purchase.getGameZoneIdAccount())) {
                    textAccount = textAccount + " - " + purchase.getGameZoneIdAccount();
                }

                accountIdText.setText(textAccount);
                // The voucher detail block appears only for vouchers that have a game email.
                // Non-voucher products always show the other block.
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

                // The username is parsed as HTML, so markup in it is displayed as styled text.
                if (null != purchase.getInquiryResponse() && null != purchase.getInquiryResponse().getUsernameGame()) {
                    accountUsernameText.setText(TextSpanHelper.parseHtml(purchase.getInquiryResponse().getUsernameGame()));
                }

                // The inquiry is replaced only when the purchase carries one; initAdapter reads it
                // right after this method returns.
                if (null != purchase.getInquiryResponse()) {
                    transactionInquiry = purchase.getInquiryResponse();
                }

                if (StringUtils.isNotEmpty(purchase.getPaymentEmail())) {
                    emailField.setText(purchase.getPaymentEmail());
                }

                // The hint changes only for tournament or voucher purchases, and the gift wording
                // is used only when the purchase is both a voucher and a gift. In every other case
                // the layout's own hint stays.
                if (null != purchase.getTournamentInvoice() || purchase.getProduct().isVoucher()) {
                    if (purchase.getProduct().isVoucher() && purchase.isFlagGifting()) {
                        emailInputLayout.setHint(ContentHelper.getTranslation("purchase_label_email_gift"));
                    } else {
                        emailInputLayout.setHint(ContentHelper.getTranslation("purchase_label_email"));
                    }
                }

                // The gift contact group is only ever made visible here. For non-gift purchases
                // its visibility is whatever the layout sets.
                if (purchase.isFlagGifting()) {
                    contactGiftInputGroup.setVisibility(View.VISIBLE);
                }
            }
        }

        // The watcher is attached even when there is no purchase argument, and it is also
        // triggered by the setText calls in onProgress and onActivityResult.
        phoneNumberField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String enteredValue = s.toString();

                // Does nothing when there is no history list or when the session is not valid.
                if (null != historyPhoneAdapter && credentialManager.hasValidSession()) {
                    if (historyPhoneAdapter.getSelectedPhones() != null &&
                            historyPhoneAdapter.getSelectedPhones().contains(enteredValue)) {

                        // Keeps the tapped item when the entered number matches at lastPosition,
                        // and otherwise selects the first match. With numbers [A, B, A], tapping
                        // index 2 sets lastPosition to 2; lastIndexOf(A) is also 2, so item 2
                        // stays selected instead of jumping to 0.
                        if (historyPhoneAdapter.getSelectedPhones().lastIndexOf(enteredValue) == lastPosition ||
                                historyPhoneAdapter.getSelectedPhones().indexOf(enteredValue) == lastPosition
                        ) {
                            historyPhoneAdapter.onItemSelected(lastPosition);
                        } else {
                            historyPhoneAdapter.onItemSelected(historyPhoneAdapter.getSelectedPhones().indexOf(enteredValue));
                        }
                    } else {
                        // Any text that is not in the list, such as a number with one digit
                        // edited, resets lastPosition and clears the selection.
                        lastPosition = -1;
                        historyPhoneAdapter.clearSelection();
                    }
                }
            }
        });
    }

    /**
     * Both contact buttons share this handler, which tells them apart by view id. The main field
     * uses picker code 10 and permission code 100, and the gift field uses 11 and 101.
     * onActivityResult and onRequestPermissionsResult map these codes back to the right field.
     */
    @OnClick({R.id.button_choose_contact, R.id.button_choose_contact_gift}) @SuppressWarnings("unused")
    public void chooseContact(ImageView button) {
        // Returns early when the fragment is not attached, because both the permission check and
        // the picker need a context.
        if (null == getContext()) {
            return;
        }

        if (PermissionHelper.hasPermission(getContext(), Manifest.permission.READ_CONTACTS)) {
            if (button.getId() == R.id.button_choose_contact) {
                startActivityForResult(ContactPickerHelper.createPickContactIntent(), 10);
            } else if (button.getId() == R.id.button_choose_contact_gift) {
                startActivityForResult(ContactPickerHelper.createPickContactIntent(), 11);
            }
        } else {
            if (button.getId() == R.id.button_choose_contact) {
                PermissionHelper.requestFragmentPermissions(getActivity(),
                        PaymentConfirmOvoV2Fragment.this,
                        100,
                        Manifest.permission.READ_CONTACTS
                );
            } else if (button.getId() == R.id.button_choose_contact_gift) {
                PermissionHelper.requestFragmentPermissions(getActivity(),
                        PaymentConfirmOvoV2Fragment.this,
                        101,
                        Manifest.permission.READ_CONTACTS
                );
            }
        }
    }

    @OnClick(R.id.button_confirm) @SuppressWarnings("unused")
    public void doConfirmPayment() {
        if (null != confirmListener) {
            String mobileNumber = phoneNumberField.getText().toString();
            String emailAddress = emailField.getText().toString();

            // The phone number must pass the validator with bounds 10 and 15, and its input layout
            // must also show no error.
            boolean valid = FieldValidator.validatePhoneNumberByResId(getContext(), R.string.field_label_phone_number, mobileNumber, 10, 15) && phoneNumberInputLayout.getError() == null;
            if (valid) {
                // Three ways to accept the email: it is non-empty and valid; the purchase is a
                // tournament or voucher and the validator accepts it; or it is empty for a
                // purchase that is neither. For example, a plain product with no tournament
                // invoice and an empty email passes through the third check.
                boolean emailAddressCheck1 = emailAddress.length() > 0 && FieldValidator.validateEmailByResId(getContext(), purchase.getProduct().isVoucher() && purchase.isFlagGifting() ? R.string.purchase_label_email_gift : R.string.field_label_email, emailAddress);
                boolean emailAddressCheck2 = (null != purchase.getTournamentInvoice() || purchase.getProduct().isVoucher()) && FieldValidator.validateEmailByResId(getContext(), purchase.getProduct().isVoucher() && purchase.isFlagGifting() ? R.string.purchase_label_email_gift : R.string.field_label_email, emailAddress);
                boolean emailAddressCheck3 = emailAddress.length() == 0 && null == purchase.getTournamentInvoice() && !purchase.getProduct().isVoucher();
                if (emailAddressCheck1 || emailAddressCheck2 || emailAddressCheck3) {
                    // For gift purchases the recipient phone must also pass validation, or nothing
                    // is submitted. For other purchases the gift field's text, which may be empty,
                    // is passed along unchecked.
                    if (purchase.isFlagGifting() && !(purchase.isFlagGifting() && FieldValidator.validatePhoneNumberByResId(getContext(), R.string.field_label_phone_number_gift, phoneNumberGiftField.getText().toString(), 10, 15))) {
                        // skip.
                    } else {
                        confirmListener.onVoucherSubmitted(mobileNumber, emailAddress, phoneNumberGiftField.getText().toString());
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled picker leaves the field unchanged. A pick that
        // yields no number clears the field instead of keeping the old text.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            String phoneNumber = ContactPickerHelper.getPhoneNumberFromIntent(getContext(), data);
            if (StringUtils.isNotEmpty(phoneNumber)) {
                phoneNumberField.setText(phoneNumber);
            } else {
                phoneNumberField.setText("");
            }
        } else if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            String phoneNumber = ContactPickerHelper.getPhoneNumberFromIntent(getContext(), data);
            if (StringUtils.isNotEmpty(phoneNumber)) {
                phoneNumberGiftField.setText(phoneNumber);
            } else {
                phoneNumberGiftField.setText("");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // When permission is denied, or grantResults is empty, nothing happens and the user has to
        // tap the button again.
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(ContactPickerHelper.createPickContactIntent(), 10);
            }
        } else if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(ContactPickerHelper.createPickContactIntent(), 11);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The credential manager must exist before initView attaches the watcher, and initView
        // must set transactionInquiry before initAdapter reads it.
        ensureContactHelper();
        initView();
        initAdapter();
    }

    @Override
    public void onProgress(int position) {
        // Stored before setText because setText fires afterTextChanged synchronously, and that
        // method compares the entered number against lastPosition.
        lastPosition = position;
        phoneNumberField.setText(historyPhoneAdapter.getContents().get(position).getNumber());
    }

    /**
     * Returns this so it can be chained. It should be called before the view is created, because
     * initView calls onReady on the listener.
     */
    public PaymentConfirmOvoV2Fragment setConfirmListener(TelcoPurchaseCallback confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_purchase_payment_confirm_ovo;
    }

    private PurchaseV2Model purchase;
    private TelcoPurchaseCallback confirmListener;
    private TransactionInquiryResponse transactionInquiry;
}
