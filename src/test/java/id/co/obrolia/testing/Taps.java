package id.co.obrolia.testing;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.shadows.ShadowLooper;

/**
 * Taps a view as a finger does: its window is laid out at a phone's size, and a press and a release at the view's
 * centre go to the window's root, so only a view that has a size there on screen gets the tap.
 */
public final class Taps {

    private Taps() {
    }

    public static void tap(View view) {
        View root = view.getRootView();
        Layouts.layOut(root);
        if (view.getWidth() == 0 || view.getHeight() == 0 || !view.isShown()) {
            throw new AssertionError("nothing to tap: " + view + " is " + view.getWidth() + "x" + view.getHeight()
                    + (view.isShown() ? "" : ", not shown"));
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        ShadowLooper.idleMainLooper();
    }
}
