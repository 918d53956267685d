package com.peldavik.forum.app.ui.activities.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import com.peldavik.forum.ForumApplication;
import id.co.obrolia.AppApplication;
import id.co.obrolia.page.other.activity.ErrorNotFoundActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A link to a post (ForumApplication.gotoDetailPost) opens the deep-link screen, which fetches the post; with no
 * server the fetch fails, and the screen routes to the not-found page and closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class DeepLinkActivityTest {

    @Test
    public void aPostThatCannotBeFetchedRoutesToNotFound() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ForumApplication.Companion.gotoDetailPost(host, "p1");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals("p1", intent.getStringExtra(DeepLinkActivity.KEY_POST_ID));

        DeepLinkActivity activity = Robolectric.buildActivity(DeepLinkActivity.class, intent).setup().get();

        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("no screen opened", next);
        assertEquals(ErrorNotFoundActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** A link that names no post routes to the not-found page at once and closes. */
    @Test
    public void aLinkWithoutAPostRoutesToNotFound() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, DeepLinkActivity.class).setData(android.net.Uri.parse("https://forum.example/posts"));

        DeepLinkActivity activity = Robolectric.buildActivity(DeepLinkActivity.class, intent).setup().get();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen opened", next);
        assertEquals(ErrorNotFoundActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
