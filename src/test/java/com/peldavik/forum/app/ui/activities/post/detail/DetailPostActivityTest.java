package com.peldavik.forum.app.ui.activities.post.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import com.peldavik.forum.ForumServer;
import com.peldavik.forum.R;
import com.peldavik.forum.domain.entity.post.Post;
import id.co.obrolia.AppApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The post detail, opened from the feed with the tapped post: it shows the post's counters at once and fetches the
 * post again; with no server that fetch fails, the screen says so and stays open on the post.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class DetailPostActivityTest {

    @Test
    public void showsThePostFromTheFeedAndReportsTheFailedRefresh() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Post post = ForumServer.samplePost("p1", "Hello forum");
        post.setPinned(true);
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        DetailPostActivity.Companion.launch(feed, post, false, "feed");
        Intent intent = shadowOf(feed).getNextStartedActivity();

        DetailPostActivity activity = Robolectric.buildActivity(DetailPostActivity.class, intent).setup().get();

        assertEquals(app.getString(R.string.label_pinned_post),
                ((TextView) activity.findViewById(R.id.tv_post_date)).getText().toString());
        for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Time out", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
