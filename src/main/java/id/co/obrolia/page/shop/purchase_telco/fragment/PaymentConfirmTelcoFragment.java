/*
 * Runs the confirmation step of a telco purchase. It reads a PurchaseTelcoModel from the
 * arguments, shows the inquiry's product, item, price and number, takes a payment phone number and
 * an optional email, and asks the presenter for an OTP. onViewCreated must call initArgs before
 * initView, because initView reads purchaseModel and inquiryResponse. Up to four past numbers
 * appear as a two-column grid of chips: tapping a chip calls onProgress, which fills the field,
 * and a text watcher keeps the chip selection matched to what is typed. On success, showOtpSent
 * copies the entered data into the model and passes it to the listener.
 */
package id.co.obrolia.page.shop.purchase_telco.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.shop.telco.ValueCallback;
import app.shop.telco.PurchaseTelcoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import topup.presenter.OtpRequestPresenter;
import topup.presenter.OtpView2;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.constants.PaymentMethod;
import id.co.obrolia.data.remote.response.transaction.inquiry.TransactionTelcoInquiryResponse;
import id.co.obrolia.helper.view.PermissionHelper;
import id.co.obrolia.helper.view.ContactPickerHelper;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.helper.view.CredentialManager;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.helper.view.FieldValidator;
import id.co.obrolia.helper.view.PhoneNumberHelper;
import id.co.obrolia.helper.view.PhoneNumberOperatorDetector;
import id.co.obrolia.page.shop.purchase_telco.model.HistoryPhoneNumberModel;
import id.co.obrolia.page.shop.purchase_telco.model.PurchaseTelcoModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import app.telco.adapter.HistoryPhoneAdapter;

import app.preference.Auth0Preference;

public class PaymentConfirmTelcoFragment extends BaseFragment implements ValueCallback, OtpView2 {

    /**
     * The two request-code pairs keep the payer and gift flows apart, so each result or permission
     * answer fills the right field.
     */
    private static final int PICK_CONTACT_REQUEST = 10;
    private static final int PICK_CONTACT_REQUEST_PHONE_GIFT = 11;
    private static final int PICK_CONTACT_PERMISSION = 100;
    private static final int PICK_CONTACT_PERMISSION_PHONE_GIFT = 101;

    /**
     * Created lazily in initPermissionChecker; its hasValidSession result gates both the prefill
     * and the history-chip sync.
     */
    private CredentialManager permissionChecker;
    // Telkomsel operator prefixes, local and international form
    private String telcoPrefixes = "0811,0812,0813,0821,0822,0823,0852,0851,0853,+62811,+62812,+62813,+62821,+62822,+62823,+62852,+62851,+62853";

    /**
     * Resolved from the app component when the fragment instance is constructed.
     */
    private Auth0Preference userSession = AppApplication.getAppComponent().getAuth0Preference();

    @BindView(R.id.image_product)
    CircleImageView productImage;

    @BindView(R.id.list_history_phone)
    RecyclerView rvHistoryPhone;

    @BindView(R.id.constraintLayout0)
    ConstraintLayout viewPurchaseId;

    @BindView(R.id.constraintLayout6)
    ConstraintLayout viewPayment;

    @BindView(R.id.text_product_name)
    TextView textProductName;

    @BindView(R.id.text_product_item)
    TextView textProductItem;

    @BindView(R.id.text_product_price)
    TextView textProductPrice;

    @BindView(R.id.text_product_telkomsel_number)
    TextView textProductTelkomselNumber;

    @BindView(R.id.input_phone_number)
    TextInputLayout phoneInputLayout;

    @BindView(R.id.field_phone_number)
    EditText phoneNumberField;

    @BindView(R.id.input_phone_number_gift)
    TextInputLayout phoneNumberGiftInput;

    @BindView(R.id.field_phone_number_gift)
    EditText phoneNumberGiftField;

    @BindView(R.id.group_input_contact_gift)
    Group contactGiftInputGroup;

    @BindView(R.id.field_email)
    EditText emailField;

    @BindView(R.id.layout_total_price_section)
    ConstraintLayout totalPriceLayout;

    @BindView(R.id.tv_total_price)
    TextView totalPriceText;

    @BindView(R.id.view_product_detail)
    LinearLayout productDetailContainer;

    private PurchaseTelcoModel purchaseModel;
    private TransactionTelcoInquiryResponse inquiryResponse;
    private OtpRequestPresenter presenter;
    private PurchaseTelcoView listener;
    private HistoryPhoneAdapter historyAdapter;

    /**
     * Holds the index of the chip last chosen through onProgress, or -1 for none. The text watcher
     * uses it to choose between chips that hold the same number.
     */
    private int selectedHistoryPosition = -1;

    /**
     * Only with a valid session: fills the field with the stored number, or an empty string, and
     * builds the history chips.
     */
    private void prefillPhoneNumber() {
        if (permissionChecker.hasValidSession()) {
            String phone = StringUtils.isNotEmpty(userSession.getPhoneNumber()) ? userSession.getPhoneNumber() : "";
            phoneNumberField.setText(phone);
            initAdapter();
        }
    }

    private void initPermissionChecker() {
        if (permissionChecker == null) {
            permissionChecker = new CredentialManager(getActivity());
        }
    }

    /**
     * Adds one extra row to the product detail container when the inquiry carries a reward. The
     * row is inflated with attachToRoot false and then added explicitly.
     */
    private void addFreeVoucherView() {
        if(inquiryResponse.isHaveReward()){
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View freeVoucherItem = inflater.inflate(R.layout.component_next_level_product_telco_inquiry, productDetailContainer, false);
            TextView textProductFreeVoucher = freeVoucherItem.findViewById(R.id.text_product_free_voucher);
            textProductFreeVoucher.setText(inquiryResponse.getRewardName());
            productDetailContainer.addView(freeVoucherItem);
        }
    }

    /**
     * Only the TELKOMSEL payment method checks the number against the prefix list, where null
     * clears a previous error; other methods leave any existing error in place.
     */
    private void validatePhoneOperator(String phone) {
        switch (purchaseModel.getPaymentChannel().getPaymentMethod()) {
            case TELKOMSEL:
                if (PhoneNumberOperatorDetector.isTelkomselNumber(telcoPrefixes, phone)) {
                    phoneInputLayout.setError(null);
                } else {
                    phoneInputLayout.setError(ContentHelper.getTranslation("purchase_message_not_telkomsel_operator_code"));
                }
                break;
            default:
                break;
        }
    }

    private void addPhoneTextWatcher() {
        phoneNumberField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including programmatic setText calls: it revalidates the
                // operator and then, if chips exist and the session is valid, syncs the
                // highlighted chip.
                String phoneNumber = s.toString();
                validatePhoneOperator(phoneNumber);
                if (historyAdapter != null && permissionChecker.hasValidSession()) {
                    if (historyAdapter.getSelectedPhones() != null && historyAdapter.getSelectedPhones().contains(phoneNumber)) {
                        int lastIndex = historyAdapter.getSelectedPhones().lastIndexOf(phoneNumber);
                        int firstIndex = historyAdapter.getSelectedPhones().indexOf(phoneNumber);
                        // Keeps the tapped chip when it is the first or last copy of the number,
                        // otherwise selects the first copy. For history [A, B, A] with index 2
                        // tapped, lastIndex is 2, so chip 2 stays selected instead of jumping to
                        // 0.
                        if (lastIndex == selectedHistoryPosition || firstIndex == selectedHistoryPosition) {
                            historyAdapter.onItemSelected(selectedHistoryPosition);
                        } else {
                            historyAdapter.onItemSelected(historyAdapter.getSelectedPhones().indexOf(phoneNumber));
                        }
                    } else {
                        // A number not found in the history forgets the tapped position and
                        // removes the highlight.
                        selectedHistoryPosition = -1;
                        historyAdapter.clearSelection();
                    }
                }
            }
        });
    }

    /**
     * Runs only when the history list is non-empty. The adapter is reused if it exists, but the
     * layout manager and adapter are set again each time. Only indices 0 to 3 are added, so 6
     * numbers yield 4 chips.
     */
    private void initAdapter() {
        if (inquiryResponse.getHistoryPhoneNumber() != null && !inquiryResponse.getHistoryPhoneNumber().isEmpty()) {
            if (historyAdapter == null) {
                historyAdapter = new HistoryPhoneAdapter(requireContext(), this);
            }
            GridLayoutManager manager = RecyclerViewHelper.createVerticalGridLayoutManager(getContext(), 2, false);
            rvHistoryPhone.setLayoutManager(manager);
            rvHistoryPhone.setAdapter(historyAdapter);
            List<HistoryPhoneNumberModel> historyPhoneNumberModelList = new ArrayList<>();
            List<String> strings = inquiryResponse.getHistoryPhoneNumber();
            for (int i = 0; i < strings.size(); i++) {
                if (i < 4) {
                    historyPhoneNumberModelList.add(new HistoryPhoneNumberModel(strings.get(i)));
                }
            }
            historyAdapter.addAll(historyPhoneNumberModelList);
        }
    }

    private void initArgs() {
        if (getArguments() != null) {
            // Reads the serialized model; when it is absent, inquiryResponse stays null.
            purchaseModel = (PurchaseTelcoModel) getArguments().getSerializable("id.co.obrolia.extra_purchase");
            if (purchaseModel != null) {
                inquiryResponse = purchaseModel.getInquiryResponse();
            }
        }
    }

    /**
     * The fragment itself is passed as the OtpView2 that receives the presenter's results.
     */
    private void initPresenter() {
        if (presenter == null) {
            presenter = new OtpRequestPresenter(this);
        }
    }

    private void initView() {
        if (listener != null) {
            listener.hideLoading();
        }

        // Both sections stay hidden on this step.
        viewPurchaseId.setVisibility(View.GONE);
        viewPayment.setVisibility(View.GONE);

        if (inquiryResponse != null) {
            // Copies the inquiry id into the model so the later purchase step carries it.
            purchaseModel.setInquiryId(inquiryResponse.getInquiryId());
            ImageLoader.loadUrl(getContext(), inquiryResponse.getProduct().getImageGame(), productImage);
            textProductName.setText(inquiryResponse.getProduct().getName());
            textProductItem.setText(inquiryResponse.getItem().getName());
            textProductPrice.setText(String.valueOf(inquiryResponse.getTotalPrice()));
            textProductTelkomselNumber.setText(inquiryResponse.getPhoneNumberTelco());
            // The total price mirrors the product price text, but its section is hidden.
            totalPriceText.setText(textProductPrice.getText());
            totalPriceLayout.setVisibility(View.GONE);
            // The prefill runs before the watcher is attached, so the prefilled number is neither
            // validated nor synced until the next edit.
            prefillPhoneNumber();
            addPhoneTextWatcher();
        }

        // A personalized offer fixes the phone to the model's number and disables the field. The
        // watcher is already attached, so this setText does trigger operator validation.
        if (purchaseModel.isPersonalizedOffer()) {
            phoneNumberField.setText(purchaseModel.getPaymentPhoneNumber());
            phoneNumberField.setEnabled(false);
            phoneNumberField.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_69707e));
        }

        if(purchaseModel.isFlagGifting() && purchaseModel.getPaymentChannel().getPaymentMethod() == PaymentMethod.TELKOMSEL){
            contactGiftInputGroup.setVisibility(View.GONE);
        }
        addFreeVoucherView();
    }

    @Override
    public void showOtpSent(String requestId, String mobileNumber) {
        phoneInputLayout.setError(null);
        purchaseModel.setReqId(requestId);
        purchaseModel.setPaymentPhoneNumber(mobileNumber);
        purchaseModel.setPaymentEmail(emailField.getText().toString());
        if(purchaseModel.isFlagGifting() && purchaseModel.getPaymentChannel().getPaymentMethod() == PaymentMethod.TELKOMSEL){
            String phoneNumberGift = phoneNumberGiftField.getText().toString();
            purchaseModel.setPhoneNumberGift(phoneNumberGift);
        }
        listener.showPurchaseDetail(purchaseModel);
    }

    @Override
    public void showError(String message) {
        // Presenter errors appear under the phone input.
        phoneInputLayout.setError(message);
    }

    @OnClick({R.id.button_choose_contact, R.id.button_choose_contact_gift})
    public void chooseContact(ImageView view) {
        // Does nothing when the fragment has no context. Both buttons share this handler and are
        // told apart by view id. Without READ_CONTACTS permission, it requests the permission
        // under the matching code, and onRequestPermissionsResult then opens the picker.
        if (getContext() != null) {
            if (view.getId() == R.id.button_choose_contact) {
                if (PermissionHelper.hasPermission(getContext(), Manifest.permission.READ_CONTACTS)) {
                    Intent intent = ContactPickerHelper.createPickContactIntent();
                    startActivityForResult(intent, PICK_CONTACT_REQUEST);
                } else {
                    PermissionHelper.requestFragmentPermissions(getActivity(), this, PICK_CONTACT_PERMISSION, Manifest.permission.READ_CONTACTS);
                }
            } else if (view.getId() == R.id.button_choose_contact_gift) {
                if (PermissionHelper.hasPermission(getContext(), Manifest.permission.READ_CONTACTS)) {
                    Intent intent = ContactPickerHelper.createPickContactIntent();
                    startActivityForResult(intent, PICK_CONTACT_REQUEST_PHONE_GIFT);
                } else {
                    PermissionHelper.requestFragmentPermissions(getActivity(), this, PICK_CONTACT_PERMISSION_PHONE_GIFT, Manifest.permission.READ_CONTACTS);
                }
            }
        }
    }

    @OnClick(R.id.button_confirm)
    public void doConfirmRequestOtp() {
        String phoneNumber = phoneNumberField.getText().toString();
        String email = emailField.getText().toString();

        // The phone must be 10 to 15 characters long, and the field itself must also carry no
        // error.
        boolean validPhone = FieldValidator.validatePhoneNumberByResId(getContext(), R.string.field_label_phone_number, phoneNumber, 10, 15);
        validPhone &= (phoneNumberField.getError() == null);

        boolean validEmail = true;


        if (purchaseModel.isFlagGifting() && purchaseModel.getPaymentChannel().getPaymentMethod() == PaymentMethod.TELKOMSEL) {
            phoneNumberGiftField.getText().toString();
        }

        // The email is validated only when it is non-empty, so a blank email is accepted.
        if (!email.isEmpty()) {
            validEmail = FieldValidator.validateEmailByResId(getContext(), R.string.field_label_email, email);
        }


        if (validPhone && validEmail) {
            // The number is converted to international form before the request; the answer arrives
            // through showOtpSent or showError.
            String formattedPhone = PhoneNumberHelper.toInternationalNumber(phoneNumber);
            presenter.requestOtp(inquiryResponse.getInquiryId(), formattedPhone);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only RESULT_OK is handled, so a cancelled picker leaves the field unchanged; a contact
        // with no number empties the field. Setting the payer field also fires the text watcher.
        if (requestCode == PICK_CONTACT_REQUEST && resultCode == Activity.RESULT_OK) {
            String phoneNumber = ContactPickerHelper.getPhoneNumberFromIntent(getContext(), data);
            if (StringUtils.isNotEmpty(phoneNumber)) {
                phoneNumberField.setText(phoneNumber);
            } else {
                phoneNumberField.setText("");
            }
        } else if (requestCode == PICK_CONTACT_REQUEST_PHONE_GIFT && resultCode == Activity.RESULT_OK) {
            String phoneNumberGift = ContactPickerHelper.getPhoneNumberFromIntent(getContext(), data);
            if (StringUtils.isNotEmpty(phoneNumberGift)) {
                phoneNumberGiftField.setText(phoneNumberGift);
            } else {
                phoneNumberGiftField.setText("");
            }
        }
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        // Hides the share action on this screen, when the menu has one.
        MenuItem actionShare = menu.findItem(R.id.navigation_share);
        if (actionShare != null) {
            actionShare.setVisible(false);
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first grant result is checked; a denial opens nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && requestCode == PICK_CONTACT_PERMISSION) {
            Intent intent = ContactPickerHelper.createPickContactIntent();
            startActivityForResult(intent, PICK_CONTACT_REQUEST);
        } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && requestCode == PICK_CONTACT_PERMISSION_PHONE_GIFT) {
            Intent intent = ContactPickerHelper.createPickContactIntent();
            startActivityForResult(intent, PICK_CONTACT_REQUEST_PHONE_GIFT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Lets onPrepareOptionsMenu run for this fragment.
        setHasOptionsMenu(true);

        initPermissionChecker();
        initArgs();
        initView();
        initPresenter();
    }

    @Override
    protected int getContentViewResource() {
        // The layout the base fragment inflates for this screen.
        return R.layout.fragment_purchase_telco_payment_confirm_v2;
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public PaymentConfirmTelcoFragment withListener(PurchaseTelcoView listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onProgress(int position) {
        // The position is recorded before setText because setText fires the watcher, which then
        // finds this position and keeps the tapped chip selected.
        selectedHistoryPosition = position;
        phoneNumberField.setText(((HistoryPhoneNumberModel) historyAdapter.getContents().get(position)).getNumber());
    }
}
