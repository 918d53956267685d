/*
 * A WebView for a zoomable bracket that turns the hosting fragment's paging off while it is
 * touched. Paging comes back on when the gesture ends or the content overscrolls. It also asks its
 * parents not to intercept the moves it keeps. The fragment is optional and set through
 * setFragment, and without it only the intercept requests take effect.
 */
package id.co.obrolia.helper.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import id.co.obrolia.page.esport.detail.fragment.TournamentDetailBracketFragment
import im.delight.android.webview.AdvancedWebView
import kotlin.math.abs

/**
 * The [AdvancedWebView] subclass for the bracket tree view (zooming view)
 */
class TournamentBracketWebView : AdvancedWebView {

    /** Instance of the fragment page that hold this bracket WebView */
    private var fragment: TournamentDetailBracketFragment? = null

    private var touchStartX = 0f
    private var touchStartY = 0f

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    )

    /**
     * Paging is turned back on whenever a scroll runs into the content edge.
     */
    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        fragment?.setPagingEnabled(true)

        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)

        // Any touch on the bracket turns paging off. ACTION_UP, ACTION_CANCEL or an overscroll turns
        // it back on.
        fragment?.run {
            setPagingEnabled(false)
        }

        if (event.action == MotionEvent.ACTION_DOWN) {
            touchStartX = event.x
            touchStartY = event.y
        } else if (event.action == MotionEvent.ACTION_MOVE) {
            // A horizontal move over 50 px always keeps parents out, and otherwise a parent may
            // intercept only once the vertical drag reaches 1000 px. Example: from a start at
            // (0,0), a move to (30,1200) lets the parent intercept and (60,1200) does not.
            if (abs(event.x - touchStartX) > 50) {
                requestDisallowInterceptTouchEvent(true)
            } else {
                requestDisallowInterceptTouchEvent(abs(event.y - touchStartY) < 1000)
            }
        } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            fragment?.setPagingEnabled(true)
        }

        // Returning true keeps the rest of the gesture coming to this view.
        return true
    }

    fun setFragment(fragment: TournamentDetailBracketFragment?) {
        this.fragment = fragment
    }

}
