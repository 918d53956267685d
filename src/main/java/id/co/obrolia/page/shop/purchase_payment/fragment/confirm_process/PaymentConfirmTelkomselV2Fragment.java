/*
 * A payment confirmation screen for buying a product with phone credit. It reads a PurchaseV2Model
 * from the fragment arguments and fills in the product and account summary. It checks the typed
 * phone number against a comma-separated list of operator prefixes, then routes confirmation
 * through a PIN, SMS or OTP channel, which the with*Channel builders supply before the view is
 * created. onViewCreated starts a chain: content first (which can replace the prefixes), then, if
 * the session is valid, the profile, whose identifiers pre-fill the phone field and gate PIN
 * payment. Each submit path asks the presenter for an inquiry when none is held; showInquiry
 * stores the result and hands the entered numbers to the listener.
 */
package id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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

import topup.presenter.TelkomselInquiryPresenter;
import topup.presenter.TelkomselView;

import app.preference.Auth0Preference;
import app.preference.AppPreference;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseConfig;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.constants.PaymentMethod;
import id.co.obrolia.constants.ToastType;
import id.co.obrolia.data.remote.response.content.ContentResponse;
import id.co.obrolia.data.remote.response.product.PaymentMethodResponse;
import id.co.obrolia.data.remote.response.profile.IdentifierV2Response;
import id.co.obrolia.data.remote.response.profile.ProfileCiamResponse;
import id.co.obrolia.data.remote.response.transaction.inquiry.TransactionInquiryResponse;
import id.co.obrolia.helper.view.PermissionHelper;
import id.co.obrolia.helper.view.ContactPickerHelper;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.helper.view.CredentialManager;
import id.co.obrolia.helper.view.TextSpanHelper;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.helper.view.FieldValidator;
import id.co.obrolia.helper.view.CurrencyFormatter;
import id.co.obrolia.helper.view.PhoneNumberOperatorDetector;
import id.co.obrolia.helper.view.PhoneNumberHelper;
import id.co.obrolia.page.shop.purchase.model.PurchaseV2Model;
import id.co.obrolia.page.shop.purchase_telco.model.HistoryPhoneNumberModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import purchase.callbacks.TelcoPurchaseCallback;

import app.common.toast.ToastHelper;

import app.telco.adapter.HistoryPhoneAdapter;

/**
 * Acts as the presenter's view, receiving showInquiry, showError, showProfile, showContent and the
 * failure callbacks. It is also the callback given to HistoryPhoneAdapter, which reports a tapped
 * history index through onProgress.
 */
public class PaymentConfirmTelkomselV2Fragment extends BaseFragment
        implements TelkomselView, ValueCallback {
    /**
     * Set as the phone field's error whenever validatePhoneOperator rejects the text.
     * doConfirmPayment requires that error to be null, so while it shows, button_confirm does
     * nothing.
     */
    @BindString(R.string.purchase_message_error_phone_number_not_telkomsel)
    String notTelkomselOperatorCode;

    @BindView(R.id.edit_text_phone_number)
    EditText phoneNumberField;
    @BindView(R.id.input_layout_phone_number)
    TextInputLayout phoneNumberInputLayout;
    @BindView(R.id.edit_text_phone_number_gift)
    EditText phoneNumberGiftField;
    @BindView(R.id.input_layout_phone_number_gift)
    TextInputLayout phoneNumberGiftInputLayout;
    @BindView(R.id.edit_text_email)
    EditText emailField;
    @BindView(R.id.input_layout_email)
    TextInputLayout emailInputLayout;

    @BindView(R.id.product_image)
    CircleImageView productImage;
    @BindView(R.id.product_name)
    TextView productNameText;
    @BindView(R.id.product_item)
    TextView productItemText;
    @BindView(R.id.product_price)
    TextView productPriceText;

    @BindView(R.id.accountId)
    TextView accountIdText;
    @BindView(R.id.accountUsername)
    TextView accountUsernameText;
    @BindView(R.id.accountEmail)
    TextView accountEmailText;

    @BindView(R.id.payment_info_total_price)
    ConstraintLayout totalPriceLayout;
    @BindView(R.id.payment_info_total_price_text)
    TextView totalPriceText;

    /**
     * Made visible only when purchase.isFlagGifting() is true; the gift phone field is read only
     * in that case.
     */
    @BindView(R.id.group_contact_gift_input)
    Group contactGiftInputGroup;

    @BindView(R.id.product_detail_voucher)
    View productDetailVoucherView;
    @BindView(R.id.product_detail_non_voucher)
    View productDetailNonVoucherView;
    /**
     * Filled by initAdapter with at most the first four history numbers of accountInquiry.
     */
    @BindView(R.id.rv_history_phone)
    RecyclerView rvHistoryPhone;

    /**
     * Hidden after a successful button_confirm or by the hide button.
     */
    @BindView(R.id.view_confirm_payment)
    View confirmPaymentView;
    @BindView(R.id.button_confirm_via_sms)
    Button confirmSmsButton;
    @BindView(R.id.button_confirm_via_otp)
    Button confirmOtpButton;

    /**
     * Created lazily by initPresenter; every method that uses the presenter calls initPresenter
     * first.
     */
    private TelkomselInquiryPresenter presenter;
    /**
     * doConfirmPayment and initView check this for null, but confirmTransaction, confirmPayment,
     * showInquiry and showError call it directly, so it must be set before the user can confirm or
     * any inquiry returns.
     */
    private TelcoPurchaseCallback       listener;
    /**
     * hasPin() decides whether a PIN-route result goes to onAccountIdEntered or
     * onCredentialsEntered; getUserId() selects the profile to load.
     */
    private Auth0Preference settings = AppApplication.getAppComponent().getAuth0Preference();
    /**
     * hasValidCredentials() gates the PIN button, the profile load after content, and the retry in
     * the failure callbacks.
     */
    private SecureCredentialsManager sessionStorage = AppApplication.getAppComponent().getAuth0DataSource().getCredentialsManager();
    /**
     * loadGameVoucherPayment().getTelkomselPin() must be true, together with pendingPayment, for
     * showInquiry to treat a result as a PIN inquiry.
     */
    private AppPreference appConfig = AppApplication.getAppComponent().getAppPreference();
    private CredentialManager loadingDialog;
    /**
     * True while a PIN submit waits for its inquiry. submitSmsPayment and the PIN fallback without
     * a pinChannel reset it, so their results go to inquiry rather than pinInquiry.
     */
    private boolean pendingPayment = false;
    /**
     * Default comma-separated prefixes in both local and international form. showContent replaces
     * the whole string with the first content entry; a failed content load keeps these values.
     */
    private String telkomselPrefixes = "0811,0812,0813,0821,0822,0823,0852,0851,0853,+62811,+62812,+62813,+62821,+62822,+62823,+62852,+62851,+62853";
    /**
     * Empty until showProfile arrives. While empty, isTelkomselNumber returns false for any input,
     * so PIN confirmation shows the not-found toast.
     */
    private List<IdentifierV2Response> identifiers = new ArrayList<>();
    /**
     * -1 means no history chip is selected; onProgress sets the tapped index and the text watcher
     * reads it to keep that chip selected.
     */
    private int selectedHistoryPosition = -1;
    /**
     * Set once loadIdentifiers runs, so onFailure and onNetworkFailure do not request the profile
     * a second time.
     */
    private boolean profileRequested = false;

    /**
     * Returns true only if some identifier of type "mobile" both matches the prefix list and
     * equals the typed number after both are normalised. Identifiers of other types are skipped;
     * with no matching identifier the result is false.
     */
    private boolean isTelkomselNumber(String phoneNumber) {
        // Input and identifier both go through formatPhoneNumber with the same default dial code,
        // so a local and an international spelling are compared in one form.
        String formattedInput = PhoneNumberHelper.formatPhoneNumber(BaseConfig
                .defaultDialCode(), phoneNumber);
        for (IdentifierV2Response value : identifiers) {
            if (value.getIdenType().equals("mobile")) {
                String identifierPhoneNumber = PhoneNumberHelper
                        .formatPhoneNumber(BaseConfig.defaultDialCode(), value.getIdentifierId());
                // The prefix test runs on the identifier; because equality with the formatted
                // input is also required, a match implies the input carries a listed prefix too.
                if (PhoneNumberOperatorDetector.isTelkomselNumber(telkomselPrefixes,
                        identifierPhoneNumber) && StringUtils.equals(identifierPhoneNumber, formattedInput)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds the object once. It must exist before initView, because the phone text watcher calls
     * loadingDialog.hasValidSession() without a null check.
     */
    private void initLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new CredentialManager(getActivity());
        }
    }

    /**
     * With a pinChannel, the first call (pinInquiry null) configures the purchase and requests an
     * inquiry; later calls go to confirmPinPayment. Without a pinChannel it behaves like the
     * SMS/OTP submit: it inquires when inquiry is null, otherwise it goes to confirmPayment.
     */
    private void submitPinPayment() {
        // Set before branching so a result from the inquiry below reaches showInquiry with the PIN
        // flag on.
        pendingPayment = true;
        if (pinChannel != null) {
            if (pinInquiry == null) {
                purchase.setPaymentChannel(pinChannel);
                purchase.setPaymentMethod(PaymentMethod.TELKOMSEL);
                initPresenter();
                // True only when the promo type is exactly "flashsale"; StringUtils.equals gives
                // false for a null promo type instead of throwing.
                boolean isFlashsale = StringUtils.equals(purchase.getProductItem().getPromoType(), "flashsale");
                // lastInquiry is null on the first inquiry, and afterwards it is the previous
                // result from any route.
                presenter.inquire(purchase.buildInquiryRequest(), lastInquiry, isFlashsale);
            } else {
                confirmPinPayment();
            }
        } else {
            if (inquiry == null) {
                pendingPayment = false;
                // Both channels present selects the OTP channel with TELKOMSEL_OTP; otherwise the
                // SMS channel with TELKOMSEL is used. The method at 185 follows the same rule, so
                // channel and method always agree.
                purchase.setPaymentChannel(smsChannel != null && otpChannel != null
                        ? otpChannel
                        : smsChannel);
                purchase.setPaymentMethod(smsChannel != null && otpChannel != null
                        ? PaymentMethod.TELKOMSEL_OTP
                        : PaymentMethod.TELKOMSEL);
                initPresenter();
                boolean isFlashsale = StringUtils.equals(purchase.getProductItem().getPromoType(), "flashsale");
                presenter.inquire(purchase.buildInquiryRequest(), lastInquiry, isFlashsale);
            } else {
                confirmPayment();
            }
        }
    }

    /**
     * Does nothing when neither the SMS nor the OTP channel is set. Otherwise it requests an
     * inquiry if none is held, or forwards the held inquiry through confirmPayment.
     */
    private void submitSmsPayment() {
        // Cleared so the result of this inquiry is stored in inquiry and forwarded as an SMS/OTP
        // confirmation, even after an earlier PIN attempt.
        pendingPayment = false;
        if (smsChannel != null || otpChannel != null) {
            if (inquiry == null) {
                purchase.setPaymentChannel(smsChannel != null && otpChannel != null
                        ? otpChannel
                        : smsChannel);
                purchase.setPaymentMethod(smsChannel != null && otpChannel != null
                        ? PaymentMethod.TELKOMSEL_OTP
                        : PaymentMethod.TELKOMSEL);
                initPresenter();
                boolean isFlashsale = StringUtils.equals(purchase.getProductItem().getPromoType(), "flashsale");
                presenter.inquire(purchase.buildInquiryRequest(), lastInquiry, isFlashsale);
            } else {
                confirmPayment();
            }
        }
    }

    /**
     * Marks the profile as requested before the call, so a failure callback from this request will
     * not repeat it. The response arrives in showProfile.
     */
    private void loadIdentifiers() {
        initPresenter();
        profileRequested = true;
        presenter
                .loadProfile("*," + "identifiers/*,application/*", settings.getUserId());
    }

    /**
     * Used only by button_confirm once validation passes. Unlike confirmPayment, it always passes
     * true as the last argument to both listener calls. The gift number stays null unless gifting
     * is on.
     */
    private void confirmTransaction() {
        if (inquiry != null) {
            String phoneNumber = phoneNumberField.getText().toString();
            String email = emailField.getText().toString();
            String giftNumber = null;
            if (purchase.isFlagGifting()) {
                giftNumber = phoneNumberGiftField.getText().toString();
            }
            listener.onInquiryRefreshed(inquiry, true);
            listener.onPaymentConfirmed(phoneNumber, email, giftNumber, true);
        }
    }

    /**
     * Runs only when accountInquiry has a non-empty history list, so initView must run first to
     * set accountInquiry. The adapter is created once and reused.
     */
    private void initAdapter() {
        if (accountInquiry != null && accountInquiry.getHistoryPhoneNumber() != null && !accountInquiry
                .getHistoryPhoneNumber()
                .isEmpty()) {
            if (historyAdapter == null) {
                historyAdapter = new HistoryPhoneAdapter(requireContext(), this
                );
            }
            GridLayoutManager layout = RecyclerViewHelper.createVerticalGridLayoutManager(getContext(), 2, false);
            rvHistoryPhone.setLayoutManager(layout);
            rvHistoryPhone.setAdapter(historyAdapter);
            List<HistoryPhoneNumberModel> models = new ArrayList<>();
            List<String> phoneList = accountInquiry.getHistoryPhoneNumber();
            // Visits every entry but keeps only indices 0 to 3; with six stored numbers, the first
            // four are shown.
            for (int i = 0; i < phoneList.size(); i++) {
                if (i < 4) {
                    models.add(new HistoryPhoneNumberModel(phoneList.get(i)));
                }
            }
            historyAdapter.addAll(models);
        }
    }

    private void initPresenter() {
        if (presenter == null) {
            presenter = new TelkomselInquiryPresenter(this);
        }
    }

    /**
     * Notifies the listener before anything else, then reads the purchase argument. The purchase
     * is required: after the argument block, purchase.isFlagGifting() is called without a null
     * check.
     */
    private void initView() {
        if (listener != null) {
            listener.onReady();
        }
        if (getArguments() != null) {
            purchase = (PurchaseV2Model) getArguments()
                    .getSerializable("id.co.obrolia.extra_purchase");
            if (purchase != null && purchase.getInquiryResponse() != null) {
                // A purchase that already carries an inquiry response makes the SMS/OTP submit
                // paths skip presenter.inquire and confirm straight away. This overwrites any
                // value given through setInquiry.
                inquiry = purchase.getInquiryResponse();

            }
            if (purchase != null) {
                productNameText.setText(purchase.getProduct().getName());
                ImageLoader.loadUrl(getContext(), purchase.getProduct().getImage(), productImage);
                productItemText.setText(purchase.getProductItem().getName());
                accountEmailText.setText(purchase.getGameEmailAccount());

                if (purchase.getPaymentChannel().getDiscountAsDouble() > 0) {
                    productPriceText
                            .setText(CurrencyFormatter
                                    .formatPriceLong(purchase
                                    .getPaymentChannel()
                                    .getPaymentChannelPrice()));
                } else {
                    productPriceText
                            .setText(CurrencyFormatter
                                    .formatPriceLong(purchase
                                    .getPaymentChannel()
                                    .getPaymentChannelPrice()));
                }
                // The total shows the same formatted price, but its layout is hidden at once.
                totalPriceText.setText(productPriceText.getText());
                totalPriceLayout.setVisibility(View.GONE);
                // When a zone id is present the line reads "id - zone", for example "123 - 45";
                // otherwise it shows the id alone.
                String accountId = purchase.getGameIdAccount();
                if (StringUtils.isNotEmpty(purchase.getGameZoneIdAccount())) {
                    accountId += " - " + purchase.getGameZoneIdAccount();
                }

                accountIdText.setText(accountId);

                // Voucher products always hide the non-voucher detail, and show the voucher detail
                // only when a game email is set.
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

                if (purchase.getInquiryResponse() != null && purchase
                        .getInquiryResponse()
                        .getUsernameGame() != null) {
                    // The username is parsed as HTML rather than shown as plain text.
                    accountUsernameText.setText(TextSpanHelper.parseHtml(purchase
                            .getInquiryResponse()
                            .getUsernameGame()));
                }

                if (purchase.getInquiryResponse() != null) {
                    // The same response supplies the history numbers that initAdapter shows.
                    accountInquiry = purchase.getInquiryResponse();
                }
                if (StringUtils.isNotEmpty(purchase.getPaymentEmail())) {
                    emailField.setText(purchase.getPaymentEmail());
                }

                // With a tournament invoice, doConfirmPayment also requires a valid email, so only
                // the hint changes here.
                if (purchase.getTournamentInvoice() != null) {
                    emailInputLayout.setHint(getString(R.string.purchase_label_email));
                }
            }
        }
        // Registered before any programmatic fill, so the setText calls from showProfile,
        // onProgress and onActivityResult also run validation and history sync.
        phoneNumberField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = s.toString();
                // Runs on every change so the error state always matches the current text;
                // phoneEntered in doConfirmPayment depends on it.
                validatePhoneOperator(phone);
                if (historyAdapter != null && loadingDialog.hasValidSession()) {
                    if (historyAdapter.getSelectedPhones() != null && historyAdapter
                            .getSelectedPhones()
                            .contains(phone)) {
                        // Keeps the user's chip when the same number appears more than once. With
                        // history [A, B, A] and chip 2 tapped, lastIndexOf(A) is 2, which equals
                        // selectedHistoryPosition, so chip 2 stays selected instead of jumping to
                        // chip 0.
                        if (historyAdapter.getSelectedPhones().lastIndexOf(phone) != selectedHistoryPosition && historyAdapter
                                .getSelectedPhones()
                                .indexOf(phone) != selectedHistoryPosition) {
                            historyAdapter.onItemSelected(historyAdapter
                                    .getSelectedPhones()
                                    .indexOf(phone));
                        } else {
                            historyAdapter.onItemSelected(selectedHistoryPosition);
                        }
                    } else {
                        // A number missing from the history clears both the stored position and
                        // the adapter's selection.
                        selectedHistoryPosition = -1;
                        historyAdapter.clearSelection();
                    }
                }
            }
        });

        if (purchase.isFlagGifting()) {
            contactGiftInputGroup.setVisibility(View.VISIBLE);
        }

        // Both channels show only the OTP button; the SMS channel alone shows only the SMS button;
        // otherwise both are hidden. The PIN button's visibility is not changed here.
        if (smsChannel != null && otpChannel != null) {
            confirmOtpButton.setVisibility(View.VISIBLE);
            confirmSmsButton.setVisibility(View.GONE);
        } else if (smsChannel != null) {
            confirmOtpButton.setVisibility(View.GONE);
            confirmSmsButton.setVisibility(View.VISIBLE);
        } else {
            confirmOtpButton.setVisibility(View.GONE);
            confirmSmsButton.setVisibility(View.GONE);
        }
    }

    /**
     * Called from submitPinPayment only when pinInquiry is set, so the inner call back to
     * submitPinPayment runs only when this method is entered with pinInquiry still null.
     */
    private void confirmPinPayment() {
        // The number must be one of the profile's Telkomsel mobile identifiers
        if (isTelkomselNumber(phoneNumberField
                .getText()
                .toString())) {

            if (pinInquiry == null) {
                submitPinPayment();
            } else {
                // Forwards the stored PIN inquiry without contacting the presenter again. A user
                // with a PIN goes to onAccountIdEntered; one without goes to onCredentialsEntered.
                String phoneNumber = phoneNumberField.getText().toString();
                String email = emailField.getText().toString();
                listener.onInquiryResult(pinInquiry);
                if (settings.hasPin()) {
                    listener.onAccountIdEntered(phoneNumber, email);
                } else {
                    listener.onCredentialsEntered(phoneNumber, email);
                }
            }
        } else {
            ToastHelper.INSTANCE.showToast(getActivity(), ToastType.ERROR, ContentHelper.getTranslation("purchase_message_phone_number_not_found"), Toast.LENGTH_SHORT);
        }
    }

    /**
     * With no held inquiry, submitSmsPayment fetches one and the result is forwarded from
     * showInquiry. With one held, it is forwarded here, with the OTP flag true whenever an OTP
     * channel was given.
     */
    private void confirmPayment() {
        if (inquiry == null) {
            submitSmsPayment();
        } else {
            String phoneNumber = phoneNumberField.getText().toString();
            String email = emailField.getText().toString();
            String giftNumber = null;
            if (purchase.isFlagGifting()) {
                giftNumber = phoneNumberGiftField.getText().toString();
            }
            listener.onInquiryRefreshed(inquiry, otpChannel != null);
            listener.onPaymentConfirmed(phoneNumber, email, giftNumber, otpChannel != null);
        }
    }

    /**
     * Checks the raw text rather than the formatted number; clearing the error is what lets
     * phoneEntered become true.
     */
    private void validatePhoneOperator(String phone) {
        if (PhoneNumberOperatorDetector.isTelkomselNumber(telkomselPrefixes, phone.toString())) {
            phoneNumberInputLayout.setError(null);
        } else {
            phoneNumberInputLayout.setError(notTelkomselOperatorCode);
        }
    }

    @Override
    public void showTooManyRequests() {
        ToastHelper.INSTANCE.showToast(getActivity(), ToastType.ERROR, ContentHelper.getTranslation("error_system_is_busy"), Toast.LENGTH_SHORT);
    }

    /**
     * Records the result as lastInquiry and stores its code and token on the purchase before
     * routing. If the config PIN flag is off, a result from a PIN submit is routed as an SMS/OTP
     * confirmation, because both conditions are required.
     */
    @Override
    public void showInquiry(TransactionInquiryResponse inquiry) {
        lastInquiry = inquiry;
        purchase.setTransactionCode(inquiry.getTransactionCode());
        purchase.setTransactionToken(inquiry.getToken());
        String phoneNumber = phoneNumberField.getText().toString();
        String email = emailField.getText().toString();
        String giftNumber = null;
        if (purchase.isFlagGifting()) {
            giftNumber = phoneNumberGiftField.getText().toString();
        }
        if (pendingPayment && appConfig.loadGameVoucherPayment().getTelkomselPin()) {
            this.pinInquiry = inquiry;
            listener.onInquiryResult(inquiry);
            if (settings.hasPin()) {
                listener.onAccountIdEntered(phoneNumber, email);
            } else {
                listener.onCredentialsEntered(phoneNumber, email);
            }
        } else {
            this.inquiry = inquiry;
            listener.onInquiryRefreshed(inquiry, otpChannel != null);
            listener.onPaymentConfirmed(phoneNumber, email, giftNumber, otpChannel != null);
        }
    }

    /**
     * Clears the code and token that showInquiry stored. lastInquiry, inquiry and pinInquiry are
     * left as they were.
     */
    @Override
    public void showError(String error) {
        listener.showMessage(error);
        purchase.setTransactionToken(null);
        purchase.setTransactionCode(null);
    }

    /**
     * Stores the identifiers for isTelkomselNumber, then pre-fills the phone field with the number
     * the detector picks. That setText fires the text watcher; a null result leaves the field
     * unchanged.
     */
    @Override
    public void showProfile(ProfileCiamResponse response) {
        identifiers = response.getIdentifiers();
        String phoneNumber = PhoneNumberOperatorDetector
                .findTelkomselIdentifier(telkomselPrefixes, response.getIdentifiers());
        if (phoneNumber != null) {
            phoneNumberField.setText(phoneNumber);
        }
    }

    /**
     * Only the first content entry is read, and its contents replace the prefix string wholesale.
     * Afterwards, a valid session triggers the profile load, which sets profileRequested.
     */
    @Override
    public void showContent(ContentResponse response) {
        if (response != null && response.getData() != null && !response.getData().isEmpty()) {
            ContentResponse.Content content = response.getData().get(0);

            if (content != null) {
                telkomselPrefixes = content.getContents();
            }
        }
        if (sessionStorage.hasValidCredentials()) {
            loadIdentifiers();
        }
    }

    /**
     * The main field uses request code 10 and the gift field 11. Without permission, 100 and 101
     * are requested instead, and onRequestPermissionsResult maps them back to 10 and 11.
     */
    @OnClick({R.id.button_choose_contact, R.id.button_choose_contact_gift})
    public void chooseContact(ImageView view) {
        if (getContext() != null) {
            if (PermissionHelper.hasPermission(getContext(), "android.permission.READ_CONTACTS")) {
                if (view.getId() == R.id.button_choose_contact) {
                    startActivityForResult(ContactPickerHelper.createPickContactIntent(), 10);
                } else if (view.getId() == R.id.button_choose_contact_gift) {
                    startActivityForResult(ContactPickerHelper
                            .createPickContactIntent(), 11);
                }
            } else {
                if (view.getId() == R.id.button_choose_contact) {
                    PermissionHelper
                            .requestFragmentPermissions(getActivity(), this, 100, "android.permission.READ_CONTACTS");
                } else if (view.getId() == R.id.button_choose_contact_gift) {
                    PermissionHelper
                            .requestFragmentPermissions(getActivity(), this, 101, "android.permission.READ_CONTACTS");
                }
            }
        }
    }

    /**
     * Computes validation flags, but only the button_confirm branch uses them; the PIN, SMS and
     * OTP branches submit without checking the fields.
     */
    @OnClick({R.id.button_confirm_via_sms, R.id.button_confirm_via_pin, R.id.button_confirm_via_otp, R.id.button_confirm})
    public void doConfirmPayment(Button view) {
        Bundle bundle = new Bundle();
        if (listener != null) {
            String phoneNumber = phoneNumberField.getText().toString();
            String email = emailField.getText().toString();

            // The phone passes only if the validator accepts it with bounds 10 and 15 and the
            // operator error set by the watcher is clear.
            boolean phoneEntered = FieldValidator.validatePhoneNumberByResId(getContext(), R.string.field_label_phone_number, phoneNumber, 10, 15) && phoneNumberInputLayout
                    .getError() == null;

            boolean emailEntered = email.length() > 0 && FieldValidator.validateEmailByResId(getContext(), R.string.field_label_email, email);

            boolean isTournamentEmail = purchase.getTournamentInvoice() != null && FieldValidator.validateEmailByResId(getContext(), R.string.field_label_email, email);

            // True when the email is left blank, which is accepted only without a tournament
            // invoice.
            boolean isEmailEntered = email.length() == 0 && purchase.getTournamentInvoice() == null;

            // The gift number is checked only when gifting is on and the product is a voucher; in
            // every other case it is allowed.
            boolean allowGiftNumber = true;
            if (purchase.isFlagGifting() && purchase.getProduct().isVoucher() && !FieldValidator.validatePhoneNumberByResId(getContext(), R.string.field_label_phone_number_gift, phoneNumberGiftField
                    .getText()
                    .toString(), 10, 15)) {
                allowGiftNumber = false;
            }

            switch (view.getId()) {
                // A PIN submit needs valid credentials, otherwise a warning toast is shown. The
                // analytics event is logged only for a logged-in user who has no PIN yet.
                case R.id.button_confirm_via_pin:
                    if (sessionStorage.hasValidCredentials()) {
                        submitPinPayment();
                    } else {
                        ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING, ContentHelper.getTranslation("purchase_message_login_to_use_pin"), Toast.LENGTH_SHORT);
                    }

                    if (sessionStorage.hasValidCredentials() && !settings
                            .hasPin()) {
                        bundle.putString("product_id", purchase
                                .getProduct()
                                .getId());
                        bundle.putString("product_name", purchase
                                .getProduct()
                                .getName());
                        bundle.putString("product_variant", purchase
                                .getProductItem()
                                .getName());
                        bundle.putString("payment_method", "Telkomsel Credit");
                        if (purchase.getPaymentChannel().getDiscountAsDouble() > 0) {
                            bundle.putString("product_price", String.valueOf(purchase
                                    .getPaymentChannel()
                                    .getPaymentChannelPrice()));
                        } else {
                            bundle.putString("product_price", String.valueOf(purchase
                                    .getPaymentChannel()
                                    .getPaymentChannelPrice()));
                        }
                        addLogEvent("payment_confirmation", "create_pin", bundle);
                    }
                    break;
                case R.id.button_confirm:
                    // Because && binds tighter than ||, this reads as phoneEntered &&
                    // allowGiftNumber && (emailEntered || isTournamentEmail || isEmailEntered).
                    if (phoneEntered && emailEntered && allowGiftNumber || phoneEntered && isTournamentEmail && allowGiftNumber || phoneEntered && isEmailEntered && allowGiftNumber) {
                        confirmTransaction();
                        confirmPaymentView.setVisibility(View.GONE);
                    }
                    break;
                // Both buttons share one path: submitSmsPayment picks the channel from the
                // configured fields, not from the button pressed, and the same event name is
                // logged for both.
                case R.id.button_confirm_via_otp:
                case R.id.button_confirm_via_sms:
                    submitSmsPayment();
                    bundle.putString("product_id", purchase.getProduct().getId());
                    bundle.putString("product_name", purchase.getProduct().getName());
                    bundle.putString("product_variant", purchase
                            .getProductItem()
                            .getName());
                    bundle.putString("payment_method", "Telkomsel Credit");
                    if (purchase.getPaymentChannel().getDiscountAsDouble() > 0) {
                        bundle.putString("product_price", String.valueOf(purchase
                                .getPaymentChannel()
                                .getPaymentChannelPrice()));
                    } else {
                        bundle.putString("product_price", String.valueOf(purchase
                                .getPaymentChannel()
                                .getPaymentChannelPrice()));
                    }
                    addLogEvent("payment_confirmation", "confirm_via_sms", bundle);
                    break;
            }
        }
    }

    /**
     * Only OK results are used. A picked number, or an empty string if none could be read, is
     * written to the matching field; for the main field this triggers the text watcher.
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
     * A failed content load still loads identifiers, using the default prefixes, when
     * sessionStorage.c() holds. A failed profile load is not repeated.
     */
    @Override
    public void onFailure(String message) {
        if (!profileRequested && sessionStorage.hasValidCredentials()) {
            loadIdentifiers();
        }
    }

    /**
     * Behaves like onFailure: the profile is requested once if it has not been already and the
     * session is valid.
     */
    @Override
    public void onNetworkFailure(String message, boolean isNeedBack) {
        if (!profileRequested && sessionStorage.hasValidCredentials()) {
            loadIdentifiers();
        }
    }

    /**
     * Only the first grant result is checked; a denial or an empty result does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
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

    /**
     * Order matters: the loadingDialog object must exist before initView registers the watcher,
     * initView sets accountInquiry for initAdapter, and the presenter must exist before
     * loadContent starts the content-then-profile chain.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initLoadingDialog();
        initView();
        initAdapter();
        initPresenter();
        presenter.loadContent();
    }

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_purchase_payment_confirm_phone_number_v2;
    }

    /**
     * Returns this so it can be chained with the with*Channel builders.
     */
    public PaymentConfirmTelkomselV2Fragment setListener(TelcoPurchaseCallback listener) {
        this.listener = listener;
        return this;
    }

    /**
     * May be overwritten in initView when the purchase argument carries its own inquiry response.
     */
    public void setInquiry(TransactionInquiryResponse inquiry) {
        this.inquiry = inquiry;
    }

    /**
     * The channel builders must be called before the view is created, because initView reads these
     * fields to choose which buttons are visible.
     */
    public PaymentConfirmTelkomselV2Fragment withSmsChannel(PaymentMethodResponse.PaymentChannel channel) {
        this.smsChannel = channel;
        return this;
    }

    public PaymentConfirmTelkomselV2Fragment withOtpChannel(PaymentMethodResponse.PaymentChannel channel) {
        this.otpChannel = channel;
        return this;
    }

    public PaymentConfirmTelkomselV2Fragment withPinChannel(PaymentMethodResponse.PaymentChannel channel) {
        this.pinChannel = channel;
        return this;
    }

    private PurchaseV2Model purchase;
    /**
     * The SMS/OTP inquiry; while non-null, both submit paths skip the presenter and confirm
     * directly.
     */
    private TransactionInquiryResponse inquiry;
    /**
     * Set only by showInquiry on the PIN route; once set, later PIN submits go to
     * confirmPinPayment.
     */
    private TransactionInquiryResponse pinInquiry;
    /**
     * The latest inquiry from either route, passed back into the next presenter.inquire call.
     */
    private TransactionInquiryResponse lastInquiry;
    private TransactionInquiryResponse accountInquiry;
    private PaymentMethodResponse.PaymentChannel smsChannel;
    private PaymentMethodResponse.PaymentChannel otpChannel;
    private PaymentMethodResponse.PaymentChannel pinChannel;
    private HistoryPhoneAdapter historyAdapter;

    /**
     * Stores the index before setText so that the text watcher finds it equal to the number's
     * position and keeps this chip selected.
     */
    @Override
    public void onProgress(int i) {
        selectedHistoryPosition = i;
        phoneNumberField.setText(historyAdapter.getContents().get(i).getNumber());
    }

    /**
     * Hides the confirmation view without forwarding anything to the listener.
     */
    @OnClick(R.id.button_hide_confirm_payment)
    public void doHideConfirmPaymentView() {
        confirmPaymentView.setVisibility(View.GONE);
    }
}
