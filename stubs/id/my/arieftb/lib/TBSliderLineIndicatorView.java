// Stand-in for TBSliderLineIndicatorView of the "tb-slider-line-indicator" view library
// (id.my.arieftb.lib), which no registry serves: a plain view that keeps the ViewPager2 it
// follows and draws no indicator line.
package id.my.arieftb.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class TBSliderLineIndicatorView extends View {
    private ViewPager2 viewPager;

    public TBSliderLineIndicatorView(Context context) {
        super(context);
    }

    public TBSliderLineIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TBSliderLineIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Follows the given pager (the library moves its line with the pager's pages). */
    public void setViewPager2(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }
}
