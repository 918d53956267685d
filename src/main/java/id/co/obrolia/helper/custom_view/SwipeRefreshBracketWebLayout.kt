/*
 * A SwipeRefreshLayout that takes the touch stream from its child only after a vertical drag of at
 * least 500 pixels from where the finger went down.
 */
package id.co.obrolia.helper.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

class SwipeRefreshBracketWebLayout(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(
        context, attrs
) {

    private var touchStartY = 0f

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Let the parent or its child get an action event first
                super.onInterceptTouchEvent(event).also {
                    touchStartY = event.y
                }
            }
            // super is not consulted for moves. Example: after a down at y=100, a move at y=550
            // (450 px) stays with the child, while one at y=600 is intercepted.
            MotionEvent.ACTION_MOVE -> {
                // Control when refresh need to trigger.
                abs(event.y - touchStartY) >= 500
            }
            else -> {
                super.onInterceptTouchEvent(event)
            }
        }
    }

}
