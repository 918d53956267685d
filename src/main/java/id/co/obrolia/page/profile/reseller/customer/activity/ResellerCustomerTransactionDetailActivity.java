/*
 * Shows one reseller customer transaction as a list of labelled detail rows and offers a receipt
 * download and a buy-again purchase. onCreate reads the transaction passed under
 * transactionExtraKey, creates the voucher-version presenter and the row adapter, and then adds
 * the rows in a fixed order. Buy again asks the presenter which voucher screen applies; its
 * onStandardVoucher or onSpecialVoucher callback starts that screen with request code 107, and
 * onActivityResult routes a finished purchase to a settlement screen. The receipt download needs
 * both storage permissions and requests them with code 100 when they are missing.
 */
package id.co.obrolia.page.profile.reseller.customer.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.preference.AppPreference;

import reseller.customer.presenter.VoucherVersionPresenter;
import reseller.customer.presenter.VoucherVersionView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.base.BaseConfig;
import id.co.obrolia.constants.PaymentMethod;
import id.co.obrolia.constants.ToastType;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerTransactionResponse;
import id.co.obrolia.helper.view.PermissionHelper;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.helper.view.DateFormatter;
import id.co.obrolia.helper.view.ImageDownloader;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.CurrencyFormatter;
import id.co.obrolia.page.shop.purchase.non_telco.PurchaseGameVoucherActivity;
import id.co.obrolia.page.shop.purchase.non_telco.PurchaseGameVoucherV2Activity;
import id.co.obrolia.page.shop.purchase_payment.activity.SettlementDoneActivity;
import id.co.obrolia.page.shop.purchase_payment.activity.SettlementDoneBankTransferActivity;

import java.util.Locale;

import transaction.history.adapter.TransactionHistoryDetailAdapter;

import org.apache.commons.lang3.StringUtils;

import app.common.toast.ToastHelper;

public class ResellerCustomerTransactionDetailActivity extends BaseActivity implements
        VoucherVersionView {

    /**
     * Public key shared with the transaction list screen, which puts the tapped transaction under
     * it.
     */
    public static String transactionExtraKey = "id.co.obrolia.extra_transaction";

    /**
     * Set from the intent extras; every detail row, the receipt link and the buy-again flow read
     * from it.
     */
    private ResellerCustomerTransactionResponse transaction;
    private TransactionHistoryDetailAdapter detailAdapter;
    private AppPreference dataManager = AppApplication.getAppComponent().getAppPreference();
    private VoucherVersionPresenter presenter;

    @BindView(R.id.button_buy_again)
    Button buyAgainButton;

    @BindView(R.id.list_transaction)
    RecyclerView transactionList;

    @BindView(R.id.constraintLayout_share)
    View shareView;

    /**
     * Leaves transaction unset when the intent carries no extras.
     */
    private void loadTransactionFromIntent() {
        if (getIntent().getExtras() != null) {
            transaction = (ResellerCustomerTransactionResponse) getIntent().getExtras().get(transactionExtraKey);
        }
    }

    /**
     * Adds rows in display order, each a translated label paired with a value.
     */
    private void showTransactionDetails() {
        detailAdapter.addDetail(ContentHelper.getTranslation("transaction_label_purchase_date"),
                DateFormatter.formatDateTimeDash(transaction.getPurchaseDateTime()));
        detailAdapter.addDetail(ContentHelper.getTranslation("transaction_label_purchase_id"), transaction.getPurchaseId());

        detailAdapter.addDetail(ContentHelper.getTranslation("transaction_label_voucher"), transaction.getProgramName());
        detailAdapter.addDetail(ContentHelper.getTranslation("transaction_label_items"), transaction.getItemName());
        // Each transaction counts as a single item.
        detailAdapter.addDetail(ContentHelper.getTranslation("transaction_label_total_item"), "1");
        // A zero total adds no price row.
        if (transaction.getTotal() != 0) {
            detailAdapter.addDetail(ContentHelper.getTranslation("transaction_label_price"), CurrencyFormatter.formatPriceLong(transaction.getTotal()));
        }
        detailAdapter.addDetail(ContentHelper.getTranslation("transaction_label_payment"), transaction.getPaymentName());
        // A null or empty id shows a dash, so the row is never blank.
        if (StringUtils.isNotEmpty(transaction.getGameId())) {
            detailAdapter.addDetail(ContentHelper.getTranslation("transaction_label_game_id"), transaction.getGameId());
        } else {
            detailAdapter.addDetail(ContentHelper.getTranslation("transaction_label_game_id"), "-");
        }
        if (StringUtils.isNotEmpty(transaction.getUserId())) {
            detailAdapter.addDetail(ContentHelper.getTranslation("transaction_label_user_id"), transaction.getUserId());
        } else {
            detailAdapter.addDetail(ContentHelper.getTranslation("transaction_label_user_id"), "-");
        }

        // The company rows, plus a price-includes-tax row with an empty value, appear when the
        // payment method is one of these constants or when the lower-cased payment name contains
        // telkomsel or ovo. A match on either the constant or the name is enough.
        if (transaction.getPaymentMethod() == PaymentMethod.OVO ||
                transaction.getPaymentMethod() == PaymentMethod.TELKOMSEL ||
                transaction.getPaymentMethod() == PaymentMethod.TELKOMSEL_OTP ||
                transaction.getPaymentMethod() == PaymentMethod.TELKOMSEL_PIN ||
                transaction.getPaymentName().toLowerCase(Locale.getDefault()).contains("telkomsel") ||
                transaction.getPaymentName().toLowerCase(Locale.getDefault()).contains("ovo")) {

            detailAdapter.addDetail(ContentHelper.getTranslation("purchase_label_company_name"),
                    ContentHelper.getTranslation("app_company_name"));
            detailAdapter.addDetail(ContentHelper.getTranslation("purchase_label_company_npwp"),
                    ContentHelper.getTranslation("app_company_npwp"));
            detailAdapter.addDetail(ContentHelper.getTranslation("purchase_label_company_address"),
                    ContentHelper.getTranslation("app_company_address"));
            detailAdapter.addDetail(ContentHelper.getTranslation("purchase_label_price_include_tax"), "");
        }
        // The buy-again button shows only for non-telco transactions.
        if (!transaction.isTelco()) {
            buyAgainButton.setVisibility(View.VISIBLE);
        } else {
            buyAgainButton.setVisibility(View.GONE);
        }
    }

    /**
     * The adapter must exist before showTransactionDetails adds rows; the list lays out
     * vertically.
     */
    private void initAdapter() {
        detailAdapter = new TransactionHistoryDetailAdapter();
        transactionList.setAdapter(detailAdapter);
        transactionList.setLayoutManager(RecyclerViewHelper.createVerticalLinearLayoutManager(this, false));
    }

    @OnClick
    public void doDownloadReceipt() {
        // Both storage permissions must already be held; the progress toast shows before the
        // download is queued.
        if (PermissionHelper.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                PermissionHelper.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ToastHelper.INSTANCE.showToast(this, ToastType.NONE,
                    ContentHelper.getTranslation("purchase_label_download_receipt_progress"), Toast.LENGTH_SHORT);

            // The receipt URL is the configured receipt link followed by the purchase id.
            ImageDownloader.enqueueDownload(
                    this,
                    BaseConfig.linkDownloadReceiptTransaction() + transaction.getPurchaseId(),
                    1);
        } else {
            // Missing permissions are requested with code 100, and onRequestPermissionsResult
            // starts the download once the answer comes back.
            PermissionHelper.INSTANCE.requestActivityPermissions(
                    this,
                    100,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Same routing as in the transaction list: result 200 goes to the settlement screen and
        // 201 to the bank-transfer one, and a null data intent is ignored.
        if (requestCode == 107) {
            if (resultCode == 200) {
                if (data != null) {
                    Intent intent = new Intent(this, SettlementDoneActivity.class);
                    intent.putExtra("id.co.obrolia.extra_settlement", data.getSerializableExtra("id.co.obrolia.extra_purchase"));
                    startActivityForResult(intent, 116);
                }
            } else if (resultCode == 201) {
                if (data != null) {
                    Intent intent = new Intent(this, SettlementDoneBankTransferActivity.class);
                    intent.putExtra("id.co.obrolia.extra_purchase", data.getSerializableExtra("id.co.obrolia.extra_purchase"));
                    startActivityForResult(intent, 117);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the transaction must be read before showTransactionDetails, initAdapter
        // must run before rows are added, and initPresenter must run before any buy-again click.
        super.onCreate(savedInstanceState);
        showNavigationBackButton();
        changeTitleActionBar(ContentHelper.getTranslation("reseller_label_customer_transaction_detail"));
        loadTransactionFromIntent();
        initPresenter();
        initAdapter();
        showTransactionDetails();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 100:
                // Starts the same download as doDownloadReceipt when the first requested
                // permission, write storage, is granted; otherwise nothing happens.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ToastHelper.INSTANCE.showToast(this, ToastType.NONE,
                            ContentHelper.getTranslation("purchase_label_download_receipt_progress"), Toast.LENGTH_SHORT);

                    ImageDownloader.enqueueDownload(
                            this,
                            BaseConfig.linkDownloadReceiptTransaction() + transaction.getPurchaseId(),
                            1);
                }

                break;
        }
    }

    @Override
    public void onStandardVoucher() {
        // The standard voucher screen receives the whole transaction, with the reseller flag set.
        goToPurchaseVoucher(
                new Intent(this, PurchaseGameVoucherActivity.class),
                transaction,
                true);
    }

    private void goToPurchaseVoucher(Intent intent, ResellerCustomerTransactionResponse transaction, boolean isReseller) {
        intent.putExtra("id.co.obrolia.extra_transaction", transaction);
        intent.putExtra("id.co.obrolia.extra_reseller", isReseller);
        startActivityForResult(intent, 107);
    }

    @Override
    public void onSpecialVoucher() {
        // The newer voucher screen receives the transaction's id under the product id extra.
        goToPurchaseSpecialVoucher(
                new Intent(this, PurchaseGameVoucherV2Activity.class),
                transaction.getId());
    }

    private void goToPurchaseSpecialVoucher(Intent intent, String productId) {
        intent.putExtra("id.co.obrolia.extra_product_id", productId);
        startActivityForResult(intent, 107);
    }

    private void initPresenter() {
        presenter = new VoucherVersionPresenter(this);
    }

    @OnClick
    public void doBuyAgain() {
        // The presenter checks the voucher version for this transaction's id and answers through
        // onStandardVoucher or onSpecialVoucher.
        presenter.checkVoucherVersion(transaction.getId());
    }

    @OnClick
    public void doDismissShareView() {
        shareView.setVisibility(View.GONE);
    }

    @Override
    public int getContentViewResource() {
        return R.layout.activity_transaction_history_detail;
    }
}
