/*
 * Shows the order summary for a payment confirmation step and collects the buyer's phone number,
 * an email and, when gifting, a recipient phone number, then hands them to the purchase callback.
 * onViewCreated runs setup in a fixed order: the credential manager, then the views filled from
 * the serialized purchase model in the arguments (which also captures the inquiry response), then
 * the history-phone list built from that inquiry response. The phone field, the history adapter
 * and selectedHistoryIndex stay in step: tapping a history entry writes its number into the field,
 * and the text watcher then re-selects or clears the highlighted entry. Contact picking asks for
 * permission first when needed, and each button has its own pair of request codes so the picked
 * number lands in the right field.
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
import id.co.obrolia.page.shop.purchase.model.PurchaseV2Model;
import id.co.obrolia.page.shop.purchase_telco.model.HistoryPhoneNumberModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import purchase.callbacks.TelcoPurchaseCallback;

import app.telco.adapter.HistoryPhoneAdapter;

/**
 * Implements ValueCallback so the history adapter, which receives this fragment, can report taps
 * through onProgress.
 */
public class PaymentConfirmLinkAjaV2Fragment extends BaseFragment implements ValueCallback {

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
     * Read from the fragment arguments in initView; doConfirmPayment reads it without a null
     * check, so confirming relies on the arguments having carried a model.
     */
    private PurchaseV2Model purchaseModel;
    /**
     * Null unless the purchase model carried an inquiry response; while it is null or holds no
     * history numbers, initAdapter sets up no history list.
     */
    private TransactionInquiryResponse inquiryResponse;
    private CredentialManager credentialManager;
    private HistoryPhoneAdapter historyPhoneAdapter;
    /**
     * Set through setCallback before the view is created, because initView calls onReady only if
     * it is already present, and confirming does nothing while it is null.
     */
    private TelcoPurchaseCallback callback;
    /**
     * Position of the history entry last tapped, or -1 once the typed number matches no entry; the
     * text watcher uses it to choose between duplicate numbers.
     */
    private int selectedHistoryIndex = -1;
    private String validPrefixes =  "0811,0812,0813,0821,0822,0823,0852,0851,0853,+62811,+62812,+62813,+62821,+62822,+62823,+62852,+62851,+62853";


    /**
     * The null check keeps one manager per fragment instance, so a recreated view reuses the
     * existing one.
     */
    private void initCredentialManager() {
        if (credentialManager == null) {
            credentialManager = new CredentialManager(getActivity());
        }
    }

    /**
     * Builds a two-column grid of past numbers. It must run after initView, which is where
     * inquiryResponse gets set. The adapter is created once and reused, but addAll runs on every
     * view creation.
     */
    private void initAdapter() {
        if (inquiryResponse != null && inquiryResponse.getHistoryPhoneNumber() != null && !inquiryResponse.getHistoryPhoneNumber().isEmpty()) {
            if (historyPhoneAdapter == null) {
                historyPhoneAdapter = new HistoryPhoneAdapter(requireContext(), this);
            }

            rvHistoryPhone.setLayoutManager(RecyclerViewHelper.createVerticalGridLayoutManager(getContext(), 2, false));
            rvHistoryPhone.setAdapter(historyPhoneAdapter);

            // only the first four history numbers are shown
            List<HistoryPhoneNumberModel> historyPhoneAdapters = new ArrayList<>();
            List<String> data = inquiryResponse.getHistoryPhoneNumber();
            for (int i=0; i<data.size();i++) {
                if (i < 4) {
                    historyPhoneAdapters.add(new HistoryPhoneNumberModel(data.get(i)));
                }
            }
            historyPhoneAdapter.addAll(historyPhoneAdapters);
        }
    }

    /**
     * Fills the summary from the PurchaseV2Model stored under the purchase extra key. When the
     * arguments or the model are missing, every view step is skipped, but the phone watcher is
     * still attached.
     */
    private void initView() {
        if (callback != null) {
            callback.onReady();
        }

        if (getArguments() != null) {
            purchaseModel = (PurchaseV2Model) getArguments().getSerializable("id.co.obrolia.extra_purchase");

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
                // The total copies the already formatted price text rather than formatting again,
                // so both always show the same string even though the total section is hidden.
                totalPriceText.setText(productPriceText.getText());
                totalPriceLayout.setVisibility(View.GONE);
                String accountIds = purchaseModel.getGameIdAccount();
                // With game id 12345 and server id 678 the label reads "12345 - 678"; with an
                // empty or null server id it is just "12345".
                accountIds = StringUtils.isNotEmpty(purchaseModel.getGameServerId()) ? accountIds + " - " + purchaseModel.getGameServerId() : accountIds;
                accountIdText.setText(accountIds);
                // Voucher products hide the non-voucher block and show the voucher block only when
                // a game email exists; every other product shows only the non-voucher block.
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

                // The game username is parsed as HTML so any markup in it is shown as styled text
                // instead of raw tags.
                if (purchaseModel.getInquiryResponse() != null && purchaseModel.getInquiryResponse().getUsernameGame() != null) {
                    accountUsernameText.setText(TextSpanHelper.parseHtml(purchaseModel.getInquiryResponse().getUsernameGame()));
                }

                // Stored here so initAdapter, which onViewCreated calls next, can read the phone
                // history.
                if(purchaseModel.getInquiryResponse() != null){
                    inquiryResponse = purchaseModel.getInquiryResponse();
                }

                if (StringUtils.isNotEmpty(purchaseModel.getPaymentEmail())) {
                    emailField.setText(purchaseModel.getPaymentEmail());
                }

                // The email hint changes only for tournament invoices or voucher products: a
                // voucher bought as a gift gets the gift label, any other case in this branch gets
                // the plain email label.
                if (purchaseModel.getTournamentInvoice() != null || purchaseModel.getProduct().isVoucher()) {
                    if (purchaseModel.getProduct().isVoucher() && purchaseModel.isFlagGifting()){
                        emailInputLayout.setHint(ContentHelper.getTranslation("purchase_label_email_gift"));
                    } else {
                        emailInputLayout.setHint(ContentHelper.getTranslation("purchase_label_email"));
                    }
                }
                // The gift contact group is only ever made visible here and never hidden, so
                // outside gifting its visibility is whatever the layout sets.
                if(purchaseModel.isFlagGifting()){
                    contactGiftInputGroup.setVisibility(View.VISIBLE);
                }
            }
        }

        // Attached last; its listener reads credentialManager, which onViewCreated creates before
        // calling initView.
        setupPhoneWatcher();
    }

    /**
     * Handles both contact buttons, telling them apart by view id. Pick request 10 fills the main
     * phone field and 11 the gift field; without READ_CONTACTS the permission codes 100 and 101
     * are used instead, and onRequestPermissionsResult maps them back to 10 and 11. Nothing
     * happens while the fragment has no context.
     */
    @OnClick
    public void chooseContact(ImageView button) {
        if (getContext() != null) {
            if (PermissionHelper.hasPermission(getContext(), Manifest.permission.READ_CONTACTS)) {
                if(button.getId() == R.id.button_choose_contact){
                    startActivityForResult(ContactPickerHelper.createPickContactIntent(), 10);
                } else if(button.getId() == R.id.button_choose_contact_gift){
                    startActivityForResult(ContactPickerHelper.createPickContactIntent(), 11);
                }
            } else {
                if(button.getId() == R.id.button_choose_contact){
                    PermissionHelper.requestFragmentPermissions(getActivity(),
                            this,
                            100,
                            Manifest.permission.READ_CONTACTS);
                } else if(button.getId() == R.id.button_choose_contact_gift){
                    PermissionHelper.requestFragmentPermissions(getActivity(),
                            this,
                            101,
                            Manifest.permission.READ_CONTACTS);
                }
            }
        }
    }

    /**
     * Sends nothing unless the main phone number passes the 10 to 15 length check, its input
     * layout shows no error, and the email and gift rules below pass.
     */
    @OnClick
    public void doConfirmPayment() {
        if (callback != null) {
            String phoneNumber = phoneNumberField.getText().toString();
            String email = emailField.getText().toString();
            boolean phoneNumberValid = FieldValidator.validatePhoneNumberByResId(getContext(), R.string.field_label_phone_number, phoneNumber, 10, 15) && phoneNumberInputLayout.getError() == null;
            boolean emailValid = true;

            if (phoneNumberValid) {

                // every email rule is evaluated so that each one can report its own error
                boolean isEmailRequired = purchaseModel.getTournamentInvoice() != null && FieldValidator.validateEmailByResId(getContext(), purchaseModel.getProduct().isVoucher() && purchaseModel.isFlagGifting() ? R.string.purchase_label_email_gift
                        : R.string.field_label_email, email);
                boolean isEmailGiftRequired = (purchaseModel.getProduct().isVoucher() && FieldValidator.validateEmailByResId(getContext(), purchaseModel.getProduct().isVoucher() && purchaseModel.isFlagGifting() ? R.string.purchase_label_email_gift
                        : R.string.field_label_email, email));
                boolean isEmailValid = email.length() > 0 && FieldValidator.validateEmailByResId(getContext(), purchaseModel.getProduct().isVoucher() && purchaseModel.isFlagGifting() ? R.string.purchase_label_email_gift : R.string.field_label_email, email);
                boolean isEmailEmpty = purchaseModel.getTournamentInvoice() == null && !purchaseModel.getProduct().isVoucher() && email.length() == 0;

                // The email passes if any rule holds: a tournament invoice with a valid email, a
                // voucher with a valid email, any non-empty valid email, or an empty email on an
                // order that is neither a tournament nor a voucher. For example a plain
                // non-voucher order with an empty email passes through isEmailEmpty without
                // calling the validator. When gifting, the gift number must also pass the same 10
                // to 15 check.
                emailValid = isEmailRequired || isEmailGiftRequired || isEmailValid || isEmailEmpty;
                // the gift phone number is only checked once the email passed
                emailValid = emailValid && !(purchaseModel.isFlagGifting() && !(purchaseModel.isFlagGifting() && FieldValidator.validatePhoneNumberByResId(getContext(), R.string.field_label_phone_number_gift, phoneNumberGiftField.getText().toString(), 10, 15)));

                // The gift field's text is passed in every case, including when gifting is off.
                if (emailValid) {
                    callback.onContactEntered(phoneNumber, email, phoneNumberGiftField.getText().toString());
                }
            }
        }
    }

    /**
     * Only successful picks change a field, so a cancelled picker leaves the text as it was; a
     * pick that yields no number clears the field instead.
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
            phoneNumberGiftField.setText(StringUtils.isNotEmpty(phoneNumber) ? phoneNumber : "");
        }
    }

    /**
     * Only the first grant result is checked since a single permission is requested; on denial
     * nothing happens and the user has to tap the button again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(ContactPickerHelper.createPickContactIntent(), 10);
            }
        } else if (requestCode == 101){
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(ContactPickerHelper.createPickContactIntent(), 11);
            }
        }
    }

    /**
     * The order matters: initView sets inquiryResponse, which initAdapter then reads.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initCredentialManager();
        initView();
        initAdapter();
    }

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_purchase_payment_confirm_linkaja;
    }

    public void bindInquiryResponse(TransactionInquiryResponse response) {
    }

    /**
     * Called by the history adapter with the tapped position. The index is stored before setText
     * because setText fires the text watcher synchronously, which needs the new index to pick the
     * right entry.
     */
    @Override
    public void onProgress(int position) {
        selectedHistoryIndex = position;
        phoneNumberField.setText(historyPhoneAdapter.getContents().get(position).getNumber());
    }

    private void setupPhoneWatcher() {
        phoneNumberField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, including the programmatic setText from history taps and
                // contact picks.
                String selectedPhoneNumber = editable.toString();

                // highlight the history entry matching the typed number
                if (historyPhoneAdapter != null && credentialManager.hasValidSession()) {
                    if (historyPhoneAdapter.getSelectedPhones() != null && historyPhoneAdapter.getSelectedPhones().contains(selectedPhoneNumber)) {
                        // When a number appears more than once, the tapped position wins if it is
                        // its first or last occurrence, otherwise the first occurrence is
                        // selected. With history [A, B, A], tapping index 2 keeps 2, while typing
                        // A by hand with index -1 selects 0.
                        if (historyPhoneAdapter.getSelectedPhones().lastIndexOf(selectedPhoneNumber) == selectedHistoryIndex
                                || historyPhoneAdapter.getSelectedPhones().indexOf(selectedPhoneNumber) == selectedHistoryIndex) {
                            historyPhoneAdapter.onItemSelected(selectedHistoryIndex);
                        } else {
                            historyPhoneAdapter.onItemSelected(historyPhoneAdapter.getSelectedPhones().indexOf(selectedPhoneNumber));
                        }
                    } else {
                        // Text that matches no history entry drops the remembered position and
                        // clears the highlight.
                        selectedHistoryIndex = -1;
                        historyPhoneAdapter.clearSelection();
                    }
                }
            }
        });
    }

    /**
     * Returns this so the call can be chained where the fragment is created.
     */
    public PaymentConfirmLinkAjaV2Fragment setCallback(TelcoPurchaseCallback callback) {
        this.callback = callback;
        return this;
    }
}
