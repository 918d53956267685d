/*
 * Presents a bank-transfer confirmation screen driven by a serialized PurchaseV2Model in the
 * fragment arguments. It fills product, account and price views, then offers bank transfer options
 * in a spinner whose selection reveals the bank's account details and a deadline one day ahead. A
 * TelcoPurchaseCallback given through setListener hears onReady during view setup, and
 * onBankSelected once the user confirms a bank with an account number. showUniquePrice can be
 * called afterwards to display an inquiry's unique price and keep its raw value for copying. Click
 * handling is wired in by the companion binding class.
 */
package id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.constants.ToastType;
import id.co.obrolia.data.remote.response.transaction.inquiry.TransactionInquiryResponse;
import id.co.obrolia.helper.view.ClipboardHelper;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.CurrencyFormatter;
import id.co.obrolia.helper.view.DateFormatter;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.helper.view.TextSpanHelper;
import id.co.obrolia.model.PurchaseData;
import id.co.obrolia.page.shop.purchase.model.PaymentBankModel;
import id.co.obrolia.page.shop.purchase.model.PurchaseV2Model;

import java.util.Calendar;

import app.payment.ui.PaymentBankAdapter;

import org.apache.commons.lang3.StringUtils;

import purchase.callbacks.TelcoPurchaseCallback;

import app.common.toast.ToastHelper;

public class PaymentConfirmBankTransferV2Fragment extends BaseFragment {

    /**
     * Package-private so the binding class in this package can fill these fields and null them on
     * unbind; outside that window they are null.
     */
    @BindView(R.id.text_product_name) TextView productNameText;
    @BindView(R.id.text_account_email) TextView accountEmailText;
    @BindView(R.id.text_account_id) TextView accountIdText;
    @BindView(R.id.text_account_username) TextView accountUsernameText;
    @BindView(R.id.text_product_price) TextView productPriceText;
    @BindView(R.id.text_product_item) TextView productItemText;
    @BindView(R.id.image_product) CircleImageView productImage;
    @BindView(R.id.image_product_item) ImageView productItemImage;
    @BindView(R.id.text_account_name) TextView accountNameText;
    @BindView(R.id.text_account_number) TextView accountNumberText;
    @BindView(R.id.text_unique_price) TextView uniquePriceText;
    @BindView(R.id.text_time_payment_before) TextView timePaymentBeforeText;
    @BindView(R.id.constraintLayout_info_payment) View paymentInfoView;
    @BindView(R.id.spinner_bank) Spinner bankSpinner;
    @BindView(R.id.constraintLayout_non_voucher) View productDetailNonVoucherView;
    @BindView(R.id.constraintLayout_voucher) View productDetailVoucherView;

    /**
     * Stays null until setListener is called. Each use is null-checked, so without it onReady
     * never fires and doNext ignores taps.
     */
    private TelcoPurchaseCallback listener;

    /**
     * Layout inflated for this fragment; the binding class expects all of its ids to be in it.
     */
    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_purchase_payment_confirm_bank_transfer;
    }

    /**
     * Runs on every view creation. onReady is sent before the arguments are read, so a listener
     * set after the view exists misses it. A missing arguments bundle or model skips only the
     * detail filling; the spinner setup below always runs.
     */
    private void initView() {
        if (listener != null) { listener.onReady(); }
        if (getArguments() != null) {
            PurchaseV2Model purchaseModel =
                    (PurchaseV2Model) getArguments()
                            .getSerializable("id.co.obrolia.extra_purchase");
            if (purchaseModel != null) {
                productNameText.setText(purchaseModel.getProduct().getName());
                ImageLoader.loadUrl(getContext(), purchaseModel.getProduct().getImage(), productImage);

                productItemText.setText(purchaseModel.getProductItem().getName());
                ImageLoader.loadUrl(getContext(), purchaseModel.getProductItem().getImage(), productItemImage);

                accountEmailText.setText(purchaseModel.getGameEmailAccount());

                if (purchaseModel.getPaymentChannel().getDiscountAsDouble() > 0) {
                    productPriceText.setText(CurrencyFormatter.formatPriceLong(purchaseModel.getPaymentChannel().getPaymentChannelPrice()));
                } else {
                    productPriceText.setText(CurrencyFormatter.formatPriceLong(purchaseModel.getPaymentChannel().getPaymentChannelPrice()));
                }

                // Builds the shown id, e.g. game id "A1" with zone "22" becomes "A1 - 22"; a null
                // or empty zone leaves the game id alone.
                String gameId = purchaseModel.getGameIdAccount();
                if (StringUtils.isNotEmpty(purchaseModel.getGameZoneIdAccount())) {
                    gameId += " - " + purchaseModel.getGameZoneIdAccount();
                }
                accountIdText.setText(gameId);

                // Products with isVoucher = true show their voucher info only if the voucher email has a value.
                // It is gone otherwise.
                if (purchaseModel.getProduct().isVoucher()) {
                    productDetailNonVoucherView.setVisibility(View.GONE);
                    if (StringUtils.isNotEmpty(purchaseModel.getGameEmailAccount())) {
                        productDetailVoucherView.setVisibility(View.VISIBLE);
                    } else {
                        productDetailVoucherView.setVisibility(View.GONE);
                    }
                } else {
                    // For non-voucher products the non-voucher panel is shown unconditionally and
                    // the voucher panel is hidden.
                    productDetailVoucherView.setVisibility(View.GONE);
                    productDetailNonVoucherView.setVisibility(View.VISIBLE);
                }

                // Check username response not null
                if (purchaseModel.getInquiryResponse() != null && purchaseModel.getInquiryResponse().getUsernameGame() != null) {
                    // The username passes through TextSpanHelper.parseHtml. If the inquiry
                    // response or its username is null, the view keeps its previous text.
                    accountUsernameText.setText(TextSpanHelper.parseHtml(purchaseModel.getInquiryResponse().getUsernameGame()));
                }
            }
        }

        // Options come from PurchaseData.getBankTransferOptions(). Both the selection listener and
        // doNext cast items to PaymentBankModel, so every option must be of that type.
        final PaymentBankAdapter adapter = new PaymentBankAdapter(getContext(), PurchaseData.getBankTransferOptions());
        bankSpinner.setAdapter(adapter);
        bankSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each selection replaces the shown account name and number. The spinner also
                // reports its initial selection after layout, so the first option is shown without
                // a tap.
                PaymentBankModel model = (PaymentBankModel) adapter.getItem(position);
                accountNameText.setText(model.getAccountName());
                accountNumberText.setText(model.getAccountNumber());
                // StringUtils.isNotEmpty is false for both null and "", so either case hides the
                // payment info panel.
                if (StringUtils.isNotEmpty(model.getAccountNumber())) {
                    // Payment deadline is 24 hours from now
                    Calendar cal = Calendar.getInstance();
                    // A 24-hour add crosses midnight as needed, e.g. 23:10 today becomes 23:10
                    // tomorrow. The deadline is recalculated whenever the selection changes.
                    cal.add(Calendar.HOUR_OF_DAY, 24);
                    timePaymentBeforeText.setText(DateFormatter.formatFullDateWib(cal.getTime()));
                    paymentInfoView.setVisibility(View.VISIBLE);
                } else {
                    paymentInfoView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Chainable setter returning this. Call it before the view is created so onReady reaches the
     * listener.
     */
    public PaymentConfirmBankTransferV2Fragment setListener(TelcoPurchaseCallback listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Displays the unique price through CurrencyFormatter. It also tags the view with the
     * unformatted getUniquePriceId value under R.string.item_1, which is what doCopyToClipboard
     * puts on the clipboard. Only valid while views are bound.
     */
    public void showUniquePrice(TransactionInquiryResponse response) {
        uniquePriceText.setText(CurrencyFormatter.formatPriceLong(response.getUniquePriceId()));
        uniquePriceText.setTag(R.string.item_1, response.getUniquePriceId());
    }

    /**
     * One handler for both copy targets, distinguished by view id. It returns early when no
     * context is attached, and ignores ids other than the two cases.
     */
    @OnClick
    public void doCopyToClipboard(View view) {
        if (getContext() != null) {
            switch (view.getId()) {
                case R.id.text_account_number:
                    ClipboardHelper.copyToClipboard(getContext(), accountNumberText.getText().toString());
                    break;
                case R.id.text_unique_price:
                    ClipboardHelper.copyToClipboard(getContext(), uniquePriceText.getTag(R.string.item_1).toString());
                    break;
            }
        }
    }

    /**
     * Sends the spinner's selected bank to the listener. Without a listener nothing happens. A
     * null or empty account number triggers a translated warning toast and no onBankSelected call.
     */
    @OnClick
    public void doNext() {
        if (listener != null) {
            PaymentBankModel model = (PaymentBankModel) bankSpinner.getSelectedItem();
            if (StringUtils.isNotEmpty(model.getAccountNumber())) {
                listener.onBankSelected(model);
            } else {
                ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING, ContentHelper.getTranslation("purchase_message_select_bank"), Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * initView follows the superclass hook on every view creation, so a recreated view gets a
     * fresh adapter and selection listener.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }
}
