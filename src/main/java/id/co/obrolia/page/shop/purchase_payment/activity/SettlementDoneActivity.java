/*
 * Shows the result screen for a purchase payment, built from a SettlementModel passed in the
 * launching intent. onCreate sets up the list adapter and then calls initView. initView checks for
 * a login session, fills in the status rows and the product and buyer details, picks which button
 * group to show, and logs analytics and revenue events. The click and back handlers either return
 * the settlement to the caller through finishWithSettlementResult or open the receipt download,
 * the save-customer dialog or the ticket screen. The settlement field is set only in initView and
 * is read by the click, result and permission handlers.
 */
package id.co.obrolia.page.shop.purchase_payment.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import app.preference.Auth0Preference;
import id.co.obrolia.helper.view.CredentialManager;
import app.preference.AppPreference;

import com.auth0.android.authentication.storage.SecureCredentialsManager;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.base.BaseConfig;
import id.co.obrolia.constants.PaymentMethod;
import id.co.obrolia.constants.ToastType;
import id.co.obrolia.constants.TransactionStatus;
import id.co.obrolia.helper.view.DateFormatter;
import id.co.obrolia.helper.view.ImageDownloader;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.helper.view.CurrencyFormatter;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.PermissionHelper;
import id.co.obrolia.helper.view.PhoneNumberHelper;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.helper.view.TextSpanHelper;
import id.co.obrolia.page.esport.redeem_ticket.activity.RedeemTicketSuccessActivity;
import id.co.obrolia.page.profile.reseller.customer.activity.ResellerCustomerSaveActivity;
import id.co.obrolia.page.shop.purchase.model.SettlementModel;

import app.payment.ui.SettlementDoneAdapter;

import org.apache.commons.lang3.StringUtils;

import app.common.toast.ToastHelper;

public class SettlementDoneActivity extends BaseActivity {

    @BindView(R.id.textView1)
    TextView messageText;
    @BindView(R.id.text_settlement_message_error)
    TextView errorMessageText;
    @BindView(R.id.imageView1)
    ImageView statusImage;
    /**
     * Starts in whatever visibility the layout gives it. initView only ever makes it visible, when
     * the settlement carries a non-null cashback value, and never hides it.
     */
    @BindView(R.id.layout_bonus_dg_point_section)
    ConstraintLayout bonusLorviZoLayout;
    @BindView(R.id.txtCashbackLorviZoValue)
    TextView cashbackLorviZoValue;
    @BindView(R.id.text_product_name)
    TextView productNameText;
    @BindView(R.id.image_product)
    CircleImageView productImage;
    @BindView(R.id.text_product_item)
    TextView productItemText;
    @BindView(R.id.text_account_email)
    TextView accountEmailText;
    @BindView(R.id.text_account_id)
    TextView accountIdText;
    @BindView(R.id.text_account_username)
    TextView accountUsernameText;
    @BindView(R.id.text_product_price)
    TextView productPriceText;
    @BindView(R.id.layout_total_price_section)
    ConstraintLayout totalPriceLayout;
    @BindView(R.id.tv_total_price)
    TextView totalPriceText;
    @BindView(R.id.txt_buyer_profile_name)
    TextView buyerProfileNameText;
    @BindView(R.id.txt_buyer_email)
    TextView buyerEmailText;
    @BindView(R.id.layout_buyer_profile_name_section)
    ConstraintLayout layoutBuyerProfileNameSection;
    @BindView(R.id.txt_buyer_payment_method)
    TextView buyerPaymentMethodText;
    @BindView(R.id.txt_purchase_buyer_id)
    TextView buyerPurchaseId;
    @BindView(R.id.layout_buyer_email_section)
    ConstraintLayout layoutBuyerEmailSection;
    @BindString(R.string.purchase_label_payment_telkomsel)
    String paymentTelkomsel;
    @BindString(R.string.purchase_label_payment_xl)
    String paymentXL;
    @BindString(R.string.purchase_label_payment_telco_credit)
    String paymentTelcoCredit;
    @BindView(R.id.constraintLayout_voucher)
    View productDetailVoucherView;
    /**
     * The four button groups (non-reseller, reseller, join-tournament and offline-ticket) are
     * toggled together in initView. For a loaded settlement exactly one of them ends up visible.
     */
    @BindView(R.id.constraintLayout_non_reseller)
    View buttonNonResellerView;
    @BindView(R.id.constraintLayout_reseller)
    View buttonResellerView;
    @BindView(R.id.constraintLayout_join_tournament)
    View buttonJoinTournamentView;
    @BindView(R.id.constraintLayout_non_voucher)
    View productDetailNonVoucherView;
    @BindView(R.id.list_transaction)
    RecyclerView transactionList;
    @BindView(R.id.constraintLayout_offline_ticket)
    View buttonOfflineTicketView;
    private SettlementDoneAdapter adapter;
    /**
     * Stays null until initView reads the intent extra, and remains null if there is no session or
     * no extra. finishWithSettlementResult checks for null. The ticket, receipt and customer
     * handlers expect it to be set.
     */
    private SettlementModel settlement;
    /**
     * These three are fetched from the application component when the activity is constructed, so
     * that component must already exist before this screen is created.
     */
    private SecureCredentialsManager userSession = AppApplication.getAppComponent().getAuth0DataSource().getCredentialsManager();
    private AppPreference userProfile = AppApplication.getAppComponent().getAppPreference();
    private Auth0Preference accountState = AppApplication.getAppComponent().getAuth0Preference();

    /**
     * A single handler serves seven button ids. The join-tournament button does not start anything
     * here: it finishes like the Done buttons, and the join flag is added to the result in
     * finishWithSettlementResult.
     */
    @OnClick(
        {R.id.button_done, R.id.button_done_2, R.id.button_done_3, R.id.button_save_customer, R.id.button_join_tournament, R.id.button_download_receipt, R.id.button_view_ticket})
    public void onButtonClicked(Button button) {
        switch (button.getId()) {
            case R.id.button_done:
            case R.id.button_done_2:
            case R.id.button_done_3:
            case R.id.button_join_tournament:
                finishWithSettlementResult();
                break;
            case R.id.button_download_receipt:
                doDownloadReceipt();
                break;
            case R.id.button_save_customer:
                showSaveCustomerDialog();
                break;
            // Does nothing unless openRedeemTicketSuccess's own checks pass.
            case R.id.button_view_ticket:
                openRedeemTicketSuccess();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initAdapter must run before initView, because initView adds rows to the adapter. In the
        // reverse order the adapter would still be null when the first row is added.
        super.onCreate(savedInstanceState);
        hideActionBar();
        initAdapter();
        initView();
    }

    @Override
    public void onBackPressed() {
        // Back is handled exactly like Done, so the caller receives the same result either way
        // instead of a plain cancel.
        finishWithSettlementResult();
    }

    @Override
    public int getContentViewResource() {
        return R.layout.activity_purchase_settlement_done_v2;
    }

    /**
     * Builds the result intent from the settlement and chooses one of two result codes, then
     * always finishes.
     */
    private void finishWithSettlementResult() {
        Intent intent = new Intent();
        // The extra is attached even when settlement is null. In that case setResult is never
        // called, so the activity finishes without setting a result of its own.
        intent.putExtra("id.co.obrolia.extra_settlement", settlement);
        if (settlement != null) {
            // Code 203 is set only when all three conditions hold. For example, a settlement with
            // a non-empty phone number, no valid Auth0 credentials and status PENDING gets 203.
            // The same settlement with status FAILED, or for a user with valid credentials, falls
            // through to 200.
            if (StringUtils.isNotEmpty(settlement.getPhoneNumber()) && !userSession.hasValidCredentials() && settlement.getTransactionStatus() != TransactionStatus.FAILED)
                setResult(203, intent);
            else {
                // The join extra also requires the join-tournament group to be visible, so it is
                // only added when initView actually showed that group.
                if (settlement.isTournamentInvoice() && settlement.isJoinTournament() && buttonJoinTournamentView.getVisibility() == View.VISIBLE)
                    intent.putExtra("id.co.obrolia.extra_join_tournament", true);
                setResult(200, intent);
            }
        }
        finish();
    }

    /**
     * The dialog cannot be cancelled, so only its three buttons close it. Each button path
     * dismisses the dialog, and the dismiss listener then finishes this activity directly rather
     * than through finishWithSettlementResult, so no result code is set on that path.
     */
    private void showSaveCustomerDialog() {
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_reseller_save_customer, null);
        Dialog saveCustomerDialog = new AlertDialog.Builder(this)
        .setView(dialogView)
        .setCancelable(false)
        .setOnDismissListener(this::onSaveDialogDismissed)
        .create();

        saveCustomerDialog.show();

        //Add new customer
        dialogView.findViewById(R.id.button_add_new_customer)
        .setOnClickListener(view -> openNewCustomerForm(saveCustomerDialog, view));

        //Add existing customer
        dialogView.findViewById(R.id.button_add_existing_customer)
        .setOnClickListener(view -> openExistingCustomerForm(saveCustomerDialog, view));

        //Do it later
        dialogView.findViewById(R.id.button_do_it_later).setOnClickListener(view -> dismissDialog(saveCustomerDialog, view));
    }

    /**
     * Runs on every dismissal of the save-customer dialog, including after a customer form has
     * been launched, which closes this screen behind the new one.
     */
    private void onSaveDialogDismissed(DialogInterface dialog) {
        finish();
    }

    /**
     * Used by the do-it-later button. Dismissing the dialog is enough, since the dismiss listener
     * then finishes the activity.
     */
    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Opens the ticket screen only for a tournament invoice that has a non-empty slug; otherwise
     * the click has no effect. The invoice id and slug are passed as extras.
     */
    private void openRedeemTicketSuccess() {
        if (settlement.isTournamentInvoice() && StringUtils.isNotEmpty(settlement.getTournamentSlug())) {
            Intent openMyTicketIntent = new Intent(this, RedeemTicketSuccessActivity.class);
            openMyTicketIntent.putExtra("id.co.obrolia.extra_redeem_ticket_invoice_id", settlement.getTournamentInvoiceId());
            openMyTicketIntent.putExtra("id.co.obrolia.extra_redeem_ticket_slug", settlement.getTournamentSlug());
            startActivity(openMyTicketIntent);
        }
    }

    /**
     * Starts the customer form in new-customer mode with the settlement attached. It dismisses
     * afterwards so that the dismiss listener finishes this activity only once the form has been
     * launched.
     */
    private void openNewCustomerForm(Dialog dialog, View view) {
        final Intent addNewCustomerIntent = new Intent(this, ResellerCustomerSaveActivity.class);
        addNewCustomerIntent.putExtra("id.co.dunigames.extra_new_customer", true);
        addNewCustomerIntent.putExtra("id.co.dunigames.extra_purchase_model", settlement);
        startActivity(addNewCustomerIntent);
        dialog.dismiss();
    }

    /**
     * Logs the dialog event first, then starts the same form in existing-customer mode with the
     * settlement attached.
     */
    private void openExistingCustomerForm(Dialog dialog, View view) {
        addLogEvent("pop_up_save_customer", "add_to_new_customer", null);
        final Intent addExistingCustomerIntent = new Intent(this, ResellerCustomerSaveActivity.class);
        addExistingCustomerIntent.putExtra("id.co.obrolia.extra_existing_customer", true);
        addExistingCustomerIntent.putExtra("id.co.dunigames.extra_purchase_model", settlement);
        startActivity(addExistingCustomerIntent);
        dialog.dismiss();
    }

    /**
     * Fills in the product, price, account and buyer sections. The caller must already have set
     * the settlement field, because the payment-method text is read from that field rather than
     * from the parameter.
     */
    private void bindSettlementDetails(SettlementModel settlementModel) {
        productNameText.setText(settlementModel.getProductName());
        ImageLoader.loadUrl(this, settlementModel.getProductImage(), productImage);
        productItemText.setText(settlementModel.getProductItemName());
        accountEmailText.setText(settlementModel.getGameEmailAccount());
        // The zone is appended only when present. For example, id "12345" with zone "678" shows
        // "12345 - 678", while an empty zone leaves "12345".
        String accountId = settlementModel.getGameIdAccount();
        if (StringUtils.isNotEmpty(settlementModel.getGameZoneIdAccount())) {
            accountId += " - " + settlementModel.getGameZoneIdAccount();
        }
        accountIdText.setText(accountId);
        // The game username is parsed as HTML, so markup in it is rendered rather than shown as
        // raw text.
        accountUsernameText.setText(TextSpanHelper.parseHtml(settlementModel.getUsernameGame()));
        // A positive discount switches the shown price to the payment-channel price. For example,
        // with a discount of 5000 the payment-channel price is formatted; with a discount of 0 the
        // product price is used. initView applies the same rule to the logged price.
        if (settlementModel.getDiscount() > 0) {
            productPriceText.setText(CurrencyFormatter.INSTANCE.formatPrice(settlementModel.getPaymentChannelPrice()));
        } else {
            productPriceText.setText(CurrencyFormatter.INSTANCE.formatPrice(settlementModel.getProductPrice()));
        }
        // The total copies the formatted price text, but its section is hidden straight away.
        totalPriceText.setText(productPriceText.getText());
        totalPriceLayout.setVisibility(View.GONE);

        // Voucher products hide the non-voucher details, and show the voucher details only when a
        // game email exists. Non-voucher products always show their details section.
        if (settlementModel.isVoucher()) {
            productDetailNonVoucherView.setVisibility(View.GONE);
            if (StringUtils.isNotEmpty(settlementModel.getGameEmailAccount())) {
                productDetailVoucherView.setVisibility(View.VISIBLE);
            } else {
                productDetailVoucherView.setVisibility(View.GONE);
            }
        } else {
            productDetailVoucherView.setVisibility(View.GONE);
            productDetailNonVoucherView.setVisibility(View.VISIBLE);
        }
        // For the two payment methods tested here, the phone number is appended after the channel
        // name with a space between them; every other method shows the channel name alone.
        String paymentMethod = (settlement.getPaymentMethod() == PaymentMethod.GOPAY ||
            settlement.getPaymentMethod() == PaymentMethod.OVO) ?
            settlement.getPaymentChannel() + " " + settlement.getPhoneNumber() :
            settlement.getPaymentChannel();

        if (StringUtils.isNotEmpty(settlementModel.getPaymentEmail())) {
            layoutBuyerEmailSection.setVisibility(View.VISIBLE);
            buyerEmailText.setText(settlementModel.getPaymentEmail());
        } else {
            layoutBuyerEmailSection.setVisibility(View.GONE);
        }
        // The buyer's profile name comes from the stored Auth0 preference and is shown only while
        // the secure credentials manager holds valid credentials.
        if (userSession.hasValidCredentials()) {
            layoutBuyerProfileNameSection.setVisibility(View.VISIBLE);
            buyerProfileNameText.setText(accountState.getProfileName());
        } else {
            layoutBuyerProfileNameSection.setVisibility(View.GONE);
        }
        buyerPaymentMethodText.setText(paymentMethod);
        buyerPurchaseId.setText(settlementModel.getTransactionCode());

    }

    /**
     * The download runs only if both storage permissions are already held. Otherwise the
     * permissions are requested with code 100, and onRequestPermissionsResult continues the
     * download from there. The receipt URL is the configured base link with the transaction code
     * appended.
     */
    private void doDownloadReceipt() {
        if (PermissionHelper.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) && PermissionHelper.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ToastHelper.INSTANCE.showToast(this, ToastType.NONE, ContentHelper.getTranslation("purchase_label_download_receipt_progress"), Toast.LENGTH_SHORT);
            ImageDownloader.downloadPdf(this, accountState.getAccessToken(), getString(R.string.purchase_label_download_receipt),
                BaseConfig.linkDownloadReceiptTransaction() + settlement.getTransactionCode(), settlement.getTransactionCode());
        } else {
            PermissionHelper.INSTANCE.requestActivityPermissions(this, 100, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    /**
     * Handles the answer to the code 100 request that doDownloadReceipt makes. If the first grant
     * result is PERMISSION_GRANTED, it repeats the same toast and download; any other answer does
     * nothing further.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 100:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ToastHelper.INSTANCE.showToast(this, ToastType.NONE, ContentHelper.getTranslation("purchase_label_download_receipt_progress"), Toast.LENGTH_SHORT);
                    ImageDownloader.downloadPdf(this, accountState.getAccessToken(), getString(R.string.purchase_label_download_receipt),
                        BaseConfig.linkDownloadReceiptTransaction() + settlement.getTransactionCode(), settlement.getTransactionCode());
                }
                break;
        }
    }

    /**
     * Attaches an empty adapter with a vertical layout manager. initView then appends rows in
     * order: date, status, then any company rows.
     */
    private void initAdapter() {
        adapter = new SettlementDoneAdapter();
        transactionList.setAdapter(adapter);
        transactionList.setLayoutManager(RecyclerViewHelper.createVerticalLinearLayoutManager(this, false));
    }

    /**
     * Proceeds only if the auth preference reports a login or the credential manager reports a
     * valid session. Otherwise the activity finishes with RESULT_CANCELED and the settlement field
     * stays null.
     */
    private void initView() {
        initHuaweiAnalytic();
        if (accountState.isLoggedIn() ||
            new CredentialManager(this).hasValidSession()) {
            settlement = (SettlementModel) getIntent().getSerializableExtra("id.co.obrolia.extra_settlement");
            if (settlement != null) {
                //transaction detail start
                if (settlement.getTransactionDate() != null && !settlement.getTransactionDate().isEmpty()) {
                    adapter.addSettlementItem(ContentHelper.getTranslation("transaction_label_purchase_date"), DateFormatter.formatFullDateWib(DateFormatter.parseDateTime(settlement.getTransactionDate())));
                }
                // PAID, PENDING and FAILED each add a status row. Any other status adds no status
                // row and leaves the message text and image as the layout sets them.
                if (settlement.getTransactionStatus() == TransactionStatus.PAID) {
                    messageText.setText(ContentHelper.getTranslation("purchase_label_success_payment"));
                    errorMessageText.setVisibility(View.GONE);
                    adapter.addSettlementItem(ContentHelper.getTranslation("purchase_label_status"), ContentHelper.getTranslation("transaction_label_status_paid"));
                } else if (settlement.getTransactionStatus() == TransactionStatus.PENDING) {
                    adapter.addSettlementItem(ContentHelper.getTranslation("purchase_label_status"), ContentHelper.getTranslation("transaction_label_status_pending"));
                } else if (settlement.getTransactionStatus() == TransactionStatus.FAILED) {
                    // FAILED replaces the status image and shows the server message in the error
                    // text, which PAID hides.
                    errorMessageText.setVisibility(View.VISIBLE);
                    statusImage.setImageResource(R.drawable.ic_no);
                    messageText.setText(ContentHelper.getTranslation("purchase_label_failed_payment"));
                    errorMessageText.setText(settlement.getMessage());
                    adapter.addSettlementItem(ContentHelper.getTranslation("purchase_label_status"), ContentHelper.getTranslation("transaction_label_status_failed"));
                }
                //transaction detail end

                bindSettlementDetails(settlement);
                // Formats the cashback into the string resource; a null value leaves the section
                // unchanged.
                if (settlement.getCashbackDgPoint() != null) {
                    bonusLorviZoLayout.setVisibility(View.VISIBLE);
                    cashbackLorviZoValue.setText(getString(R.string.profile_label_value_dgp, settlement.getCashbackDgPoint()));
                }

                // The branches are checked in order. A non-tournament purchase by a user whose
                // token role is exactly "reseller" gets the reseller buttons. A tournament invoice
                // shows the join group first if joining applies, and otherwise the offline-ticket
                // group. Everything else gets the default non-reseller buttons.
                if (!settlement.isTournamentInvoice() && PhoneNumberHelper.getRoleFromToken(accountState.getAccessToken()).equals("reseller")) {
                    buttonResellerView.setVisibility(View.VISIBLE);
                    buttonNonResellerView.setVisibility(View.GONE);
                    buttonJoinTournamentView.setVisibility(View.GONE);
                    buttonOfflineTicketView.setVisibility(View.GONE);
                } else if (settlement.isTournamentInvoice() && settlement.isJoinTournament()) {
                    buttonResellerView.setVisibility(View.GONE);
                    buttonNonResellerView.setVisibility(View.GONE);
                    buttonJoinTournamentView.setVisibility(View.VISIBLE);
                    buttonOfflineTicketView.setVisibility(View.GONE);
                } else if (settlement.isTournamentInvoice() && settlement.isOfflineTicket()) {
                    buttonResellerView.setVisibility(View.GONE);
                    buttonNonResellerView.setVisibility(View.GONE);
                    buttonJoinTournamentView.setVisibility(View.GONE);
                    buttonOfflineTicketView.setVisibility(View.VISIBLE);
                } else {
                    buttonResellerView.setVisibility(View.GONE);
                    buttonNonResellerView.setVisibility(View.VISIBLE);
                    buttonJoinTournamentView.setVisibility(View.GONE);
                    buttonOfflineTicketView.setVisibility(View.GONE);
                }

                //start log event
                final Bundle logBundle = new Bundle();
                // These fields go into the bundle for the payment_successful event further down.
                logBundle.putString("transaction_id", settlement.getTransactionId());
                logBundle.putString("product_id", settlement.getProductId());
                logBundle.putString("product_name", settlement.getProductName());
                logBundle.putString("product_variant", settlement.getProductItemName());

                // The logged and revenue price uses the same discount rule as the price shown on
                // screen, as a raw number rather than formatted text.
                long productPrice = 0;
                if (settlement.getDiscount() > 0) {
                    productPrice = settlement.getPaymentChannelPrice();
                    logBundle.putString("product_price", String.valueOf(productPrice));
                } else {
                    productPrice = settlement.getProductPrice();
                    logBundle.putString("product_price", String.valueOf(productPrice));
                }
                // Revenue is tracked for every paid settlement that reaches this point, whether
                // or not a payment method is set.
                if (settlement.getTransactionStatus() == TransactionStatus.PAID)
                    addAdjustTrackRevenue("ADJUST_EVENT_TOKEN", productPrice, null);

                //payment method
                if (settlement.getPaymentMethod() != null) {
                    // Besides choosing the logged method label, two case groups also append four
                    // company and tax rows after the status row. The last of these rows has an
                    // empty value. A method not listed in the switch adds no label.
                    switch (settlement.getPaymentMethod()) {
                        case TELKOMSEL_OTP:
                        case TELKOMSEL:
                        case TELKOMSEL_PIN: {
                            adapter.addSettlementItem(ContentHelper.getTranslation("purchase_label_company_name"), ContentHelper.getTranslation("app_company_name"));
                            adapter.addSettlementItem(ContentHelper.getTranslation("purchase_label_company_npwp"), ContentHelper.getTranslation("app_company_npwp"));
                            adapter.addSettlementItem(ContentHelper.getTranslation("purchase_label_company_address"), ContentHelper.getTranslation("app_company_address"));
                            adapter.addSettlementItem(ContentHelper.getTranslation("purchase_label_price_include_tax"), "");
                            logBundle.putString("payment_method", "Telkomsel Credit");
                            break;
                        }
                        case INDOSAT: {
                            logBundle.putString("payment_method", "Indosat Credit");
                            break;
                        }
                        case XL: {
                            logBundle.putString("payment_method", "XL Credit");
                            break;
                        }
                        case SMARTFREN: {
                            logBundle.putString("payment_method", "Smartfren Credit");
                            break;
                        }
                        case TRI: {
                            logBundle.putString("payment_method", "Tri Credit");
                            break;
                        }
                        case LINKAJA: {
                            logBundle.putString("payment_method", "LinkAja Credit");
                            break;
                        }
                        case MKIOS: {
                            logBundle.putString("payment_method", "MKios Credit");
                            break;
                        }
                        case BNI: {
                            logBundle.putString("payment_method", "BNI");
                            break;
                        }
                        case BANK_TRANSFER: {
                            logBundle.putString("payment_method", "Bank Transfer");
                            break;
                        }
                        case OVO: {
                            adapter.addSettlementItem(ContentHelper.getTranslation("purchase_label_company_name"), ContentHelper.getTranslation("app_company_name"));
                            adapter.addSettlementItem(ContentHelper.getTranslation("purchase_label_company_npwp"), ContentHelper.getTranslation("app_company_npwp"));
                            adapter.addSettlementItem(ContentHelper.getTranslation("purchase_label_company_address"), ContentHelper.getTranslation("app_company_address"));
                            adapter.addSettlementItem(ContentHelper.getTranslation("purchase_label_price_include_tax"), "");
                            logBundle.putString("payment_method", "OVO Credit");
                            break;
                        }
                        case GOPAY: {
                            logBundle.putString("payment_method", "GoPay Credit");
                            break;
                        }
                        case CREDIT_CARD: {
                            logBundle.putString("payment_method", "Credit Card");
                            break;
                        }
                    }
                    // payment_successful is logged only when a payment method is set and the
                    // status is PAID.
                    if (settlement.getTransactionStatus() == TransactionStatus.PAID)
                        addLogEvent("payment_successful", "payment_successful", logBundle);
                }
                //log event end

            }
        } else {
            // Returns a cancelled result when no session exists, so the caller does not receive a
            // settlement.
            setResult(RESULT_CANCELED);
            finish();
        }
    }
}
