package id.co.obrolia.helper.custom_view

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VerticalSwipeRefreshLayoutTest {

    private val context = RuntimeEnvironment.getApplication()
    private val layout = VerticalSwipeRefreshLayout(context, null).apply { addView(View(context)) }
    private val slop = ViewConfiguration.get(context).scaledTouchSlop

    private fun event(action: Int, x: Float, y: Float) = MotionEvent.obtain(0L, 0L, action, x, y, 0)

    @Test
    fun verticalPullIsTakenForTheRefresh() {
        layout.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, 100f, 0f))
        assertTrue(layout.onInterceptTouchEvent(event(MotionEvent.ACTION_MOVE, 100f, 200f)))
    }

    @Test
    fun sidewaysDragPastTheSlopStaysWithTheChildrenUntilTheNextDown() {
        layout.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, 100f, 0f))
        assertFalse(layout.onInterceptTouchEvent(event(MotionEvent.ACTION_MOVE, 100f + slop + 6, 0f)))
        // Back in line, a pull down still isn't taken: the gesture went sideways first.
        assertFalse(layout.onInterceptTouchEvent(event(MotionEvent.ACTION_MOVE, 100f, 200f)))
    }
}
