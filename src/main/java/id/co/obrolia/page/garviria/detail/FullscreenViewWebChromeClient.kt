/*
 * Swaps a WebView for a full-screen custom view supplied by the page's web content. Showing the
 * view fades the web view out, fades the container in and adds the view to it. Hiding reverses
 * these steps and clears customView, which records whether a view is currently shown.
 */
package id.co.obrolia.page.garviria.detail

import android.view.View
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut

class FullscreenViewWebChromeClient(
    var customViewContainer: FrameLayout,
    var webView: View
) : WebChromeClient() {

    var customView: View? = null

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        // Only one custom view is shown at a time; a second request is declined by telling its
        // callback the view was hidden.
        if (customView != null) {
            callback?.onCustomViewHidden()
            return
        }
        customView = view
        webView.fadeOut()
        customViewContainer.fadeIn()
        customViewContainer.addView(customView)
    }

    override fun onShowCustomView(view: View?, requestedOrientation: Int, callback: CustomViewCallback?) {
        // requestedOrientation is ignored.
        this.onShowCustomView(view, callback)
    }

    override fun onHideCustomView() {
        super.onHideCustomView()
        if (customView != null) {
            webView.fadeIn()
            customViewContainer.fadeOut()
            customView?.fadeOut()
            customViewContainer.removeView(customView)
            customView = null
        }
    }
}
