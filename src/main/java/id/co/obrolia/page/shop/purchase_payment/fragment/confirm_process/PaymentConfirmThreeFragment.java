/*
 * Payment confirmation screen that collects a phone number whose prefix must match a configurable
 * operator prefix list, plus an optional email and a gift number. onViewCreated fills product and
 * account details from the PurchaseModel argument, builds a grid of up to four past phone numbers,
 * and asks the presenter for content. showContent may replace the prefix list and then loads the
 * profile; showProfile can prefill the phone field from it. A text watcher on the phone field
 * validates the prefix on each edit and keeps the history grid's selection in step with the typed
 * number, while onProgress writes a tapped history number back into the field. doConfirmPayment
 * validates all fields before passing them to the PurchaseCallback listener.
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

import topup.presenter.TriContentPresenter;
import topup.presenter.TriView;

import app.preference.Auth0Preference;
import app.telco.adapter.HistoryPhoneAdapter;
import purchase.callbacks.PurchaseCallback;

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
import id.co.obrolia.page.shop.purchase.model.PurchaseModel;
import id.co.obrolia.page.shop.purchase_telco.model.HistoryPhoneNumberModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PaymentConfirmThreeFragment extends BaseFragment implements TriView, ValueCallback {

    @BindView(R.id.field_phone_number)
    EditText phoneNumberField;
    @BindView(R.id.field_email)
    EditText emailField;
    @BindView(R.id.input_phone_number)
    TextInputLayout phoneNumberInputLayout;
    @BindView(R.id.input_email)
    TextInputLayout emailInputLayout;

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
    @BindView(R.id.input_phone_number_gift)
    TextInputLayout phoneNumberGiftInputLayout;
    @BindView(R.id.field_phone_number_gift)
    EditText phoneNumberGiftField;
    @BindView(R.id.group_input_contact_gift)
    Group contactGiftInputGroup;

    @BindView(R.id.tv_total_price)
    TextView totalPriceText;
    @BindView(R.id.layout_total_price_section)
    ConstraintLayout totalPriceLayout;

    /**
     * Error text set on the phone input when the number fails the prefix check; doConfirmPayment
     * treats any error here as invalid.
     */
    @BindString(R.string.purchase_message_not_three_operator_code)
    String notThreeOperatorCode;

    /**
     * Both are initialised during construction from the application component, so that component
     * must exist before the fragment is created.
     */
    private Auth0Preference appPreferences = AppApplication.getAppComponent().getAuth0Preference();
    private SecureCredentialsManager sessionManager = AppApplication.getAppComponent().getAuth0DataSource().getCredentialsManager();

    private TriContentPresenter presenter;
    private CredentialManager loadingDialog;
    private PurchaseModel purchaseModel;
    private HistoryPhoneAdapter historyAdapter;
    private TransactionInquiryResponse inquiryResponse;

    /**
     * Comma-separated default prefixes in local and +62 forms. showContent replaces them when the
     * content response carries a first entry.
     */
    private String operatorPrefixes = "0895,0896,0897,0898,0899,+62895,+62896,+62897,+62898,+62899";
    private PurchaseCallback listener;

    /**
     * -1 means no history item has been chosen by tap. onProgress sets it, and the watcher uses it
     * to keep that tapped index selected.
     */
    private int selectedHistoryPosition = -1;

    /**
     * Set in loadContent before the profile request. After that, onFailure and onNetworkFailure
     * stop triggering another profile load.
     */
    private boolean profileRequested = false;

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_purchase_payment_confirm_phone_number_v2;
    }

    /**
     * Created lazily and only once; the phone watcher calls hasValidSession on it, so it must
     * exist before the user edits the field.
     */
    private void initLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new CredentialManager(getActivity());
        }
    }

    /**
     * The flag is set before the request is sent, so a failure of the profile request itself
     * cannot loop back into loadContent.
     */
    private void loadContent() {
        initPresenter();
        profileRequested = true;
        String token = appPreferences.getAccessToken();
        presenter.loadProfile("*,identifiers/*,application/*", token);
    }

    private void validatePhoneNumber(String text) {
        // Runs on every edit. Its result only sets or clears the input layout's error, and
        // doConfirmPayment later reads that error back.
        boolean valid = PhoneNumberOperatorDetector.isThreeNumber(operatorPrefixes, text.toString());

        if (valid) {
            phoneNumberInputLayout.setError(null);
        } else {
            phoneNumberInputLayout.setError(notThreeOperatorCode);
        }
    }

    private void initAdapter() {
        // With no history, this returns before creating the adapter, so historyAdapter stays null
        // and the watcher skips all selection syncing.
        if (inquiryResponse == null || inquiryResponse.getHistoryPhoneNumber() == null || inquiryResponse.getHistoryPhoneNumber().isEmpty())
            return;

        if (historyAdapter == null) {
            historyAdapter = new HistoryPhoneAdapter(requireContext(), this);
        }

        // Two columns, so the four items shown below form at most two rows.
        GridLayoutManager layoutManager = RecyclerViewHelper.createVerticalGridLayoutManager(getContext(), 2, false);
        rvHistoryPhone.setLayoutManager(layoutManager);
        rvHistoryPhone.setAdapter(historyAdapter);

        List<HistoryPhoneNumberModel> historyPhones = new ArrayList<>();
        List<String> phones = inquiryResponse.getHistoryPhoneNumber();

        // Only the first four numbers are shown; for example, six stored numbers give items for
        // indices 0 to 3.
        for (int i = 0; i < phones.size(); i++) {
            if (i >= 4) break;
            String number = phones.get(i);
            historyPhones.add(new HistoryPhoneNumberModel(number));
        }

        historyAdapter.addAll(historyPhones);
    }

    private void initPresenter() {
        if (presenter == null) {
            presenter = new TriContentPresenter(this);
        }
    }

    private void initView() {
        // The listener is notified before the views are filled, so setListener has to be called
        // before the view is created for onReady to fire.
        if (listener != null) {
            listener.onReady();
        }

        if (getArguments() != null) {
            // A missing argument or a missing key leaves purchaseModel null, and then none of the
            // product or account views are filled.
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

                // The total mirrors the price text just set, but its section is hidden on this
                // screen.
                totalPriceText.setText(productPriceText.getText());
                totalPriceLayout.setVisibility(View.GONE);

                // When a zone id is present it is appended to the account id; for example, "123"
                // and "45" give "123 - 45".
                String accountId = purchaseModel.getGameIdAccount();
                if (StringUtils.isNotEmpty(purchaseModel.getGameZoneIdAccount())) {
                    String zoneId = purchaseModel.getGameZoneIdAccount();
                    accountId += " - " + zoneId;
                }
                accountIdText.setText(accountId);

                // Voucher products hide the non-voucher section and show voucher details only when
                // an account email exists; other products always show the non-voucher section.
                if (purchaseModel.getProduct().isVoucher()) {
                    productDetailNonVoucherView.setVisibility(View.GONE);

                    if (StringUtils.isNotEmpty(purchaseModel.getGameEmailAccount())) {
                        productDetailVoucherView.setVisibility(View.VISIBLE);
                    } else {
                        productDetailVoucherView.setVisibility(View.GONE);
                    }
                } else {
                    productDetailVoucherView.setVisibility(View.GONE);
                    productDetailNonVoucherView.setVisibility(View.VISIBLE);
                }

                if (purchaseModel.getInquiryResponse() != null) {
                    if (purchaseModel.getInquiryResponse().getUsernameGame() != null) {
                        // The game username may contain HTML, so it is parsed and shown as plain
                        // text.
                        String username = TextSpanHelper.parseHtml(purchaseModel.getInquiryResponse().getUsernameGame()).toString();
                        accountUsernameText.setText(username);
                    }
                }

                // phone inquiry response
                if (purchaseModel.getInquiryResponse() != null) {
                    // Stored here so that initAdapter, which runs right after initView, can build
                    // the history list from it.
                    inquiryResponse = purchaseModel.getInquiryResponse();
                }

                if (StringUtils.isNotEmpty(purchaseModel.getPaymentEmail())) {
                    emailField.setText(purchaseModel.getPaymentEmail());
                }

                // The email hint is changed only for tournament invoices or vouchers, and only a
                // voucher that is also a gift gets the gift wording.
                if (purchaseModel.getTournamentInvoice() != null || purchaseModel.getProduct().isVoucher()) {

                    if (purchaseModel.getProduct().isVoucher() && purchaseModel.isFlagGifting()) {
                        emailInputLayout.setHint(ContentHelper.getTranslation("purchase_label_email_gift"));
                    } else {
                        emailInputLayout.setHint(ContentHelper.getTranslation("purchase_label_email"));
                    }

                }

                // The gift inputs are only ever made visible here, so for non-gift purchases their
                // visibility comes from the layout.
                if (purchaseModel.isFlagGifting()) {
                    contactGiftInputGroup.setVisibility(View.VISIBLE);
                }
            }
        }

        phoneNumberField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();

                validatePhoneNumber(text);

                // Without history there is nothing to keep in step.
                if (historyAdapter == null) return;

                // Selection syncing happens only while hasValidSession is true.
                if (loadingDialog.hasValidSession()) {
                    // position is the first occurrence of the text and lastIndex the last. If
                    // neither equals the tapped index, the first occurrence is selected; otherwise
                    // the tapped index is kept. For example, with [A, B, A] and index 2 tapped,
                    // lastIndex is 2, so index 2 stays selected instead of jumping to 0.
                    if (historyAdapter.getSelectedPhones() != null && historyAdapter.getSelectedPhones().contains(text)) {
                        int lastIndex = historyAdapter.getSelectedPhones().lastIndexOf(text);
                        int position = historyAdapter.getSelectedPhones().indexOf(text);
                        if (lastIndex != selectedHistoryPosition && position != selectedHistoryPosition) {
                            historyAdapter.onItemSelected(position);
                        } else {
                            historyAdapter.onItemSelected(selectedHistoryPosition);
                        }
                    } else {
                        // A number that is not in the history clears both the remembered tap and
                        // the grid's selection.
                        selectedHistoryPosition = -1;
                        historyAdapter.clearSelection();
                    }
                }
            }
        });
    }

    /**
     * Returns this so the listener can be set in a call chain at creation.
     */
    public PaymentConfirmThreeFragment setListener(PurchaseCallback listener) {
        this.listener = listener;
        return this;
    }

    public void setInquiryResponse(TransactionInquiryResponse response) {

    }

    @Override
    public void showProfile(ProfileCiamResponse response) {

        // Setting the field fires the phone watcher, so a prefilled number is validated and
        // matched against history like a typed one.
        String number = PhoneNumberOperatorDetector.findThreeIdentifier(operatorPrefixes, response.getIdentifiers());

        if (number != null) {
            phoneNumberField.setText(number);
        }
    }

    @Override
    public void showContent(ContentResponse response) {
        // Only the first data entry is used, as the whole new prefix list; an empty or null
        // response keeps the current prefixes.
        if (response != null && response.getData() != null && !response.getData().isEmpty()) {
            ContentResponse.Content content = (ContentResponse.Content) response.getData().get(0);

            if (content != null) {
                operatorPrefixes = content.getContents();
            }
        }

        // The profile loads after content so it is matched against the final prefix list, and only
        // when stored credentials are valid.
        if (sessionManager.hasValidCredentials()) {
            loadContent();
        }
    }

    @OnClick({R.id.button_choose_contact, R.id.button_choose_contact_gift})
    public void chooseContact(ImageView button) {
        if (getContext() == null) {
            return;
        }

        // With permission granted, the picker starts at once using request code 10 for the main
        // field or 11 for the gift field. Without it, permission is requested with code 100 or
        // 101, and onRequestPermissionsResult maps those back to 10 and 11.
        if (PermissionHelper.hasPermission(getContext(), Manifest.permission.READ_CONTACTS)) {
            if (button.getId() == R.id.button_choose_contact) {
                startActivityForResult(ContactPickerHelper.createPickContactIntent(), 10);
            } else if (button.getId() == R.id.button_choose_contact_gift) {
                startActivityForResult(ContactPickerHelper.createPickContactIntent(), 11);
            }
        } else {
            if (button.getId() == R.id.button_choose_contact) {
                PermissionHelper.requestFragmentPermissions(getActivity(), this, 100, Manifest.permission.READ_CONTACTS);
            } else if (button.getId() == R.id.button_choose_contact_gift) {
                PermissionHelper.requestFragmentPermissions(getActivity(), this, 101, Manifest.permission.READ_CONTACTS);
            }
        }
    }

    @OnClick(R.id.button_confirm)
    public void doConfirmPayment() {
        if (listener != null) {
            String number = phoneNumberField.getText().toString();
            String email = emailField.getText().toString();

            // The number must be 10 to 15 characters long and must also carry no prefix error from
            // the watcher.
            boolean isValidNumber = FieldValidator.validatePhoneNumberByResId(getContext(), R.string.field_label_phone_number, number, 10, 15);

            boolean resultNumber = isValidNumber && phoneNumberInputLayout.getError() == null;
            if (resultNumber) {
                // The email passes if any of these holds: it is non-empty and valid; it is
                // required (tournament invoice or voucher) and valid; or it is empty where
                // allowed, meaning no tournament invoice and not a voucher gift. For example, an
                // empty email for a plain non-gift purchase passes through isEmpty, while an empty
                // email for a voucher gift cannot pass through isEmpty.
                boolean isValidEmail = email.length() > 0 && FieldValidator.validateEmailByResId(getContext(), purchaseModel.getProduct().isVoucher() && purchaseModel.isFlagGifting() ? R.string.purchase_label_email_gift : R.string.field_label_email, email);
                boolean isValidRequiredEmail = (purchaseModel.getTournamentInvoice() != null || purchaseModel.getProduct().isVoucher())
                        && FieldValidator.validateEmailByResId(getContext(), !purchaseModel.getProduct().isVoucher() || !purchaseModel.isFlagGifting() ? R.string.field_label_email : R.string.purchase_label_email_gift, email);
                boolean isEmpty = email.length() == 0 && purchaseModel.getTournamentInvoice() == null && (!purchaseModel.isFlagGifting() || (purchaseModel.isFlagGifting() && !purchaseModel.getProduct().isVoucher()));

                boolean resultEmail = isValidEmail || isValidRequiredEmail || isEmpty;

                if (resultEmail) {
                    boolean result;

                    // The gift number is checked against the same 10 to 15 rule only when gifting.
                    // Otherwise its field text is still passed on, even if empty.
                    if (purchaseModel.isFlagGifting()) {
                        boolean validatedGiftNumber = FieldValidator.validatePhoneNumberByResId(getContext(), R.string.field_label_phone_number_gift, phoneNumberGiftField.getText().toString(), 10, 15);

                        result = validatedGiftNumber;
                    } else {
                        result = true;
                    }

                    if (result) {
                        listener.onOrderSubmitted(number, email, phoneNumberGiftField.getText().toString());
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks are ignored. A picked contact without a usable number clears the target
        // field instead of leaving the old value in place.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            String text = ContactPickerHelper.getPhoneNumberFromIntent(getContext(), data);

            if (StringUtils.isNotEmpty(text)) {
                phoneNumberField.setText(text);
            } else {
                phoneNumberField.setText("");
            }
        } else if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            String text = ContactPickerHelper.getPhoneNumberFromIntent(getContext(), data);

            if (StringUtils.isNotEmpty(text)) {
                phoneNumberGiftField.setText(text);
            } else {
                phoneNumberGiftField.setText("");
            }
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // Pending presenter work is disposed before the fragment is torn down, so no callback
            // reaches a destroyed view.
            presenter.clearDisposables();
        }
        super.onDestroy();
    }

    @Override
    public void onFailure(String message) {
        // A failure before the profile was requested, such as a failed content load, still leads
        // to a profile load using the default prefixes.
        if (!profileRequested && sessionManager.hasValidCredentials()) {
            loadContent();
        }
    }

    @Override
    public void onNetworkFailure(String message, boolean isNeedBack) {
        if (!profileRequested && sessionManager.hasValidCredentials()) {
            loadContent();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 100) {
            // Only the first grant result is checked, and a denial does nothing further.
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

        // Order matters here. The watcher set in initView relies on loadingDialog, initAdapter
        // relies on the inquiryResponse that initView stores, and the presenter must exist before
        // loadContent.
        initLoadingDialog();
        initView();
        initAdapter();
        initPresenter();
        presenter.loadContent();
    }

    @Override
    public void onProgress(int lastPosition) {
        // The tapped index is recorded before setText, so the watcher it fires sees that index and
        // keeps the same item selected even when duplicates exist.
        selectedHistoryPosition = lastPosition;
        phoneNumberField.setText(((HistoryPhoneNumberModel) historyAdapter.getContents().get(lastPosition)).getNumber());
    }
}
