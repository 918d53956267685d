/*
 * Calls onScrolledToBottom when a NestedScrollView reaches its end; the constructor registers the
 * listener, so creating a subclass instance is enough to start receiving callbacks.
 */
package id.co.obrolia.helper.view;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

public abstract class ScrollBottomListener implements ViewTreeObserver.OnScrollChangedListener{

    private NestedScrollView scrollView;

    protected ScrollBottomListener(NestedScrollView scrollView){
        this.scrollView = scrollView;
        scrollView.getViewTreeObserver().addOnScrollChangedListener(this);
    }

    public abstract void onScrolledToBottom();

    @Override
    public void onScrollChanged() {
        FrameLayout layout = scrollView;
        // Fires when the last child's bottom is at or above the viewport bottom; e.g. bottom 2000,
        // height 800, scrollY 1200 gives 0 and fires.
        if (layout.getChildAt(layout.getChildCount() - 1).getBottom() - (scrollView.getHeight() + scrollView.getScrollY()) <= 0) {
            onScrolledToBottom();
        }
    }

}
