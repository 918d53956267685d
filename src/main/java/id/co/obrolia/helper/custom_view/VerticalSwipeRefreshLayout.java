/*
 * Swipe-to-refresh layout that gives up a gesture once it has moved sideways beyond the touch
 * slop. Horizontal drags are left to its children, while vertical pulls still reach the refresh
 * handling.
 */
package id.co.obrolia.helper.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {
    private int touchSlop;
    private float downX;
    private boolean dragging;

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float xDistance = Math.abs(event.getX() - downX);
                // Once set, dragging keeps interception off until the next ACTION_DOWN; with a
                // slop of 16 px, a 20 px sideways move ends refresh handling for that gesture.
                if (dragging || xDistance > touchSlop) {
                    dragging = true;
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }
}
