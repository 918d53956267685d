/*
 * Shows an order summary for a phone-number purchase and collects the buyer's phone number, an
 * email and, when gifting, a recipient number, then hands them to a PurchaseCallback.
 * onViewCreated fills the summary from the PurchaseModel in the arguments and builds the history
 * grid. It then asks SmartfrenContentPresenter for content. showContent replaces the prefix list
 * and, with valid credentials, starts a profile load whose identifiers may prefill the phone
 * field. Every phone edit rechecks the prefix and syncs the history selection, and
 * doConfirmPayment relies on that error state. Contact picking runs through permission and
 * activity-result request codes.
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

import topup.presenter.SmartfrenContentPresenter;
import topup.presenter.SmartfrenView;

import app.preference.Auth0Preference;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.data.remote.response.content.ContentResponse;
import id.co.obrolia.data.remote.response.profile.ProfileCiamResponse;
import id.co.obrolia.data.remote.response.transaction.inquiry.TransactionInquiryResponse;
import id.co.obrolia.helper.view.CredentialManager;
import id.co.obrolia.helper.view.ContactPickerHelper;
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

import app.telco.adapter.HistoryPhoneAdapter;

import purchase.callbacks.PurchaseCallback;

/**
 * The presenter reports back through the SmartfrenView callbacks (showContent, showProfile,
 * onFailure, onNetworkFailure). The history adapter gets this fragment as its callback, and
 * onProgress receives a tapped tile position.
 */
public class PaymentConfirmSmartfrenFragment extends BaseFragment implements SmartfrenView, ValueCallback {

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
     * Resolved by the view binding, and shown as the phone field's error when the prefix check
     * fails.
     */
    @BindString(R.string.purchase_message_not_smartfren_operator_code)
    String notSmartfrenOperatorCode;

    /**
     * Both are taken from the app component when the fragment instance is created. auth0Preference
     * supplies the access token for loadProfile, and credentialsManager decides whether a profile
     * is loaded at all.
     */
    private Auth0Preference auth0Preference = AppApplication.getAppComponent().getAuth0Preference();
    private SecureCredentialsManager credentialsManager = AppApplication.getAppComponent().getAuth0DataSource().getCredentialsManager();

    /**
     * A comma-separated prefix list in both leading-0 and +62 forms, used by the prefix check and
     * the profile match. showContent overwrites it with the first content entry's text, so this
     * default holds only until content arrives or when content loading fails.
     */
    private String smartfrenPrefixes = "0881,0882,0883,0884,0885,0886,0887,0888,0889,+62881,+62882,+62883,+62884,+62885,+62886,+62887,+62888,+62889";

    private SmartfrenContentPresenter presenter;
    private PurchaseCallback listener;
    private PurchaseModel purchaseModel;
    private CredentialManager progressDialog;
    private HistoryPhoneAdapter adapter;
    /**
     * Copied from the PurchaseModel in initView and read by initAdapter, which is why initAdapter
     * has to run after initView.
     */
    private TransactionInquiryResponse inquiryResponse;
    /**
     * Set by fetchProfile, so the failure callbacks request the profile at most once. showContent
     * does not check it.
     */
    private boolean profileRequested;
    /**
     * Index of the history tile last chosen through onProgress, or -1 when the typed number
     * matches none. The text watcher reads it so that a number listed twice stays on the tile the
     * user tapped.
     */
    private int selectedPosition = -1;

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_purchase_payment_confirm_phone_number_v2;
    }

    /**
     * Creates progressDialog only once. It must exist before the phone watcher fires, because the
     * watcher calls hasValidSession on it.
     */
    private void initProgressDialog(){
        if (this.progressDialog == null){
            this.progressDialog = new CredentialManager(getActivity());
        }
    }

    /**
     * Marks the profile as requested before the call, creates the presenter if needed, then asks
     * for the profile with a fixed fields argument and the stored access token. The answer arrives
     * in showProfile.
     */
    private void fetchProfile(){
        profileRequested = true;
        initPresenter();
        presenter.loadProfile("*,identifiers/*,application/*", auth0Preference.getAccessToken());
    }

    /**
     * Sets or clears the input layout error. doConfirmPayment refuses to submit while any error is
     * set, so this check gates confirming. A field that was never typed into or set keeps no
     * error.
     */
    private void validatePhoneNumber(String phoneNumber){
        if (PhoneNumberOperatorDetector.isThreeNumber(smartfrenPrefixes, phoneNumber.toString())){
            phoneNumberInputLayout.setError(null);
        }else{
            phoneNumberInputLayout.setError(notSmartfrenOperatorCode);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters here. initView reads the arguments and sets inquiryResponse before
        // initAdapter needs it, and the presenter must exist before loadContent starts the
        // content-then-profile chain.
        initProgressDialog();
        initView();
        initAdapter();
        initPresenter();
        presenter.loadContent();
    }

    /**
     * Builds the history grid only when inquiryResponse has a non-empty history. Otherwise adapter
     * stays null and the phone watcher skips its selection sync.
     */
    private void initAdapter(){
        if (inquiryResponse != null && inquiryResponse.getHistoryPhoneNumber() != null
                && !inquiryResponse.getHistoryPhoneNumber().isEmpty()) {
            if (adapter == null)
                adapter = new HistoryPhoneAdapter(requireContext(),this);

            // Two columns in a vertical grid.
            GridLayoutManager gridLayoutManager = RecyclerViewHelper.createVerticalGridLayoutManager(getContext(), 2, false);
            rvHistoryPhone.setLayoutManager(gridLayoutManager);
            rvHistoryPhone.setAdapter(adapter);

            List<HistoryPhoneNumberModel> items = new ArrayList<>();

            // Only the first four numbers from the history are shown
            List<String> strHistoryPhones = inquiryResponse.getHistoryPhoneNumber();
            // Example: six stored numbers give items for indices 0 to 3, while two stored numbers
            // give both.
            for (int i = 0; i < strHistoryPhones.size(); i++) {
                if (i >= 4) break;

                items.add(new HistoryPhoneNumberModel(strHistoryPhones.get(i)));
            }

            adapter.addAll(items);
        }
    }

    /**
     * Lazy creation lets onViewCreated and fetchProfile both call this without making a second
     * presenter.
     */
    private void initPresenter() {
        if (presenter == null)
            presenter = new SmartfrenContentPresenter(this);
    }

    /**
     * Calls listener.onReady first, then fills the summary from the serialized PurchaseModel
     * stored under "id.co.obrolia.extra_purchase". With no arguments or no model, the labels
     * stay unset and only the watcher is attached.
     */
    private void initView(){
        // onReady fires only if setListener ran before the view was created.
        if (listener != null)
            listener.onReady();

        if (getArguments() != null){
            purchaseModel = (PurchaseModel) getArguments().getSerializable("id.co.obrolia.extra_purchase");
            if (purchaseModel != null){
                productNameText.setText(purchaseModel.getProduct().getName());
                ImageLoader.loadUrl(getContext(), purchaseModel.getProduct().getImage(), productImage);
                productItemText.setText(purchaseModel.getProductItem().getName());
                accountEmailText.setText(purchaseModel.getGameEmailAccount());
                if (purchaseModel.getPaymentChannel().getDiscountAsDouble() > 0) {
                    productPriceText.setText(CurrencyFormatter.formatPriceLong(purchaseModel.getPaymentChannel().getPaymentChannelPrice()));
                } else {
                    productPriceText.setText(CurrencyFormatter.formatPriceLong(purchaseModel.getPaymentChannel().getPaymentChannelPrice()));
                }

                // The total repeats the formatted channel price, but its section is hidden.
                totalPriceText.setText(productPriceText.getText());
                totalPriceLayout.setVisibility(View.GONE);

                String accountId = purchaseModel.getGameIdAccount();

                // Example: id "123" with server "45" shows "123 - 45"; an empty server id shows
                // just "123".
                if (StringUtils.isNotEmpty(purchaseModel.getGameServerId())) {
                    accountId += " - " + purchaseModel.getGameServerId();
                }

                accountIdText.setText(accountId);

                // Vouchers hide the non-voucher block and show the voucher block only when a game
                // email exists. Other products show only the non-voucher block.
                if (purchaseModel.getProduct().isVoucher()) {
                    productDetailNonVoucherView.setVisibility(View.GONE);
                    if (StringUtils.isNotEmpty(purchaseModel.getGameEmailAccount())){
                        productDetailVoucherView.setVisibility(View.VISIBLE);
                    }else{
                        productDetailVoucherView.setVisibility(View.GONE);
                    }
                }else{
                    productDetailVoucherView.setVisibility(View.GONE);
                    productDetailNonVoucherView.setVisibility(View.VISIBLE);
                }

                // The username is parsed as HTML before it is displayed.
                if (purchaseModel.getInquiryResponse() != null && purchaseModel.getInquiryResponse().getUsernameGame() != null) {
                    accountUsernameText.setText(TextSpanHelper.parseHtml(purchaseModel.getInquiryResponse().getUsernameGame()));
                }

                if (purchaseModel.getInquiryResponse() != null){
                    inquiryResponse = purchaseModel.getInquiryResponse();
                }

                if (StringUtils.isNotEmpty(purchaseModel.getPaymentEmail())){
                    emailField.setText(purchaseModel.getPaymentEmail());
                }

                // The hint changes only when an email is required (a tournament invoice or a
                // voucher). A gifted voucher gets the gift label, the same label doConfirmPayment
                // validates with.
                if ((purchaseModel.getTournamentInvoice() != null) || purchaseModel.getProduct().isVoucher()){
                    if (purchaseModel.getProduct().isVoucher() && purchaseModel.isFlagGifting()){
                        emailInputLayout.setHint(ContentHelper.getTranslation("purchase_label_email_gift"));
                    }else{
                        emailInputLayout.setHint(ContentHelper.getTranslation("purchase_label_email"));
                    }
                }

                // The recipient inputs appear only for gifts, and nothing in this method hides
                // them again.
                if (purchaseModel.isFlagGifting()) {
                    contactGiftInputGroup.setVisibility(View.VISIBLE);
                }
            }
        }

        // Only afterTextChanged acts. It runs on typing and on every setText, including the fills
        // from contacts, the profile and the history.
        phoneNumberField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String phoneNumberText = editable.toString();
                validatePhoneNumber(phoneNumberText);

                // With no history there is nothing to sync, though the validation above has
                // already run.
                if (adapter == null) {
                    return;
                }

                // The selection sync is skipped unless progressDialog.hasValidSession() is true.
                if (!progressDialog.hasValidSession()) {
                    return;
                }

                // Keep the history list selection in sync with the typed number
                if (adapter.getSelectedPhones() != null && adapter.getSelectedPhones().contains(phoneNumberText)){
                    // Picks the first matching tile unless either the first or the last match
                    // equals selectedPosition. Example: with phones [A, B, A], selectedPosition 2
                    // and text A, lastIndexOf is 2, so tile 2 stays selected. With
                    // selectedPosition -1, tile 0 is chosen.
                    if (adapter.getSelectedPhones().lastIndexOf(phoneNumberText) != selectedPosition &&
                            adapter.getSelectedPhones().indexOf(phoneNumberText) != selectedPosition){
                        adapter.onItemSelected(adapter.getSelectedPhones().indexOf(phoneNumberText));
                    }else{
                        adapter.onItemSelected(selectedPosition);
                    }
                }else{
                    // A number that is not in the list clears the selection and forgets the tapped
                    // position.
                    selectedPosition = -1;
                    adapter.clearSelection();
                }
            }
        });
    }

    @Override
    public void showProfile(ProfileCiamResponse response) {
        // Matches the profile identifiers against the current prefix list. Setting the text runs
        // the watcher, which validates the number and syncs the history.
        String matchedPrefix = PhoneNumberOperatorDetector.findSmartfrenIdentifier(smartfrenPrefixes, response.getIdentifiers());
        if (matchedPrefix != null) {
            phoneNumberField.setText(matchedPrefix);
        }
    }

    @Override
    public void showContent(ContentResponse response) {
        // Only the first content entry counts. A null or empty response keeps the current
        // prefixes.
        if (response != null && response.getData() != null && !response.getData().isEmpty()) {
            ContentResponse.Content content = response.getData().get(0);
            if (content != null) {
                smartfrenPrefixes = content.getContents();
            }
        }

        // The profile loads after the content, so its identifiers are matched against the updated
        // prefixes.
        if (credentialsManager.hasValidCredentials()) {
            fetchProfile();
        }
    }

    @OnClick({R.id.button_choose_contact, R.id.button_choose_contact_gift})
    public void chooseContact(ImageView imageView){
        // The click does nothing while the fragment has no context.
        if (getContext() != null){
            // Request codes: 10/100 for the own number, 11/101 for the gift number
            if (PermissionHelper.hasPermission(getContext(), Manifest.permission.READ_CONTACTS)) {
                if (imageView.getId() == R.id.button_choose_contact)
                    startActivityForResult(ContactPickerHelper.createPickContactIntent(), 10);
                else if (imageView.getId() == R.id.button_choose_contact_gift)
                    startActivityForResult(ContactPickerHelper.createPickContactIntent(), 11);
            }else {
                if (imageView.getId() == R.id.button_choose_contact)
                    PermissionHelper.requestFragmentPermissions(getActivity(), this, 100, Manifest.permission.READ_CONTACTS);
                else if (imageView.getId() == R.id.button_choose_contact_gift)
                    PermissionHelper.requestFragmentPermissions(getActivity(), this, 101, Manifest.permission.READ_CONTACTS);
            }
        }
    }

    @OnClick(R.id.button_confirm)
    public void doConfirmPayment(){
        if (listener != null){

            // Nothing happens without a listener. The phone number must have 10 to 15 characters
            // and no prefix error before the email checks run.
            String phoneNumberFieldText = phoneNumberField.getText().toString();
            String emailFieldText = emailField.getText().toString();

            boolean validPhoneNumber = FieldValidator.validatePhoneNumberByResId(getContext(), R.string.field_label_phone_number, phoneNumberFieldText, 10, 15);

            if (validPhoneNumber && phoneNumberInputLayout.getError() == null){
                // validEmail accepts any non-empty valid email. validRequiredEmail runs the
                // validator even on an empty field whenever a tournament invoice or a voucher
                // makes the email required.
                boolean validEmail = emailFieldText.length() > 0
                        && FieldValidator.validateEmailByResId(getContext(), (purchaseModel.getProduct().isVoucher() && purchaseModel.isFlagGifting()) ? R.string.purchase_label_email_gift : R.string.field_label_email, emailFieldText);

                boolean validRequiredEmail = (purchaseModel.getTournamentInvoice() != null || purchaseModel.getProduct().isVoucher())
                        && FieldValidator.validateEmailByResId(getContext(), (purchaseModel.getProduct().isVoucher() && purchaseModel.isFlagGifting()) ? R.string.purchase_label_email_gift : R.string.field_label_email, emailFieldText);

                // An empty email is accepted unless it is required or the product is a gifted voucher
                boolean emailNotNeeded = emailFieldText.length() == 0 && purchaseModel.getTournamentInvoice() == null
                        && (!purchaseModel.isFlagGifting() || (purchaseModel.isFlagGifting() && !purchaseModel.getProduct().isVoucher()));

                // Example: a non-voucher gift with no invoice and an empty email passes through
                // emailNotNeeded. A gifted voucher with an empty email passes only if the
                // validator accepts the empty text.
                if (validEmail || validRequiredEmail || emailNotNeeded) {
                    boolean validPhoneNumberGift = true;

                    // The recipient number is checked only for gifts. Otherwise the gift field is
                    // still passed with whatever text it holds.
                    if (purchaseModel.isFlagGifting()) {
                        validPhoneNumberGift = FieldValidator.validatePhoneNumberByResId(getContext(), R.string.field_label_phone_number_gift, phoneNumberGiftField.getText().toString(), 10, 15);
                    }

                    if (validPhoneNumberGift) {
                        listener.onOrderSubmitted(phoneNumberFieldText, emailFieldText, phoneNumberGiftField.getText().toString());
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are used. An empty picked number clears the field, and setting
        // the own-number field reruns the watcher.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK){
            String phoneNumber = ContactPickerHelper.getPhoneNumberFromIntent(getContext(), data);
            if (StringUtils.isNotEmpty(phoneNumber)){
                phoneNumberField.setText(phoneNumber);
            }else{
                phoneNumberField.setText("");
            }
        }else if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            String phoneNumber = ContactPickerHelper.getPhoneNumberFromIntent(getContext(), data);
            if (StringUtils.isNotEmpty(phoneNumber)){
                phoneNumberGiftField.setText(phoneNumber);
            } else {
                phoneNumberGiftField.setText("");
            }
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null){
            presenter.clearDisposables();
        }
        super.onDestroy();
    }

    @Override
    public void onFailure(String message) {
        // A failure still leads to a profile load when credentialsManager.c() is true and no profile
        // was asked for yet, keeping whatever prefix list is current.
        if (credentialsManager.hasValidCredentials() && !profileRequested) {
            fetchProfile();
        }
    }

    @Override
    public void onNetworkFailure(String message, boolean isNeedBack) {
        // Same rule as onFailure: a network error falls back to a single profile load that uses
        // the current prefixes.
        if (credentialsManager.hasValidCredentials() && !profileRequested) {
            fetchProfile();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Maps permission codes back to picker codes: 100 to 10 for the own number and 101 to 11
        // for the gift number. A denied or empty result does nothing.
        if (requestCode == 100){
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)){
                startActivityForResult(ContactPickerHelper.createPickContactIntent(), 10);
            }
        }else if (requestCode == 101){
            if ((grantResults.length > 0) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(ContactPickerHelper.createPickContactIntent(), 11);
            }
        }
    }

    /**
     * Returns this so the call can be chained. It must be called before the view is created for
     * initView to call onReady.
     */
    public PaymentConfirmSmartfrenFragment setListener(PurchaseCallback listener) {
        this.listener = listener;
        return this;
    }

    public void onInquiryResponse(TransactionInquiryResponse response) {
    }

    @Override
    public void onProgress(int position) {
        // selectedPosition is set before setText, so the watcher that setText triggers keeps this
        // tile selected even when its number appears twice in the list.
        selectedPosition = position;
        phoneNumberField.setText(adapter.getContents().get(position).getNumber());
    }
}
