/*
 * Shows a purchase confirmation screen for a phone-number top-up that is checked against Smartfren
 * prefixes, fills it from a serialized purchase in the arguments, and hands the entered phone,
 * email and gift phone to a TelcoPurchaseCallback. onViewCreated builds the view, the history list
 * and the presenter, then asks the presenter for content. showContent replaces the prefix list
 * and, with valid credentials, triggers a profile load whose showProfile prefills the phone field.
 * Every change to the phone field runs the prefix check and syncs the history selection, with
 * lastPositionValue shared between onProgress and that watcher.
 */
package id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.annotation.SuppressLint;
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

import com.google.android.material.textfield.TextInputLayout;

import component.BoosterModule;

import de.hdodenhof.circleimageview.CircleImageView;

import topup.presenter.SmartfrenContentPresenter;
import topup.presenter.SmartfrenView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.data.remote.response.content.ContentResponse;
import id.co.obrolia.data.remote.response.profile.ProfileCiamResponse;
import id.co.obrolia.data.remote.response.transaction.inquiry.TransactionInquiryResponse;
import id.co.obrolia.helper.view.CurrencyFormatter;
import id.co.obrolia.helper.view.ContactPickerHelper;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.helper.view.CredentialManager;
import id.co.obrolia.helper.view.TextSpanHelper;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.helper.view.FieldValidator;
import id.co.obrolia.helper.view.PermissionHelper;
import id.co.obrolia.helper.view.PhoneNumberOperatorDetector;
import id.co.obrolia.page.shop.purchase.model.PurchaseV2Model;
import id.co.obrolia.page.shop.purchase_telco.model.HistoryPhoneNumberModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import purchase.callbacks.TelcoPurchaseCallback;

import app.telco.adapter.HistoryPhoneAdapter;

/**
 * Acts both as the presenter's view (SmartfrenView) and as the history adapter's ValueCallback,
 * whose onProgress reports the tapped position.
 */
public class PaymentConfirmSmartfrenV2Fragment extends BaseFragment implements SmartfrenView, ValueCallback {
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

    private PurchaseV2Model purchase;
    private TelcoPurchaseCallback confirmListener;
    private BoosterModule appComponent = AppApplication.getAppComponent();
    private com.auth0.android.authentication.storage.SecureCredentialsManager credentialsManager = AppApplication.getAppComponent().getAuth0DataSource().getCredentialsManager();
    private TransactionInquiryResponse transactionInquiryResponse;
    private HistoryPhoneAdapter adapter;
    /**
     * Created once in ensureLoadingDialog before initView runs; the phone watcher calls
     * hasValidSession on it, so it must exist before any text change.
     */
    private CredentialManager loadingDialog;
    private SmartfrenContentPresenter presenter;
    /**
     * Comma-separated prefixes in both local 08 and +62 form, used by validatePhoneNumber and
     * showProfile; showContent may replace it with server content, so checks made before that use
     * this default.
     */
    private String prefixSmartfren = "0881,0882,0883,0884,0885,0886,0887,0888,0889," +
            "+62881,+62882,+62883,+62884,+62885,+62886,+62887,+62888,+62889";
    /**
     * Adapter position last reported by onProgress, -1 when nothing is selected; the text watcher
     * reads it to keep the tapped row selected when a number appears more than once.
     */
    private int lastPositionValue = -1;
    /**
     * Set on the first failure callback, so the failure paths trigger fetchProfile at most once;
     * nothing resets it.
     */
    private boolean profileRetriedOnFailure = false;

    @BindString(R.string.purchase_message_not_smartfren_operator_code)
    String notSmartfrenOperatorCode;

    /**
     * Returns this so it can be chained after construction; it must be set before onViewCreated
     * for onReady to fire.
     */
    public PaymentConfirmSmartfrenV2Fragment setConfirmListener(TelcoPurchaseCallback listener) {
        confirmListener = listener;
        return this;
    }

    public void setInquiryResponse(TransactionInquiryResponse transactionInquiryResponse) {
    }

    private void ensureLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new CredentialManager(getActivity());
        }
    }

    /**
     * Makes sure the presenter exists, since the failure callbacks can reach this too, then
     * requests the current user's profile with the given field selector.
     */
    private void fetchProfile() {
        initPresenter();
        presenter.loadProfile("*,identifiers/*,application/*", appComponent.getAuth0Preference().getUserId());
    }

    /**
     * Submits only when every check passes: the phone must validate with length 10 to 15 and carry
     * no operator error from validatePhoneNumber, the email must meet one of the three cases
     * below, and a gift phone must validate when gifting.
     */
    @OnClick(R.id.button_confirm)
    public void doConfirmPayment() {
        if (confirmListener != null) {
            String phoneNumber = phoneNumberField.getText().toString();
            String email = emailField.getText().toString();
            boolean validPhoneNumber = FieldValidator.validatePhoneNumberByResId(this.getContext(), R.string.field_label_phone_number, phoneNumber, 10, 15);
            if (validPhoneNumber && phoneNumberInputLayout.getError() == null) {
                // Case one: a non-empty email that validates; the label switches to the gift email
                // label for gifted vouchers.
                boolean validEmail = email.length() > 0
                        && FieldValidator.validateEmailByResId(this.getContext(),
                                (purchase.getProduct().isVoucher() && purchase.isFlagGifting()) ? R.string.purchase_label_email_gift : R.string.field_label_email, email);

                // Case two: a valid email when there is a tournament invoice or the product is a
                // voucher.
                boolean needValidateInsideWhl = (purchase.getTournamentInvoice() != null || purchase.getProduct().isVoucher()) &&
                        FieldValidator.validateEmailByResId(this.getContext(),
                                (purchase.getProduct().isVoucher() && purchase.isFlagGifting()) ? R.string.purchase_label_email_gift : R.string.field_label_email, email);

                // Case three: an empty email is accepted when there is no tournament invoice and
                // the purchase is either not a gift or a gift of a non-voucher product; e.g. a
                // plain non-gift top-up with a blank email passes, while a gifted voucher with a
                // blank email depends on the other two cases.
                boolean emailEmptyVoucher = (email.length() == 0) && (purchase.getTournamentInvoice() == null) &&
                        ((!purchase.isFlagGifting()) || (purchase.isFlagGifting() && !purchase.getProduct().isVoucher()));

                if (validEmail || needValidateInsideWhl || emailEmptyVoucher) {
                    boolean validPhoneNumberGift = true;
                    if (purchase.isFlagGifting()
                    ) {
                        validPhoneNumberGift = FieldValidator.validatePhoneNumberByResId(this.getContext(),
                                R.string.field_label_phone_number_gift, phoneNumberGiftField.getText().toString(), 10, 15);
                    }
                    if (validPhoneNumberGift) {
                        // The gift field text is passed even when not gifting, in which case it is
                        // whatever that field holds.
                        this.confirmListener.onOrderSubmitted(phoneNumber, email, phoneNumberGiftField.getText().toString());
                    }
                }
            }
        }
    }

    /**
     * Marks the phone field with the not-Smartfren message unless the number matches one of
     * prefixSmartfren; doConfirmPayment refuses to submit while that error is set.
     */
    private void validatePhoneNumber(String phoneNumber) {
        boolean isSmartfren = PhoneNumberOperatorDetector.isThreeNumber(prefixSmartfren, phoneNumber.toString());
        if (isSmartfren) {
            phoneNumberInputLayout.setError(null);
        } else {
            phoneNumberInputLayout.setError(notSmartfrenOperatorCode);
        }
    }

    /**
     * Does nothing without history numbers; otherwise shows them in a two-column grid. It relies
     * on initView having copied the inquiry response into transactionInquiryResponse first.
     */
    private void initAdapter() {
        if (transactionInquiryResponse == null || transactionInquiryResponse.getHistoryPhoneNumber() == null || transactionInquiryResponse.getHistoryPhoneNumber().isEmpty()) {
            return;
        }
        if (adapter == null) {
            adapter = new HistoryPhoneAdapter(requireContext(), this);
        }

        GridLayoutManager layoutManager = RecyclerViewHelper.createVerticalGridLayoutManager(this.getContext(), 2, false);
        rvHistoryPhone.setLayoutManager(layoutManager);
        rvHistoryPhone.setAdapter(adapter);

        final List<HistoryPhoneNumberModel> list = new ArrayList<>();
        final List<String> data = transactionInquiryResponse.getHistoryPhoneNumber();
        // Caps the list at four entries; e.g. six history numbers yield four models, indexes 0 to
        // 3.
        for (int i = 0; i < data.size() && i < 4; i++) {
            list.add(new HistoryPhoneNumberModel(data.get(i)));
        }
        adapter.addAll(list);
    }

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_purchase_payment_confirm_phone_number_v2;
    }

    /**
     * Fills product, price and account views from the PurchaseV2Model stored under the argument
     * key, then installs the phone watcher; without arguments the views keep their layout
     * defaults.
     */
    @SuppressLint("SetTextI18n")
    private void initView() {
        // onReady fires before the arguments are read, so the listener gets it even when no
        // purchase is present.
        if (confirmListener != null) confirmListener.onReady();
        if (getArguments() != null) {
            purchase = (PurchaseV2Model) getArguments().getSerializable("id.co.obrolia.extra_purchase");
            if (purchase != null) {
                productNameText.setText(purchase.getProduct().getName());
                ImageLoader.loadUrl(getContext(), purchase.getProduct().getImage(), productImage);
                productItemText.setText(purchase.getProductItem().getName());
                accountEmailText.setText(purchase.getGameEmailAccount());
                if (purchase.getPaymentChannel().getDiscountAsDouble() > 0) {
                    productPriceText.setText(CurrencyFormatter.formatPriceLong(purchase.getPaymentChannel().getPaymentChannelPrice()));
                } else {
                    productPriceText.setText(CurrencyFormatter.formatPriceLong(purchase.getPaymentChannel().getPaymentChannelPrice()));
                }
                // The total mirrors the product price text, but its section is hidden.
                totalPriceText.setText(productPriceText.getText());
                totalPriceLayout.setVisibility(View.GONE);

                // A zone id is appended after a dash; e.g. account 123 with zone 45 shows "123 -
                // 45".
                String accountId = purchase.getGameIdAccount();
                if (StringUtils.isNotEmpty(purchase.getGameZoneIdAccount())) {
                    accountId += " - " + purchase.getGameZoneIdAccount();
                }
                accountIdText.setText(accountId);

                // Vouchers hide the non-voucher block and show the voucher block only when a game
                // email exists; other products show the non-voucher block.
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

                if (purchase.getInquiryResponse() != null && purchase.getInquiryResponse().getUsernameGame() != null) {
                    accountUsernameText.setText(TextSpanHelper.parseHtml(purchase.getInquiryResponse().getUsernameGame()));
                }
                // Kept for initAdapter, which runs after this method in onViewCreated.
                if (purchase.getInquiryResponse() != null) {
                    transactionInquiryResponse = purchase.getInquiryResponse();
                }
                if (StringUtils.isNotEmpty(purchase.getPaymentEmail())) {
                    emailField.setText(purchase.getPaymentEmail());
                }
                // The hint changes only for voucher purchases tied to a tournament invoice.
                if (purchase.getTournamentInvoice() != null && purchase.getProduct().isVoucher()) {
                    if (purchase.getProduct().isVoucher() && purchase.isFlagGifting()) emailInputLayout.setHint(ContentHelper.getTranslation("purchase_label_email_gift"));
                    else emailInputLayout.setHint(ContentHelper.getTranslation("purchase_label_email"));
                }

                // The gift inputs are only made visible here and are not hidden anywhere in this
                // class.
                if(purchase.isFlagGifting()) {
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

            // Runs on every edit, including setText from onProgress, showProfile and the contact
            // picker result.
            @Override
            public void afterTextChanged(Editable editable) {
                String number = editable.toString();
                validatePhoneNumber(number);
                // Selection syncing needs the adapter, which exists only when history numbers were
                // present.
                if (adapter == null) return;

                if (!loadingDialog.hasValidSession()) return;
                // Select the history entry matching the typed number, or clear the selection
                if (adapter.getSelectedPhones() != null && adapter.getSelectedPhones().contains(number)) {
                    // When the number occurs more than once, this keeps the row the user tapped;
                    // e.g. with the same number at positions 0 and 2 and position 2 tapped,
                    // lastIndexOf gives 2, so row 2 stays selected instead of jumping to row 0.
                    if (adapter.getSelectedPhones().lastIndexOf(number) == lastPositionValue || adapter.getSelectedPhones().indexOf(number) == lastPositionValue) {
                        adapter.onItemSelected(lastPositionValue);
                    } else {
                        adapter.onItemSelected(adapter.getSelectedPhones().indexOf(number));
                    }
                } else {
                    // A number not in the history clears both the selection and the remembered
                    // position.
                    lastPositionValue = -1;
                    adapter.clearSelection();
                }
            }
        });
    }

    /**
     * Request code 10 fills the buyer phone field and 11 the gift phone field; a picked contact
     * with no number clears the field, and a cancelled pick leaves it unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent data) {
        if (requestCode == 10) {
            if (responseCode == RESULT_OK) {
                String phoneNumber = ContactPickerHelper.getPhoneNumberFromIntent(getContext(), data);
                if (StringUtils.isNotEmpty(phoneNumber)) {
                    phoneNumberField.setText(phoneNumber);
                } else {
                    phoneNumberField.setText("");
                }
            }
        } else if (requestCode == 11) {
            if (responseCode == RESULT_OK) {
                String phoneNumber = ContactPickerHelper.getPhoneNumberFromIntent(getContext(), data);
                if (StringUtils.isNotEmpty(phoneNumber)) {
                    phoneNumberGiftField.setText(phoneNumber);
                } else {
                    phoneNumberGiftField.setText("");
                }
            }
        }
    }

    /**
     * Both contact buttons land here and are told apart by view id; with the permission the picker
     * starts at once with request 10 or 11, otherwise permission request 100 or 101 is sent and
     * onRequestPermissionsResult starts the matching picker.
     */
    @OnClick({R.id.button_choose_contact, R.id.button_choose_contact_gift})
    public void chooseContact(ImageView imageView) {
        if (getContext() != null) {
            if (PermissionHelper.hasPermission(getContext(), Manifest.permission.READ_CONTACTS)) {
                if (imageView.getId() == R.id.button_choose_contact) {
                    startActivityForResult(ContactPickerHelper.createPickContactIntent(), 10);
                } else if (imageView.getId() == R.id.button_choose_contact_gift) {
                    startActivityForResult(ContactPickerHelper.createPickContactIntent(), 11);
                }
            } else {
                if (imageView.getId() == R.id.button_choose_contact) {
                    PermissionHelper.requestFragmentPermissions(getActivity(), this, 100, Manifest.permission.READ_CONTACTS);
                } else if (imageView.getId() == R.id.button_choose_contact_gift) {
                    PermissionHelper.requestFragmentPermissions(getActivity(), this, 101, Manifest.permission.READ_CONTACTS);
                }
            }
        }
    }

    /**
     * Drops pending presenter work before the fragment goes away.
     */
    @Override
    public void onDestroy() {
        if (presenter != null) presenter.clearDisposables();
        super.onDestroy();
    }

    @Override
    public void onFailure(String message) {
        // The first presenter failure still leads to a profile load when credentialsManager.c() is true.
        // In that case the prefix list stays at its current value.
        if (!profileRetriedOnFailure && credentialsManager.hasValidCredentials()) {
            profileRetriedOnFailure = true;
            fetchProfile();
        }
    }

    /**
     * Shares the one-time flag with onFailure, so a network failure after another failure does not
     * load the profile again.
     */
    @Override
    public void onNetworkFailure(String message, boolean isNeedBack) {
        if (!profileRetriedOnFailure && credentialsManager.hasValidCredentials()) {
            profileRetriedOnFailure = true;
            fetchProfile();
        }
    }

    /**
     * Starts the picker only when the first grant result is granted; a denial or an empty result
     * does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 100: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(ContactPickerHelper.createPickContactIntent(), 10);
                }
                break;
            }
            case 101: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(ContactPickerHelper.createPickContactIntent(), 11);
                }
                break;
            }
        }
    }

    /**
     * Order matters: the dialog must exist before initView installs the watcher that uses it,
     * initView must set transactionInquiryResponse before initAdapter reads it, and the presenter
     * must exist before loadContent.
     */
    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        ensureLoadingDialog();
        initView();
        initAdapter();
        initPresenter();
        presenter.loadContent();
    }

    /**
     * Stores the position before setting the text, because setText runs the watcher at once and
     * the watcher compares against lastPositionValue.
     */
    @Override
    public void onProgress(int lastPosition) {
        this.lastPositionValue = lastPosition;
        phoneNumberField.setText(((HistoryPhoneNumberModel) adapter.getContents().get(lastPosition)).getNumber());
    }

    private void initPresenter() {
        if (presenter == null) {
            presenter = new SmartfrenContentPresenter(this);
        }
    }

    /**
     * Prefills the phone field with an identifier matched against the current prefixes, if one is
     * found; the watcher then validates it.
     */
    @Override
    public void showProfile(ProfileCiamResponse response) {
        String number = PhoneNumberOperatorDetector.findSmartfrenIdentifier(prefixSmartfren, response.getIdentifiers());
        if (number != null) {
            phoneNumberField.setText(number);
        }
    }

    /**
     * Takes only the first content entry's contents as the new prefix list; an empty or missing
     * response keeps the current one. The profile is loaded afterwards, so showProfile matches
     * against the updated prefixes.
     */
    @Override
    public void showContent(ContentResponse response) {
        if (response != null && response.getData() != null && !response.getData().isEmpty()) {
            ContentResponse.Content data = response.getData().get(0);
            if (data != null) {
                this.prefixSmartfren = data.getContents();
            }
        }

        if (credentialsManager.hasValidCredentials()) {
            fetchProfile();
        }
    }
}
