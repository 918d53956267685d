package id.co.obrolia.page.search_v3;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Global search opened on a keyword (as the game feed's "view all" opens it) puts the keyword in
 * the search box and goes straight to the six result tabs, the top results first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class SearchGlobalActivityTest {

    @Test
    public void openedOnAKeywordShowsTheResultTabs() {
        Activity screen = Robolectric.buildActivity(SearchGlobalActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchGlobalActivity.class)
                        .putExtra("id.co.obrolia.page.search_v3.search_keyword", "mobile legends"))
                .setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals("mobile legends", ((EditText) screen.findViewById(R.id.edtSearch)).getText().toString());
        TabLayout tabs = screen.findViewById(R.id.tabSearch);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals(6, tabs.getTabCount());
        assertEquals("Top", tabs.getTabAt(0).getText().toString());
        assertEquals("Vouchers", tabs.getTabAt(5).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.rvRecentSearch).getVisibility());
    }
}
