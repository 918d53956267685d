package com.peldavik.chat.app.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.peldavik.chat.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The sort picker as room discovery opens it (on its default "A to Z"): that order is ticked, and
 * applying "Z to A" hands that order back (the discovery screen compares these texts).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = id.co.obrolia.AppApplication.class)
public class FilterActivityTest {

    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) return row;
        }
        return null;
    }

    @Test
    public void applyingAnotherSortOrderHandsItBack() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = FilterActivity.Companion.launch(app, FilterActivity.SORTING, "A to Z")
                .putExtra(FilterActivity.EXTRA_IS_FILTERED, true);
        FilterActivity activity = Robolectric.buildActivity(FilterActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.rv_filter_list);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);

        View aToZ = row(list, "A to Z");
        assertNotNull("A to Z listed", aToZ);
        assertEquals(View.VISIBLE, aToZ.findViewById(R.id.iv_checked).getVisibility());
        View zToA = row(list, "Z to A");
        assertNotNull("Z to A listed", zToA);
        zToA.findViewById(R.id.cl_filter).performClick();
        activity.findViewById(R.id.btn_submit).performClick();

        assertTrue(activity.isFinishing());
        Intent result = Shadows.shadowOf(activity).getResultIntent();
        assertEquals(FilterActivity.SORTING, result.getIntExtra(FilterActivity.EXTRA_FILTER_TYPE, -1));
        assertEquals("Z to A", result.getStringExtra(FilterActivity.EXTRA_SELECTED_NAME));
        assertFalse(result.getBooleanExtra("reset", true));
    }
}
