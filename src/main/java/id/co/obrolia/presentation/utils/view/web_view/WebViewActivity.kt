/*
 * Shows a web page in an in-app WebView, with a toolbar title and swipe-to-refresh. onCreate
 * injects dependencies before super.onCreate and sets up the toolbar. It then reads the title and
 * URL from the intent extras, and only after that configures the WebView. initArgs must run before
 * initView, or the title would be blank and no page would load. Pulling to refresh reloads the
 * current page.
 */
package id.co.obrolia.presentation.utils.view.web_view

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import app.binding.WebViewBinding
import id.co.obrolia.AppApplication
import id.co.obrolia.presentation.base.activity.BaseActivityBindingImpl

class WebViewActivity : BaseActivityBindingImpl<WebViewBinding>() {

    private var actionBarTitle: String = ""
    private var url: String = ""

    /* Activity Method */

    override fun onCreate(savedInstanceState: Bundle?) {
        AppApplication.getAppComponent().inject(this)
        super.onCreate(savedInstanceState)
        setToolbar(binding?.componentActionBar?.toolbar)
        enableHomeButton()
        initArgs()
        initView()
    }

    override fun onRefresh() {
        // Reloads the page in place, then passes control on to the base refresh handling.
        binding?.run { webView.reload() }
        super.onRefresh()
    }

    /* Override Method */

    override fun createBinding(): WebViewBinding = WebViewBinding.inflate(layoutInflater)

    /* Private Method */

    private fun initArgs() {
        intent.run {
            if (hasExtra(INTENT_EXTRA_ACTION_BAR_TITLE)) {
                actionBarTitle = getStringExtra(INTENT_EXTRA_ACTION_BAR_TITLE).toString()
            }
            if (hasExtra(INTENT_EXTRA_URL)) {
                url = getStringExtra(INTENT_EXTRA_URL).toString()
            }
        }
    }

    private fun initView() = binding?.run {
        componentActionBar.appBarTitle.text = actionBarTitle
        setSwipeRefreshLayout(swipeRefresh)
        webView.webChromeClient = WebChromeClient()
        // A fully transparent background lets the layout behind show through until the page
        // paints.
        webView.setBackgroundColor(0x00000000)
        webView.setLayerType(View.LAYER_TYPE_NONE, null)
        // Passing true also clears disk files, so each open fetches the page fresh.
        webView.clearCache(true)
        webView.overScrollMode = View.OVER_SCROLL_NEVER
        webView.setThirdPartyCookiesEnabled(true)
        webView.setCookiesEnabled(true)
        webView.setCookiesEnabled(true)
        webView.setMixedContentAllowed(true)
        webView.setDesktopMode(false)
        // With no URL extra, url stays empty and the WebView stays blank.
        if (url.isNotEmpty()) {
            webView.loadUrl(url, true)
        }
        // Each branch returns Unit explicitly, so initView yields Unit both when the binding
        // exists and when it is null.
        Unit
    } ?: Unit

    /* Companion Object */

    companion object WebViewCompanion {
        const val INTENT_EXTRA_ACTION_BAR_TITLE = "id.co.obrolia.extra_action_bar_title"
        const val INTENT_EXTRA_URL = "id.co.obrolia.extra_url"
    }
}
