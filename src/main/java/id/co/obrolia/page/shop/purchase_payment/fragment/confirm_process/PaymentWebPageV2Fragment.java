/*
 * Displays a checkout page in an AdvancedWebView. When the page reaches a result URL, it hides the
 * web view and polls the payment status until an answer comes back or the time runs out.
 * onViewCreated loads the URL given in the arguments, and onPageStarted compares each navigation
 * with two path shapes, passing a match to handleResultUri. handleResultUri stores four query
 * values in fields that each polling tick sends through PaymentPresenter. onPaymentStatus stops
 * the timer and notifies the TelcoPurchaseCallback, which setPaymentListener must supply for
 * polling to end early, and onDestroy cancels the timer and the presenter's work.
 */
package id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.WebChromeClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import paymentstatus.PaymentPresenter;
import paymentstatus.PaymentStatusView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseConfig;
import id.co.obrolia.base.BaseFragment;

import im.delight.android.webview.AdvancedWebView;

import purchase.callbacks.TelcoPurchaseCallback;

/**
 * Acts as its own web view listener and as the PaymentStatusView given to the presenter, so both
 * page events and status results come back to this fragment.
 */
public class PaymentWebPageV2Fragment extends BaseFragment implements AdvancedWebView.Listener, PaymentStatusView {
    @BindView(R.id.web_payment)
    AdvancedWebView paymentWeb;

    /**
     * Gets onCheckoutStarted once a status arrives; while it is null, results are ignored and
     * polling continues until the timeout.
     */
    private TelcoPurchaseCallback listener;

    /**
     * Null before the first result page; startStatusPolling cancels an existing timer before
     * making a new one, so only one runs at a time.
     */
    private CountDownTimer statusTimer;

    /**
     * Built lazily on the first tick and kept afterwards; null means no status request has been
     * sent, which onFinish and onDestroy check.
     */
    private PaymentPresenter presenter;

    /**
     * Filled from the result URL's query; each is null when its parameter is missing and goes
     * unchanged into every fetchStatus call.
     */
    private String trxId;
    private String receiptNumber;
    private String refNum;
    private String src;

    /**
     * Taken from the arguments; the purchase branch of onPageStarted needs the fourth path segment
     * to equal it, so with no slug argument that branch cannot match.
     */
    private String tournamentSlug;


    /**
     * A second result page replaces the four values and restarts polling from the full duration.
     */
    private void handleResultUri(Uri uri){
        trxId = uri.getQueryParameter("trxId");
        receiptNumber = uri.getQueryParameter("receiptNumber");
        refNum = uri.getQueryParameter("refNum");
        src = uri.getQueryParameter("src");
        // Closes the spinner; the polling ticks never show it again.
        dismissLoadingDialog();
        startStatusPolling();
        // The result page stays loaded but hidden while status checks run.
        paymentWeb.setVisibility(View.GONE);
    }

    // Checks the transaction status every 5 seconds until the configured time runs out
    private void startStatusPolling(){
        // Cancelling first stops a repeated result page from running two timers and doubling the
        // status requests.
        if (statusTimer != null)
            statusTimer.cancel();
        // BaseConfig gives the total duration in milliseconds and the tick is 5000 ms; with a
        // total of 60000 ms that is roughly twelve status requests over one minute.
        statusTimer = new CountDownTimer(BaseConfig.timerCheckStatusTransaction(), 5000) {
            // Each tick makes the presenter if it does not exist yet and resends the same four
            // stored values.
            @Override
            public void onTick(long millisUntilFinished) {
                initPresenter();
                presenter.fetchStatus(trxId, receiptNumber, refNum, src);
            }

            // Reached only when no status stopped the timer first; it clears the presenter's
            // pending work and closes any spinner, and the listener hears nothing about the
            // timeout.
            @Override
            public void onFinish() {
                if (presenter!=null)
                    presenter.clearDisposables();
                dismissLoadingDialog();
            }
        }.start();
    }

    private void initPresenter() {
        if (presenter == null) {
            presenter = new PaymentPresenter(this);
        }
    }

    // A LinkAja result page carries the transaction data in its query
    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        Uri uri = Uri.parse(url);
        if (uri!=null){
            // Example: /top-up/linkaja/congrats/123?trxId=A has four segments whose first three
            // match, so it is handled; one more segment would fail the size check.
            if (uri.getPathSegments().size() == 4 &&
                    uri.getPathSegments().get(0).equals("top-up") &&
                    uri.getPathSegments().get(1).equals("linkaja") &&
                    uri.getPathSegments().get(2).equals("congrats")) {
                handleResultUri(uri);
            }else if (uri.getPathSegments().size() == 5 &&
                    uri.getPathSegments().get(0).equals("purchase") &&
                    uri.getPathSegments().get(1).equals("linkaja") &&
                    uri.getPathSegments().get(2).equals("review") &&
                    uri.getPathSegments().get(3).equals(tournamentSlug)) {
                // This path needs exactly five segments,
                // /purchase/linkaja/review/<tournamentSlug>/<any>, e.g.
                // /purchase/linkaja/review/cup-1/9 when the slug is cup-1.
                handleResultUri(uri);
            }
        }
    }

    /**
     * Whichever of these load events comes first closes the loading dialog opened in
     * onViewCreated.
     */
    @Override
    public void onPageFinished(String url) {
        dismissLoadingDialog();
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        dismissLoadingDialog();
    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {
        dismissLoadingDialog();
    }

    @Override
    public void onExternalPageRequest(String url) {
        dismissLoadingDialog();
    }

    /**
     * Passed on so the web view gets the results of activities it started, such as file choosers.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        paymentWeb.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * The timer is cancelled first so no tick calls the presenter after teardown; the web view is
     * destroyed before the superclass runs.
     */
    @Override
    public void onDestroy() {
        if (statusTimer != null)
            statusTimer.cancel();
        if (presenter != null)
            presenter.clearDisposables();
        paymentWeb.onDestroy();
        super.onDestroy();
    }

    /**
     * Pull-to-refresh hides the indicator and reloads the current page; after a result page the
     * web view is hidden, so the reload is not visible.
     */
    @Override
    public void onRefresh() {
        hideSwipeRefreshLayout();
        paymentWeb.reload();
    }

    /**
     * Resume is passed to the web view, while onPause below passes nothing to it.
     */
    @SuppressLint("NewApi")
    @Override
    public void onResume() {
        super.onResume();
        paymentWeb.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stays empty when no arguments exist; a Bundle that lacks the key gives null instead.
        String paymentUrl = "";
        if (getArguments() != null) {
            // These keys must match the caller's Bundle keys exactly, spelling included.
            paymentUrl = getArguments().getString("id.co.obrolia.extra_payment_url");
            tournamentSlug = getArguments().getString("id.co.obrolia.extra_touranment_slug");
        }

        paymentWeb.setWebChromeClient(new WebChromeClient());
        paymentWeb.setBackgroundColor(Color.TRANSPARENT);
        paymentWeb.setLayerType(View.LAYER_TYPE_NONE, null);
        paymentWeb.loadUrl(paymentUrl, true);
        paymentWeb.clearCache(true);
        paymentWeb.setThirdPartyCookiesEnabled(true);
        paymentWeb.setCookiesEnabled(true);
        paymentWeb.setMixedContentAllowed(true);
        paymentWeb.setDesktopMode(false);
        // From this call on, page events reach onPageStarted and the other Listener methods.
        paymentWeb.setListener(getActivity(), this);
        initSwipeRefreshLayout();
        // The spinner stays up until a page event or a result URL dismisses it.
        showLoadingDialog();
    }

    /**
     * This layout must contain R.id.web_payment so the binding can find paymentWeb.
     */
    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_purchase_payment_web_page;
    }

    @SuppressLint("NewApi")
    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * statusCode is never read: any reported status stops polling and calls onCheckoutStarted, but
     * only when a listener is set; otherwise the timer keeps going.
     */
    @Override
    public void onPaymentStatus(int statusCode) {
        if (listener!=null) {
            statusTimer.cancel();
            dismissLoadingDialog();
            listener.onCheckoutStarted();
        }
    }

    /**
     * Must be set before a status reply arrives for that reply to stop polling.
     */
    public void setPaymentListener(TelcoPurchaseCallback listener){
        this.listener = listener;
    }
}
