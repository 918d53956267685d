/*
 * Waits until the web view reports a nonzero measured height on a pre-draw, then after a 500 ms
 * delay decides whether the description needs a view-more control. If that height exceeds the
 * activity's stored contentHeight, it stores the new height, shows the view-more row, animates
 * from that height to the collapsed height and hides the bottom spacer. Otherwise it hides the
 * view-more row and shows the spacer instead.
 */
package id.co.obrolia.page.video_v3.detail

import android.os.Handler
import android.os.Looper
import android.view.ViewTreeObserver
import app.binding.VideoDetailBinding
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.hide
import im.delight.android.webview.AdvancedWebView

class ViewMoreLayoutListener(
    private val webView: AdvancedWebView,
    private val activity: VideoDetailActivity,
    private val binding: VideoDetailBinding
) : ViewTreeObserver.OnPreDrawListener{
    override fun onPreDraw(): Boolean {
        val height = webView.measuredHeight
        // While the measured height is still zero the listener stays attached, so the next
        // pre-draw checks again.
        if(height != 0) {
            webView.viewTreeObserver.removeOnPreDrawListener(this)
            Handler(Looper.getMainLooper()).postDelayed({
                if (height > activity.contentHeight) {
                    activity.contentHeight = height
                    binding.layoutVideoDetailSection.layoutVideoDetailDescViewMore.root.fadeIn()
                    binding.layoutVideoDetailSection.layoutVideoDetailDescViewMore.textViewMore.text = ContentHelper.getTranslation("view_more")
                    activity.animateContentHeight(activity.contentHeight, activity.collapsedContentHeight)
                    binding.bottomSpace.hide()
                } else {
                    binding.layoutVideoDetailSection.layoutVideoDetailDescViewMore.root.hide()
                    binding.layoutVideoDetailSection.layoutVideoDetailDescViewMore.textViewMore.text = ContentHelper.getTranslation("view_more")
                    binding.bottomSpace.fadeIn()
                }
                // The listener is removed at the first nonzero pre-draw, so only one check is posted.
                webView.viewTreeObserver.removeOnPreDrawListener(this@ViewMoreLayoutListener)
            }, 500)
        }
        // Returning true lets the current draw pass proceed.
        return true
    }
}
