/*
 * Shows the order summary for an XL phone top-up, collects the target phone number, an email and
 * an optional gift phone number, and hands them to the TelcoPurchaseCallback given through
 * setPaymentListener. onViewCreated fills the summary from the "id.co.obrolia.extra_purchase"
 * argument, builds up to four history-number chips from the inquiry response and creates the
 * XlContentPresenter. Content passed to showContent replaces the XL prefix list, and a profile
 * load follows when credentials are valid; showProfile writes the identifier found by
 * findXlIdentifier into the phone field. Every change to the phone field, whether typed, picked
 * from contacts or tapped in the history list, runs through one TextWatcher that checks the
 * operator and keeps the history selection in step.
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

import app.preference.Auth0Preference;

import de.hdodenhof.circleimageview.CircleImageView;

import topup.presenter.XlContentPresenter;
import topup.presenter.XlView;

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

import purchase.callbacks.TelcoPurchaseCallback;

import app.telco.adapter.HistoryPhoneAdapter;

/**
 * XlView receives presenter results (content, profile, failures); the history adapter is built
 * with this fragment as its callback, and its taps arrive in onProgress.
 */
public class PaymentConfirmXLV2Fragment extends BaseFragment implements XlView,
        ValueCallback {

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

    /**
     * Shown as the phone field error; while it is set, doConfirmPayment refuses to submit because
     * it requires getError() to be null.
     */
    @BindString(R.string.purchase_message_not_xl_operator_code)
    String notXLOperatorCode;

    /**
     * Created once, in initLoadingDialog, before initView attaches the phone watcher, because the
     * watcher calls hasValidSession on it for every edit.
     */
    private CredentialManager loadingDialog;
    private HistoryPhoneAdapter historyPhoneAdapter;

    /**
     * Both are taken from the application component when the fragment object is constructed;
     * hasValidCredentials() guards each call to loadProfile made from showContent, onFailure and
     * onNetworkFailure.
     */
    private SecureCredentialsManager sessionStorage = AppApplication.getAppComponent().getAuth0DataSource().getCredentialsManager();
    private Auth0Preference appRepository = AppApplication.getAppComponent().getAuth0Preference();
    // Default XL prefixes, replaced by the prefixes delivered as remote content
    private String operatorPrefixes = "0817,0818,0819,0859,0877,0878,0831,0832,0833,0838," +
            "+62817,+62818,+62819,+62859,+62877,+62878,+62831,+62832,+62833,+62838";

    private XlContentPresenter presenter;
    private TelcoPurchaseCallback paymentListener;

    private PurchaseV2Model purchase;
    private TransactionInquiryResponse inquiryResponse;
    /**
     * -1 means no history entry is chosen; onProgress sets it before changing the field text, so
     * the watcher can tell which of two equal numbers was tapped.
     */
    private int selectedHistoryPosition = -1;
    /**
     * Set by loadProfile and never reset, so onFailure and onNetworkFailure start at most one
     * profile load between them.
     */
    private boolean profileRequested = false;

    /**
     * Returns this so it can be chained; a listener set after onViewCreated misses the onReady
     * call made in initView.
     */
    public PaymentConfirmXLV2Fragment setPaymentListener(TelcoPurchaseCallback paymentListener) {
        this.paymentListener = paymentListener;
        return this;
    }

    private void initLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new CredentialManager(getActivity());
        }
    }

    /**
     * The flag is set before the request so that a failure callback arriving meanwhile does not
     * start a second load; the first argument is the field selector sent with the user id.
     */
    private void loadProfile() {
        initPresenter();
        profileRequested = true;
        presenter.loadProfile("*,identifiers/*,application/*",
                appRepository.getUserId());
    }

    /**
     * Sets or clears the error on the phone input layout, which doConfirmPayment reads later as
     * part of its phone check.
     */
    private void validatePhoneNumber(String phoneNumber) {
        if (PhoneNumberOperatorDetector.isXlNumber(operatorPrefixes, phoneNumber.toString())) {
            phoneNumberInputLayout.setError(null);
        } else {
            phoneNumberInputLayout.setError(notXLOperatorCode);
        }
    }

    /**
     * Does nothing when the inquiry response is missing or has no history numbers, in which case
     * historyPhoneAdapter stays null and the phone watcher skips its selection logic; the list
     * uses a two-column vertical grid.
     */
    private void initAdapter() {
        if (inquiryResponse != null && inquiryResponse.getHistoryPhoneNumber() != null
                && !inquiryResponse.getHistoryPhoneNumber().isEmpty()) {
            if (historyPhoneAdapter == null) {
                historyPhoneAdapter = new HistoryPhoneAdapter(requireContext(), this);
            }
            GridLayoutManager gridLayoutManager = RecyclerViewHelper
                    .createVerticalGridLayoutManager(getContext(), 2, false);
            rvHistoryPhone.setLayoutManager(gridLayoutManager);
            rvHistoryPhone.setAdapter(historyPhoneAdapter);
            List<HistoryPhoneNumberModel> models = new ArrayList<>();
            List<String> historyPhones = inquiryResponse.getHistoryPhoneNumber();
            // Show at most four recent numbers
            for (int i = 0; i < historyPhones.size(); i++) {
                // With six history numbers, indices 0 to 3 are added and the loop stops at i = 4.
                if ((i) >= 4) {
                    break;
                }
                models.add(new HistoryPhoneNumberModel(
                        historyPhones.get(i)
                ));
            }
            historyPhoneAdapter.addAll(models);
        }
    }

    private void initPresenter() {
        if (presenter == null) {
            presenter = new XlContentPresenter(this);
        }
    }

    /**
     * Reads the purchase from the "id.co.obrolia.extra_purchase" argument and fills the
     * summary. Without arguments or a purchase the fields keep their layout values, but the phone
     * watcher is still attached.
     */
    private void initView() {
        // Called before the arguments are read, so the listener is told the screen is ready even
        // when no purchase is passed.
        if (paymentListener != null) {
            paymentListener.onReady();
        }

        if (getArguments() != null) {
            purchase = (PurchaseV2Model) getArguments().getSerializable(
                    "id.co.obrolia.extra_purchase");

            if (purchase != null) {
                productNameText.setText(purchase.getProduct().getName());
                ImageLoader.loadUrl(getContext(), purchase.getProduct().getImage(), productImage);
                productItemText.setText(purchase.getProductItem().getName());
                accountEmailText.setText(purchase.getGameEmailAccount());
                if (purchase.getPaymentChannel().getDiscountAsDouble() > 0.0) {
                    productPriceText.setText(CurrencyFormatter.formatPriceLong(
                            purchase.getPaymentChannel().getPaymentChannelPrice()));
                } else {
                    productPriceText.setText(CurrencyFormatter.formatPriceLong(
                            purchase.getPaymentChannel().getPaymentChannelPrice()));
                }
                // The total mirrors the text just shown as the price, but its section is hidden
                // right after.
                totalPriceText.setText(productPriceText.getText());
                totalPriceLayout.setVisibility(View.GONE);
                // For a game id "123" and zone id "45" the text becomes "123 - 45"; an empty zone
                // id leaves just "123".
                String accountId = purchase.getGameIdAccount();
                if (StringUtils.isNotEmpty(purchase.getGameZoneIdAccount())) {
                    accountId = accountId + " - " + purchase.getGameZoneIdAccount();
                }
                accountIdText.setText(accountId);
                // Vouchers hide the non-voucher details and show the voucher block only when there
                // is a game email; any other product shows only the non-voucher block.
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

                if (purchase.getInquiryResponse() != null
                        && purchase.getInquiryResponse().getUsernameGame() != null) {
                    accountUsernameText.setText(TextSpanHelper.parseHtml(purchase.getInquiryResponse().
                            getUsernameGame()));
                }

                // Stored here because initAdapter, which onViewCreated runs after initView, builds
                // the history list from this field.
                if (purchase.getInquiryResponse() != null) {
                    this.inquiryResponse = purchase.getInquiryResponse();
                }

                if (StringUtils.isNotEmpty(purchase.getPaymentEmail())) {
                    emailField.setText(purchase.getPaymentEmail());
                }

                // Only a gifted voucher changes the email hint, to the translated gift-email
                // label; a tournament invoice alone leaves it unchanged.
                if (purchase.getTournamentInvoice() != null
                        || (purchase.getProduct().isVoucher() || purchase.getProduct().isVoucher()
                        && purchase.isFlagGifting())) {
                    if (purchase.getProduct().isVoucher() && purchase.isFlagGifting()) {
                        emailInputLayout.setHint(ContentHelper.getTranslation(
                                "purchase_label_email_gift")
                        );
                    }
                }

                // The gift contact inputs are only ever made visible here; when not gifting they
                // keep whatever visibility the layout gives them.
                if (purchase.isFlagGifting()) {
                    contactGiftInputGroup.setVisibility(View.VISIBLE);
                }
            }
        }
        phoneNumberField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String phoneNumber = s.toString();
                validatePhoneNumber(phoneNumber);
                // Selection syncing runs only when a history list exists and
                // loadingDialog.hasValidSession() holds; validation above runs on every edit.
                if (historyPhoneAdapter != null) {
                    if (loadingDialog.hasValidSession()) {
                        if (historyPhoneAdapter.getSelectedPhones() != null
                                &&
                                historyPhoneAdapter.getSelectedPhones().contains(phoneNumber)) {
                            // Either index is checked so that duplicates keep the tapped entry:
                            // for selected phones ["A", "A"] and a tap on index 1, indexOf gives 0
                            // but lastIndexOf gives 1, which matches, so index 1 stays selected. A
                            // number not in the list resets the position to -1 and clears the
                            // selection.
                            if (historyPhoneAdapter.getSelectedPhones().lastIndexOf(phoneNumber) ==
                                    selectedHistoryPosition
                                    ||
                                    historyPhoneAdapter
                                            .getSelectedPhones().indexOf(phoneNumber) ==
                                            selectedHistoryPosition) {
                                historyPhoneAdapter.onItemSelected(selectedHistoryPosition);
                            } else {
                                historyPhoneAdapter.onItemSelected(historyPhoneAdapter
                                        .getSelectedPhones().indexOf(phoneNumber));
                            }
                        } else {
                            selectedHistoryPosition = -1;
                            historyPhoneAdapter.clearSelection();
                        }
                    }
                }
            }
        });
    }

    /**
     * setText triggers the phone watcher, so a number filled in from the profile is validated like
     * a typed one; when no matching identifier is found the field is left as it is.
     */
    @Override
    public void showProfile(ProfileCiamResponse profile) {
        String phoneNumber = PhoneNumberOperatorDetector.findXlIdentifier(operatorPrefixes,
                profile.getIdentifiers());
        if (phoneNumber != null) {
            phoneNumberField.setText(phoneNumber);
        }
    }

    /**
     * Only the first content item is read; a null, empty or null-item response keeps the current
     * prefixes. The profile load here is not guarded by profileRequested, so each call with valid
     * credentials requests it again.
     */
    @Override
    public void showContent(ContentResponse topups) {
        if (topups != null && topups.getData() != null && !topups.getData().isEmpty()) {
            ContentResponse.Content content = (ContentResponse.Content) topups.getData().get(0);
            if (content != null) {
                operatorPrefixes = content.getContents();
            }
        }

        if (sessionStorage.hasValidCredentials()) {
            loadProfile();
        }
    }

    /**
     * Both contact buttons share this method and are told apart by view id: the main field uses
     * request code 10 (permission code 100) and the gift field uses 11 (permission code 101).
     * Without READ_CONTACTS, the picker is launched later from onRequestPermissionsResult.
     */
    @OnClick({R.id.button_choose_contact, R.id.button_choose_contact_gift})
    public void chooseContact(ImageView button) {
        if (getContext() != null) {
            if (PermissionHelper.hasPermission(getContext(), Manifest.permission.READ_CONTACTS)) {
                if (button.getId() == R.id.button_choose_contact) {
                    startActivityForResult(ContactPickerHelper.createPickContactIntent(), 10);
                } else if (button.getId() == R.id.button_choose_contact_gift) {
                    startActivityForResult(ContactPickerHelper.createPickContactIntent(), 11);
                }
            } else {
                if (button.getId() == R.id.button_choose_contact) {
                    PermissionHelper.requestFragmentPermissions(getActivity(), this, 100,
                            Manifest.permission.READ_CONTACTS);
                } else if (button.getId() == R.id.button_choose_contact_gift) {
                    PermissionHelper.requestFragmentPermissions(getActivity(), this, 101,
                            Manifest.permission.READ_CONTACTS);
                }
            }
        }
    }

    /**
     * Does nothing without a listener; the phone must pass the 10 and 15 bounds check and carry no
     * operator error. purchase must already have been read by initView, since every email rule
     * reads it.
     */
    @OnClick(R.id.button_confirm)
    public void doConfirmPayment() {
        if (paymentListener != null) {
            String phoneNumber = phoneNumberField.getText().toString();
            String email = emailField.getText().toString();

            boolean validTopUpPhone = FieldValidator.validatePhoneNumberByResId(getContext(),
                    R.string.field_label_phone_number, phoneNumber, 10, 15)
                    && phoneNumberInputLayout.getError() == null;

            // Three ways to pass the email step: a non-empty valid email; a tournament invoice or
            // gifted voucher with a valid email; or an empty email when there is no tournament
            // invoice and the purchase is not a gifted voucher. For example, a non-gift,
            // non-tournament purchase with an empty email passes through emptyTopUpEmail, while a
            // gifted voucher with an empty email can only pass through validTournamentEmail.
            if (validTopUpPhone) {
                boolean validTopUpEmail = email.length() > 0 &&
                        FieldValidator.validateEmailByResId(getContext(), purchase.getProduct().isVoucher() &&
                        purchase.isFlagGifting() ? R.string.purchase_label_email_gift :
                        R.string.field_label_email, email);
                boolean validTournamentEmail =
                        (purchase.getTournamentInvoice() != null ||
                                purchase.getProduct().isVoucher() && purchase.isFlagGifting())
                                && FieldValidator.validateEmailByResId(getContext(),
                                purchase.getProduct().isVoucher() && purchase.isFlagGifting() ?
                                        R.string.purchase_label_email_gift :
                                        R.string.field_label_email, email);
                boolean emptyTopUpEmail = email.length() == 0 &&
                        purchase.getTournamentInvoice() == null &&
                        (!purchase.isFlagGifting() || purchase.isFlagGifting() &&
                                !purchase.getProduct().isVoucher());

                // The gift phone is only validated once the email check has passed
                if ((validTopUpEmail || validTournamentEmail || emptyTopUpEmail)
                        && (!purchase.isFlagGifting() ||
                        purchase.isFlagGifting() && FieldValidator.validatePhoneNumberByResId(getContext(),
                                R.string.field_label_phone_number_gift,
                                phoneNumberGiftField.getText().toString(), 10, 15))) {
                    // The gift field text is passed even when not gifting, in which case it is
                    // whatever that field holds, possibly empty.
                    paymentListener.onOrderSubmitted(phoneNumber, email,
                            phoneNumberGiftField.getText().toString());
                }
            }
        }
    }

    /**
     * Results other than RESULT_OK are ignored; a picked contact without a number clears the
     * field, which still runs the phone watcher.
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

    public void onInquiryResult(TransactionInquiryResponse inquiryResponse) {

    }

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_purchase_payment_confirm_phone_number_v2;
    }

    /**
     * Releases the presenter's subscriptions before the base class tears down; nothing is cleared
     * if the presenter was never created.
     */
    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.clearDisposables();
        }
        super.onDestroy();
    }

    /**
     * Order matters: the loading dialog must exist before the watcher runs, and initView must
     * store inquiryResponse before initAdapter reads it.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initLoadingDialog();
        initView();
        initAdapter();
        initPresenter();
    }

    /**
     * Failures still load the profile when sessionStorage.c() holds and no profile was requested
     * yet, matched against whichever prefixes are current.
     */
    @Override
    public void onFailure(String message) {
        if (!profileRequested && sessionStorage.hasValidCredentials()) {
            loadProfile();
        }
    }

    /**
     * Follows the same rule as onFailure; the message and needBackButton are not used.
     */
    @Override
    public void onNetworkFailure(String message, boolean needBackButton) {
        if (!profileRequested && sessionStorage.hasValidCredentials()) {
            loadProfile();
        }
    }

    /**
     * Resumes the picker that chooseContact could not open, mapping permission code 100 to picker
     * code 10 and 101 to 11; a denial or an empty result does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == 100) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                startActivityForResult(ContactPickerHelper.createPickContactIntent(), 10);
            }
        } else if (requestCode == 101) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                startActivityForResult(ContactPickerHelper.createPickContactIntent(), 11);
            }
        }
    }

    /**
     * The position is stored before setText, because setText fires the watcher, which compares the
     * new text against that position to keep the tapped entry selected.
     */
    @Override
    public void onProgress(int lastPosition) {
        selectedHistoryPosition = lastPosition;
        phoneNumberField.setText(historyPhoneAdapter.getContents().get(lastPosition).getNumber());
    }
}
