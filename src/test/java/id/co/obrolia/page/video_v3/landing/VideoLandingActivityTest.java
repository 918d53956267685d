package id.co.obrolia.page.video_v3.landing;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The video landing page (DI: inject(VideoLandingActivity)) opens under its title and asks for the
 * highlight, the playlists and the latest videos; with no video server the latest-videos section
 * ends on its retry text, and the highlight banner stays hidden.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class VideoLandingActivityTest {

    @Test
    public void opensUnderItsTitleAndShowsRetryWhenVideosCannotBeFetched() {
        Activity screen = Robolectric.buildActivity(VideoLandingActivity.class).setup().get();

        assertEquals("Videos", ((TextView) screen.findViewById(R.id.toolbar)
                .findViewById(R.id.tvAppBarTitle)).getText().toString());

        View retry = screen.findViewById(R.id.failedLatestVideoText);
        long deadline = System.currentTimeMillis() + 20_000;
        View banner = screen.findViewById(R.id.bannerLayout);
        while ((retry.getVisibility() != View.VISIBLE || banner.getVisibility() != View.GONE)
                && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            try { Thread.sleep(50); } catch (InterruptedException e) { break; }
        }
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(View.GONE, banner.getVisibility());
    }
}
