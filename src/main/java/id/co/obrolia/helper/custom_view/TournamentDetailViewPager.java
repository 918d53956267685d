/*
 * View pager whose swiping can be turned off with setPagingEnable. While the flag is false it
 * neither intercepts nor handles touch events and reports no scrollable content, so touches are
 * left to its children.
 */
package id.co.obrolia.helper.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class TournamentDetailViewPager extends ViewPager {
    private boolean pagingEnabled = true;

    public TournamentDetailViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        return pagingEnabled && super.canScroll(v, checkV, dx, x, y);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return this.pagingEnabled && super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return this.pagingEnabled && super.onTouchEvent(ev);
    }

    public void setPagingEnable(boolean pagingEnable) {
        this.pagingEnabled = pagingEnable;
    }
}
