/*
 * Shows a payment confirmation screen for a purchase passed in the arguments, collects the payer
 * phone, the email and an optional gift phone, and hands them to a TelcoPurchaseCallback.
 * onViewCreated builds the views, the history list and the presenter, then starts a content
 * request. showContent replaces the accepted phone prefixes and, if credentials are valid,
 * requests the profile, whose matching identifier can prefill the phone field. Every phone edit is
 * checked against those prefixes and mirrored into the history adapter's selection. The contact
 * buttons use separate permission and picker request codes for the main and gift fields.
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

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.auth0.android.authentication.storage.SecureCredentialsManager;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import app.preference.Auth0Preference;
import app.telco.adapter.HistoryPhoneAdapter;
import purchase.callbacks.TelcoPurchaseCallback;

import topup.presenter.IndosatContentPresenter;
import topup.presenter.IndosatView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.data.remote.response.content.ContentResponse;
import id.co.obrolia.data.remote.response.profile.ProfileCiamResponse;
import id.co.obrolia.data.remote.response.transaction.inquiry.TransactionInquiryResponse;
import id.co.obrolia.helper.view.ContactPickerHelper;
import id.co.obrolia.helper.view.CredentialManager;
import id.co.obrolia.helper.view.CurrencyFormatter;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.helper.view.FieldValidator;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.PermissionHelper;
import id.co.obrolia.helper.view.PhoneNumberOperatorDetector;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.helper.view.TextSpanHelper;
import id.co.obrolia.page.shop.purchase.model.PurchaseV2Model;
import id.co.obrolia.page.shop.purchase_telco.model.HistoryPhoneNumberModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PaymentConfirmIndosatV2Fragment extends BaseFragment implements IndosatView, ValueCallback {

    @BindView(R.id.input_phone_number)
    TextInputLayout phoneNumberInputLayout;
    @BindView(R.id.input_email)
    TextInputLayout emailInputLayout;
    @BindView(R.id.field_phone_number)
    EditText phoneNumberField;
    @BindView(R.id.field_email)
    EditText emailField;

    @BindView(R.id.text_product_name)
    TextView productNameText;
    @BindView(R.id.image_product)
    CircleImageView productImage;
    @BindView(R.id.text_product_price)
    TextView productPriceText;
    @BindView(R.id.text_product_item)
    TextView productItemText;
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

    @BindView(R.id.list_history_phone)
    RecyclerView rvHistoryPhone;

    @BindView(R.id.tv_total_price)
    TextView totalPriceText;
    @BindView(R.id.layout_total_price_section)
    ConstraintLayout totalPriceLayout;
    @BindView(R.id.input_phone_number_gift)
    TextInputLayout phoneNumberGiftInputLayout;
    @BindView(R.id.field_phone_number_gift)
    EditText phoneNumberGiftField;

    @BindView(R.id.group_input_contact_gift)
    Group contactGiftInputGroup;

    @BindString(R.string.purchase_message_not_indosat_operator_code)
    String notIndosatOperatorCode;

    /**
     * Both stores are taken from the application component when the fragment is constructed, so
     * that component must be ready by then.
     */
    private Auth0Preference appStore = AppApplication.getAppComponent().getAuth0Preference();
    private SecureCredentialsManager authStorage = AppApplication.getAppComponent().getAuth0DataSource().getCredentialsManager();
    /**
     * Created once in initLoadingDialog3; the text watcher calls hasValidSession on it, so it must
     * exist before any phone text changes.
     */
    private CredentialManager loadingDialog;
    /**
     * Set through setCallback; while it is null, initView skips onReady and doConfirmPayment does
     * nothing.
     */
    private TelcoPurchaseCallback callback;
    private PurchaseV2Model purchase;
    private IndosatContentPresenter presenter;
    /**
     * Comma-separated accepted prefixes in both the leading-0 and the +62 form. validateOperator
     * and showProfile use them, and showContent replaces them with the first content entry.
     */
    private String operatorPrefixes = "0814,0815,0816,0855,0856,0857,0858,+62814,+62815,+62816,+62855,+62856,+62857,+62858";
    /**
     * Copied from the purchase in initView; initAdapter builds the history list only when this
     * holds at least one number.
     */
    private TransactionInquiryResponse inquiryResponse;
    private HistoryPhoneAdapter historyAdapter;

    /**
     * Adapter position last reported through onProgress; -1 means no history entry is remembered.
     */
    private int selectedHistoryPosition = -1;

    /**
     * True once a failed profile load has been retried, so a second failure does not reload again.
     */
    private boolean profileRetried = false;

    /**
     * Retries once by requesting the profile again, and only while credentials are still valid.
     * showProfile clears the flag, so a later success arms the retry again.
     */
    @Override
    public void onFailure(String message) {
        if( !profileRetried && authStorage.hasValidCredentials()) {
            profileRetried = true;
            loadContent();
        }
    }

    /**
     * Uses the same single-retry rule as onFailure.
     */
    @Override
    public void onNetworkFailure(String message, boolean isNeedBack) {
        if( !profileRetried && authStorage.hasValidCredentials()) {
            profileRetried = true;
            loadContent();
        }
    }

    /**
     * Code 100 comes from the main contact button and 101 from the gift button. On grant, each
     * starts the contact picker with code 10 or 11, which onActivityResult maps back to the right
     * field. A denial or an empty result array does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if( requestCode == 100 ) {
            if ( grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED ) {
                Intent intent = ContactPickerHelper.createPickContactIntent();
                startActivityForResult(intent, 10);
            }
        }else if( requestCode == 101 ) {
            if ( grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED ) {
                Intent intent = ContactPickerHelper.createPickContactIntent();
                startActivityForResult(intent, 11);
            }
        }
    }

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_purchase_payment_confirm_phone_number_v2;
    }

    /**
     * The order matters. The loading dialog must exist before initView attaches the watcher that
     * uses it, and initView must copy inquiryResponse before initAdapter reads it. The content
     * request starts last, once the views its callbacks update are in place.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initLoadingDialog3();
        initView();
        initAdapter();
        initPresenter();
        presenter.loadContent();
    }

    private void initLoadingDialog3() {
        if( loadingDialog == null ) {
            loadingDialog = new CredentialManager(getActivity());

        }
    }

    /**
     * Requests the profile for the stored user id with a fixed field selection. initPresenter
     * comes first because the failure callbacks can also reach this method.
     */
    private void loadContent() {
        initPresenter();
        presenter.loadProfile("*,identifiers/*,application/*", appStore.getUserId());
    }

    /**
     * The history adapter calls this with the tapped position, which must lie within its contents.
     * Setting the text fires the watcher, which finds the number and selects this position again.
     */
    @Override
    public void onProgress(int lastPosition) {
        selectedHistoryPosition = lastPosition;
        phoneNumberField.setText(historyAdapter.getContents().get(lastPosition).getNumber());
    }

    /**
     * Clears the error when the number matches operatorPrefixes and shows the message otherwise.
     * doConfirmPayment treats any remaining error as invalid input.
     */
    private void validateOperator(String phone) {
        if( PhoneNumberOperatorDetector.isThreeNumber(operatorPrefixes, phone.toString())) {
            phoneNumberInputLayout.setError(null);
        }else{
            phoneNumberInputLayout.setError(notIndosatOperatorCode);
        }
    }

    /**
     * Runs once from onViewCreated. With no history numbers, historyAdapter stays null, which
     * turns off the watcher's selection logic. Only the first four numbers are shown, in two
     * columns: six stored numbers give two rows of two.
     */
    private void initAdapter() {
        if(inquiryResponse != null && inquiryResponse.getHistoryPhoneNumber() != null && !inquiryResponse.getHistoryPhoneNumber().isEmpty()) {

            if(historyAdapter == null) {
                this.historyAdapter = new HistoryPhoneAdapter(requireContext(), this);
            }
            GridLayoutManager layoutManager = RecyclerViewHelper.createVerticalGridLayoutManager(getContext(), 2, false);
            rvHistoryPhone.setLayoutManager(layoutManager);
            rvHistoryPhone.setAdapter(historyAdapter);

            List<HistoryPhoneNumberModel> historyPhoneNumberModels = new ArrayList<>();
            List<String> phoneNumbers = inquiryResponse.getHistoryPhoneNumber();

            for( int i=0; i<phoneNumbers.size() && i<4; i++ ) {
                HistoryPhoneNumberModel data = new HistoryPhoneNumberModel(phoneNumbers.get(i));
                historyPhoneNumberModels.add(data);
            }
            historyAdapter.addAll(historyPhoneNumberModels);
        }
    }

    private void initPresenter() {
        if( presenter == null )
            presenter = new IndosatContentPresenter(this);
    }

    /**
     * The callback is told the view is ready before the arguments fill it.
     */
    private void initView() {
        if( callback != null )
            callback.onReady();

        if( getArguments() != null ) {
            // The purchase is read from a Serializable argument. Without it the fields keep their
            // layout defaults, but the phone watcher is still attached below.
            purchase = (PurchaseV2Model) getArguments().getSerializable("id.co.obrolia.extra_purchase");
            if (purchase != null) {
                productNameText.setText(purchase.getProduct().getName());
                ImageLoader.loadUrl(getContext(), purchase.getProduct().getImage(), productImage);
                productItemText.setText(purchase.getProductItem().getName());
                accountEmailText.setText(purchase.getGameEmailAccount());

                if(purchase.getPaymentChannel().getDiscountAsDouble() > 0){
                    productPriceText.setText(CurrencyFormatter.formatPriceLong(purchase.getPaymentChannel().getPaymentChannelPrice()));
                }else{
                    productPriceText.setText(CurrencyFormatter.formatPriceLong(purchase.getPaymentChannel().getPaymentChannelPrice()));
                }

                // The total repeats the product price, and its section is hidden.
                totalPriceText.setText(productPriceText.getText());
                totalPriceLayout.setVisibility(View.GONE);

                // The account id and zone id are joined with " - ": 123 and 45 give "123 - 45". An
                // empty zone leaves the id alone.
                String accountId = purchase.getGameIdAccount();

                if (StringUtils.isNotEmpty(purchase.getGameZoneIdAccount())) {
                    accountId += " - " + purchase.getGameZoneIdAccount();
                }
                accountIdText.setText(accountId);

                // Voucher products hide the non-voucher details and show the voucher details only
                // when an account email exists. Other products show the non-voucher details.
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

                if (purchase.getInquiryResponse() != null && purchase.getInquiryResponse().getUsernameGame() != null)
                    accountUsernameText.setText(TextSpanHelper.parseHtml(purchase.getInquiryResponse().getUsernameGame()));

                if (purchase.getInquiryResponse() != null)
                    inquiryResponse = purchase.getInquiryResponse();

                if (StringUtils.isNotEmpty(purchase.getPaymentEmail()))
                    emailField.setText(purchase.getPaymentEmail());

                // The hint changes only for tournament or voucher purchases. The gift label is
                // used for voucher gifts, the same choice the email validator makes in
                // doConfirmPayment.
                if (purchase.getTournamentInvoice() != null || purchase.getProduct().isVoucher()) {
                    if (purchase.getProduct().isVoucher() && purchase.isFlagGifting()) {
                        emailInputLayout.setHint(ContentHelper.getTranslation("purchase_label_email_gift"));
                    } else {
                        emailInputLayout.setHint(ContentHelper.getTranslation("purchase_label_email"));
                    }
                }

                // Gift purchases reveal the gift phone input, which doConfirmPayment then
                // validates.
                if (purchase.isFlagGifting()) {
                    contactGiftInputGroup.setVisibility(View.VISIBLE);
                }
            }
        }
        phoneNumberField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit is checked against the operator prefixes. Then, if there is a history
                // list and a valid session, the number is matched against the adapter's numbers.
                String phone = editable.toString();
                validateOperator(phone);

                if( historyAdapter != null && loadingDialog.hasValidSession() ) {
                    if( historyAdapter.getSelectedPhones() != null && historyAdapter.getSelectedPhones().contains(phone) ) {
                        // If the number's first or last occurrence is the position last tapped,
                        // that position stays selected, so a duplicate keeps the user's pick;
                        // otherwise the first occurrence is selected. For example, with [A, B, A]
                        // and position 2 tapped, lastIndexOf(A) is 2, so 2 stays selected.
                        if( (historyAdapter.getSelectedPhones().lastIndexOf(phone) == selectedHistoryPosition) || (historyAdapter.getSelectedPhones().indexOf(phone) == selectedHistoryPosition) ) {
                            historyAdapter.onItemSelected(selectedHistoryPosition);
                        }else{
                            historyAdapter.onItemSelected(historyAdapter.getSelectedPhones().indexOf(phone));
                        }
                    }else{
                        // A number that is not in the list clears both the adapter selection and
                        // the remembered position.
                        selectedHistoryPosition = -1;
                        historyAdapter.clearSelection();
                    }
                }
            }
        });
    }

    /**
     * A successful profile resets the retry flag. If the detector finds an identifier that matches
     * operatorPrefixes, it overwrites the phone field and fires the watcher.
     */
    @Override
    public void showProfile(ProfileCiamResponse data) {
        profileRetried = false;
        String mobileIdentityEncryptedIdentifier = PhoneNumberOperatorDetector.findIndosatIdentifier(operatorPrefixes, data.getIdentifiers());

        if (mobileIdentityEncryptedIdentifier != null) {
            phoneNumberField.setText(mobileIdentityEncryptedIdentifier);
        }
    }

    /**
     * Only the first content entry is used, and its contents replace operatorPrefixes. A null or
     * empty response keeps the built-in list. The profile request comes after the update, so
     * showProfile matches against the new prefixes.
     */
    @Override
    public void showContent(ContentResponse data) {
        if (data != null && data.getData() != null && !data.getData().isEmpty()) {
            ContentResponse.Content indosatContent = data.getData().get(0);
            if (indosatContent != null) {
                operatorPrefixes = indosatContent.getContents();
            }
        }
        if( authStorage.hasValidCredentials()) {
            loadContent();
        }
    }

    /**
     * The clicked button's id picks the target. The main field uses picker code 10 or permission
     * code 100, and the gift field uses 11 or 101. Without a context nothing happens.
     */
    @OnClick({R.id.button_choose_contact, R.id.button_choose_contact_gift})
    public void chooseContact(ImageView doClick) {
        if( getContext() != null ) {
            if (PermissionHelper.hasPermission(getContext(), Manifest.permission.READ_CONTACTS)) {
                if( doClick.getId() == R.id.button_choose_contact ) {
                    Intent intent = ContactPickerHelper.createPickContactIntent();
                    startActivityForResult(intent, 10);
                }else if( doClick.getId() == R.id.button_choose_contact_gift ){
                    Intent intent = ContactPickerHelper.createPickContactIntent();
                    startActivityForResult(intent, 11);
                }
            } else {
                if( doClick.getId() == R.id.button_choose_contact ) {
                    PermissionHelper.requestFragmentPermissions(getActivity(), this, 100, Manifest.permission.READ_CONTACTS);
                }
                else if( doClick.getId() == R.id.button_choose_contact_gift) {
                    PermissionHelper.requestFragmentPermissions(getActivity(), this, 101, Manifest.permission.READ_CONTACTS);
                }
            }
        }
    }

    /**
     * Does nothing without a callback. The phone must pass the 10 to 15 check and carry no
     * operator error. The email then passes in one of three ways: it is non-empty and valid, it is
     * required (tournament or voucher) and valid, or it is empty while there is no tournament
     * invoice and the purchase is not a voucher gift.
     */
    @OnClick(R.id.button_confirm)
    public void doConfirmPayment() {
        if( callback != null ) {
            String phoneNumbers = phoneNumberField.getText().toString();
            String emails = emailField.getText().toString();
            boolean isValid = true;

            // Checking getError ties this to validateOperator: a number outside operatorPrefixes
            // blocks confirmation even when its length is valid.
            isValid = FieldValidator.validatePhoneNumberByResId(getContext(), R.string.field_label_phone_number, phoneNumbers, 10, 15) && (phoneNumberInputLayout.getError() == null);

            boolean validEmail = false;
            boolean validRequiredEmail = false;
            boolean validEmailKosong = false;
            boolean validPhoneGift = true;

            if (isValid) {
                if (emails.length() > 0) {
                    validEmail = FieldValidator.validateEmailByResId(getContext(), (purchase.getProduct().isVoucher() && purchase.isFlagGifting()) ? R.string.purchase_label_email_gift : R.string.field_label_email, emails);
                }

                if (purchase.getTournamentInvoice() != null || purchase.getProduct().isVoucher()) {
                    validRequiredEmail = FieldValidator.validateEmailByResId(getContext(), (purchase.getProduct().isVoucher() && purchase.isFlagGifting()) ? R.string.purchase_label_email_gift : R.string.field_label_email, emails);
                }

                // Examples with an empty email and no tournament invoice: a non-gift voucher
                // passes, a gift of a non-voucher passes, and a voucher gift fails.
                if (emails.length() == 0 && (purchase.getTournamentInvoice() == null && (!purchase.isFlagGifting() || (purchase.isFlagGifting() && !purchase.getProduct().isVoucher())))) {
                    validEmailKosong = true;
                }

                if (!validEmail && !validRequiredEmail && !validEmailKosong) {
                    isValid = isValid && false;
                }
            } else {
                isValid = isValid && false;
            }
            // The gift phone is checked only when everything else passed and the purchase is a
            // gift; otherwise it counts as valid.
            if (isValid && purchase.isFlagGifting()) {
                validPhoneGift = FieldValidator.validatePhoneNumberByResId(getContext(), R.string.field_label_phone_number_gift, phoneNumberGiftField.getText().toString(), 10, 15);
            }
            // All three branches submit the same values, the gift phone included even when it is
            // empty; any one passing email rule is enough.
            if ((isValid && validEmail) && validPhoneGift) {
                callback.onOrderSubmitted(phoneNumbers, emails, phoneNumberGiftField.getText().toString());
            } else if ((isValid && validRequiredEmail) && validPhoneGift) {
                callback.onOrderSubmitted(phoneNumbers, emails, phoneNumberGiftField.getText().toString());
            } else if ((isValid && validEmailKosong) && validPhoneGift) {
                callback.onOrderSubmitted(phoneNumbers, emails, phoneNumberGiftField.getText().toString());
            }
        }
    }

    /**
     * Code 10 fills the main field and 11 the gift field. A contact with no number empties the
     * field, and a cancelled pick leaves it unchanged. Filling the main field fires the operator
     * check.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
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

    /**
     * The presenter's subscriptions are cleared before the base teardown runs.
     */
    @Override
    public void onDestroy() {
        if( presenter != null ) {
            presenter.clearDisposables();
        }
        super.onDestroy();
    }

    /**
     * Returns this so the call can be chained. The callback must be set before the view is
     * created, or onReady is never sent.
     */
    public PaymentConfirmIndosatV2Fragment setCallback(TelcoPurchaseCallback callback) {
        this.callback = callback;
        return this;
    }

    public void bindInquiryResponse(TransactionInquiryResponse response) {
    }
}
