/*
 * Runs a sign-up page in a web view and hands the callback address it reaches back to the caller.
 * onCreate reads the start URL from the intent, clears cookies, then configures the web view and
 * loads the page. onPageStarted checks each navigation. When the address without its query matches
 * the fixed callback, it puts the full URL in the result and closes with RESULT_OK.
 */
package id.co.obrolia.page.profile.register;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.NetworkHelper;

import im.delight.android.webview.AdvancedWebView;

import org.apache.commons.lang3.StringUtils;

public class RegisterWebActivity extends BaseActivity implements AdvancedWebView.Listener {
    @BindView(R.id.web_register)
    AdvancedWebView registerWeb;

    private String registerUrl;

    private void initView() {
        registerWeb.setWebChromeClient(new WebChromeClient());

        final WebSettings webSettings = registerWeb.getSettings();
        // Uses the platform's default HTTP user agent instead of the web view's own.
        webSettings.setUserAgentString(System.getProperty("http.agent"));

        // Fully transparent background, so the activity's background shows through.
        registerWeb.setBackgroundColor(0x00000000);
        registerWeb.setLayerType(WebView.LAYER_TYPE_NONE, null);

        registerWeb.loadUrl(registerUrl, true);

        registerWeb.clearCache(true);
        // Returning false keeps every link inside this web view instead of handing it to another
        // app.
        registerWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }
        });

        // Routes the page events below from the web view to this activity.
        registerWeb.setListener(this, this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showNavigationBackButton();
        changeTitleActionBar(ContentHelper.getTranslation("register_label_register_social"));
        // Must come before initView, which loads registerUrl.
        initArgs();
        // Cleared before loading, so cookies from an earlier session do not carry into this
        // sign-up.
        NetworkHelper.clearCookies();
        initView();
    }

    @Override
    public void onDestroy() {
        registerWeb.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerWeb.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initArgs() {
        registerUrl = getIntent().getStringExtra("id.co.obrolia.extra_auth_url");
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        Uri uri = Uri.parse(url);
        String openUrl = uri.getScheme() + "://" + uri.getHost() + uri.getPath();
        // StringUtils.equals is null-safe, so a null built address simply does not match.
        if(StringUtils.equals(openUrl, "https://auth.example/new-callback")) {
            Intent result = new Intent();
            result.putExtra("id.co.obrolia.extra_auth_callback", url);

            setResult(Activity.RESULT_OK, result);
            finish();
        }
    }

    /**
     * The remaining listener events are ignored, so page errors and downloads have no effect on
     * this screen.
     */
    @Override
    public void onPageFinished(String url) {

    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }

    @Override
    public int getContentViewResource() {
        return R.layout.activity_register_web;
    }
}
