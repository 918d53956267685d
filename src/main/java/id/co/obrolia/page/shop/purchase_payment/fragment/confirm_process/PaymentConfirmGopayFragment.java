/*
 * Shows the confirmation screen for a wallet payment. initView reads a PurchaseModel from the
 * arguments, fills the product and account views, and loads a QR code image taken from the
 * settlement response's getElisaConfig. The open-app button calls doPay. If the app with the
 * package name checked there is installed, doPay opens the config's deep link; otherwise it opens
 * a store page for that package. An unusable link is reported through the PurchaseCallback from
 * setListener, which must be set before the view is created for onReady and onRefresh to fire.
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
import id.co.obrolia.helper.view.CurrencyFormatter;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.helper.view.PackageChecker;
import id.co.obrolia.helper.view.TextSpanHelper;
import id.co.obrolia.page.shop.purchase.model.PurchaseModel;

import org.apache.commons.lang3.StringUtils;

import purchase.callbacks.PurchaseCallback;

public class PaymentConfirmGopayFragment extends BaseFragment {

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
     * Filled by initView. doPay reads it without a null check, so the arguments must carry a
     * purchase before the button is tapped.
     */
    private PurchaseModel purchase;
    private PurchaseCallback listener;

    private void initView() {
        // Both callbacks fire on each view creation, before the arguments are read, so they fire
        // even when no purchase is present.
        if (listener != null) {
            listener.onReady();
            listener.onRefresh();
        }
        if (getArguments() != null) {
            purchase = (PurchaseModel) getArguments().getSerializable("id.co.obrolia.extra_purchase");
            if (purchase != null) {
                productNameText.setText(purchase.getProduct().getName());
                ImageLoader.loadUrl(getContext(), purchase.getProduct().getImage(), productImage);
                productItemText.setText(purchase.getProductItem().getName());
                ImageLoader.loadUrl(getContext(), purchase.getProductItem().getImage(), productItemImage);
                accountEmailText.setText(purchase.getGameEmailAccount());
                if (purchase.getPaymentChannel().getDiscountAsDouble() > 0) {
                    productPriceText.setText(CurrencyFormatter.formatPriceLong(purchase.getPaymentChannel().getPaymentChannelPrice()));
                } else {
                    productPriceText.setText(CurrencyFormatter.formatPriceLong(purchase.getPaymentChannel().getPaymentChannelPrice()));
                }
                // The QR image comes from the settlement response, so this screen requires that
                // response and its config to be present in the purchase.
                ImageLoader.loadUrl(getContext(), purchase.getSettlementResponse().getElisaConfig().getQrCode(), barcodeImage);
                getContext();
                // The zone id is joined with " - " only when non-empty, giving for example "123 -
                // 45".
                String accountId = purchase.getGameIdAccount();
                if (StringUtils.isNotEmpty(purchase.getGameZoneIdAccount())) {
                    accountId += " - " + purchase.getGameZoneIdAccount();
                }
                accountIdText.setText(accountId);


                // A voucher with an empty game email hides both detail panels; a non-voucher
                // always shows the non-voucher panel.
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
                // Without an inquiry username, the view keeps its layout text; otherwise the value
                // is rendered as HTML.
                if (purchase.getInquiryResponse() != null && purchase.getInquiryResponse().getUsernameGame() != null) {
                    accountUsernameText.setText(TextSpanHelper.parseHtml(purchase.getInquiryResponse().getUsernameGame()));
                }
            }
        }
    }

    @OnClick
    void doPay() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The same URL string is used for the intent data and, when rejected, as the text passed
        // to showError.
        String url = purchase.getSettlementResponse().getElisaConfig().getDeepLink();
        Uri uri = Uri.parse(url);
        if (PackageChecker.getInstance().setContext(getContext()).isPackageInstalled("com.gojek.app")) {
            if (url.contains("gojek://")) {
                intent.setData(uri);
                startActivity(intent);
            } else {
                listener.showError(url);
                listener.onTimeout();
            }
        } else {
            // If the first store check passes, a store listing for the package is opened.
            // Otherwise, if the second check passes, the URI from BaseConfig.gojekPackageName() is
            // opened. When neither passes, the tap does nothing.
            if (StoreAvailability.INSTANCE.isGmsAvailable()) {
                intent.setData(Uri.parse("https://market.android.com/details?id=" + "com.gojek.app"));
                startActivity(intent);
            } else if (StoreAvailability.INSTANCE.isHuaweiAvailable()) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(BaseConfig.gojekPackageName())));
            }
        }
    }

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_purchase_payment_confirm_gopay;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * Returns this so creation and listener setup can be chained.
     */
    public PaymentConfirmGopayFragment setListener(PurchaseCallback listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
