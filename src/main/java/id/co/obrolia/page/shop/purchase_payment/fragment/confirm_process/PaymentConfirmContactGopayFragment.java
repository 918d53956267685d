/*
 * Shows a confirmation screen for a purchase paid through a phone-number payment channel, and
 * collects the payer's phone number, an email and, for gifts, a recipient number before handing a
 * settlement request to a listener. onViewCreated loads the PurchaseModel from the fragment
 * arguments into the views, then fills a two-column grid with up to four previously used numbers
 * from the purchase's inquiry response. Tapping a history entry arrives through onProgress, which
 * writes the number into the phone field; a text watcher on that field then keeps the adapter's
 * highlight in step with whatever is typed. The contact buttons launch a contact picker, asking
 * for contact permission first if needed, and the picked number lands in the matching field.
 * doInquiry validates the inputs and, only if they pass, copies them into the purchase and calls
 * the listener set through setInquiryListener.
 */
package id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import topup.presenter.TopUpPresenter;
import topup.presenter.TopUpView;

import app.shop.telco.ValueCallback;
import purchase.callbacks.PurchaseCallback;
import app.telco.adapter.HistoryPhoneAdapter;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.data.remote.response.transaction.inquiry.TransactionInquiryResponse;
import id.co.obrolia.helper.view.CredentialManager;
import id.co.obrolia.helper.view.ContactPickerHelper;
import id.co.obrolia.helper.view.CurrencyFormatter;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.helper.view.FieldValidator;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.PermissionHelper;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.helper.view.TextSpanHelper;
import id.co.obrolia.page.shop.purchase.model.PurchaseModel;
import id.co.obrolia.page.shop.purchase_telco.model.HistoryPhoneNumberModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PaymentConfirmContactGopayFragment extends BaseFragment implements TopUpView, ValueCallback {
    @BindView(R.id.list_history_phone)
    RecyclerView rvHistoryPhone;

    @BindView(R.id.text_account_id)
    TextView accountIdText;

    @BindView(R.id.image_product_item)
    ImageView productItemImage;

    @BindView(R.id.text_account_email)
    TextView accountEmailText;

    @BindView(R.id.text_account_username)
    TextView accountUsernameText;

    @BindView(R.id.input_phone_number_gift)
    TextInputLayout phoneNumberGiftInputLayout;

    @BindView(R.id.text_product_item)
    TextView productItemText;

    @BindView(R.id.constraintLayout_non_voucher)
    View productDetailNonVoucherView;

    @BindView(R.id.text_product_price)
    TextView productPriceText;

    @BindView(R.id.image_product)
    CircleImageView productImage;

    @BindView(R.id.text_product_name)
    TextView productNameText;

    @BindView(R.id.textView4)
    TextView accountUsernameTextField;

    @BindView(R.id.field_email)
    EditText emailField;

    @BindView(R.id.constraintLayout_voucher)
    View productDetailVoucherView;

    @BindView(R.id.field_phone_number_gift)
    EditText phoneNumberGiftField;

    @BindView(R.id.input_email)
    TextInputLayout emailInputLayout;

    @BindView(R.id.field_phone_number)
    EditText phoneNumberField;

    @BindView(R.id.group_input_contact_gift)
    Group contactGiftInputGroup;

    /**
     * Loaded from the fragment arguments in initView; doInquiry reads it without a null check and
     * writes the entered contact data back into it, so it must be set before the confirm button is
     * used.
     */
    private PurchaseModel purchase;
    /**
     * Receives the settlement request; while it is null, doInquiry does nothing.
     */
    private PurchaseCallback inquiryListener;
    private CredentialManager contactHelper;
    private TopUpPresenter presenter;
    private HistoryPhoneAdapter historyAdapter;
    /**
     * Taken from the purchase in initView and read by initAdapter for the history numbers, so
     * initView has to run first.
     */
    private TransactionInquiryResponse inquiryResponse;
    /**
     * Adapter position of the history entry last chosen through onProgress, or -1 when the typed
     * number matches no entry.
     */
    private int selectedPosition = -1;

    /**
     * Creates the helper only once; it must exist before initView registers the text watcher,
     * which calls it on every edit.
     */
    private void ensureContactHelper() {
        if (contactHelper == null) {
            contactHelper = new CredentialManager(getActivity());
        }
    }

    private void initAdapter()
    {
        // With no history numbers the adapter stays null, which also makes the text watcher return
        // early on every edit.
        if (inquiryResponse == null || inquiryResponse.getHistoryPhoneNumber() == null || inquiryResponse.getHistoryPhoneNumber().isEmpty()) {
            return;
        }

        if (historyAdapter == null) {
            historyAdapter = new HistoryPhoneAdapter(requireContext(), this);
        }

        // Two columns, so the at most four entries fill two rows.
        GridLayoutManager gridLayoutManager = RecyclerViewHelper.createVerticalGridLayoutManager(getContext(), 2, false);

        rvHistoryPhone.setLayoutManager(gridLayoutManager);
        rvHistoryPhone.setAdapter(historyAdapter);

        List<HistoryPhoneNumberModel> phoneNumbers = new ArrayList<>();
        List<String> receiveNumbers = inquiryResponse.getHistoryPhoneNumber();
        int i = 0;
        // Copies at most the first four numbers; for six stored numbers only the first four are
        // shown, in the response's order.
        while (i < receiveNumbers.size() && i < 4) {
            phoneNumbers.add(new HistoryPhoneNumberModel(receiveNumbers.get(i)));
            i++;
        }
        historyAdapter.addAll(phoneNumbers);
    }

    private void initView() {
        if (getArguments() != null) {
            // Without arguments, or with no purchase under this key, the product views keep their
            // layout defaults, but the text watcher is still registered below.
            PurchaseModel purchase = (PurchaseModel) getArguments().getSerializable("id.co.obrolia.extra_purchase");
            this.purchase = purchase;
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
                // Appends the zone only when it is non-empty; for example, id 123 with zone 45 is
                // shown as 123 - 45.
                String accountId = purchase.getGameIdAccount();
                if (StringUtils.isNotEmpty(purchase.getGameZoneIdAccount())) {
                    accountId += " - " + purchase.getGameZoneIdAccount();
                }

                accountIdText.setText(accountId);

                // Voucher products hide the non-voucher block and show the voucher block only when
                // a game email exists; other products show only the non-voucher block.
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

                if (purchase.getInquiryResponse() != null) {
                    inquiryResponse = purchase.getInquiryResponse();
                }

                if (StringUtils.isNotEmpty(purchase.getPaymentEmail())) {
                    emailField.setText(purchase.getPaymentEmail());
                }

                // The email hint is changed only for tournament or voucher purchases, and a gifted
                // voucher gets the gift wording.
                if (purchase.getTournamentInvoice() != null || purchase.getProduct().isVoucher() || purchase.getTournament() != null) {
                    if (purchase.getProduct().isVoucher() && purchase.isFlagGifting()) {
                        emailInputLayout.setHint(ContentHelper.getTranslation("purchase_label_email_gift"));
                    } else {
                        emailInputLayout.setHint(ContentHelper.getTranslation("purchase_label_email"));
                    }
                }

                // The gift inputs are only ever made visible here, never hidden, so their default
                // visibility comes from the layout.
                if (purchase.isFlagGifting()) {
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
                String phoneNumber = s.toString();
                // Skips syncing when there is no history list or the credential helper reports no
                // valid session.
                if (historyAdapter == null || !contactHelper.hasValidSession()) {
                    return;
                }

                // keep the highlighted history entry in sync with the typed number
                if (historyAdapter.getSelectedPhones() != null && historyAdapter.getSelectedPhones().contains(phoneNumber)) {
                    // Matching either the first or the last occurrence against the chosen position
                    // keeps a duplicated number highlighted where it was tapped: with entries A,
                    // B, A and position 2, lastIndexOf gives 2, so entry 2 stays selected instead
                    // of jumping to entry 0.
                    if (historyAdapter.getSelectedPhones().lastIndexOf(phoneNumber) == selectedPosition || historyAdapter.getSelectedPhones().indexOf(phoneNumber) == selectedPosition) {
                        historyAdapter.onItemSelected(selectedPosition);
                    } else {
                        // Otherwise the first entry holding the typed number is highlighted.
                        historyAdapter.onItemSelected(historyAdapter.getSelectedPhones().indexOf(phoneNumber));
                    }
                } else {
                    // A number that is not in the list drops both the stored position and the
                    // highlight.
                    selectedPosition = -1;
                    historyAdapter.clearSelection();
                }
            }
        });
    }

    /**
     * Bound to both contact buttons, and the clicked view's id decides which field gets the
     * result. Without contact permission it requests it under 100 or 101, and
     * onRequestPermissionsResult then opens the picker with request code 10 or 11 for the same
     * field. Does nothing when the fragment has no context.
     */
    @OnClick
    public void chooseContact(ImageView imageView) {
        if (getContext() == null) {
            return;
        }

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

    /**
     * Request code 10 fills the payer number and 11 fills the gift number. A cancelled pick
     * changes nothing, while an OK result with no number read clears the field. Setting the payer
     * field also runs the text watcher, so the history highlight follows the picked number.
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

    @OnClick
    void doInquiry() {
        if (inquiryListener != null) {
            String inputNumber = phoneNumberField.getText().toString();
            String inputEmail = emailField.getText().toString();

            // The payer number must pass the validator with the bounds 10 and 15, and the field
            // must also have no error already set on it.
            boolean isNumberValid = FieldValidator.validatePhoneNumberByResId(getContext(), R.string.purchase_label_phone_number, inputNumber, 10, 15) && phoneNumberField.getError() == null;

            if (isNumberValid) {
                //tournament checking
                boolean isTournamentPurchase = purchase.getTournamentInvoice() != null;
                boolean isVoucherPurchase = purchase.getProduct().isVoucher();
                boolean isGiftPurchase = purchase.isFlagGifting();

                // Tournament-invoice and voucher purchases always run the email validator, so for
                // them only an email that passes it lets the check succeed.
                boolean isTournamentEmailFormatValid = false;
                boolean isVoucherEmailFormatValid = false;
                if (isTournamentPurchase) {
                    isTournamentEmailFormatValid = FieldValidator.validateEmailByResId(getContext(), isVoucherPurchase && isGiftPurchase ? R.string.purchase_label_email_gift : R.string.field_label_email, inputEmail);
                }
                if (isVoucherPurchase) {
                    isVoucherEmailFormatValid = FieldValidator.validateEmailByResId(getContext(), isVoucherPurchase && isGiftPurchase ? R.string.purchase_label_email_gift : R.string.field_label_email, inputEmail);
                }

                boolean isEmailFormatValid = false;
                if (inputEmail.length() > 0) {
                    isEmailFormatValid = FieldValidator.validateEmailByResId(getContext(), isVoucherPurchase && isGiftPurchase ? R.string.purchase_label_email_gift : R.string.field_label_email, inputEmail);
                }

                // Only purchases that are neither tournament nor voucher may leave the email
                // empty. For example, a plain top-up with an empty email passes, while the same
                // top-up with a non-empty email must pass the format check.
                boolean isEmailLengthValid = false;
                if (!isTournamentPurchase && !isVoucherPurchase) {
                    if (inputEmail.length() == 0) {
                        isEmailLengthValid = true;
                    }
                }

                if (isEmailFormatValid || isEmailLengthValid || isVoucherEmailFormatValid || isTournamentEmailFormatValid) {
                    // gift purchases also need a valid recipient number
                    boolean isNumberGiftValid = true;
                    if (isGiftPurchase) {
                        isNumberGiftValid = FieldValidator.validatePhoneNumberByResId(getContext(), R.string.field_label_phone_number_gift, phoneNumberGiftField.getText().toString(), 10, 15);
                    }

                    if (isNumberGiftValid) {
                        // The fields are read again here and stored in the purchase before
                        // buildSettlementRequest, so the request carries the values that were just
                        // validated.
                        purchase.setPaymentPhoneNumber(phoneNumberField.getText().toString());
                        purchase.setPaymentEmail(emailField.getText().toString());
                        purchase.setPhoneNumberGift(phoneNumberGiftField.getText().toString());
                        inquiryListener.onSettlementRequested(purchase.buildSettlementRequest());
                    }
                }
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A first grant result of 0 is PackageManager.PERMISSION_GRANTED. When permission is
        // granted, the picker opens for the field whose button asked; a denial does nothing.
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                startActivityForResult(ContactPickerHelper.createPickContactIntent(), 10);
            }
        } else if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                startActivityForResult(ContactPickerHelper.createPickContactIntent(), 11);
            }
        }
    }

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_purchase_payment_confirm_contact_gopay;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters here: the helper must exist before initView adds the watcher, and initView
        // must set inquiryResponse before initAdapter reads it.
        ensureContactHelper();
        initView();
        initAdapter();
        initPresenter();
    }


    /**
     * Called when a history entry is chosen. The position is stored before setText because the
     * text watcher runs during setText and uses it to keep that exact entry selected, even if its
     * number appears more than once.
     */
    @Override
    public void onProgress(int progressValue) {
        selectedPosition = progressValue;
        phoneNumberField.setText(((HistoryPhoneNumberModel) historyAdapter.getContents().get(progressValue)).getNumber());
    }

    private void initPresenter() {
        presenter = new TopUpPresenter(this);
    }

    public void onInquiryResponse(TransactionInquiryResponse response) {
    }

    /**
     * Returns this fragment so the call can be chained after construction.
     */
    public PaymentConfirmContactGopayFragment setInquiryListener(PurchaseCallback inquiryListener) {
        this.inquiryListener = inquiryListener;
        return PaymentConfirmContactGopayFragment.this;
    }

}
