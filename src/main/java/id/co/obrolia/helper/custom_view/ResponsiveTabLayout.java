/*
 * Tab layout that picks fixed or scrollable mode after each measure pass. Tabs narrower than an
 * even share of the width are widened to that share, and the layout stays fixed only while the
 * widened tabs still fit.
 */
package id.co.obrolia.helper.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

import app.common.toast.ErrorLogger;

public class ResponsiveTabLayout extends TabLayout {
    public ResponsiveTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResponsiveTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (getTabCount() == 0) return;

        try {
            ViewGroup tabViewContainer = (ViewGroup) getChildAt(0);
            // get default width
            int totalPreferredWidth = 0;
            // Even share per tab; for example, 1080 px across 3 tabs gives 360 px each.
            int tabWidth = getMeasuredWidth() / tabViewContainer.getChildCount();

            for (int i = 0; i < tabViewContainer.getChildCount(); i++) {
                int tabMeasuredWidth = tabViewContainer.getChildAt(i).getMeasuredWidth();
                if (tabMeasuredWidth < tabWidth) {
                    tabMeasuredWidth = tabWidth;
                    tabViewContainer.getChildAt(i).setMinimumWidth(tabMeasuredWidth);
                    tabViewContainer.getChildAt(i).requestLayout();
                    tabViewContainer.requestLayout();
                }

                totalPreferredWidth += tabMeasuredWidth;
            }

            int newTabMode = MODE_SCROLLABLE;
            // With tabs of 300, 400 and 200 px in 1080 px, the sum is 360 + 400 + 360 = 1120,
            // which exceeds the width, so the mode becomes scrollable.
            if (totalPreferredWidth <= getMeasuredWidth()) {
                newTabMode = MODE_FIXED;
            }

            setTabMode(newTabMode);
        } catch (Exception e) {
            ErrorLogger.INSTANCE.log(e);
        }
    }
}
