package id.co.obrolia.page.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import id.co.obrolia.AppApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * An incoming link of no area the app knows opens in the browser, and the link screen closes. (The
 * routes to the app's own screens start them through the framework's TaskStackBuilder, whose
 * startActivitiesAsUser Robolectric does not record, so they are not checked here.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class DeeplinkActivityTest {

    @Test
    public void anUnknownLinkOpensInTheBrowser() {
        Uri link = Uri.parse("https://portal.example/campaign/new-year");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeeplinkActivity.class).setData(link);
        DeeplinkActivity activity = Robolectric.buildActivity(DeeplinkActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(link, browser.getData());
    }
}
