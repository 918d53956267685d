/*
 * Drives the confirmation step of a purchase in which the payer enters a phone number that must
 * match the XL operator prefix list. The step also takes an email and, when gifting, a second
 * phone number, and passes them to PurchaseCallback.onOrderSubmitted once they validate. The
 * PurchaseModel from the arguments fills the product and account views. onViewCreated asks the
 * presenter for content. showContent swaps in the server prefix list and, with valid credentials,
 * requests the profile, and showProfile then pre-fills the phone field with a matching identifier.
 * Every edit of the phone field is checked against the prefixes and keeps the recent-number grid's
 * selection in step with the text.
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

import topup.presenter.XlContentPresenter;
import topup.presenter.XlView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.data.remote.response.content.ContentResponse;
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
import id.co.obrolia.page.shop.purchase.model.PurchaseModel;
import id.co.obrolia.page.shop.purchase_telco.model.HistoryPhoneNumberModel;

import app.preference.Auth0Preference;
import app.telco.adapter.HistoryPhoneAdapter;
import purchase.callbacks.PurchaseCallback;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Reacts to presenter results through the XlView methods, and handles taps on history items
 * through onProgress, which reads the tapped number from the history adapter.
 */
public class PaymentConfirmXLFragment extends BaseFragment implements XlView, ValueCallback {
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
     * Shown as the phone field's error when the number fails the prefix check; while that error is
     * set, doConfirmPayment refuses to submit.
     */
    @BindString(R.string.purchase_message_not_xl_operator_code)
    String notXLOperatorCode;

    /**
     * Set through setListener before the view is created; while it is null, initView skips onReady
     * and doConfirmPayment does nothing.
     */
    private PurchaseCallback listener;
    private HistoryPhoneAdapter phoneNumberHistoryAdapter;
    /**
     * Created lazily in onViewCreated; the text watcher syncs the history selection only while its
     * hasValidSession returns true.
     */
    private CredentialManager loadingDialog;
    private XlContentPresenter presenter;
    /**
     * Taken from the purchase model's inquiry response in initView; initAdapter reads its history
     * numbers, so initView must run first.
     */
    private TransactionInquiryResponse transactionInquiry;
    private PurchaseModel purchaseModel;

    /**
     * Valid credentials decide whether the profile is requested after content loads or fails.
     */
    private SecureCredentialsManager credentialsManager = AppApplication.getAppComponent().getAuth0DataSource().getCredentialsManager();
    /**
     * Supplies the access token sent with the profile request.
     */
    private Auth0Preference appConfig = AppApplication.getAppComponent().getAuth0Preference();
    // XL number prefixes; replaced by the server's content once it is loaded
    private String operatorPrefixes = "0817,0818,0819,0859,0877,0878,0831,0832,0833,0838,+62817,+62818,+62819,+62859,+62877,+62878,+62831,+62832,+62833,+62838";

    /**
     * Index of the history item last tapped, or -1 when none; onProgress sets it and the text
     * watcher resets it when the text matches no history number.
     */
    private int selectedHistoryPosition = -1;

    // Set once the profile has been requested, so a failed profile request is not repeated.
    private boolean profileRequested = false;

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_purchase_payment_confirm_phone_number_v2;
    }

    /**
     * Built at most once per fragment instance, so view recreation reuses the same object.
     */
    private void ensureLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new CredentialManager(getActivity());
        }
    }

    /**
     * Requests the profile, not the content, and sets profileRequested before the call so a
     * failure callback for this request does not request it again.
     */
    private void loadContent() {
        initPresenter();
        profileRequested = true;
        presenter.loadProfile("*,identifiers/*,application/*", appConfig.getAccessToken());
    }

    /**
     * The error state set here is what doConfirmPayment checks, so validation must have run on the
     * current text before submit.
     */
    private void validatePhoneNumber(String payload) {
        if (PhoneNumberOperatorDetector.isXlNumber(operatorPrefixes, payload.toString())) {
            phoneNumberInputLayout.setError(null);
        } else {
            phoneNumberInputLayout.setError(notXLOperatorCode);
        }
    }

    /**
     * Order matters: initView copies the inquiry response that initAdapter needs, and
     * profileRequested is reset so a recreated view can request the profile once more after
     * content arrives.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ensureLoadingDialog();
        initView();
        initAdapter();
        initPresenter();
        profileRequested = false;
        presenter.loadContent();
    }

    /**
     * Builds the history grid only when the inquiry has at least one number; an existing adapter
     * is reused across view recreation.
     */
    private void initAdapter() {
        if (transactionInquiry != null && transactionInquiry.getHistoryPhoneNumber() != null && !transactionInquiry.getHistoryPhoneNumber().isEmpty()) {
            if (phoneNumberHistoryAdapter == null) {
                phoneNumberHistoryAdapter = new HistoryPhoneAdapter(requireContext(), this);
            }
            GridLayoutManager gridLayoutManager = RecyclerViewHelper.createVerticalGridLayoutManager(getContext(), 2, false);
            rvHistoryPhone.setLayoutManager(gridLayoutManager);
            rvHistoryPhone.setAdapter(phoneNumberHistoryAdapter);
            List<HistoryPhoneNumberModel> modelList = new ArrayList<>();
            List<String> historyPhoneNumberList = transactionInquiry.getHistoryPhoneNumber();
            // Takes at most the first four numbers; with six stored numbers only indexes 0 to 3
            // are added.
            for (int i = 0; i < historyPhoneNumberList.size() && i < 4; i += 1) {
                modelList.add(new HistoryPhoneNumberModel(historyPhoneNumberList.get(i)));
            }
            phoneNumberHistoryAdapter.addAll(modelList);
        }
    }

    /**
     * Returns the fragment so the listener can be set in the same expression that creates it.
     */
    public PaymentConfirmXLFragment setListener(PurchaseCallback callback) {
        this.listener = callback;
        return this;
    }

    /**
     * Called from both onViewCreated and loadContent, so the presenter exists whichever path runs
     * first.
     */
    private void initPresenter() {
        if (presenter == null) {
            presenter = new XlContentPresenter(this);
        }
    }

    /**
     * Notifies the listener before reading arguments, so onReady fires even when no purchase model
     * was passed.
     */
    private void initView() {
        if (listener != null) {
            listener.onReady();
        }
        if (getArguments() != null) {
            purchaseModel = (PurchaseModel) getArguments().getSerializable("id.co.obrolia.extra_purchase");
            if (purchaseModel != null) {
                productNameText.setText(purchaseModel.getProduct().getName());
                ImageLoader.loadUrl(getContext(), purchaseModel.getProduct().getImage(), productImage);
                productItemText.setText(purchaseModel.getProductItem().getName());
                accountEmailText.setText(purchaseModel.getGameEmailAccount());
                if (purchaseModel.getPaymentChannel().getDiscountAsDouble() > 0.0) {
                    productPriceText.setText(CurrencyFormatter.formatPriceLong(purchaseModel.getPaymentChannel().getPaymentChannelPrice()));
                } else {
                    productPriceText.setText(CurrencyFormatter.formatPriceLong(purchaseModel.getPaymentChannel().getPaymentChannelPrice()));
                }
                // The total repeats the price text, and its section stays hidden.
                totalPriceText.setText(productPriceText.getText());
                totalPriceLayout.setVisibility(View.GONE);
                // The server id is appended only when non-empty, e.g. account "12345" and server
                // "678" give "12345 - 678".
                String purchaseId = purchaseModel.getGameIdAccount();
                if (StringUtils.isNotEmpty(purchaseModel.getGameServerId())) {
                    purchaseId += " - " + purchaseModel.getGameServerId();
                }
                accountIdText.setText(purchaseId);
                // Voucher products show the voucher detail only when a game email exists; other
                // products always show the non-voucher detail.
                if (purchaseModel.getProduct().isVoucher()) {
                    productDetailNonVoucherView.setVisibility(View.GONE);
                    if(StringUtils.isNotEmpty(purchaseModel.getGameEmailAccount())){
                        productDetailVoucherView.setVisibility(View.VISIBLE);
                    } else {
                        productDetailVoucherView.setVisibility(View.GONE);
                    }
                } else {
                    productDetailVoucherView.setVisibility(View.GONE);
                    productDetailNonVoucherView.setVisibility(View.VISIBLE);
                }

                if (purchaseModel.getInquiryResponse() != null && purchaseModel.getInquiryResponse().getUsernameGame() != null) {
                    accountUsernameText.setText(TextSpanHelper.parseHtml(purchaseModel.getInquiryResponse().getUsernameGame()));
                }
                if (purchaseModel.getInquiryResponse() != null) {
                    transactionInquiry = purchaseModel.getInquiryResponse();
                }
                if (StringUtils.isNotEmpty(purchaseModel.getPaymentEmail())) {
                    emailField.setText(purchaseModel.getPaymentEmail());
                }
                if (purchaseModel.getTournamentInvoice() != null || purchaseModel.getProduct().isVoucher()) {
                    if (purchaseModel.getProduct().isVoucher() && purchaseModel.isFlagGifting()) {
                        emailInputLayout.setHint(ContentHelper.getTranslation("purchase_label_email_gift"));
                    }
                }
                // The gift inputs are only made visible here, never hidden, so without gifting
                // they keep the layout's own visibility.
                if (purchaseModel.isFlagGifting()) {
                    contactGiftInputGroup.setVisibility(View.VISIBLE);
                }
            }
        }
        phoneNumberField.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputString = s.toString();
                // Runs on every change, including text set by the profile, the contact picker or a
                // history tap, so those values are checked too.
                validatePhoneNumber(inputString);
                if (phoneNumberHistoryAdapter != null) {
                    if (loadingDialog.hasValidSession()) {
                        // Numbers may repeat in the list; if the tapped position is the first or
                        // last occurrence of the text it is kept, otherwise the first occurrence
                        // is selected. With [A, B, A] and position 2, typing A keeps 2; with
                        // position -1, typing B selects 1.
                        if (phoneNumberHistoryAdapter.getSelectedPhones() != null && phoneNumberHistoryAdapter.getSelectedPhones().contains(inputString)) {
                            if (phoneNumberHistoryAdapter.getSelectedPhones().lastIndexOf(inputString) != selectedHistoryPosition &&
                                    phoneNumberHistoryAdapter.getSelectedPhones().indexOf(inputString) != selectedHistoryPosition) {
                                phoneNumberHistoryAdapter.onItemSelected(phoneNumberHistoryAdapter.getSelectedPhones().indexOf(inputString));
                            } else {
                                phoneNumberHistoryAdapter.onItemSelected(selectedHistoryPosition);
                            }
                        } else {
                            // Text that matches no history number clears both the stored position
                            // and the grid highlight.
                            selectedHistoryPosition = -1;
                            phoneNumberHistoryAdapter.clearSelection();
                        }
                    }
                }
            }
        });
    }

    /**
     * Setting the text triggers the watcher, so the pre-filled number is validated and synced with
     * history.
     */
    @Override
    public void showProfile(ProfileCiamResponse response) {
        String operatorPhone = PhoneNumberOperatorDetector.findXlIdentifier(operatorPrefixes, response.getIdentifiers());
        if (operatorPhone != null) {
            phoneNumberField.setText(operatorPhone);
        }
    }

    /**
     * The first entry's contents replace the built-in prefixes; a null or empty response keeps
     * them. The profile is requested either way when credentials are valid.
     */
    @Override
    public void showContent(ContentResponse response) {
        if (response != null) {
            if (response.getData() != null && !response.getData().isEmpty()) {
                ContentResponse.Content data = response.getData().get(0);
                if (data != null) {
                    operatorPrefixes = data.getContents();
                }
            }
        }
        if (credentialsManager.hasValidCredentials()) {
            loadContent();
        }
    }

    /**
     * The phone must be 10 to 15 long and carry no prefix error. The email passes in any of three
     * cases: it is filled and valid; it is required (tournament invoice or gifted voucher) and
     * valid; or it is empty and optional. When gifting, the gift phone must also be 10 to 15 long.
     * For example, an empty email on a non-gift purchase without a tournament invoice is accepted
     * as optional.
     */
    @OnClick(R.id.button_confirm)
    public void doConfirmPayment() {
        if (listener != null) {
            String phoneNumber = phoneNumberField.getText().toString();
            String email = emailField.getText().toString();

            if (FieldValidator.validatePhoneNumberByResId(getContext(), R.string.field_label_phone_number, phoneNumber,
                    10, 15) && phoneNumberInputLayout.getError() == null) {

                boolean isFilledEmailValid = email.length() > 0 &&
                        FieldValidator.validateEmailByResId(getContext(), (purchaseModel.getProduct().isVoucher() && purchaseModel.isFlagGifting()) ?
                                R.string.purchase_label_email_gift : R.string.field_label_email, email);

                boolean isRequiredEmailValid = (purchaseModel.getTournamentInvoice() != null || (purchaseModel.getProduct().isVoucher() && purchaseModel.isFlagGifting())) && FieldValidator.validateEmailByResId(getContext(), (!purchaseModel.getProduct().isVoucher() || !purchaseModel.isFlagGifting()) ? R.string.field_label_email : R.string.purchase_label_email_gift, email);

                boolean isOptionalEmailEmpty = email.length() == 0 && purchaseModel.getTournamentInvoice() == null && (!purchaseModel.isFlagGifting() || (purchaseModel.isFlagGifting() && !purchaseModel.getProduct().isVoucher()));

                if ((isFilledEmailValid || isRequiredEmailValid || isOptionalEmailEmpty) && (!purchaseModel.isFlagGifting() || FieldValidator.validatePhoneNumberByResId(getContext(), R.string.field_label_phone_number_gift, phoneNumberGiftField.getText().toString(), 10, 15))) {
                    // The gift field's text is passed as is, with no gift check, when gifting is
                    // off.
                    listener.onOrderSubmitted(phoneNumber, email, phoneNumberGiftField.getText().toString());
                }
            }
        }
    }

    /**
     * Both buttons share this handler and are told apart by id: picker request 10 or permission
     * request 100 for the payer, 11 or 101 for the gift field.
     */
    @OnClick({R.id.button_choose_contact, R.id.button_choose_contact_gift})
    public void chooseContact(ImageView view) {
        if (getContext() != null) {
            if (PermissionHelper.hasPermission(getContext(), Manifest.permission.READ_CONTACTS)) {
                if (view.getId() == R.id.button_choose_contact) {
                    startActivityForResult(ContactPickerHelper.createPickContactIntent(), 10);
                } else if (view.getId() == R.id.button_choose_contact_gift) {
                    startActivityForResult(ContactPickerHelper.createPickContactIntent(), 11);
                }
            } else {
                if (view.getId() == R.id.button_choose_contact) {
                    PermissionHelper.requestFragmentPermissions(getActivity(), this, 100, Manifest.permission.READ_CONTACTS);
                } else if (view.getId() == R.id.button_choose_contact_gift) {
                    PermissionHelper.requestFragmentPermissions(getActivity(), this, 101, Manifest.permission.READ_CONTACTS);
                }
            }
        }
    }

    /**
     * An empty pick clears the matching field, so the payer field's watcher re-validates it;
     * cancelled picks leave both fields unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String phone;
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            phone = ContactPickerHelper.getPhoneNumberFromIntent(getContext(), data);
            if (StringUtils.isNotEmpty(phone)) {
                phoneNumberField.setText(phone);
            } else {
                phoneNumberField.setText("");
            }
        } else if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            phone = ContactPickerHelper.getPhoneNumberFromIntent(getContext(), data);
            if (StringUtils.isNotEmpty(phone)) {
                phoneNumberGiftField.setText(phone);
            } else {
                phoneNumberGiftField.setText("");
            }
        }
    }

    /**
     * Releases the presenter's disposables before the fragment itself is torn down.
     */
    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.clearDisposables();
        }
        super.onDestroy();
    }

    /**
     * Failures request the profile under the same check as showContent; they do not repeat a
     * profile request that already failed. After a failed content
     * request, prefix checks keep using the built-in list.
     */
    @Override
    public void onNetworkFailure(String message, boolean hiddenFailure) {
        if (!profileRequested && credentialsManager.hasValidCredentials()) {
            loadContent();
        }
    }

    @Override
    public void onFailure(String message) {
        if (!profileRequested && credentialsManager.hasValidCredentials()) {
            loadContent();
        }
    }

    /**
     * The position is stored before setText because setText fires the watcher, which compares
     * against selectedHistoryPosition; reversing them would select the first duplicate instead of
     * the tapped item.
     */
    @Override
    public void onProgress(int position) {
        selectedHistoryPosition = position;
        phoneNumberField.setText(phoneNumberHistoryAdapter.getContents().get(position).getNumber());
    }

    /**
     * Maps the permission codes back to picker codes, 100 to 10 and 101 to 11; a denial or empty
     * result opens nothing.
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

    public void onTransactionInquiryLoaded(TransactionInquiryResponse response) {

    }
}
