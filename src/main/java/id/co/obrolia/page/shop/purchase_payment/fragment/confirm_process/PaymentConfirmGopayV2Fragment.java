/*
 * Shows a GoPay payment confirmation screen for a purchase read from the fragment arguments, and
 * on a button press hands the user off to the Gojek app. onViewCreated calls initView, which
 * notifies the TelcoPurchaseCallback and fills the product, price, account and QR image views from
 * the PurchaseV2Model. doPay then reads the deep link from that same model's settlement config.
 * Because doPay uses the purchase stored by initView, the arguments must carry the purchase before
 * the button is used. The listener must be attached through withListener before the view is
 * created to receive onReady and onRefresh.
 */
package id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import de.hdodenhof.circleimageview.CircleImageView;

import network.StoreAvailability;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseConfig;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.helper.view.PackageChecker;
import id.co.obrolia.helper.view.TextSpanHelper;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.helper.view.CurrencyFormatter;
import id.co.obrolia.page.shop.purchase.model.PurchaseV2Model;

import org.apache.commons.lang3.StringUtils;

import purchase.callbacks.TelcoPurchaseCallback;

public class PaymentConfirmGopayV2Fragment extends BaseFragment {
    @BindView(R.id.constraintLayout_barcode)
    View barcodeView;
    @BindView(R.id.text_product_name)
    TextView productNameText;
    @BindView(R.id.image_product)
    CircleImageView productImage;
    @BindView(R.id.text_product_price)
    TextView productPriceText;
    @BindView(R.id.text_product_item)
    TextView productItemText;
    @BindView(R.id.image_product_item)
    ImageView productItemImage;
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
    @BindView(R.id.image_barcode)
    ImageView barcodeImage;

    /**
     * Set by initView from the arguments and read again by doPay for the deep link; stays null
     * when the arguments hold no purchase.
     */
    private PurchaseV2Model purchase;
    /**
     * Optional; every call through it is null-checked, so a fragment without a listener still
     * renders.
     */
    private TelcoPurchaseCallback paymentListener;

    /**
     * The listener gets onReady and onRefresh before the arguments are checked. The views are
     * filled only when the arguments hold a purchase under the extra key; otherwise they keep
     * their layout defaults.
     */
    private void initView() {
        if (paymentListener != null) {
            paymentListener.onReady();
            paymentListener.onRefresh();
        }

        if (getArguments() != null) {
            purchase = (PurchaseV2Model)
                    getArguments().getSerializable("id.co.obrolia.extra_purchase");
            if (purchase != null) {
                productNameText.setText(purchase.getProduct().getName());
                ImageLoader.loadUrl(getContext(), purchase.getProduct().getImage(), productImage);
                productItemText.setText(purchase.getProductItem().getName());
                ImageLoader.loadUrl(getContext(), purchase.getProductItem().getImage(), productItemImage);
                accountEmailText.setText(purchase.getGameEmailAccount());

                if (purchase.getPaymentChannel().getDiscountAsDouble() > 0) {
                    productPriceText.setText(CurrencyFormatter.formatPriceLong(
                            purchase.getPaymentChannel().getPaymentChannelPrice()));
                } else {
                    productPriceText.setText(CurrencyFormatter.formatPriceLong(
                            purchase.getPaymentChannel().getPaymentChannelPrice()));
                }

                // The QR image URL comes from the settlement response's config, the same object
                // doPay takes the deep link from.
                ImageLoader.loadUrl(getContext(),
                        purchase.getSettlementResponse().getElisaConfig().getQrCode(), barcodeImage);

                getContext();
                String accountId;
                // The zone id is appended only when non-empty: game id 123 with zone 45 shows "123
                // - 45", while an empty or null zone shows just "123".
                if (StringUtils.isNotEmpty(purchase.getGameZoneIdAccount())) {
                    accountId = purchase.getGameIdAccount() + " - " + purchase.getGameZoneIdAccount();
                } else {
                    accountId = purchase.getGameIdAccount();
                }

                accountIdText.setText(accountId);

                // Voucher products hide the non-voucher block and show the voucher block only when
                // a game email exists, so a voucher without an email shows neither block.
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

                // The username may carry HTML, so it is parsed into styled text; without an
                // inquiry response or username, the view keeps its layout text.
                if (purchase.getInquiryResponse() != null
                        && purchase.getInquiryResponse().getUsernameGame() != null) {
                    accountUsernameText.setText(
                            TextSpanHelper.parseHtml(purchase.getInquiryResponse().getUsernameGame()));
                }
            }
        }
    }

    @OnClick
    void doPay() {
        Intent payIntent = new Intent(Intent.ACTION_VIEW);
        String gopayUrl = purchase.getSettlementResponse().getElisaConfig().getDeepLink();
        Uri gopayUri = Uri.parse(gopayUrl);

        if (PackageChecker.getInstance().setContext(getContext()).isPackageInstalled("com.gojek.app")) {
            if (gopayUrl.contains("gojek://")) {
                payIntent.setData(gopayUri);
                startActivity(payIntent);
            } else if (paymentListener != null) {
                paymentListener.showError(gopayUrl);
                paymentListener.onTimeout();
            }
        } else {
            if (StoreAvailability.INSTANCE.isGmsAvailable()) {
                payIntent.setData(Uri.parse("https://market.android.com/details?id=com.gojek.app"));
                startActivity(payIntent);
            } else {
                if (StoreAvailability.INSTANCE.isHuaweiAvailable()) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(BaseConfig.gojekPackageName())));
                }
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView writes to the bound views, so it runs here, once the view has been created.
        initView();
    }

    /**
     * The listener has to be set before the view is created for onReady and onRefresh to fire.
     * Returns this so it can be chained.
     */
    public PaymentConfirmGopayV2Fragment withListener(TelcoPurchaseCallback listener) {
        this.paymentListener = listener;
        return this;
    }

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_purchase_payment_confirm_gopay;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
