/*
 * Shows a web payment page from the GOPAY_URL argument and sends any navigation whose host
 * contains the set string to another app through an ACTION_VIEW intent. initView runs from
 * onViewCreated: it configures and loads the web view, shows the loading dialog and calls
 * onTimeout on the PurchaseCallback. The callback also gets showLoading whenever a page is handed
 * off. withListener must be called before the view is created, because the listener is used
 * without a null check.
 */
package id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;

import im.delight.android.webview.AdvancedWebView;

import purchase.callbacks.PurchaseCallback;

public class PaymentWebPageGopayFragment extends BaseFragment implements AdvancedWebView.Listener {
    /**
     * Bundle key under which the caller puts the page URL.
     */
    public static String EXTRA_GOPAY_URL = "GOPAY_URL";
    @BindView(R.id.web_payment)
    AdvancedWebView paymentWeb;

    private String gopayUrl;
    private PurchaseCallback listener;
    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_purchase_web_page_gopay;
    }


    private void initView(){
        // Everything here, including the onTimeout call, is skipped when the fragment has no
        // arguments.
        if (getArguments() != null) {
            gopayUrl = getArguments().getString(EXTRA_GOPAY_URL);

            paymentWeb.setWebChromeClient(new WebChromeClient());
            paymentWeb.setBackgroundColor(Color.TRANSPARENT);
            paymentWeb.setLayerType(View.LAYER_TYPE_NONE, null);
            paymentWeb.loadUrl(gopayUrl, true);
            paymentWeb.clearCache(true);
            paymentWeb.setThirdPartyCookiesEnabled(true);
            paymentWeb.setCookiesEnabled(true);
            paymentWeb.setMixedContentAllowed(true);
            paymentWeb.setDesktopMode(false);
            paymentWeb.setListener(getActivity(), this);
            initSwipeRefreshLayout();
            showLoadingDialog();
            // Called right after the load is queued, not after any page event.
            listener.onTimeout();
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }


    // Pages on the store's own host are handed over to an external viewer
    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        // Runs for every navigation, so the spinner closes on the first page start; the host test
        // is a substring match, so pay.examplestore.com and myexamplestore.net both pass.
        dismissLoadingDialog();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(url);
        if (uri.getHost()!=null && uri.getHost().contains("examplestore")){
            intent.setData(Uri.parse(url));
            startActivity(intent);
            listener.showLoading();
        }

    }

    /**
     * Left empty because the spinner was already dismissed when the page started.
     */
    @Override
    public void onPageFinished(String url) {
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        dismissLoadingDialog();
    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

    }

    @Override
    public void onExternalPageRequest(String url) {
        dismissLoadingDialog();
    }

    /**
     * Returns this so the call can be chained, e.g. new
     * PaymentWebPageGopayFragment().withListener(callback).
     */
    public PaymentWebPageGopayFragment withListener(PurchaseCallback listener) {
        this.listener = listener;
        return this;
    }
}
