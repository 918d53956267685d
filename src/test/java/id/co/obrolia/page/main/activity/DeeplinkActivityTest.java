package id.co.obrolia.page.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import id.co.obrolia.AppApplication;
import id.co.obrolia.page.MainV3Activity;
import id.co.obrolia.testing.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * An incoming link of no area the app knows opens in the browser, and the link screen closes. A session whose
 * refresh token has expired logs out to the main screen in a task of its own, so no earlier screen stays below it. (The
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

    @Test
    public void anExpiredSessionLogsOutToTheMainScreenAlone() {
        SignedIn.user();
        Uri link = Uri.parse("https://portal.example/campaign/new-year");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeeplinkActivity.class).setData(link);
        DeeplinkActivity activity = Robolectric.buildActivity(DeeplinkActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        activity.onRefreshTokenExpired();

        Intent home = shadowOf(activity).getNextStartedActivity();
        while (home != null && home.getComponent() == null) home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainV3Activity.class.getName(), home.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, home.getFlags() & flags);
    }

    @Test
    public void aVideoDetailLinkWithoutItsSlugClosesTheLinkScreen() {
        Uri link = Uri.parse("https://portal.example/videos/detail");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeeplinkActivity.class).setData(link);
        DeeplinkActivity activity = Robolectric.buildActivity(DeeplinkActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
