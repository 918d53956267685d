package app.common.toast

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/*
 * The ad popup's pieces (appupdate.AdDialogFragment; no file held them): the kind of ad it shows,
 * the web ad's page and the loader that puts that page in the dialog's web view.
 */

/** The ad a popup shows; its key is the one dialog argument that selects it (Video: a native ad). */
enum class BookmarkResultParser(val key: String) {
    Video("video"),
    Popup("popup"),
    Native("native"),
}

/** Where the popup's web ad is served. */
object BoosterAccelerationStatusUseCase {
    const val Config = "https://portal.example/ads/popup"
}

/** Loads a web ad page: [onSuccess] once it has loaded, [onNavigate] with a link tapped in it (not followed). */
object WebAdLoader {
    fun load(webView: WebView, url: String, onSuccess: () -> Unit, onNavigate: (Uri) -> Unit) {
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) = onSuccess()

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                onNavigate(request.url)
                return true
            }
        }
        webView.loadUrl(url)
    }
}
