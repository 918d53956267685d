/*
 * Shows a purchase confirmation screen that collects a payer phone number, an email and, when
 * gifting, a recipient phone number, then hands them to a PurchaseCallback. onViewCreated runs
 * ensureHelper, initView and initAdapter in that order. initView reads the PurchaseModel from the
 * arguments, fills the product and account views and stores the inquiry response. initAdapter then
 * uses that response to list up to four past phone numbers. Choosing one (onProgress) writes it
 * into the phone field, whose text watcher keeps the highlighted entry in line with what is typed.
 * doConfirmPayment validates the fields before submitting.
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
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.CredentialManager;
import id.co.obrolia.helper.view.CurrencyFormatter;
import id.co.obrolia.helper.view.FieldValidator;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.helper.view.PermissionHelper;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.helper.view.TextSpanHelper;
import id.co.obrolia.page.shop.purchase.model.PurchaseModel;
import id.co.obrolia.page.shop.purchase_telco.model.HistoryPhoneNumberModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import purchase.callbacks.PurchaseCallback;

import app.telco.adapter.HistoryPhoneAdapter;

public class PaymentConfirmOvoFragment extends BaseFragment implements ValueCallback {
    @BindView(R.id.field_phone_number)
    EditText phoneNumberField;
    @BindView(R.id.input_phone_number)
    TextInputLayout phoneNumberInputLayout;
    @BindView(R.id.input_email)
    TextInputLayout emailInputLayout;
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
     * Loaded from the arguments in initView; doConfirmPayment reads it without a null check, so
     * confirming relies on that load having found a model.
     */
    private PurchaseModel purchaseModel;
    /**
     * Set through setListener; while null, initView skips onReady and doConfirmPayment does
     * nothing at all.
     */
    private PurchaseCallback paymentListener;
    /**
     * Created lazily by ensureHelper from the host activity; the phone field's text watcher
     * consults its session check.
     */
    private CredentialManager helper;
    private HistoryPhoneAdapter historyAdapter;
    /**
     * Index of the history entry last chosen through onProgress, or -1 once the typed number
     * matches no entry; the text watcher uses it to decide which matching entry stays highlighted.
     */
    private int selectedPosition = -1;
    /**
     * Copied from the purchase model in initView and read by initAdapter, so it is still null if
     * initAdapter runs first.
     */
    private TransactionInquiryResponse inquiryResponse;

    /**
     * Builds the credential manager only once, so later calls reuse the same instance.
     */
    private void ensureHelper () {
        if (helper == null) {
            helper = new CredentialManager(getActivity());
        }
    }

    /**
     * Shows the history grid only when the inquiry response has a non-empty number list; otherwise
     * the RecyclerView gets no adapter. The adapter is kept across calls and laid out two per row.
     */
    private void initAdapter() {
        if (inquiryResponse != null && inquiryResponse.getHistoryPhoneNumber() != null
                && !inquiryResponse.getHistoryPhoneNumber().isEmpty()) {
            if (historyAdapter == null) {
                historyAdapter = new HistoryPhoneAdapter(requireContext(), this);
            }
            GridLayoutManager gridLayoutManager = RecyclerViewHelper.createVerticalGridLayoutManager(getContext(), 2, false);
            rvHistoryPhone.setLayoutManager(gridLayoutManager);
            rvHistoryPhone.setAdapter(historyAdapter);

            List<HistoryPhoneNumberModel> purchaseDataList = new ArrayList<>();
            List<String> purchaseNoList = inquiryResponse.getHistoryPhoneNumber();
            // Only indices 0 to 3 are copied: for six stored numbers the loop visits all six but
            // adds just the first four, and each add(i, ...) lands at the end because the list
            // already holds i items.
            for (int i = 0; i < purchaseNoList.size(); i++) {
                if (i < 4) {
                    purchaseDataList.add(i, new HistoryPhoneNumberModel(purchaseNoList.get(i)));
                }
            }
            historyAdapter.addAll(purchaseDataList);
        }
    }

    /**
     * Writes to bound views, so it must run after binding; the listener's onReady fires before the
     * model is loaded.
     */
    private void initView() {
        if (paymentListener != null) {
            paymentListener.onReady();
        }

        if (getArguments() != null) {
            // The key must match the one the caller used when filling the arguments; a missing
            // model leaves every product view unfilled.
            purchaseModel = (PurchaseModel) getArguments().getSerializable("id.co.obrolia.extra_purchase");
            if (purchaseModel != null) {
                productNameText.setText(purchaseModel.getProduct().getName());
                ImageLoader.loadUrl(getContext(), purchaseModel.getProduct().getImage(), productImage);
                productItemText.setText(purchaseModel.getProductItem().getName());
                accountEmailText.setText(purchaseModel.getGameEmailAccount());
                if (purchaseModel.getPaymentChannel().getDiscountAsDouble() > 0) {
                    productPriceText.setText(CurrencyFormatter.formatPriceLong(purchaseModel.getPaymentChannel().getPaymentChannelPrice()));
                } else {
                    productPriceText.setText(CurrencyFormatter.formatPriceLong(purchaseModel.getPaymentChannel().getPaymentChannelPrice()));
                }
                // The total text copies the displayed price, but its section is hidden.
                totalPriceText.setText(productPriceText.getText());
                totalPriceLayout.setVisibility(View.GONE);

                // For game id 12345 and server id 67 the label becomes "12345 - 67"; without a
                // server id it is the game id alone.
                String accountInfo = purchaseModel.getGameIdAccount();
                if (StringUtils.isNotEmpty(purchaseModel.getGameServerId())) {
                    accountInfo = accountInfo + " - " + purchaseModel.getGameServerId();
                }
                accountIdText.setText(accountInfo);

                // Voucher products show the voucher detail block only when an account email
                // exists; other products always show the non-voucher block.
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

                if (purchaseModel.getInquiryResponse() != null && purchaseModel.getInquiryResponse().getUsernameGame() != null) {
                    // The username is parsed as HTML markup, not shown as plain text.
                    accountUsernameText.setText(TextSpanHelper.parseHtml(purchaseModel.getInquiryResponse().getUsernameGame()));
                }

                if (purchaseModel.getInquiryResponse() != null) {
                    inquiryResponse = purchaseModel.getInquiryResponse();
                }

                if (StringUtils.isNotEmpty(purchaseModel.getPaymentEmail())) {
                    emailField.setText(purchaseModel.getPaymentEmail());
                }

                // The hint changes only for tournament invoices or vouchers; a gifted voucher gets
                // the gift-email label.
                if (purchaseModel.getTournamentInvoice() != null || purchaseModel.getProduct().isVoucher()) {
                    if (purchaseModel.getProduct().isVoucher() && purchaseModel.isFlagGifting()) {
                        emailInputLayout.setHint(ContentHelper.getTranslation("purchase_label_email_gift"));
                    } else {
                        emailInputLayout.setHint(ContentHelper.getTranslation("purchase_label_email"));
                    }
                }

                // The gift contact inputs are only ever made visible here, so without gifting
                // their visibility is whatever the layout sets.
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
                String contentItemText = s.toString();

                // No syncing happens until the history adapter exists and the session is valid;
                // helper is already set because ensureHelper runs before initView.
                if (historyAdapter == null || !helper.hasValidSession()) return;

                // Keep the highlighted history entry in sync with the typed number
                if ((historyAdapter.getSelectedPhones() != null) && (historyAdapter.getSelectedPhones().contains(contentItemText))) {
                    // If the remembered position holds this number as its first or last
                    // occurrence, it stays selected; otherwise the first occurrence is chosen.
                    // With list [A, B, A] and selectedPosition 2, typing A keeps 2 because
                    // lastIndexOf returns 2.
                    if ((historyAdapter.getSelectedPhones().lastIndexOf(contentItemText) == selectedPosition) || (historyAdapter.getSelectedPhones().indexOf(contentItemText) == selectedPosition)) {
                        historyAdapter.onItemSelected(selectedPosition);
                    } else {
                        historyAdapter.onItemSelected(historyAdapter.getSelectedPhones().indexOf(contentItemText));
                    }
                } else {
                    // A number not in the list drops both the remembered position and the
                    // highlight.
                    selectedPosition = -1;
                    historyAdapter.clearSelection();
                }
            }
        });
    }

    /**
     * Serves both contact buttons, told apart by view id. With READ_CONTACTS granted it opens the
     * picker with request 10 for the payer field or 11 for the gift field. Otherwise it asks for
     * the permission with code 100 or 101, which onRequestPermissionsResult maps back to 10 or 11.
     */
    @OnClick
    public void chooseContact(ImageView v) {
        if (getContext() == null) {
            return;
        }

        boolean granted = PermissionHelper.hasPermission(getContext(), Manifest.permission.READ_CONTACTS);
        if (granted) {
            if (v.getId() == R.id.button_choose_contact) {
                startActivityForResult(ContactPickerHelper.createPickContactIntent(), 10);
            } else if (v.getId() == R.id.button_choose_contact_gift) {
                startActivityForResult(ContactPickerHelper.createPickContactIntent(), 11);
            }
        } else {
            if (v.getId() == R.id.button_choose_contact) {
                PermissionHelper.requestFragmentPermissions(getActivity(), this, 100, Manifest.permission.READ_CONTACTS);
            } else if (v.getId() == R.id.button_choose_contact_gift) {
                PermissionHelper.requestFragmentPermissions(getActivity(), this, 101, Manifest.permission.READ_CONTACTS);
            }
        }
    }

    /**
     * Submits only in stages: the payer phone must pass validation with bounds 10 and 15 and its
     * layout must show no error. Then the email must pass one of three rules, and, when gifting,
     * the gift phone must pass the same validation. Email passes if non-empty and valid; or, for
     * tournament invoices or vouchers, if valid; or, for other purchases, if empty.
     */
    @OnClick
    public void doConfirmPayment() {
        if (paymentListener != null) {
            String phoneField = phoneNumberField.getText().toString();
            String emailValue = emailField.getText().toString();
            boolean phoneMotv = false;
            boolean emailMotv = false;
            boolean emailOvo = false;
            boolean emailEmpty = false;
            boolean giftEmailValid = false;

            if (FieldValidator.validatePhoneNumberByResId(getContext(), R.string.field_label_phone_number, phoneField, 10, 15)
                    && phoneNumberInputLayout.getError() == null) {
                phoneMotv = true;
            }

            if (phoneMotv) {
                // The label passed to the validator switches to the gift wording for gifted
                // vouchers, matching the hint set in initView.
                if (emailValue.length() > 0 && FieldValidator.validateEmailByResId(getContext(), (purchaseModel.getProduct().isVoucher() && purchaseModel.isFlagGifting()) ? R.string.purchase_label_email_gift : R.string.field_label_email, emailValue)) {
                    emailMotv = true;
                }

                if ((purchaseModel.getTournamentInvoice() != null || purchaseModel.getProduct().isVoucher()) && FieldValidator.validateEmailByResId(getContext(), (purchaseModel.getProduct().isVoucher() && purchaseModel.isFlagGifting()) ? R.string.purchase_label_email_gift : R.string.field_label_email, emailValue)) {
                    emailOvo = true;
                }

                // For a plain product with no invoice and an empty email, this flag alone lets the
                // order through without an email.
                if (emailValue.length() == 0 && (purchaseModel.getTournamentInvoice() == null) && !purchaseModel.getProduct().isVoucher()) {
                    emailEmpty = true;
                }

                if (emailMotv || emailOvo || emailEmpty) {
                    // When not gifting the gift number is not validated, yet the gift field's
                    // current text is still passed on.
                    if (!purchaseModel.isFlagGifting() || (purchaseModel.isFlagGifting() && FieldValidator.validatePhoneNumberByResId(getContext(), R.string.field_label_phone_number_gift, phoneNumberGiftField.getText().toString(), 10, 15))) {
                        giftEmailValid = true;
                    }
                    if (giftEmailValid) {
                        paymentListener.onOrderSubmitted(phoneField, emailValue, phoneNumberGiftField.getText().toString());
                    }
                }
            }
        }
    }

    public void setInquiryResponse(TransactionInquiryResponse inquiryResponse) {
    }

    /**
     * Supplies BaseFragment with the layout resource for this screen.
     */
    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_purchase_payment_confirm_ovo;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            String contactPhone = ContactPickerHelper.getPhoneNumberFromIntent(getContext(), data);
            if (StringUtils.isNotEmpty(contactPhone)) {
                phoneNumberField.setText(contactPhone);
            } else {
                phoneNumberField.setText(StringUtils.EMPTY);
            }
        } else if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            String contactPhone = ContactPickerHelper.getPhoneNumberFromIntent(getContext(), data);
            if (StringUtils.isNotEmpty(contactPhone)) {
                phoneNumberGiftField.setText(contactPhone);
            } else {
                phoneNumberGiftField.setText(StringUtils.EMPTY);
            }
        }
    }

    /**
     * Only the first grant result is checked, since a single permission is requested; a denial
     * simply does nothing.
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
     * Order matters: helper must exist before initView's text watcher can run its session check,
     * and initView must store inquiryResponse before initAdapter reads it.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ensureHelper();
        initView();
        initAdapter();
    }

    /**
     * Treats lastPosition as an index into the adapter's contents. Storing it before setText lets
     * the text watcher, which setText fires, keep this exact entry selected even when the same
     * number appears twice.
     */
    @Override
    public void onProgress(int lastPosition) {
        selectedPosition = lastPosition;
        phoneNumberField.setText(((HistoryPhoneNumberModel) historyAdapter.getContents().get(lastPosition)).getNumber());
    }

    /**
     * Returns this so it can be chained; it must be called before the view is created for onReady
     * to fire.
     */
    public PaymentConfirmOvoFragment setListener(PurchaseCallback listener) {
        this.paymentListener = listener;
        return this;
    }
}
