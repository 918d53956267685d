/*
 * Shows the outcome of a telco purchase from a SettlementModel carried in the launching intent,
 * and lets the user download a PDF receipt or close the screen. onCreate runs a fixed order:
 * initArgs reads the settlement, initView fills the product, buyer and payment views, initAdapter
 * creates the transaction list, and populateTransactionDetails appends the date, status and
 * company rows. Downloading needs both storage permissions. If either is missing, they are
 * requested, and onRequestPermissionsResult starts the same download once the first is granted.
 */
package id.co.obrolia.page.shop.purchase_telco.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.preference.Auth0Preference;

import com.auth0.android.authentication.storage.SecureCredentialsManager;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.base.BaseConfig;
import id.co.obrolia.constants.PaymentMethod;
import id.co.obrolia.constants.ToastType;
import id.co.obrolia.constants.TransactionStatus;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.DateFormatter;
import id.co.obrolia.helper.view.ImageDownloader;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.helper.view.PermissionHelper;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.page.shop.purchase.model.SettlementModel;

import app.payment.ui.SettlementDoneAdapter;

import org.apache.commons.lang3.StringUtils;

import app.common.toast.ToastHelper;

public class TelcoSettlementDoneActivity extends BaseActivity {

    @BindView(R.id.text_product_name)
    TextView productNameText;

    @BindView(R.id.image_product)
    CircleImageView productImage;

    @BindView(R.id.text_product_item)
    TextView textProductItem;

    @BindView(R.id.text_product_price)
    TextView textProductPrice;

    @BindView(R.id.text_product_telkomsel_number)
    TextView textProductTelkomselNumber;

    @BindView(R.id.text_product_payment)
    TextView textProductPayment;

    @BindView(R.id.text_purchase_id)
    TextView textPurchaseId;

    @BindView(R.id.imageView1)
    ImageView statusImage;

    @BindView(R.id.button_download_receipt)
    Button downloadReceiptButton;

    @BindView(R.id.text_settlement_message_error)
    TextView messageErrorText;

    @BindView(R.id.textView1)
    TextView statusText;

    @BindView(R.id.tv_total_price)
    TextView totalPriceText;

    @BindView(R.id.layout_total_price_section)
    ConstraintLayout totalPriceLayout;

    @BindView(R.id.layout_buyer_profile_name_section)
    ConstraintLayout layoutBuyerProfileNameSection;

    @BindView(R.id.layout_buyer_email_section)
    ConstraintLayout layoutBuyerEmailSection;

    @BindView(R.id.layout_buyer_purchase_id_section)
    ConstraintLayout layoutBuyerPurchaseIDSection;

    @BindView(R.id.txt_buyer_profile_name)
    TextView buyerProfileNameText;

    @BindView(R.id.txt_buyer_payment_method)
    TextView buyerPaymentMethodText;

    @BindView(R.id.txt_buyer_email)
    TextView buyerEmailText;

    @BindView(R.id.txt_purchase_buyer_id)
    TextView buyerPurchaseId;

    @BindView(R.id.constraintLayout0)
    ConstraintLayout purchaseIDSection;

    @BindView(R.id.constraintLayout6)
    ConstraintLayout paymentSection;

    @BindView(R.id.list_transaction)
    RecyclerView transactionList;

    @BindView(R.id.view_product_detail)
    LinearLayout settlementInfoContainer;

    @BindView(R.id.layout_bonus_dg_point_section)
    ConstraintLayout bonusLorviZoLayout;

    @BindView(R.id.txtCashbackLorviZoValue)
    TextView cashbackLorviZoValue;

    /**
     * Read from the application component when the activity is constructed, before onCreate. It
     * supplies the access token for the receipt download and the profile name.
     */
    private Auth0Preference userData = AppApplication.getAppComponent().getAuth0Preference();
    private SettlementDoneAdapter transactionAdapter;
    private SettlementModel settlement;
    /**
     * Its hasValidCredentials result decides in initView whether the buyer's profile name row is
     * shown.
     */
    private SecureCredentialsManager credentialsStorage = AppApplication.getAppComponent().getAuth0DataSource().getCredentialsManager();

    @OnClick
    void onButtonDoneClicked() {
        // The caller gets RESULT_OK whatever the transaction status was.
        setResult(RESULT_OK);

        finish();
    }

    private void addVoucherInfo() {
        if (settlement.hasReward()) {
            // Inflated with attachToRoot false so the container's layout params apply, then added
            // explicitly. Nothing is added when the settlement has no reward.
            View component =LayoutInflater.from(this).inflate(R.layout.component_next_level_product_telco_inquiry, settlementInfoContainer, false);
            ((TextView) component.findViewById(R.id.text_product_free_voucher)).setText(settlement.getRewardName());

            settlementInfoContainer.addView(component);
        }
    }

    /**
     * Rows are appended in display order: the purchase date when present, a status row, then four
     * fixed company rows. The adapter must already exist, so initAdapter has to run first.
     */
    private void populateTransactionDetails() {
        if ((settlement.getTransactionDate() != null) && (!settlement.getTransactionDate().isEmpty())) {
            String purchaseDate = DateFormatter.formatFullDateWib(DateFormatter.parseDateTime(settlement.getTransactionDate()));
            transactionAdapter.addSettlementItem(ContentHelper.getTranslation("transaction_label_purchase_date"), purchaseDate);
        }

        // PAID and SUCCESS share the success header. PENDING adds only a status row and leaves the
        // header untouched. Any other status adds no status row at all.
        if (settlement.getTransactionStatus() == TransactionStatus.PAID || settlement.getTransactionStatus() == TransactionStatus.SUCCESS) {
                statusText.setText(ContentHelper.getTranslation("purchase_label_success_payment"));
                messageErrorText.setVisibility(View.GONE);
                transactionAdapter.addSettlementItem(ContentHelper.getTranslation("purchase_label_status"), ContentHelper.getTranslation("transaction_label_status_paid"));

        } else if (settlement.getTransactionStatus() == TransactionStatus.PENDING) {
                transactionAdapter.addSettlementItem(ContentHelper.getTranslation("purchase_label_status"), ContentHelper.getTranslation("transaction_label_status_pending"));

        } else if (settlement.getTransactionStatus() == TransactionStatus.FAILED) {
            // A failed payment swaps in the error icon and text, shows the settlement message, and
            // hides the receipt button.
            messageErrorText.setVisibility(View.VISIBLE);
            statusImage.setImageResource(R.drawable.ic_no);
            statusText.setText(ContentHelper.getTranslation("purchase_label_failed_payment"));
            messageErrorText.setText(settlement.getMessage());
            transactionAdapter.addSettlementItem(ContentHelper.getTranslation("purchase_label_status"), ContentHelper.getTranslation("transaction_label_status_failed"));
            downloadReceiptButton.setVisibility(View.GONE);
        }

        transactionAdapter.addSettlementItem(ContentHelper.getTranslation("purchase_label_company_name"), ContentHelper.getTranslation("app_company_name"));
        transactionAdapter.addSettlementItem(ContentHelper.getTranslation("purchase_label_company_npwp"), ContentHelper.getTranslation("app_company_npwp"));
        transactionAdapter.addSettlementItem(ContentHelper.getTranslation("purchase_label_company_address"), ContentHelper.getTranslation("app_company_address"));
        // Added with an empty value, so the row shows only its label.
        transactionAdapter.addSettlementItem(ContentHelper.getTranslation("purchase_label_price_include_tax"), "");
    }

    @OnClick
    void onButtonDownloadClicked() {
        doDownloadReceipt();
    }

    /**
     * The receipt URL is the configured base link with the transaction code appended, and the code
     * is passed again as the last argument.
     */
    private void doDownloadReceipt() {
        if (PermissionHelper.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                PermissionHelper.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ToastHelper.INSTANCE.showToast(this, ToastType.NONE, ContentHelper.getTranslation("purchase_label_download_receipt_progress"), 0);
            ImageDownloader.downloadPdf(this, userData.getAccessToken(), this.getString(R.string.purchase_label_download_receipt), BaseConfig.linkDownloadReceiptTransaction() + settlement.getTransactionCode(), settlement.getTransactionCode());
        } else {
            // Request code 100 must match the check in onRequestPermissionsResult, which resumes
            // the download.
            PermissionHelper.INSTANCE.requestActivityPermissions(this, 100, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters. initView dereferences settlement without a null check, so the intent must
        // carry the extra. populateTransactionDetails writes into the adapter that initAdapter
        // creates.
        initArgs();
        initView();
        initAdapter();
        populateTransactionDetails();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 100) {
            // Only the first grant result is checked before repeating the download call made in
            // doDownloadReceipt.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ToastHelper.INSTANCE.showToast(this, ToastType.NONE, ContentHelper.getTranslation("purchase_label_download_receipt_progress"), 0);
                ImageDownloader.downloadPdf(this, userData.getAccessToken(), this.getString(R.string.purchase_label_download_receipt), BaseConfig.linkDownloadReceiptTransaction() + settlement.getTransactionCode(), settlement.getTransactionCode());
            }
        }
    }

    private void initAdapter() {
        this.transactionAdapter = new SettlementDoneAdapter();
        transactionList.setAdapter(transactionAdapter);
        transactionList.setLayoutManager(RecyclerViewHelper.createVerticalLinearLayoutManager(this, false));
    }

    private void initArgs() {
        if (getIntent() != null) {
            // Stays null when the intent has no such extra.
            this.settlement = (SettlementModel) getIntent().getSerializableExtra("id.co.obrolia.extra_settlement");
        }
    }

    private void initView() {
        // The purchase id, payment and total price sections are hidden here; the total price text
        // still mirrors the product price text.
        purchaseIDSection.setVisibility(View.GONE);
        paymentSection.setVisibility(View.GONE);

        productNameText.setText(settlement.getProductName());
        ImageLoader.loadUrl(this, settlement.getProductImage(), productImage);
        textProductItem.setText(settlement.getProductName());
        textProductPrice.setText(String.valueOf(settlement.getProductPrice()));
        textProductPayment.setText(settlement.getPaymentChannel());
        textProductTelkomselNumber.setText(settlement.getPhoneNumber());
        totalPriceText.setText(textProductPrice.getText());
        totalPriceLayout.setVisibility(View.GONE);

        // The cashback row is made visible only when a cashback value exists; otherwise its
        // visibility stays as the layout sets it.
        if(settlement.getCashbackDgPoint() != null) {
            bonusLorviZoLayout.setVisibility(View.VISIBLE);
            cashbackLorviZoValue.setText(getString(R.string.profile_label_value_dgp, settlement.getCashbackDgPoint()));
        }

        String paymentText;

        // E-wallet payments also show the phone number
        if((settlement.getPaymentMethod() == PaymentMethod.GOPAY) || (settlement.getPaymentMethod() == PaymentMethod.OVO)){
            // For example, channel "Wallet" and phone "0811" give "Wallet 0811"; other methods
            // show the channel alone.
            paymentText = settlement.getPaymentChannel() + " " + settlement.getPhoneNumber();
        } else {
            paymentText = settlement.getPaymentChannel();
        }

        if(StringUtils.isNotEmpty(settlement.getPaymentEmail())){
            layoutBuyerEmailSection.setVisibility(View.VISIBLE);
            buyerEmailText.setText(settlement.getPaymentEmail());
        } else {
            layoutBuyerEmailSection.setVisibility(View.GONE);
        }

        if(credentialsStorage.hasValidCredentials()){
            layoutBuyerProfileNameSection.setVisibility(View.VISIBLE);
            buyerProfileNameText.setText(userData.getProfileName());
        } else {
            layoutBuyerProfileNameSection.setVisibility(View.GONE);
        }

        buyerPaymentMethodText.setText(paymentText);

        buyerPurchaseId.setText(settlement.getTransactionCode());
        // The reward row is appended after the product views are filled.
        addVoucherInfo();
    }

    @Override
    public int getContentViewResource() {
        return R.layout.activity_telco_settlement_done_v2;
    }

    /**
     * Delegates unchanged, so back closes the screen without the setResult call that the done
     * button makes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
