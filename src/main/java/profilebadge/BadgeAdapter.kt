/*
 * Binds user badge entries into list rows. Each row shows an icon, title, body, a leaderboard
 * button for tournament-type badges and a WebView rendering the badge's HTML table. After the page
 * loads, a one-shot pre-draw listener stores the WebView's measured height plus 20 on the model
 * and shrinks the WebView to a fixed collapsed height. The show-more link then animates between
 * those two heights, keeping model.seeMore, the link text, the fade overlay and the touch handler
 * in step.
 */
package profilebadge

import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.peldavik.forum.R

import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.model.profile_badge.UserBadgeData

import app.animation2.ViewHeightAnimator

import kotlinx.android.synthetic.main.adapter_item_leaderboard_badge_info_detail.view.*

import org.greenrobot.eventbus.EventBus

class BadgeAdapter : BaseAdapter<UserBadgeData, BadgeAdapter.BadgeViewHolder>() {

    override fun onBindViewHolder(holder: BadgeViewHolder, position: Int) {
        // A null item from getContent leaves the row unbound, so it keeps whatever a recycled view
        // last showed.
        getContent(position)?.let { bindBadge(holder, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BadgeViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(id.co.obrolia.R.layout.adapter_item_leaderboard_badge_info_detail, parent, false)
        return BadgeViewHolder(view)
    }

    inner class BadgeViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    private fun bindBadge(holder: BadgeViewHolder, model: UserBadgeData) {
        val view = holder.itemView

        // Leaderboard visibility
        if (model.typeName?.contains("tournament", ignoreCase = true)!!) {
            view.btnLeaderboard.visibility = View.VISIBLE
        } else {
            view.btnLeaderboard.visibility = View.GONE
        }

        // Badge image
        ImageLoader.loadUrl(view.context, model.typeIcon, view.badgeImage)

        // Titles
        view.txtBadgeName.text = model.typeTitle
        view.txtBadgeDescription.text = model.typeBody

        // Rows always bind collapsed
        model.seeMore = false
        view.txtShowMore.text =
            view.context.getString(id.co.obrolia.R.string.leaderboard_badge_detail_show_more)
        view.fadeView.visibility = View.VISIBLE

        // Web view
        loadWebContent(holder, model)

        // Click actions
        view.btnLeaderboard.setOnClickListener { onLeaderboardClick(it) }
        view.txtShowMore.setOnClickListener { onShowMoreClick(this, model, holder, it) }
    }

    private fun loadWebContent(holder: BadgeViewHolder, model: UserBadgeData) {
        val w = holder.itemView.webView
        // Measure WebView height and update model once the page has loaded
        w.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // The listener is added only once progress reaches 100, so the measurement happens
                // after the loaded page has been laid out.
                if (newProgress == 100) holder.itemView.webView.viewTreeObserver.addOnPreDrawListener(
                    WebViewPreDrawListener(holder.itemView, model, this@BadgeAdapter, holder)
                )
            }
        }
        w.setBackgroundColor(Color.TRANSPARENT)
        w.setLayerType(View.LAYER_TYPE_NONE, null)
        // badgesTable must be non-null, or the !! throws.
        val html = buildHtml(model.badgesTable!!)
        // Resetting to WRAP_CONTENT undoes the fixed collapsed height a recycled row may carry, so
        // the next measurement reflects the full content.
        w.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        w.requestLayout()
        // The asset base URL lets the relative font URL in the injected style load from the app's
        // assets.
        w.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null)
        w.clearCache(true)

        // Consuming only ACTION_MOVE stops drags from scrolling the WebView, while taps and other
        // actions still reach it.
        w.setOnTouchListener { v, event -> onWebViewTouch(v, event) }
    }

    private fun buildHtml(raw: String): String {
        // The renamed properties become unknown to the WebView, so the injected style sets the
        // colours. For example, style="color:red" becomes "color-x:red", and background-color ends
        // as background-color-x-x after the second pass. Both matches are case-sensitive.
        val fixed = raw.replace("background-color".toRegex(), "background-color-x")
        val styled = fixed.replace("color".toRegex(), "color-x")
        val style = "@font-face { font-family: \"regular\"; src: url(\"montserrat_regular.ttf\");}body { font-family: \"regular\" !important; color: #b4b4c0 !important; text-align: left !important; font-size: 16px !important; line-height: 1.6 !important; }img { width: 100%; height: auto; } table { border: 1px solid #b4b4c0 !important; } th, td { border: 1px solid #b4b4c0 !important; } iframe { width: 100% !important; height: 250px !important; }a {background-color: transparent; color: #337ab7; text-decoration: none; }a:focus, a:hover {color: #23527c;text-decoration: underline;}"
        return "<html><head><style type=\"text/css\">$style</style></head><body>$styled</body></html>"
    }

    private class WebViewPreDrawListener(
        private val view: View,
        private val model: UserBadgeData,
        private val adapter: BadgeAdapter,
        private val holder: BadgeViewHolder
    ) : ViewTreeObserver.OnPreDrawListener {

        /**
         * Both branches return false, which cancels the current draw. While the height is still 0,
         * the listener stays registered and checks again before the next frame.
         */
        override fun onPreDraw(): Boolean {
            val height = view.webView.measuredHeight
            if (height != 0) {
                // Adds 20 px to the measured height, so 480 is stored as 500, the target for
                // expanding.
                model.webViewHeight = height + 20
                adapter.adjustLayoutParams(holder)
                // Removing itself makes the measurement and the layout change happen once per
                // load.
                view.webView.viewTreeObserver.removeOnPreDrawListener(this)
                return false
            }
            return false
        }
    }

    // ----------- Static helpers -----------
    companion object {
        private fun onShowMoreClick(
            adapter: BadgeAdapter,
            model: UserBadgeData,
            holder: BadgeViewHolder,
            view: View
        ) {
            adapter.toggleDescription(model, holder)
        }

        private fun onLeaderboardClick(view: View) {
            EventBus.getDefault().post(LeaderboardClickEvent())
        }

        /**
         * While the row is collapsed, drags are consumed so the clipped WebView does not scroll.
         * Once expanded, onShowLessTouch hands every event back to the WebView.
         */
        private fun onShowMoreTouch(view: View, event: MotionEvent): Boolean =
            event.action == MotionEvent.ACTION_MOVE

        private fun onShowLessTouch(view: View, event: MotionEvent): Boolean = false

        private fun onWebViewTouch(view: View, event: MotionEvent): Boolean =
            event.action == MotionEvent.ACTION_MOVE
    }

    // ----------- Instance helpers -----------
    private fun adjustLayoutParams(holder: BadgeViewHolder) {
        val v = holder.itemView
        // The cast requires the WebView's layout params to be ConstraintLayout params; anything
        // else throws ClassCastException.
        val lp = v.webView.layoutParams as ConstraintLayout.LayoutParams
        lp.topMargin = v.context.resources.getDimensionPixelSize(R.dimen._18sdp)
        lp.topToBottom = v.btnLeaderboard.id
        lp.startToStart = v.barrierWebView.id
        lp.endToEnd = holder.itemView.id
        // A width of 0 means match constraints, which stretches the WebView between its start and
        // end anchors.
        lp.width = 0
        lp.height = v.context.resources.getDimensionPixelSize(R.dimen._100sdp)
        v.webView.requestLayout()
    }

    private fun toggleDescription(
        model: UserBadgeData,
        holder: BadgeViewHolder
    ) {
        val v = holder.itemView
        if (model.seeMore) {
            ViewHeightAnimator.animateHeight(
                v.webView,
                500,
                v.context.resources.getDimensionPixelSize(R.dimen._100sdp)
            )
            model.seeMore = false
            v.txtShowMore.text =
                v.context.getString(id.co.obrolia.R.string.leaderboard_badge_detail_show_more)
            v.fadeView.visibility = View.VISIBLE
            v.webView.setOnTouchListener { v, event -> onShowMoreTouch(v, event) }
        } else {
            // Expands to the height stored by WebViewPreDrawListener, so it relies on that
            // listener having run for this load.
            ViewHeightAnimator.animateHeight(v.webView, 500, model.webViewHeight)
            model.seeMore = true
            v.txtShowMore.text =
                v.context.getString(id.co.obrolia.R.string.leaderboard_badge_detail_show_less)
            v.fadeView.visibility = View.GONE
            v.webView.setOnTouchListener { v, event -> onShowLessTouch(v, event) }
        }
    }
}
