/*
 * Shows the privacy policy as styled HTML in an AdvancedWebView. onCreate builds the presenter and
 * asks it to load content, and the presenter reports back through showPrivacyPolicy with a keyed
 * ContentResponse. That method picks the known keys into local strings, wraps them in a fixed page
 * of intro lines and a six-item list, and loads the page against the asset base URL so the
 * stylesheet's font file can be found. The lifecycle overrides pass back, resume and destroy on to
 * the web view.
 */
package id.co.obrolia.page.profile.setting.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;

import butterknife.BindView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.data.remote.response.content.ContentResponse;
import id.co.obrolia.helper.view.ContentHelper;

import im.delight.android.webview.AdvancedWebView;

import org.apache.commons.lang3.StringUtils;

import privacy.PrivacyPresenter;
import privacy.PrivacyView;

/**
 * Serves both as the web view's listener and as the PrivacyView the presenter reports to.
 */
public class PrivacyActivity extends BaseActivity implements AdvancedWebView.Listener, PrivacyView {

    /**
     * Built lazily by initPresenter and held for the activity's lifetime.
     */
    private PrivacyPresenter presenter;

    /**
     * Filled in by PrivacyActivity_ViewBinding from the layout's web_privacy view.
     */
    @BindView(R.id.web_privacy)
    AdvancedWebView privacyWeb;

    @Override
    public int getContentViewResource() {
        return R.layout.activity_profile_setting_privacy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showNavigationBackButton();
        changeTitleActionBar(ContentHelper.getTranslation("navigation_privacy"));

        // initPresenter has to run first, because loadContent is called on the presenter field and
        // would throw a NullPointerException while it is still null.
        initPresenter();
        presenter.loadContent();
    }

    /**
     * The null check means repeat calls reuse the same presenter rather than building a second
     * one.
     */
    private void initPresenter() {
        if (presenter == null) {
            presenter = new PrivacyPresenter(this);
        }
    }

    @Override
    public void onBackPressed() {
        // The web view gets the back press before the activity runs its default back handling.
        privacyWeb.onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {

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

    @Override
    public void onDestroy() {
        // The web view is torn down before the activity's own destroy work.
        privacyWeb.onDestroy();
        super.onDestroy();
    }

    @SuppressLint("NewApi")
    @Override
    public void onResume() {
        super.onResume();
        // The web view resumes only after the activity has resumed.
        privacyWeb.onResume();
    }

    @SuppressLint("NewApi")
    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Runs once per response: it fills fifteen locals from the keyed entries, then appends them in
     * a fixed order into one HTML string.
     */
    @Override
    public void showPrivacyPolicy(ContentResponse response) {
        // A null response returns early and leaves the web view as it was.
        if (response == null) return;

        // Each piece defaults to the empty string, so a key the server leaves out adds nothing;
        // with no li_privacyPolicy_desc3 entry, the third item renders as an empty li.
        String label_privacyPolicy_intro1 = "";
        String label_privacyPolicy_intro2 = "";
        String label_privacyPolicy_intro3 = "";
        String li_privacyPolicy_head1 = "";
        String li_privacyPolicy_desc1 = "";
        String li_privacyPolicy_head2 = "";
        String li_privacyPolicy_desc2 = "";
        String li_privacyPolicy_head3 = "";
        String li_privacyPolicy_desc3 = "";
        String li_privacyPolicy_head4 = "";
        String li_privacyPolicy_desc4 = "";
        String li_privacyPolicy_head5 = "";
        String li_privacyPolicy_desc5 = "";
        String li_privacyPolicy_head6 = "";
        String li_privacyPolicy_desc6 = "";


        // Keys outside the fifteen cases are ignored, and a repeated key keeps the last value
        // seen. Each key must be non-null, since a switch on a null String throws
        // NullPointerException.
        for (ContentResponse.Content content : response.getData()) {
            switch (content.getKey()) {
                case "label_privacyPolicy_intro1":
                    label_privacyPolicy_intro1 = content.getContents();
                    break;
                case "label_privacyPolicy_intro2":
                    label_privacyPolicy_intro2 = content.getContents();
                    break;
                case "label_privacyPolicy_intro3":
                    label_privacyPolicy_intro3 = content.getContents();
                    break;
                case "li_privacyPolicy_head1":
                    li_privacyPolicy_head1 = content.getContents();
                    break;
                case "li_privacyPolicy_desc1":
                    li_privacyPolicy_desc1 = content.getContents();
                    break;
                case "li_privacyPolicy_head2":
                    li_privacyPolicy_head2 = content.getContents();
                    break;
                case "li_privacyPolicy_desc2":
                    li_privacyPolicy_desc2 = content.getContents();
                    break;
                case "li_privacyPolicy_head3":
                    li_privacyPolicy_head3 = content.getContents();
                    break;
                case "li_privacyPolicy_desc3":
                    li_privacyPolicy_desc3 = content.getContents();
                    break;
                case "li_privacyPolicy_head4":
                    li_privacyPolicy_head4 = content.getContents();
                    break;
                case "li_privacyPolicy_desc4":
                    li_privacyPolicy_desc4 = content.getContents();
                    break;
                case "li_privacyPolicy_head5":
                    li_privacyPolicy_head5 = content.getContents();
                    break;
                case "li_privacyPolicy_desc5":
                    li_privacyPolicy_desc5 = content.getContents();
                    break;
                case "li_privacyPolicy_head6":
                    li_privacyPolicy_head6 = content.getContents();
                    break;
                case "li_privacyPolicy_desc6":
                    li_privacyPolicy_desc6 = content.getContents();
                    break;
            }
        }

        // Assemble the policy page as styled HTML for the web view
        StringBuilder css = new StringBuilder()
                .append("<html>")
                .append("<head>")
                .append("<style type=\"text/css\">")
                .append("@font-face { font-family: \"regular\"; src: url(\"montserrat_regular.ttf\");}")
                .append("body { font-family: \"regular\" !important; color: #b4b4c0 !important; text-align: left !important; font-size: 16px !important; line-height: 1.6 !important; }")
                .append("img { width: 100%; height: auto }")
                .append("</style>")
                .append("</head>")
                .append("<body>");

        // The first two intro pieces come before the list, each followed by a blank line, and
        // intro3 closes the page after the list.
        css.append(label_privacyPolicy_intro1);
        css.append("<br/><br/>");

        css.append(label_privacyPolicy_intro2);
        css.append("<br/><br/>");

        css.append("<ul>");

        css.append("<li>");
        // The heading and its line break are added only when the heading is non-empty (isNotEmpty
        // also treats null as empty). A head "" with desc "X" gives "<li>X</li><br/><br/>" and no
        // stray leading break.
        if (StringUtils.isNotEmpty(li_privacyPolicy_head1)) {
            css.append(li_privacyPolicy_head1);
            css.append("<br/>");
        }
        css.append(li_privacyPolicy_desc1);
        css.append("</li>");
        css.append("<br/><br/>");

        css.append("<li>");
        if (StringUtils.isNotEmpty(li_privacyPolicy_head2)) {
            css.append(li_privacyPolicy_head2);
            css.append("<br/>");
        }
        css.append(li_privacyPolicy_desc2);
        css.append("</li>");
        css.append("<br/><br/>");

        css.append("<li>");
        if (StringUtils.isNotEmpty(li_privacyPolicy_head3)) {
            css.append(li_privacyPolicy_head3);
            css.append("<br/>");
        }
        css.append(li_privacyPolicy_desc3);
        css.append("</li>");
        css.append("<br/><br/>");

        css.append("<li>");
        if (StringUtils.isNotEmpty(li_privacyPolicy_head4)) {
            css.append(li_privacyPolicy_head4);
            css.append("<br/>");
        }
        css.append(li_privacyPolicy_desc4);
        css.append("</li>");
        css.append("<br/><br/>");

        css.append("<li>");
        if (StringUtils.isNotEmpty(li_privacyPolicy_head5)) {
            css.append(li_privacyPolicy_head5);
            css.append("<br/>");
        }
        css.append(li_privacyPolicy_desc5);
        css.append("</li>");
        css.append("<br/><br/>");

        css.append("<li>");
        if (StringUtils.isNotEmpty(li_privacyPolicy_head6)) {
            css.append(li_privacyPolicy_head6);
            css.append("<br/>");
        }
        css.append(li_privacyPolicy_desc6);
        css.append("</li>");
        css.append("<br/><br/>");

        css.append("</ul>");

        // The server text is inserted as raw HTML with no escaping, so any markup in it renders as
        // markup.
        css.append(label_privacyPolicy_intro3)
                .append("</body>")
                .append("</html>");

        privacyWeb.setWebChromeClient(new WebChromeClient());
        // A zero ARGB colour makes the web view fully transparent, so the layout behind it shows
        // through.
        privacyWeb.setBackgroundColor(0x00000000);
        privacyWeb.setLayerType(View.LAYER_TYPE_NONE, null);
        // With the base URL set to the asset folder, the stylesheet's relative
        // url("montserrat_regular.ttf") resolves to a file under the app's assets.
        privacyWeb.loadDataWithBaseURL("file:///android_asset/", css.toString(), "text/html", "utf-8", null);

        // Passing true also clears the cache files on disk, not just the in-memory cache.
        privacyWeb.clearCache(true);
    }
}
