/*
 * Shows a payment confirmation step and collects the buyer's phone number, email and, for gift
 * purchases, a recipient phone number. When the view is created it prepares a helper and fills the
 * product, price and account views from the PurchaseModel in the arguments. It then builds a list
 * of up to four past phone numbers from the inquiry response. Tapping a history row writes that
 * number into the phone field, and a text watcher keeps the adapter's selection in step with
 * whatever the field holds. Contact buttons ask for the contacts permission if needed and then
 * open a picker that fills the matching field, while confirm validates the inputs and hands them
 * to the PurchaseCallback set through setListener.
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
import id.co.obrolia.helper.view.PermissionHelper;
import id.co.obrolia.helper.view.ContactPickerHelper;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.helper.view.CredentialManager;
import id.co.obrolia.helper.view.TextSpanHelper;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.helper.view.FieldValidator;
import id.co.obrolia.helper.view.CurrencyFormatter;
import id.co.obrolia.page.shop.purchase.model.PurchaseModel;
import id.co.obrolia.page.shop.purchase_telco.model.HistoryPhoneNumberModel;

import app.telco.adapter.HistoryPhoneAdapter;

import purchase.callbacks.PurchaseCallback;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements ValueCallback so the history adapter can report a tapped row through onProgress.
 */
public class PaymentConfirmLinkAjaFragment extends BaseFragment implements ValueCallback {

    /**
     * These fields are filled by the view binding when the view is created and reset to null on
     * unbind, so they are usable only between those two points.
     */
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
    @BindView(R.id.text_account_id)
    TextView accountIdText;
    @BindView(R.id.text_product_price)
    TextView productPriceText;
    @BindView(R.id.text_product_item)
    TextView productItemText;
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
     * Receives onReady and the entered contact details; while it is null, confirm does nothing.
     */
    private PurchaseCallback listener;
    /**
     * Read from the fragment arguments in initView and used again when confirming.
     */
    private PurchaseModel purchase;

    private String phonePrefixes = "0811,0812,0813,0821,0822,0823,0852,0851,0853,+62811,+62812,+62813,+62821,+62822,+62823,+62852,+62851,+62853";

    private HistoryPhoneAdapter historyAdapter;
    /**
     * Created once in initHelper; the phone text watcher calls hasValidSession on it whenever the
     * history adapter exists.
     */
    private CredentialManager contactHelper;
    /**
     * Index of the history row last chosen, or -1 when none is chosen; onProgress sets it and the
     * text watcher reads it.
     */
    private int selectedPosition = -1;
    /**
     * Taken from the purchase in initView and read by initAdapter, which is why initView must run
     * first.
     */
    private TransactionInquiryResponse inquiryResponse;

    private void initHelper() {
        // The null check lets a recreated view reuse the existing helper.
        if (this.contactHelper == null) {
            this.contactHelper = new CredentialManager(getActivity());
        }
    }

    private void initAdapter() {
        // The history list is set up only when the inquiry response carries at least one number;
        // otherwise no adapter is created here.
        if (inquiryResponse != null && !(inquiryResponse.getHistoryPhoneNumber() == null || inquiryResponse.getHistoryPhoneNumber().isEmpty())) {
            if (this.historyAdapter == null) {
                this.historyAdapter = new HistoryPhoneAdapter(requireContext(), this);
            }
            // Rows are laid out in a vertical grid of two columns.
            GridLayoutManager layoutManager = RecyclerViewHelper.createVerticalGridLayoutManager(getContext(), 2, false);
            this.rvHistoryPhone.setLayoutManager(layoutManager);
            this.rvHistoryPhone.setAdapter(this.historyAdapter);

            List<HistoryPhoneNumberModel> items = new ArrayList<>();
            for (int j = 0; j < inquiryResponse.getHistoryPhoneNumber().size(); j++) {
                // Only the first four numbers are copied, so a history of six numbers shows
                // indices 0 to 3 as two rows of two.
                if (j < 4) { // Maximum items show is 4
                    items.add(new HistoryPhoneNumberModel(inquiryResponse.getHistoryPhoneNumber().get(j)));
                }
            }
            this.historyAdapter.addAll(items);
        }
    }

    private void initView() {

        // The listener hears onReady before the views are filled, and only if setListener was
        // called before the view was created.
        if (listener != null) {
            listener.onReady();
        }

        if (getArguments() != null) {
            purchase = (PurchaseModel) getArguments().getSerializable("id.co.obrolia.extra_purchase");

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
                // The total mirrors the price text just set, although its section is hidden right
                // after.
                totalPriceText.setText(productPriceText.getText());
                totalPriceLayout.setVisibility(View.GONE);

                String accountUserId = purchase.getGameIdAccount();

                // A zone id is appended after the user id, so an id of 123 with zone 45 shows as
                // "123 - 45"; an empty zone leaves the id unchanged.
                if (StringUtils.isNotEmpty(purchase.getGameZoneIdAccount())) {
                    accountUserId = accountUserId + " - " + purchase.getGameZoneIdAccount();
                }

                accountIdText.setText(accountUserId);

                // Voucher products hide the non-voucher block and show the voucher block only when
                // an account email exists; all other products show the non-voucher block.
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

                // The email hint changes only for tournament or voucher purchases: a gifted
                // voucher gets the gift label, and every other case in this branch gets the plain
                // label.
                if (purchase.getTournamentInvoice() != null || purchase.getProduct().isVoucher()) {
                    if (purchase.getProduct().isVoucher() && purchase.isFlagGifting()) {
                        emailInputLayout.setHint(ContentHelper.getTranslation("purchase_label_email_gift"));
                    } else {
                        emailInputLayout.setHint(ContentHelper.getTranslation("purchase_label_email"));
                    }
                }

                // The gift recipient inputs are only ever shown here and never hidden, so in other
                // cases their visibility comes from the layout.
                if (purchase.isFlagGifting()) {
                    contactGiftInputGroup.setVisibility(View.VISIBLE);
                }
            }
        }

        // The watcher is attached on every view creation, whether or not a purchase was found in
        // the arguments.
        addPhoneTextWatcher();

    }

    @OnClick({R.id.button_choose_contact, R.id.button_choose_contact_gift})
    public void chooseContact(ImageView view) {
        // Request codes come in pairs: the main button uses 10 for the picker and 100 for the
        // permission, the gift button uses 11 and 101, and the result callbacks route by these
        // values.
        if (getContext() != null) {
            // When the permission is already held the picker opens at once; otherwise the
            // permission is requested and the picker opens from onRequestPermissionsResult.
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

    @OnClick(R.id.button_confirm)
    public void doConfirmPayment() {
        // Nothing is validated or sent while no listener is set.
        if (listener != null) {
            String phoneNumber = phoneNumberField.getText().toString();
            String email = emailField.getText().toString();

            // Validation
            boolean validPhoneNumber = FieldValidator.validatePhoneNumberByResId(getContext(), R.string.field_label_phone_number, phoneNumber, 10, 15);
            // The phone number must pass the validator with bounds 10 and 15, and the input layout
            // must carry no error set elsewhere.
            if (validPhoneNumber && phoneNumberInputLayout.getError() == null) {

                // Condition (Tournament purchase & valid email)
                boolean validTournamentEmail = purchase.getTournamentInvoice() != null && FieldValidator.validateEmailByResId(getContext(),
                        purchase.getProduct().isVoucher() && purchase.isFlagGifting() ? R.string.purchase_label_email_gift : R.string.field_label_email,
                        email);

                // Condition (Voucher product & valid email)
                boolean validVoucherEmail = purchase.getProduct().isVoucher() && FieldValidator.validateEmailByResId(getContext(),
                        purchase.getProduct().isVoucher() && purchase.isFlagGifting() ? R.string.purchase_label_email_gift : R.string.field_label_email,
                        email);

                // Condition (Email is filled & valid)
                boolean validFilledEmail = email.length() > 0 && FieldValidator.validateEmailByResId(getContext(),
                        purchase.getProduct().isVoucher() && purchase.isFlagGifting() ? R.string.purchase_label_email_gift : R.string.field_label_email,
                        email);

                // Condition (Not tournament purchase & Not voucher product & Empty Email)
                boolean emptyEmailAllowed = purchase.getTournamentInvoice() == null && !purchase.getProduct().isVoucher() && email.length() == 0;

                // Any one condition is enough. For example, a non-voucher, non-tournament purchase
                // with an empty email passes through emptyEmailAllowed, while the same purchase
                // with a typed email must pass the email check. A voucher or tournament purchase
                // with an empty email passes only if the validator accepts the empty string.
                // Because of short-circuiting, the email validator can run up to three times for
                // one click.
                boolean validEmail = validTournamentEmail || validVoucherEmail || validFilledEmail || emptyEmailAllowed;

                // Proceed next step; a gift purchase also needs a valid recipient phone number
                if (validEmail && (!purchase.isFlagGifting() || FieldValidator.validatePhoneNumberByResId(getContext(),
                        R.string.field_label_phone_number_gift, phoneNumberGiftField.getText().toString(), 10, 15))) {
                    // The gift number is passed even for non-gift purchases, where it is the
                    // field's current text and may be empty.
                    listener.onContactEntered(phoneNumber, email, phoneNumberGiftField.getText().toString());
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks are ignored, while an OK result with no readable number clears
        // the field instead of keeping the old text.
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
        if (requestCode == 100) {
            // Only the first grant result is checked, which matches the single permission
            // requested; a denial leaves the picker closed with no feedback.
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
        // Order matters: initView reads the inquiry response that initAdapter needs, and it
        // attaches the text watcher that uses contactHelper.
        initHelper();
        initView();
        initAdapter();
    }

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_purchase_payment_confirm_linkaja;
    }

    /**
     * Returns this so the call can be chained when the fragment is created; call it before the
     * view exists to receive onReady.
     */
    public PaymentConfirmLinkAjaFragment setListener(PurchaseCallback listener) {
        this.listener = listener;
        return this;
    }

    public void onInquiryResponse(TransactionInquiryResponse response) {
    }

    @Override
    public void onProgress(int value) {
        // The position is stored before setText because setText fires the text watcher
        // synchronously, and the watcher uses selectedPosition to decide which row to select.
        this.selectedPosition = value;
        phoneNumberField.setText(((HistoryPhoneNumberModel) historyAdapter.getContents().get(value)).getNumber());
    }

    private void addPhoneTextWatcher() {
        this.phoneNumberField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable cs) {
                String current = cs.toString();
                // Selection syncing runs only when history rows exist and the helper reports a
                // valid session.
                if (historyAdapter != null && contactHelper.hasValidSession()) {
                    if (historyAdapter.getSelectedPhones() != null && historyAdapter.getSelectedPhones().contains(current)) {
                        // When a number appears more than once, the stored position is kept if it
                        // matches either the first or the last match. For example, with selected
                        // phones A, B, A, selectedPosition 2 and text A, lastIndexOf gives 2, so
                        // row 2 stays selected. With selectedPosition 1, neither index matches, so
                        // row 0 is chosen instead.
                        if (historyAdapter.getSelectedPhones().lastIndexOf(current) == selectedPosition || historyAdapter.getSelectedPhones().indexOf(current) == selectedPosition) {
                            historyAdapter.onItemSelected(selectedPosition);
                        } else {
                            historyAdapter.onItemSelected(historyAdapter.getSelectedPhones().indexOf(current));
                        }
                    } else {
                        // Text that matches no listed number clears both the stored index and the
                        // adapter's highlight.
                        selectedPosition = -1;
                        historyAdapter.clearSelection();
                    }
                }
            }
        });
    }

}
