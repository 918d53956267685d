package id.co.obrolia.presentation.utils.view.web_view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The in-app web page: it shows the title it was given and loads the given address with a
 * cache-busting query; without an address it loads nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class WebViewActivityTest {

    @Test
    public void showsTheTitleAndLoadsTheAddress() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, WebViewActivity.class)
                .putExtra(WebViewActivity.INTENT_EXTRA_ACTION_BAR_TITLE, "Terms")
                .putExtra(WebViewActivity.INTENT_EXTRA_URL, "https://example.com/tnc?lang=en");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        assertEquals("Terms", ((TextView) activity.findViewById(R.id.tvAppBarTitle)).getText().toString());
        String loaded = shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(loaded, loaded.matches("https://example\\.com/tnc\\?lang=en&\\d+=1"));
    }

    @Test
    public void loadsNothingWithoutAnAddress() {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        assertNull(shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
