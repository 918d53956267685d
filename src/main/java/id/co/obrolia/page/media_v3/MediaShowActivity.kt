/*
 * Shows one media item, passed as a parcelable intent extra, full screen. A VIDEO item is loaded
 * into a WebView through a generated HTML page that wraps its url in an iframe. Any other type
 * shows as an image through ImageLoader. onCreate reads the extra, binds the close button, then
 * picks the view, and onDestroy destroys the WebView.
 */
package id.co.obrolia.page.media_v3

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.constants.MediaType
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.model.garviria.media.MediaData
import id.co.obrolia.page.garviria.detail.FullscreenViewWebChromeClient
import kotlinx.android.synthetic.main.activity_media_show.*

class MediaShowActivity : BaseActivity() {

    companion object {

    }

    private var mediaData: MediaData? = null

    private fun bindImage() {
        videoMediaShow.fadeOut()

        imageMediaShow.fadeIn()
        ImageLoader.loadUrl(this, mediaData?.url, imageMediaShow)
    }

    private fun bindContent() {
        // A null mediaData has a null type, so it falls into the image path with a null url.
        if (mediaData?.type == MediaType.VIDEO) bindVideo()
        else bindImage()
    }

    private fun bindVideo() {
        videoMediaShow.fadeIn()
        videoMediaShow.webChromeClient = FullscreenViewWebChromeClient(frameMediaShow, videoMediaShow)
        videoMediaShow.setBackgroundColor(Color.TRANSPARENT)
        videoMediaShow.setLayerType(View.LAYER_TYPE_NONE, null)

        // The page is passed as a string rather than fetched. The asset base URL makes any
        // relative reference in it resolve against the app's assets.
        videoMediaShow.loadDataWithBaseURL("file:///android_asset/", buildEmbedHtml(mediaData?.url), "text/html", "utf-8", null)
        videoMediaShow.clearCache(true)
    }

    private fun initArgs() {
        intent?.let { safeIntent ->
            mediaData = safeIntent.getParcelableExtra("id.co.obrolia.extra_media_data")
        }
    }

    override fun getContentViewResource(): Int {
        return  R.layout.activity_media_show
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initArgs()
        initView()
        bindContent()
    }

    override fun onDestroy() {
        // The WebView is destroyed before super so its resources are released while the activity
        // still exists. It must not be used after this.
        videoMediaShow.destroy()
        super.onDestroy()
    }

    // A null url renders as the literal text "null" in the src attribute, because of Kotlin string
    // templating.
    private fun buildEmbedHtml(url: String?): String {
        // The url is HTML-escaped so it cannot break out of the src attribute
        return "<html>" +
                "<head>" +
                "<style type=\"text/css\">" +
                "body { width: 100%; margin: 0 }" +
                "iframe { width: 100% !important; height: 100% !important }" +
                "</style>" +
                "</head>" +
                "<body>" +
                "<iframe src=\"${url?.let { TextUtils.htmlEncode(it) }}\" frameborder=\"0\" allow=\"accelerometer; autoplay; encrypted-media; gyroscope; picture-in-picture\" allowfullscreen></iframe>" +
                "</body>" +
                "</html>"
    }

    private fun bindCloseButton() {
        buttonMediaShowClose.setOnClickListener {
            // Closing goes through the back-press path, so it behaves the same as the system back
            // key.
            onBackPressed()
        }
    }

    private fun initView() {
        bindCloseButton()
    }

}
