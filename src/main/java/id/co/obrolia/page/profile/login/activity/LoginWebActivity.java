/*
 * Runs a web login in an embedded page and returns the result to the calling screen. onCreate
 * reads the start address from the launching intent, clears cookies, then sets up the web view and
 * loads that address. Page events come back through the AdvancedWebView.Listener methods. When a
 * page starts loading at the callback address, the full callback URL is put into the result intent
 * with RESULT_OK and the activity finishes.
 */
package id.co.obrolia.page.profile.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.NetworkHelper;

import im.delight.android.webview.AdvancedWebView;

import org.apache.commons.lang3.StringUtils;

public class LoginWebActivity extends BaseActivity implements AdvancedWebView.Listener {
    @BindView(R.id.web_login)
    AdvancedWebView loginWeb;

    /**
     * The start address is read from the intent extra and loaded by initView, so initArgs must run
     * first.
     */
    private String authUrl;

    private void initView() {
        loginWeb.setWebChromeClient(new WebChromeClient());
        // Sends the system's default HTTP agent string in place of the web view's own user agent.
        loginWeb.getSettings().setUserAgentString(System.getProperty("http.agent"));
        loginWeb.setBackgroundColor(Color.TRANSPARENT);
        loginWeb.setLayerType(View.LAYER_TYPE_NONE, null);
        // Passing true also removes disk-cached files, so the login page is fetched again.
        loginWeb.clearCache(true);
        loginWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false keeps every navigation, including the final redirect, inside
                // this web view.
                return false;
            }
        });
        // Routes page events to the listener callbacks below.
        loginWeb.setListener(this, this);
        loginWeb.loadUrl(authUrl, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showNavigationBackButton();
        changeTitleActionBar(ContentHelper.getTranslation("login_label_login_social"));

        initArgs();

        // Cookies are cleared before the page loads, so each login starts without an earlier
        // session.
        NetworkHelper.clearCookies();
        initView();
    }

    @Override
    public void onDestroy() {
        // The web view is released before the activity itself is torn down.
        loginWeb.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        loginWeb.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public int getContentViewResource() {
        return R.layout.activity_login_web;
    }

    private void initArgs() {
        authUrl = getIntent().getStringExtra("id.co.obrolia.extra_auth_url");
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        Uri uri = Uri.parse(url);
        // The query, fragment and port are dropped, so the callback address with a query string
        // appended reduces to scheme, host and path and still matches.
        String urlFinal = uri.getScheme() + "://" + uri.getHost() + uri.getPath();

        // The login flow ends once the web page redirects to the app callback address
        if (StringUtils.equals(urlFinal, "https://portal.example/callback-apps")) {
            Intent intent = new Intent();
            // The full url, query included, is handed back rather than the shortened urlFinal.
            intent.putExtra("id.co.obrolia.extra_auth_callback", url);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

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
}
