package com.peldavik.forum.app.ui.activities.mediapreview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import androidx.viewpager2.widget.ViewPager2;
import com.peldavik.forum.R;
import com.peldavik.forum.domain.entity.common.Media;
import java.util.ArrayList;
import java.util.UUID;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import id.co.obrolia.AppApplication;

/** The media preview, opened as the post detail opens it on a tapped picture: it pages through the post's media from that one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class MediaPreviewActivityTest {

    @Test
    public void opensOnTheTappedPictureOfThePost() {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<Media> media = new ArrayList<>();
        media.add(new Media(UUID.randomUUID(), "image", "https://cdn.example/a.jpg", null, false, 0f));
        media.add(new Media(UUID.randomUUID(), "image", "https://cdn.example/b.jpg", null, false, 0f));
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        MediaPreviewActivity.Companion.newInstance(detail, media, 1);
        Intent intent = shadowOf(detail).getNextStartedActivity();

        MediaPreviewActivity activity = Robolectric.buildActivity(MediaPreviewActivity.class, intent).setup().get();

        ViewPager2 pager = activity.findViewById(R.id.vp_image_preview);
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals(1, pager.getCurrentItem());
        activity.findViewById(R.id.iv_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
