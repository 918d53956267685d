/*
 * Plays a game inside a WebView. onCreate reads the game address from the launch intent, then
 * configures the WebView and loads that address. initArgs must run first because the load uses
 * uri.
 */
package id.co.obrolia.page.garviria

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import kotlinx.android.synthetic.main.activity_cloud_gaming_play_game.*

class GarviRiaPlayGameActivity : BaseActivity() {
    companion object {
        const val INTENT_EXTRA_DATA = "id.co.obrolia.extra_uri_data"
    }

    private var uri: String? = null

    override fun getContentViewResource(): Int = R.layout.activity_cloud_gaming_play_game

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initArgs()
        setupWebView()
    }

    private fun initArgs() {
        intent?.let {
            // Throws when the extra is absent, so the activity cannot start without this address.
            uri =  it.getStringExtra(INTENT_EXTRA_DATA)!!
        }
    }

    private fun setupWebView() {
        with (webView) {
            webChromeClient = WebChromeClient()
            setBackgroundColor(Color.TRANSPARENT)
            setLayerType(View.LAYER_TYPE_NONE, null)
            // Passing true also clears disk files, so each launch fetches fresh content instead of
            // cached pages.
            clearCache(true)
            loadUrl(uri!!)
        }
    }
}
