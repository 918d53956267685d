/*
 * Shows the tournament terms and conditions in an AdvancedWebView. onCreate sets up the action bar
 * and the presenter, then asks the presenter to load content. showContent picks the matching entry
 * and renders it. The presenter receives this activity as its TermConditionView, so content is
 * expected back through showContent. buildTncHtml strips the entry's own colour and indent
 * properties and wraps it in a stylesheet that forces the app's font, colours and widths. The web
 * view is looked up by id in each lifecycle method, which passes on the resume, back and destroy
 * events.
 */
package id.co.obrolia.page.esport.detail.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.data.remote.response.content.ContentResponse
import im.delight.android.webview.AdvancedWebView
import esport.presenter.TermConditionPresenter
import esport.presenter.TermConditionView
import id.co.obrolia.R.id as ViewIds

class TournamentDetailTncActivity : BaseActivity(), TermConditionView {

    // region Presenter
    private lateinit var presenter: TermConditionPresenter
    // endregion

    // region Life Cycle
    override fun onBackPressed() {
        // The web view's return value is ignored, so the activity closes on back even when the
        // page could go back in its history.
        findViewById<AdvancedWebView>(ViewIds.web_tnc).onBackPressed()
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        findViewById<AdvancedWebView>(ViewIds.web_tnc).onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showNavigationBackButton()
        hideTitleActionBar()
        // initPresenter must run before loadTermCondition because presenter is lateinit, and
        // reading it first would throw.
        initView()
        initPresenter()
        presenter.loadTermCondition()
    }

    override fun onDestroy() {
        findViewById<AdvancedWebView>(ViewIds.web_tnc).onDestroy()
        super.onDestroy()
    }
    // endregion

    override fun showContent(response: ContentResponse) {
        // Only entries keyed point4_TermCondition are rendered. If several match, each load
        // replaces the previous one and the last wins. If none match, the view stays blank.
        response.data.forEach {
            if (it.key == "point4_TermCondition") {
                with (findViewById<AdvancedWebView>(ViewIds.web_tnc))
                {
                    this.webChromeClient = WebChromeClient()
                    this.setBackgroundColor(Color.TRANSPARENT)
                    this.setLayerType(View.LAYER_TYPE_NONE, null)
                    // The asset base URL lets the relative font urls in the stylesheet resolve to
                    // files in the app's assets folder.
                    this.loadDataWithBaseURL(
                        "file:///android_asset/",
                        buildTncHtml(it.contents),
                        "text/html",
                        "utf-8",
                        null
                    )
                    this.clearCache(true)
                    this.settings.builtInZoomControls = false
                }
            }
        }
    }

    override fun getContentViewResource() = R.layout.activity_tournament_detail_tnc

    private fun initView() {
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
    }

    private fun initPresenter() {
        presenter = TermConditionPresenter(this)
    }

    // Renames inline colour and indent properties so the page stylesheet takes effect
    private fun buildTncHtml(contents: String): String {
        var html = contents
        // Only names inside a tag or a style block are renamed, so the visible text stays as it is.
        val inMarkup = "(?=[^<>]*>|[^<]*</style)"
        html = html.replace("background-color$inMarkup".toRegex(), "background-color-x")
        // Any name ending in color inside markup is also hit, so border-color becomes
        // border-color-x. CSS ignores unknown property names, so those inline values are dropped.
        html = html.replace("color$inMarkup".toRegex(), "color-x")
        // Non-breaking spaces are removed outright, so "a&nbsp;b" becomes "ab".
        html = html.replace("&nbsp;".toRegex(), "")
        html = html.replace("text-indent$inMarkup".toRegex(), "text-indent-x")

        // The body carries the id DivWrapper so the #DivWrapper rules apply to the whole page. The
        // !important declarations override ordinary declarations left in the page.
        return """
            <html><head><style type="text/css">@font-face { font-family: "regular"; src: url("montserrat_regular.ttf");}
            @font-face { font-family: "bold"; src: url("montserrat_bold.otf");}
            body { font-family: "regular" !important; color: #b4b4c0 !important; text-align: left !important; font-size: 16px !important; line-height: 1.6 !important; max-width: 100% !important; }
            div { max-width: 100% !important; padding-right: 10px !important; font-size: 16px !important; }
            img { width: 100% !important; height: auto !important; }
            table { border: 1px solid #b4b4c0 !important; }
            table td { border: 1px solid #b4b4c0 !important; padding: 8px !important; }iframe { width: 100% !important; height: 250px !important; }
            span { font-size: 16px !important; font-family: "regular" !important; color: #b4b4c0 !important; }
            #DivWrapper {
               section, div { max-width: 100% !important; background: transparent !important; background-color: transparent !important; box-shadow: none !important; font-size: 16px !important }
               img { width: 100% !important; }
               a { text-decoration: none !important; border: none !important }
               * { color: #b4b4c0 !important; max-width: 100% !important; font-family: "regular" !important; background: transparent !important; background-color: transparent !important; line-height: 1.6 !important; word-break: break-word !important; font-size: 16px !important; text-indent: 0px !important; }
               b { font-family: "bold" !important; }
               strong { font-family: "bold" !important; font-size: 16px !important; text-indent: 0px !important; }
               td { border-color: #6a707d !important; padding: 8px !important; font-size: 16px !important; }
               p { text-indent: 0px !important; }
            }
            #DivWrapper p { text-indent: 0px !important; }</style></head><body id="DivWrapper" class="DivWrapper">
        """.trimIndent() + html + "</body></html>"
    }
}
