/*
 * Shows the bank-transfer confirmation step of a purchase. It reads a serialized PurchaseModel
 * from the fragment arguments to fill in product, account and price details, lists bank transfer
 * options in a spinner, and shows the chosen bank's account name, number and a payment deadline.
 * The host wires a PurchaseCallback through setListener. That callback gets onReady when the view
 * is set up, and onBankSelected when the user confirms a bank whose account number is not empty.
 * The host may later call showUniquePrice, whose value is both displayed and kept as a view tag
 * for copying. Clicks reach doCopyToClipboard and doNext through the companion binding class.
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
import id.co.obrolia.page.shop.purchase.model.PurchaseModel;

import java.util.Calendar;

import app.payment.ui.PaymentBankAdapter;

import org.apache.commons.lang3.StringUtils;

import purchase.callbacks.PurchaseCallback;

import app.common.toast.ToastHelper;

public class PaymentConfirmBankTransferFragment extends BaseFragment {

    /**
     * Bound views are package-private so the binding class in this package can assign them on bind
     * and set them back to null on unbind; they hold null before binding and after unbind.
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
     * Optional callback set by setListener. It stays null until then, and every use below is
     * guarded, so without it onReady is skipped and doNext does nothing.
     */
    private PurchaseCallback listener;

    /**
     * Layout inflated for this fragment; every id bound by the binding class must exist in it.
     */
    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_purchase_payment_confirm_bank_transfer;
    }

    /**
     * Fills the screen once per view creation. onReady fires first, before any argument is read,
     * so the listener must already be set when the view is created or that signal is lost. When
     * the arguments or the purchase model are missing, the detail views keep their layout
     * defaults, but the bank spinner below is still set up.
     */
    private void initView() {
        if (listener != null) { listener.onReady(); }
        if (getArguments() != null) {
            PurchaseModel purchaseModel =
                    (PurchaseModel) getArguments()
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

                // The shown id joins the game id and zone id with a spaced dash, e.g. id "12345"
                // and zone "678" give "12345 - 678"; a null or empty zone leaves just the id.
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
                    // Non-voucher products always show the non-voucher panel, whatever the email
                    // field holds.
                    productDetailVoucherView.setVisibility(View.GONE);
                    productDetailNonVoucherView.setVisibility(View.VISIBLE);
                }

                // Check username response not null
                if (purchaseModel.getInquiryResponse() != null && purchaseModel.getInquiryResponse().getUsernameGame() != null) {
                    // The username goes through TextSpanHelper.parseHtml. When the inquiry
                    // response or its username is null, the field keeps whatever text it already
                    // had.
                    accountUsernameText.setText(TextSpanHelper.parseHtml(purchaseModel.getInquiryResponse().getUsernameGame()));
                }
            }
        }

        // The bank list comes from PurchaseData.getBankTransferOptions(). Items are cast to
        // PaymentBankModel both in the selection listener and in doNext, so the list must hold
        // only that type.
        final PaymentBankAdapter adapter = new PaymentBankAdapter(getContext(), PurchaseData.getBankTransferOptions());
        bankSpinner.setAdapter(adapter);
        bankSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each selection rewrites the account name and number. Android also reports the
                // spinner's initial selection after layout, so the first option's details appear
                // without any user action.
                PaymentBankModel model = (PaymentBankModel) adapter.getItem(position);
                accountNameText.setText(model.getAccountName());
                accountNumberText.setText(model.getAccountNumber());
                // A null or empty account number hides the payment info panel instead of showing a
                // deadline.
                if (StringUtils.isNotEmpty(model.getAccountNumber())) {
                    // Payment deadline is 24 hours from now
                    Calendar cal = Calendar.getInstance();
                    // Adding 24 to HOUR_OF_DAY rolls into the next day, e.g. a selection at 14:30
                    // gives 14:30 tomorrow. The deadline is recomputed on every selection, not
                    // fixed when the screen opens.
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
     * Returns this so the call can be chained onto construction. It must run before the view is
     * created for initView to send onReady.
     */
    public PaymentConfirmBankTransferFragment setListener(PurchaseCallback listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Shows the unique price formatted by CurrencyFormatter, and stores the unformatted
     * getUniquePriceId value as a tag under key R.string.item_1. doCopyToClipboard copies that
     * tag, so the clipboard receives the raw value rather than the formatted text. Call it only
     * while the views are bound.
     */
    public void showUniquePrice(TransactionInquiryResponse response) {
        uniquePriceText.setText(CurrencyFormatter.formatPriceLong(response.getUniquePriceId()));
        uniquePriceText.setTag(R.string.item_1, response.getUniquePriceId());
    }

    /**
     * Shared click handler for the account number and unique price views, picked by view id. It
     * does nothing when the fragment has no context, and any other id falls through the switch
     * untouched.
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
     * Confirms the bank currently selected in the spinner. Without a listener the tap is ignored.
     * An option whose account number is null or empty shows a translated warning toast instead of
     * calling onBankSelected.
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
     * initView runs after the superclass has handled the new view, and again each time the view is
     * recreated, so the adapter and selection listener are rebuilt for every new view.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }
}
