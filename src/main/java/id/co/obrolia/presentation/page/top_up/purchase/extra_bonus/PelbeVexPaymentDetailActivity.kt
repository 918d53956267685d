/*
 * Shows the details of one extra bonus. It reads an ExtraBonusData from the launching intent, puts
 * its name and expiry into text views, and renders its terms HTML in an AdvancedWebView. initArgs
 * must run before initView, because initView reads the lateinit field that initArgs sets. onResume
 * and onDestroy pass the activity lifecycle on to the web view. The terms HTML is rewritten and
 * wrapped in a fixed stylesheet by buildHtmlDocument before it is loaded.
 */
package id.co.obrolia.presentation.page.top_up.purchase.extra_bonus

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import app.binding.ExtraBonusDetailBinding
import id.co.obrolia.AppApplication
import id.co.obrolia.domain.model.entity.extra_bonus.ExtraBonusData
import id.co.obrolia.presentation.base.activity.BaseActivityBindingImpl
import im.delight.android.webview.AdvancedWebView

class PelbeVexPaymentDetailActivity :
    BaseActivityBindingImpl<ExtraBonusDetailBinding>() {

    private lateinit var extraBonusData : ExtraBonusData

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected members are set by the time the base
        // class's onCreate executes.
        AppApplication.getAppComponent().inject(this)
        super.onCreate(savedInstanceState)
        initArgs()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe-call chain skips the web view teardown when binding is null.
        binding?.webTnc?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        binding?.webTnc?.onResume()
    }

    private fun initArgs() {
        // The launching intent must carry this extra. If it does not, extraBonusData stays
        // uninitialized and initView's first read throws UninitializedPropertyAccessException.
        if (intent.hasExtra("id.co.obrolia.extra_bonus_extra")) {
            // The !! throws NullPointerException if the extra key is present but holds null.
            extraBonusData =
                intent.getParcelableExtra("id.co.obrolia.extra_bonus_extra")!!
        }
    }

    private fun initView() {
        binding?.apply {
            btnClose.setOnClickListener { finish() }
            tvBonusName.text = extraBonusData.name
            tvExpiredAt.text = extraBonusData.expiredAt
            // A null or empty tncProgram loads an empty string, which leaves the web view blank.
            webTnc.initWebView(extraBonusData.tncProgram)
        }
    }

    /**
     * This is an extension function, so the WebView members are called directly. The content is
     * loaded first and the cache is cleared afterwards.
     */
    private fun AdvancedWebView.initWebView(data: String?) {
        webChromeClient = WebChromeClient()
        setBackgroundColor(Color.TRANSPARENT)
        // The view draws without an offscreen layer.
        setLayerType(View.LAYER_TYPE_NONE, null)
        // With the asset folder as the base URL, the relative font URLs in the stylesheet resolve
        // to files in the app's assets. The final null means no history URL is given.
        loadDataWithBaseURL(
            "file:///android_asset/", buildHtmlDocument(data), "text/html", "utf-8", null
        )
        // The argument true also deletes the cached files on disk, not only the in-memory cache.
        clearCache(true)
        webViewClient = WebViewClient()
    }

    // Renames inline style properties in the content and wraps it in a page with its own stylesheet
    private fun buildHtmlDocument(data: String?): String {
        // Empty input returns an empty string with no html wrapper or stylesheet at all.
        return if (data.isNullOrEmpty()) {
            ""
        } else {
            // A renamed property is unknown to the browser and is ignored, so inline styles in the
            // content cannot override the stylesheet. For example, style="color: red" becomes
            // style="color-x: red". The later "color" pass also rewrites this result, giving
            // "background-color-x-x", which is ignored as well.
            // Only names inside a tag or a style block are renamed, so the visible text stays as it is.
            val inMarkup = "(?=[^<>]*>|[^<]*</style)"
            var result = data.replace(Regex("background-color$inMarkup"), "background-color-x")
            // Here is how the lookahead decides, using <p style="color:red">color</p>. The first
            // "color" is followed by :red"> with no "<" before ">", so it is renamed. The second
            // "color" is followed by </p>: [^<>]*> stops at "<", and [^<]*</style finds no
            // "</style", so that word stays as it is.
            result = result.replace(Regex("color$inMarkup"), "color-x")
            // Every &nbsp; entity is deleted with no space put in its place, so "a&nbsp;b" is
            // shown as "ab".
            result = result.replace(Regex("&nbsp;"), "")
            // This pass has no markup lookahead, so the phrase "text-indent" is also renamed when
            // it appears in visible text, becoming "text-indent-x".
            result = result.replace(Regex("text-indent"), "text-indent-x")
            "<html>" +
                    "<head>" +
                    "<style type=\"text/css\">" +
                    "@font-face { font-family: \"regular\"; src: url(\"montserrat_regular.ttf\");}\n" +
                    "            @font-face { font-family: \"bold\"; src: url(\"montserrat_bold.otf\");}\n" +
                    "            body { font-family: \"regular\" !important; color: #b4b4c0 !important; text-align: left !important; font-size: 16px !important; line-height: 1.6 !important; max-width: 100% !important; }\n" +
                    "            div { max-width: 100% !important; padding-right: 10px !important; font-size: 16px !important; }\n" +
                    "            img { width: 100% !important; height: auto !important; }\n" +
                    "            table { border: 1px solid #b4b4c0 !important; }\n" +
                    "            iframe { width: 100% !important; height: 250px !important; }\n" +
                    "            span { font-size: 16px !important; font-family: \"regular\" !important; color: #b4b4c0 !important; }\n" +
                    "            #wrapper {\n" +
                    "               section, div { max-width: 100% !important; background: transparent !important; background-color: transparent !important; box-shadow: none !important; font-size: 16px !important }\n" +
                    "               img { width: 100% !important; }\n" +
                    "               a { text-decoration: none !important; border: none !important }\n" +
                    "               * { color: #b4b4c0 !important; max-width: 100% !important; font-family: \"regular\" !important; background: transparent !important; background-color: transparent !important; line-height: 1.6 !important; word-break: break-word !important; font-size: 16px !important; text-indent: 0px !important; }\n" +
                    "               b { font-family: \"bold\" !important; }\n" +
                    "               strong { font-family: \"bold\" !important; font-size: 16px !important; text-indent: 0px !important; }\n" +
                    "               td { border-color: #6a707d !important; padding: 8px !important; font-size: 16px !important; }\n" +
                    "               p { text-indent: 0px !important; }\n" +
                    "            }" +
                    "</style>" +
                    "</head>" +
                    "<body>" +
                    "<div id=\"wrapper\">" + result + "</div>" +
                    "</body>" +
                    "</html>"
        }
    }

    companion object {}

    override fun createBinding(): ExtraBonusDetailBinding {
        // Inflates the view binding with the activity's own layoutInflater.
        return ExtraBonusDetailBinding.inflate(layoutInflater)
    }
}
