package id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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

import topup.presenter.TelkomselInquiryPresenter;
import topup.presenter.TelkomselView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseConfig;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.constants.PaymentMethod;
import id.co.obrolia.constants.ToastType;
import id.co.obrolia.data.remote.response.content.ContentResponse;
import id.co.obrolia.data.remote.response.product.PaymentMethodResponse;
import id.co.obrolia.data.remote.response.profile.IdentifierV2Response;
import id.co.obrolia.data.remote.response.profile.ProfileCiamResponse;
import id.co.obrolia.data.remote.response.transaction.inquiry.TransactionInquiryResponse;
import id.co.obrolia.helper.view.ContactPickerHelper;
import id.co.obrolia.helper.view.ConnectionChecker;
import id.co.obrolia.helper.view.CredentialManager;
import id.co.obrolia.helper.view.CurrencyFormatter;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.helper.view.FieldValidator;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.PermissionHelper;
import id.co.obrolia.helper.view.PhoneNumberHelper;
import id.co.obrolia.helper.view.PhoneNumberOperatorDetector;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.helper.view.TextSpanHelper;
import id.co.obrolia.page.shop.purchase.model.PurchaseModel;
import id.co.obrolia.page.shop.purchase_telco.model.HistoryPhoneNumberModel;

import app.preference.Auth0Preference;
import app.preference.AppPreference;
import app.common.toast.ToastHelper;
import app.telco.adapter.HistoryPhoneAdapter;
import purchase.callbacks.PurchaseCallback;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

// Fragment untuk konfirmasi pembayaran pulsa Telkomsel — user masukkan nomor telepon dan konfirmasi via OTP/PIN/SMS
// Mendukung cek apakah nomor adalah nomor Telkomsel, riwayat nomor telepon, dan inquiry transaksi
public class PaymentConfirmTelkomselFragment extends BaseFragment implements TelkomselView, ValueCallback {

    // Tombol konfirmasi dengan OTP
    @BindView(R.id.button_confirm_via_otp)
    Button confirmOtpButton;
    // Tombol konfirmasi via SMS
    @BindView(R.id.button_confirm_via_sms)
    Button confirmSmsButton;
    @BindView(R.id.img_product_detail)
    CircleImageView productImage;
    // Input field nomor telepon
    @BindView(R.id.edit_text_phone_number)
    EditText phoneNumberField;
    // Input field nomor telepon penerima hadiah
    @BindView(R.id.edit_text_recipient_phone)
    EditText phoneNumberGiftField;
    // Popup konfirmasi pembayaran
    @BindView(R.id.layout_message_status)
    View confirmPaymentView;
    // Input field email pembayaran
    @BindView(R.id.edit_text_email)
    EditText emailField;
    // Wrapper TextInputLayout untuk field telepon (dengan validasi error)
    @BindView(R.id.text_input_layout_phone_number)
    TextInputLayout phoneNumberInputLayout;
    // Wrapper TextInputLayout untuk field telepon hadiah
    @BindView(R.id.text_input_layout_recipient_phone)
    TextInputLayout phoneNumberGiftInputLayout;
    // Wrapper TextInputLayout untuk field email
    @BindView(R.id.text_input_layout_email)
    TextInputLayout emailInputLayout;
    // TextView tampilkan nama produk
    @BindView(R.id.text_product_name)
    TextView productNameText;
    // TextView tampilkan nominal/item produk
    @BindView(R.id.text_product_detail_item)
    TextView productItemText;
    // TextView tampilkan harga produk
    @BindView(R.id.text_product_detail_price)
    TextView productPriceText;
    // TextView tampilkan total harga
    @BindView(R.id.text_product_detail_total_price)
    TextView totalPriceText;
    // Layout total harga (digunakan untuk mengatur visibilitas)
    @BindView(R.id.layout_total_price)
    ConstraintLayout totalPriceLayout;
    @BindView(R.id.text_email)
    TextView accountEmailText;
    @BindView(R.id.text_user_id_game_account)
    TextView accountIdText;
    @BindView(R.id.text_username_game_account)
    TextView accountUsernameText;
    // Group antarmuka untuk fitur hadiah/gift berdasarkan nomor telepon
    @BindView(R.id.contact_gift_input_group)
    Group contactGiftInputGroup;
    @BindView(R.id.recycler_view_phone)
    RecyclerView rvHistoryPhone;
    /**
     * Error text put on the phone layout by validatePhoneNumber. doConfirmPayment treats any error
     * there as an invalid number.
     */
    @BindString(R.string.message_phone_not_telkomsel)
    String notTelkomselOperatorCode;
    @BindView(R.id.include_product_detail_non_voucher)
    View productDetailNonVoucherView;
    @BindView(R.id.include_product_detail_voucher)
    View productDetailVoucherView;
    /**
     * Created in ensureLoadingDialog. The TextWatcher calls isEnabled on it without a null check.
     */
    private CredentialManager loadingDialog;
    private PurchaseCallback listener; // callback ke activity
    private TelkomselInquiryPresenter presenter; // presenter untuk inquiry + ambil profil dari API
    private HistoryPhoneAdapter historyAdapter;
    /**
     * These fields read the app component when the fragment is constructed, so that component must
     * be ready before any instance is created.
     */
    private Auth0Preference appConfig = AppApplication.getAppComponent().getAuth0Preference();
    private SecureCredentialsManager authStorage = AppApplication.getAppComponent().getAuth0DataSource().getCredentialsManager();
    private AppPreference userSession = AppApplication.getAppComponent().getAppPreference();
    private TransactionInquiryResponse inquiry; // hasil inquiry metode SMS/OTP
    // Channel OTP Telkomsel dari API
    private PaymentMethodResponse.PaymentChannel otpChannel;
    // Channel SMS Telkomsel dari API
    private PaymentMethodResponse.PaymentChannel smsChannel;
    // Channel PIN Telkomsel dari API
    private PaymentMethodResponse.PaymentChannel pinChannel;
    private PurchaseModel purchaseModel; // model data pembelian yang sedang diproses
    private List<IdentifierV2Response> identifiers = new ArrayList<>(); // daftar identifier user (nomor HP dll)
    private TransactionInquiryResponse historyInquiry; // inquiry yang berisi riwayat nomor telepon
    /**
     * Set only by onProgress, and reset to -1 by the TextWatcher when the typed number is not in
     * the history.
     */
    private int selectedHistoryIndex = -1; // index riwayat yang sedang dipilih; -1 = belum ada
    private TransactionInquiryResponse otpInquiry; // inquiry khusus untuk PIN Telkomsel
    private boolean isPaymentPending = false; // flag: apakah pembayaran diproses lewat alur PIN
    private boolean profileRequested = false;
    // Prefix nomor yang termasuk operator Telkomsel
    private String operatorPrefixes = "0811,0812,0813,0821,0822,0823,0852,0851,0853,+62811,+62812,+62813,+62821,+62822,+62823,+62852,+62851,+62853";
    private TransactionInquiryResponse lastInquiry;

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_purchase_payment_confirm_phone_number_v2;
    }

    // Set channel PIN Telkomsel
    public PaymentConfirmTelkomselFragment setPinChannel(PaymentMethodResponse.PaymentChannel paymentChannelPin) {
        // These setters return this so they can be chained. They must run before view creation for
        // initView to see the channels.
        this.pinChannel = paymentChannelPin;
        return this;
    }

    // Set channel SMS Telkomsel
    public PaymentConfirmTelkomselFragment setSmsChannel(PaymentMethodResponse.PaymentChannel paymentChannelSMS) {
        this.smsChannel = paymentChannelSMS;
        return this;
    }

    // Set channel OTP Telkomsel
    public PaymentConfirmTelkomselFragment setOtpChannel(PaymentMethodResponse.PaymentChannel paymentChannelOTP) {
        this.otpChannel = paymentChannelOTP;
        return this;
    }

    // Set hasil inquiry yang sudah ada
    public void setInquiry(TransactionInquiryResponse inquiry) {
        // Overwritten in initView when the purchase model carries an inquiry.
        this.inquiry = inquiry;
    }

    // Pasang listener ke PurchaseCallback untuk komunikasi dengan activity
    public PaymentConfirmTelkomselFragment setListener(PurchaseCallback listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Order matters here. The loading dialog must exist before any text change reaches the
     * TextWatcher, which calls it without a null check. initView must run before initAdapter
     * because initView copies the inquiry into historyInquiry. While historyInquiry is null,
     * initAdapter returns without building the list.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ensureLoadingDialog();
        initView();
        initAdapter();
        initPresenter();
        presenter.loadContent();
    }

    /**
     * Codes 10 (main number) and 11 (gift number) must match those used in chooseContact and
     * onRequestPermissionsResult. An empty pick clears the field. Setting text on phoneNumberField
     * reruns validation and history highlighting; the gift field has no watcher.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Tangani hasil dari contact picker (untuk nomor telepon utama)
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            String phoneNumber = ContactPickerHelper.getPhoneNumberFromIntent(getContext(), data);
            if (StringUtils.isNotEmpty(phoneNumber)) {
                this.phoneNumberField.setText(phoneNumber);
            } else {
                this.phoneNumberField.setText("");
            }
        }
        // Tangani hasil dari contact picker (untuk nomor telepon hadiah/gift)
        else if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            String phoneNumber = ContactPickerHelper.getPhoneNumberFromIntent(getContext(), data);
            if (StringUtils.isNotEmpty(phoneNumber)) {
                this.phoneNumberGiftField.setText(phoneNumber);
            } else {
                this.phoneNumberGiftField.setText("");
            }
        }
    }

    /**
     * Whatever failed, operatorPrefixes keeps its current value, and the profile load still runs
     * when c() holds and no profile was requested yet.
     */
    @Override
    public void onFailure(String message) {
        // Kalau gagal, tetap muat profil jika sudah login
        if (!profileRequested && authStorage.hasValidCredentials()) {
            loadContent();
        }
    }

    @Override
    public void onNetworkFailure(String message, boolean isNeedBack) {
        // On network failure, tetap muat profil jika sudah login
        if (!profileRequested && authStorage.hasValidCredentials()) {
            loadContent();
        }
    }

    /**
     * Codes 100 and 101 must match those passed to requestFragmentPermissions in chooseContact. A
     * grant opens the picker with 10 or 11 respectively. A denial or an empty result array does
     * nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission kontak telepon utama
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(ContactPickerHelper.createPickContactIntent(), 10);
            }
        }
        // Permission kontak untuk nomor hadiah
        else if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(ContactPickerHelper.createPickContactIntent(), 11);
            }
        }
    }

    /**
     * selectedHistoryIndex must be set before setText. setText runs the phone TextWatcher at once,
     * and the watcher compares against this index to pick which duplicate entry to highlight.
     * lastPosition must be a valid index into the adapter contents.
     */
    @Override
    public void onProgress(final int lastPosition) {
        // Simpan posisi riwayat yang dipilih dan isi field nomor telepon
        selectedHistoryIndex = lastPosition;
        phoneNumberField.setText(
                ((HistoryPhoneNumberModel) historyAdapter.getContents().get(lastPosition)).getNumber());
    }

    @Override
    public void showTooManyRequests() {
        // Tampilkan error "sistem sibuk"
        ToastHelper.INSTANCE.showToast(getActivity(), ToastType.ERROR, ContentHelper.getTranslation("error_system_is_busy"), Toast.LENGTH_SHORT);
    }

    // Sembunyikan popup konfirmasi pembayaran
    @OnClick(R.id.button_first)
    public void doHideConfirmPaymentView() {
        confirmPaymentView.setVisibility(View.GONE);
    }

    // ---- METODE PRIVAT ----

    // Cek apakah nomor telepon yang dimasukkan adalah nomor Telkomsel milik user yang login
    private boolean isTelkomselNumber(String phoneNumber) {
        // Format nomor yang dimasukkan ke format standar
        String formattedPhoneNumber = PhoneNumberHelper.formatPhoneNumber(BaseConfig.defaultDialCode(), phoneNumber);
        // Loop semua identifier user untuk cek apakah nomor cocok
        for (IdentifierV2Response identifier : identifiers) {
            // Hanya cek identifier bertipe mobile
            if (identifier.getIdenType().equals("mobile")) {
                // Format identifier ke format standar untuk perbandingan
                String formattedMobileIdentifier = PhoneNumberHelper.formatPhoneNumber(BaseConfig.defaultDialCode(), identifier.getIdentifierId());
                // The prefix check runs on the stored identifier, not the typed number. Because
                // equality is also required, a typed number passes only if the matching identifier
                // has a listed prefix. Both sides go through formatPhoneNumber with the default
                // dial code, so they are compared in the same form. An empty identifiers list
                // gives false.
                boolean validPrefixTelkomsel = PhoneNumberOperatorDetector.isTelkomselNumber(operatorPrefixes, formattedMobileIdentifier);
                // Kembalikan true jika nomor termasuk Telkomsel dan cocok
                if (validPrefixTelkomsel && StringUtils.equals(formattedMobileIdentifier, formattedPhoneNumber)) {
                    return true;
                }
            }
        }
        return false;
    }

    // Inisialisasi dialog loading jika belum ada
    private void ensureLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new CredentialManager(getActivity());
        }
    }

    // Proses konfirmasi pembayaran menggunakan PIN Telkomsel
    private void confirmPinPayment() {
        // Cek apakah nomor yang dimasukkan benar-benar nomor Telkomsel milik user
        if (isTelkomselNumber(phoneNumberField.getText().toString())) {
            if (otpInquiry == null) {
                // Belum pernah inquiry PIN, proses sebagai pembayaran baru
                proceedWithPayment();
            } else {
                // Sudah ada otpInquiry, langsung ke konfirmasi akhir
                String phoneNumber = phoneNumberField.getText().toString();
                // The stored otpInquiry is reused, so no new request is sent.
                String email = emailField.getText().toString();
                listener.onInquiryResult(this.otpInquiry);
                if (appConfig.hasPin()) {
                    listener.onAccountIdEntered(phoneNumber, email);
                } else {
                    listener.onCredentialsEntered(phoneNumber, email);
                }
            }
        } else {
            // Nomor tidak ditemukan di profil user, tampilkan error
            ToastHelper.INSTANCE.showToast(getActivity(), ToastType.ERROR, ContentHelper.getTranslation("purchase_message_phone_number_not_found"), Toast.LENGTH_SHORT);
        }
    }

    private void confirmInquiryPayment() {
        // Kalau inquiry null, ulang proses payment
        if (this.inquiry == null) {
            // With neither an SMS nor an OTP channel, proceedWithSms sends nothing.
            proceedWithSms();
        } else {
            String phoneNumber = phoneNumberField.getText().toString();
            String email = emailField.getText().toString();
            // Ambil nomor hadiah jika fitur gift diaktifkan
            String recipientPhone = purchaseModel.isFlagGifting() ? phoneNumberGiftField.getText().toString() : null;
            // The same otpChannel flag goes to both callbacks, as in showInquiry. recipientPhone
            // is null unless the purchase is a gift.
            listener.onInquiryRefreshed(this.inquiry, otpChannel != null);
            listener.onPaymentConfirmed(phoneNumber, email, recipientPhone, otpChannel != null);
        }
    }

    // Buat presenter jika belum ada
    private void initPresenter() {
        if (presenter == null) {
            presenter = new TelkomselInquiryPresenter(this);
        }
    }

    // Muat profil user (nomor telepon dll)
    private void loadContent() {
        initPresenter();
        profileRequested = true;
        // The selector asks for identifiers, which showProfile reads.
        presenter.loadProfile("*,identifiers/*,application/*", appConfig.getAccessToken());
    }

    /**
     * History comes only from the purchase model's inquiry. With none, historyAdapter stays null
     * and the TextWatcher skips highlighting. At most 4 numbers are shown in 2 columns; for
     * example, 6 stored numbers show the first 4 as two rows.
     */
    private void initAdapter() {
        // Kalau belum ada history nomor, tidak usah tampilkan apa-apa
        if (historyInquiry == null || historyInquiry.getHistoryPhoneNumber() == null || historyInquiry.getHistoryPhoneNumber().isEmpty()) {
            return;
        }
        // Buat adapter kalau belum ada
        if (historyAdapter == null) {
            historyAdapter = new HistoryPhoneAdapter(getContext(), this);
        }
        // Setup RecyclerView dengan grid 2 kolom
        GridLayoutManager gridLayoutManager = RecyclerViewHelper.createVerticalGridLayoutManager(getContext(), 2, false);
        rvHistoryPhone.setLayoutManager(gridLayoutManager);
        rvHistoryPhone.setAdapter(historyAdapter);
        // Ambil maksimal 4 nomor dari history untuk ditampilkan sebagai pilihan cepat
        List<HistoryPhoneNumberModel> contents = new ArrayList<>();
        List<String> storedPhoneNumbers = historyInquiry.getHistoryPhoneNumber();
        for (int i = 0; i < storedPhoneNumbers.size() && i < 4; i++) {
            contents.add(new HistoryPhoneNumberModel(storedPhoneNumbers.get(i)));
        }
        // Masukkan ke adapter untuk ditampilkan di UI
        historyAdapter.addAll(contents);
    }

    // Setup tampilan awal: header produk, TextWatcher telepon, tombol hadiah, dll
    private void initView() {
        // onReady fires only if setListener was called before the view was created.
        initHuaweiAnalytic();
        if (listener != null) {
            listener.onReady();
        }
        // Ambil data yang dikirim via arguments (PurchaseModel)
        if (getArguments() != null) {
            // This key must match the one used by whoever fills the fragment's arguments.
            this.purchaseModel = (PurchaseModel) getArguments().getSerializable("id.co.obrolia.extra_purchase");
            // Restore inquiry lama kalau sudah ada
            if (this.purchaseModel != null && this.purchaseModel.getInquiryResponse() != null) {
                this.inquiry = this.purchaseModel.getInquiryResponse();
            }
            if (this.purchaseModel != null) {
                // Isi header produk (nama, gambar, item, email, harga, total)
                productNameText.setText(this.purchaseModel.getProduct().getName());
                ImageLoader.loadUrl(getContext(), this.purchaseModel.getProduct().getImage(), productImage);
                productItemText.setText(this.purchaseModel.getProductItem().getName());
                this.accountEmailText.setText(this.purchaseModel.getGameEmailAccount());
                // A discount above 0 selects the discounted price. The total copies the formatted
                // text, and its layout stays hidden.
                if (this.purchaseModel.getPaymentChannel().getDiscountAsDouble() > 0.0D) {
                    productPriceText.setText(CurrencyFormatter.formatPriceLong(this.purchaseModel.getPaymentChannel().getPaymentChannelPrice()));
                } else {
                    productPriceText.setText(CurrencyFormatter.formatPriceLong(this.purchaseModel.getPaymentChannel().getPaymentChannelPrice()));
                }
                totalPriceText.setText(productPriceText.getText());
                totalPriceLayout.setVisibility(View.GONE);

                // Example: id "12345" with zone "678" gives "12345 - 678". An empty zone leaves
                // the id alone.
                String playerId = this.purchaseModel.getGameIdAccount();
                if (StringUtils.isNotEmpty(this.purchaseModel.getGameZoneIdAccount())) {
                    playerId += " - " + this.purchaseModel.getGameZoneIdAccount();
                }
                this.accountIdText.setText(playerId);

                // Atur visibilitas product card (voucher vs non-voucher)
                if (this.purchaseModel.getProduct().isVoucher()) {
                    // The voucher card is shown only when the game email is non-empty. Non-voucher
                    // products always show their card.
                    this.productDetailNonVoucherView.setVisibility(View.GONE);
                    if (StringUtils.isNotEmpty(this.purchaseModel.getGameEmailAccount())) {
                        this.productDetailVoucherView.setVisibility(View.VISIBLE);
                    } else {
                        this.productDetailVoucherView.setVisibility(View.GONE);
                    }
                } else {
                    this.productDetailVoucherView.setVisibility(View.GONE);
                    this.productDetailNonVoucherView.setVisibility(View.VISIBLE);
                }

                // Tampilkan username dari hasil inquiry
                if (this.purchaseModel.getInquiryResponse() != null && this.purchaseModel.getInquiryResponse().getUsernameGame() != null) {
                    accountUsernameText.setText(TextSpanHelper.parseHtml(this.purchaseModel.getInquiryResponse().getUsernameGame()));
                }
                if (this.purchaseModel.getInquiryResponse() != null) {
                    // The same inquiry becomes both inquiry and historyInquiry. With a carried
                    // inquiry, confirm actions in proceedWithSms and the non-PIN path of
                    // proceedWithPayment reuse it instead of sending a new one.
                    this.historyInquiry = this.purchaseModel.getInquiryResponse();
                }

                // Pre-isi field email dari purchaseModel jika ada
                if (StringUtils.isNotEmpty(this.purchaseModel.getPaymentEmail())) {
                    emailField.setText(this.purchaseModel.getPaymentEmail());
                }
                // Untuk invoice turnamen, ganti hint field email
                if (this.purchaseModel.getTournamentInvoice() != null) {
                    emailInputLayout.setHint(getString(R.string.purchase_label_email));
                }
            }
        }
        // Daftarkan TextWatcher untuk field nomor telepon
        phoneNumberField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String phoneNumber = editable.toString();
                // Validasi apakah nomor termasuk operator Telkomsel
                validatePhoneNumber(phoneNumber);
                // Update highlight riwayat yang sedang dipilih berdasarkan nomor yang diketik
                if (historyAdapter != null && loadingDialog.hasValidSession()) {
                    // Kalau nomor sudah ada di history, highlight entry-nya
                    if (historyAdapter.getSelectedPhones() != null && historyAdapter.getSelectedPhones().contains(phoneNumber)) {
                        // When a number appears more than once in the history, the tapped position
                        // is kept if it is that number's first or last occurrence. Otherwise the
                        // first occurrence is highlighted. Example: with history [A, B, A],
                        // tapping index 2 gives lastIndexOf 2, so index 2 stays selected. Typing A
                        // by hand with selectedHistoryIndex at -1 highlights index 0.
                        if (historyAdapter.getSelectedPhones().lastIndexOf(phoneNumber) == selectedHistoryIndex ||
                                historyAdapter.getSelectedPhones().indexOf(phoneNumber) == selectedHistoryIndex) {
                            historyAdapter.onItemSelected(selectedHistoryIndex);
                        } else {
                            historyAdapter.onItemSelected(historyAdapter.getSelectedPhones().indexOf(phoneNumber));
                        }
                    } else {
                        // Nomor baru, hapus highlight dari semua riwayat
                        selectedHistoryIndex = -1;
                        historyAdapter.clearSelection();
                    }
                }
            }
        });

        // Tampilkan field nomor hadiah jika fitur gift diaktifkan
        if (this.purchaseModel.isFlagGifting()) {
            // Requires a PurchaseModel in the arguments, since nothing else assigns purchaseModel
            // before this point.
            contactGiftInputGroup.setVisibility(View.VISIBLE);
        }
        // Sesuaikan visibilitas tombol konfirmasi berdasarkan metode pembayaran yang tersedia
        if (smsChannel != null && otpChannel != null) {
            // Kedua channel tersedia: tampilkan OTP, sembunyikan SMS
            confirmOtpButton.setVisibility(View.VISIBLE);
            confirmSmsButton.setVisibility(View.GONE);
        } else if (smsChannel != null) {
            // OTP tidak ada, tampilkan tombol SMS
            confirmOtpButton.setVisibility(View.GONE);
            confirmSmsButton.setVisibility(View.VISIBLE);
        } else {
            // Tidak ada channel yang cocok: hide semua
            confirmOtpButton.setVisibility(View.GONE);
            confirmSmsButton.setVisibility(View.GONE);
        }
    }

    // Proses pembayaran — branch logic berdasarkan channel pembayaran yang tersedia
    private void proceedWithPayment() {
        // The flag is set before the request so that showInquiry sends the response down the PIN
        // branch; the fallback below clears it again. showInquiry also requires the PIN feature to
        // be enabled, so with that feature off a PIN inquiry response is handled as SMS/OTP.
        isPaymentPending = true;
        // PIN channel tersedia → proses via PIN
        if (pinChannel != null) {
            // Belum pernah inquiry PIN: proses sebagai pembayaran pertama (pakai PIN channel)
            if (otpInquiry == null) {
                // The PIN channel replaces the model's payment channel before the request is
                // built. The request, and any price read from the model afterwards, therefore use
                // the PIN channel.
                purchaseModel.setPaymentChannel(pinChannel);
                purchaseModel.setPaymentMethod(PaymentMethod.TELKOMSEL);
                initPresenter();
                final boolean isFlashSale = StringUtils.equals(purchaseModel.getProductItem().getPromoType(), "flashsale");
                // lastInquiry is null on the first request and afterwards holds the previous
                // response stored by showInquiry. isFlashSale is true only for the exact item type
                // "flashsale".
                presenter.inquire(purchaseModel.buildInquiryRequest(), lastInquiry, isFlashSale);
            } else {
                // Sudah pernah inquiry PIN: lanjut konfirmasi
                confirmPinPayment();
            }
        } else {
            // Tidak ada PIN channel: fallback ke SMS/OTP
            if (inquiry == null) {
                isPaymentPending = false; // Bukan PIN flow, reset
                // Kalau SMS dan OTP sama-sama ada, pakai OTP; selain itu pakai SMS
                PaymentMethodResponse.PaymentChannel selectedChannel = smsChannel != null && otpChannel != null ? otpChannel : smsChannel;
                purchaseModel.setPaymentChannel(selectedChannel);
                // The method must agree with the channel chosen above: TELKOMSEL_OTP goes with
                // otpChannel, TELKOMSEL with smsChannel.
                purchaseModel.setPaymentMethod(smsChannel != null && otpChannel != null
                        ? PaymentMethod.TELKOMSEL_OTP
                        : PaymentMethod.TELKOMSEL);
                initPresenter();
                final boolean isFlashSale = StringUtils.equals(purchaseModel.getProductItem().getPromoType(), "flashsale");
                presenter.inquire(purchaseModel.buildInquiryRequest(), lastInquiry, isFlashSale);
            } else {
                // Sudah inquiry, langsung konfirmasi
                confirmInquiryPayment();
            }
        }
    }

    // Proses pembayaran via SMS/OTP
    private void proceedWithSms() {
        // Clears the PIN flag so the response takes the SMS/OTP branch. With neither channel,
        // nothing is sent.
        isPaymentPending = false; // Bukan PIN flow, reset flag
        if (smsChannel != null || otpChannel != null) {
            if (inquiry == null) {
                // Kalau SMS dan OTP sama-sama ada, pakai OTP; selain itu pakai SMS
                purchaseModel.setPaymentChannel(smsChannel != null && otpChannel != null ? otpChannel : smsChannel);
                purchaseModel.setPaymentMethod(smsChannel != null && otpChannel != null
                        ? PaymentMethod.TELKOMSEL_OTP
                        : PaymentMethod.TELKOMSEL);
                initPresenter();
                final boolean isFlashSale = StringUtils.equals(purchaseModel.getProductItem().getPromoType(), "flashsale");
                presenter.inquire(purchaseModel.buildInquiryRequest(), lastInquiry, isFlashSale);
            } else {
                // Sudah inquiry, langsung konfirmasi
                confirmInquiryPayment();
            }
        }
    }

    // Validasi apakah nomor yang diketik termasuk operator Telkomsel
    private void validatePhoneNumber(String phoneNumber) {
        if (PhoneNumberOperatorDetector.isTelkomselNumber(operatorPrefixes, phoneNumber.toString())) {
            // Valid Telkomsel: hapus error dari field
            phoneNumberInputLayout.setError(null);
        } else {
            // Bukan nomor Telkomsel: tampilkan error di bawah field
            phoneNumberInputLayout.setError(notTelkomselOperatorCode);
        }
    }

    /**
     * Code and token from every response overwrite the model's. The response is kept as
     * lastInquiry for the next inquire call. It is also stored as otpInquiry (PIN) or inquiry
     * (SMS/OTP), and once stored, the next confirm goes straight to the listener without a new
     * request.
     */
    @Override
    public void showInquiry(TransactionInquiryResponse transactionInquiryResponse) {
        // Simpan inquiry terakhir dan data transaksinya ke purchaseModel
        lastInquiry = transactionInquiryResponse;
        purchaseModel.setTransactionCode(transactionInquiryResponse.getTransactionCode());
        purchaseModel.setTransactionToken(transactionInquiryResponse.getToken());

        // Ambil data field konfirmasi
        String phoneNumber = phoneNumberField.getText().toString();
        String email = emailField.getText().toString();
        String recipientPhone = purchaseModel.isFlagGifting() ? phoneNumberGiftField.getText().toString() : null;

        // Branch: PIN payment flow vs SMS payment flow
        if (isPaymentPending && userSession.loadGameVoucherPayment().getTelkomselPin()) {
            // ===== PIN PAYMENT FLOW =====
            this.otpInquiry = transactionInquiryResponse;

            // The inquiry result is passed before the account-id or credentials callback, and
            // hasPin decides which of the two is called. confirmPinPayment keeps the same order.
            listener.onInquiryResult(transactionInquiryResponse);

            if (appConfig.hasPin()) {
                listener.onAccountIdEntered(phoneNumber, email);
            } else {
                listener.onCredentialsEntered(phoneNumber, email);
            }
        } else {
            // ===== SMS/OTP PAYMENT FLOW =====
            this.inquiry = transactionInquiryResponse;

            // Setup confirmation dengan hasil inquiry dan payment channel
            listener.onInquiryRefreshed(transactionInquiryResponse, otpChannel != null);

            // Konfirmasi pembayaran
            listener.onPaymentConfirmed(phoneNumber, email, recipientPhone, otpChannel != null);
        }
    }

    /**
     * Token and code are cleared so the model carries no transaction after a failed request.
     * inquiry, otpInquiry and lastInquiry keep their values. listener must be set before this
     * runs.
     */
    @Override
    public void showError(String message) {
        // Tampilkan pesan error dari API
        listener.showMessage(message);
        purchaseModel.setTransactionToken(null);
        purchaseModel.setTransactionCode(null);
    }

    /**
     * identifiers is the list isTelkomselNumber checks, so until this runs that check returns
     * false for every number. The auto-fill overwrites whatever was typed and triggers the phone
     * TextWatcher.
     */
    @Override
    public void showProfile(ProfileCiamResponse profileCiamResponse) {
        // Simpan daftar identifier user untuk auto-detect nomor Telkomsel
        identifiers = profileCiamResponse.getIdentifiers();
        // Auto-isi field nomor telepon dengan nomor Telkomsel yang ditemukan
        String phoneTelkomsel = PhoneNumberOperatorDetector.findTelkomselIdentifier(operatorPrefixes, profileCiamResponse.getIdentifiers());
        if (phoneTelkomsel != null) {
            phoneNumberField.setText(phoneTelkomsel);
        }
    }

    /**
     * Prefixes are replaced before the profile is requested, so the auto-fill in showProfile
     * matches against the list from content rather than the built-in one. Only the first content
     * item is read, and a null item keeps the current list.
     */
    @Override
    public void showContent(ContentResponse contentResponse) {
        // Ambil prefix operator Telkomsel dari content
        if (contentResponse != null && contentResponse.getData() != null && !contentResponse.getData().isEmpty()) {
            ContentResponse.Content content = (ContentResponse.Content) contentResponse.getData().get(0);
            if (content != null) {
                operatorPrefixes = content.getContents();
            }
        }
        // Jika user sudah login, muat profil untuk auto-fill nomor telepon
        if (authStorage.hasValidCredentials()) {
            loadContent();
        }
    }

    @OnClick({R.id.button_choose_contact, R.id.button_choose_contact_gift})
    // Tombol pilih kontak dari HP — untuk isi nomor telepon utama atau nomor hadiah
    public void chooseContact(ImageView imageView) {
        // Skipped while detached. The button id picks the code pair: 100/10 for the main number,
        // 101/11 for the gift number.
        if (getContext() != null) {
            // Cek permission baca kontak sebelum buka contact picker
            if (PermissionHelper.hasPermission(getContext(), Manifest.permission.READ_CONTACTS)) {
                // Permission sudah ada: langsung buka contact picker sesuai tombol yang diklik
                if (imageView.getId() == R.id.button_choose_contact) {
                    startActivityForResult(ContactPickerHelper.createPickContactIntent(), 10);
                } else if (imageView.getId() == R.id.button_choose_contact_gift) {
                    startActivityForResult(ContactPickerHelper.createPickContactIntent(), 11);
                }
            } else {
                // Permission belum ada: minta permission dulu
                if (imageView.getId() == R.id.button_choose_contact) {
                    PermissionHelper.requestFragmentPermissions(getActivity(), this,
                            100, Manifest.permission.READ_CONTACTS);
                } else if (imageView.getId() == R.id.button_choose_contact_gift) {
                    PermissionHelper.requestFragmentPermissions(getActivity(), this,
                            101, Manifest.permission.READ_CONTACTS);
                }
            }
        }
    }

    @OnClick({
            R.id.button_confirm,
            R.id.button_confirm_via_otp,
            R.id.button_confirm_via_pin,
            R.id.button_confirm_via_sms
    })
    // Klik handlers untuk tombol konfirmasi — validasi input lalu routing ke metode pembayaran yang dipilih
    public void doConfirmPayment(Button confirmButton) {
        // Nothing runs without a listener. The phone number counts as valid only if it passes the
        // validator with bounds 10 and 15 and its layout shows no error. That error is set by
        // validatePhoneNumber on every text change.
        Bundle bundle = new Bundle();
        if (this.listener != null) {
            String phoneNumber = this.phoneNumberField.getText().toString();
            String email = this.emailField.getText().toString();

            // Validasi nomor telepon: format benar + tidak error dari validatePhoneNumber
            boolean isValidPhoneNumber = FieldValidator.validatePhoneNumberByResId(getContext(), R.string.field_label_phone_number, phoneNumber, 10, 15) && this.phoneNumberInputLayout.getError() == null;
            switch (confirmButton.getId()) {
                case R.id.button_confirm: {
                    // Kalau nomor tidak valid, stop
                    if (isValidPhoneNumber) {
                        // Validasi email: format + field kosong atau sesuai turnamen invoice
                        boolean isValidEmail = email.length() > 0 && FieldValidator.validateEmailByResId(getContext(), R.string.field_label_email, email);
                        // Email passes in three cases: non-empty and valid; a tournament invoice
                        // with a valid email; or empty with no tournament invoice. So an empty
                        // email is refused only for tournament invoices. Example: a tournament
                        // invoice with "" fails all three. When isGift, the gift number must pass
                        // too.
                        boolean isValidTournament = purchaseModel.getTournamentInvoice() != null && FieldValidator.validateEmailByResId(getContext(), R.string.field_label_email, email);
                        boolean isEmptyEmail = email.length() == 0 && purchaseModel.getTournamentInvoice() == null;
                        // Validasi nomor hadiah jika fitur diaktifkan
                        boolean isValidPhoneNumberGift = true;
                        if (purchaseModel.isFlagGifting()) {
                            isValidPhoneNumberGift = FieldValidator.validatePhoneNumberByResId(getContext(), R.string.field_label_phone_number_gift, phoneNumberGiftField.getText().toString(), 10, 15);
                            if (!isValidPhoneNumberGift && purchaseModel.isFlagGifting()) {
                                isValidPhoneNumberGift = false;
                            }
                        }
                        // Semua validasi lolos: lanjut konfirmasi pembayaran
                        if ((isValidEmail && isValidPhoneNumberGift) ||
                                (isValidTournament && isValidPhoneNumberGift) ||
                                (isEmptyEmail && isValidPhoneNumberGift)) {
                            // When isReady is true, the SMS/OTP path is taken and the popup is
                            // hidden, skipping every PIN check. Otherwise the popup is shown when
                            // the PIN popup is active and the PIN feature is enabled. Any other
                            // case is routed by c(), number ownership and hasPin.
                            if (ConnectionChecker.isReady(getActivity())) {
                                proceedWithSms();
                                confirmPaymentView.setVisibility(View.GONE);
                            } else {
                                if (!userSession.loadGameVoucherPayment().getTelkomselOnly() || !userSession.loadGameVoucherPayment().getTelkomselPin()) {
                                    // User sudah login: cek apakah nomor Telkomsel milik user
                                    if (authStorage.hasValidCredentials()) {
                                        boolean isTelkomsel = isTelkomselNumber(phoneNumberField.getText().toString());
                                        // Here only a Telkomsel number found among the account's
                                        // identifiers, with the PIN feature on, reaches
                                        // proceedWithPayment. Without a PIN, the popup is shown
                                        // instead.
                                        if (isTelkomsel && userSession.loadGameVoucherPayment().getTelkomselPin()) {
                                            // Belum punya PIN: tampilkan popup konfirmasi
                                            if (!appConfig.hasPin()) {
                                                confirmPaymentView.setVisibility(View.VISIBLE);
                                            } else {
                                                proceedWithPayment();
                                            }
                                        } else {
                                            proceedWithSms();
                                        }
                                    } else {
                                        // When c() does not hold, SMS is used only while the PIN
                                        // feature is off; otherwise the popup is shown.
                                        if (!userSession.loadGameVoucherPayment().getTelkomselPin()) {
                                            proceedWithSms();
                                        } else {
                                            confirmPaymentView.setVisibility(View.VISIBLE);
                                        }
                                    }
                                } else {
                                    confirmPaymentView.setVisibility(View.VISIBLE);
                                }
                            }
                            break;
                        } else {
                            break;
                        }
                    } else {
                        break;
                    }
                }

                // Tombol SMS/OTP: langsung proses pembayaran via SMS/OTP lalu log analytics
                case R.id.button_confirm_via_otp:
                case R.id.button_confirm_via_sms:
                    // proceedWithSms runs before the bundle is filled. When it sends a new
                    // inquiry, the logged price comes from the channel it just put on the model.
                    // The event is logged whether or not an inquiry was sent. The price rule
                    // matches the header: discounted price when the discount is above 0, otherwise
                    // the normal price.
                    proceedWithSms();

                    // Log event analytics untuk pembayaran via SMS
                    bundle.putString("product_id", purchaseModel.getProduct().getId());
                    bundle.putString("product_name", purchaseModel.getProduct().getName());
                    bundle.putString("product_variant", purchaseModel.getProductItem().getName());
                    bundle.putString("payment_method", "Telkomsel Credit");
                    if (purchaseModel.getPaymentChannel().getDiscountAsDouble() > 0.0D) {
                        bundle.putString("product_price", String.valueOf(purchaseModel.getPaymentChannel().getPaymentChannelPrice()));
                    } else {
                        // Pakai harga normal jika tidak ada diskon
                        bundle.putString("product_price", String.valueOf(purchaseModel.getPaymentChannel().getPaymentChannelPrice()));
                    }
                    addLogEvent("payment_confirmation", "confirm_via_sms", bundle);
                    break;
                case R.id.button_confirm_via_pin:
                    // Tombol PIN: hanya bisa dipakai jika user sudah login
                    if (authStorage.hasValidCredentials()) {
                        // User sudah login: proceed dengan PIN payment flow
                        proceedWithPayment();
                    } else {
                        // User belum login: tampilkan pesan "perlu login dulu"
                        ToastHelper.INSTANCE.showToast(getActivity(),
                                ToastType.WARNING,
                                ContentHelper.getTranslation("purchase_message_login_to_use_pin"),
                                Toast.LENGTH_SHORT);
                    }
                    // Log event pembuatan PIN (hanya jika user belum punya PIN)
                    if (authStorage.hasValidCredentials() && !appConfig.hasPin()) {
                        // This event is logged only when c() holds and no PIN exists.
                        // proceedWithPayment above may already have switched the model to the PIN
                        // channel, in which case the logged price is that channel's.
                        bundle.putString("product_id", purchaseModel.getProduct().getId());
                        bundle.putString("product_name", purchaseModel.getProduct().getName());
                        bundle.putString("product_variant", purchaseModel.getProductItem().getName());
                        bundle.putString("payment_method", "Telkomsel Credit");
                        if (purchaseModel.getPaymentChannel().getDiscountAsDouble() > 0.0D) {
                            bundle.putString("product_price", String.valueOf(purchaseModel.getPaymentChannel().getPaymentChannelPrice()));
                        } else {
                            bundle.putString("product_price", String.valueOf(purchaseModel.getPaymentChannel().getPaymentChannelPrice()));
                        }
                        addLogEvent("payment_confirmation", "create_pin", bundle);
                    }
                    break;
                default:
                    break;
            }

        }
    }


}
