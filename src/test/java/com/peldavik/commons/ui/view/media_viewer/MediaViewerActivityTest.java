package com.peldavik.commons.ui.view.media_viewer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import com.peldavik.commons.domain.entities.media.CreatorMedia;
import com.peldavik.commons.domain.entities.media.Media;
import com.peldavik.commons.domain.entities.media.MediaPreview;
import com.peldavik.commons.domain.entities.media.MediaType;
import com.peldavik.commons.domain.entities.media.UploadState;
import java.util.ArrayList;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The full-screen media viewer opened on a post's first picture: no "previous" there, "next" goes on
 * to the second picture (the first of two has no "next" left to go); close ends the viewer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = id.co.obrolia.AppApplication.class)
public class MediaViewerActivityTest {

    private static MediaPreview picture(int id) {
        return new MediaPreview(id, new CreatorMedia("", "Budi Santoso", "budi"),
                new Media(id, "https://cdn.example/" + id + ".jpg", null, 0L, UploadState.NotStarted.INSTANCE,
                        MediaType.Image.INSTANCE), new Date(0));
    }

    @Test
    public void nextGoesThroughThePicturesAndCloseEndsTheViewer() {
        ArrayList<MediaPreview> pictures = new ArrayList<>();
        pictures.add(picture(1));
        pictures.add(picture(2));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MediaViewerActivity.Companion.start(host, pictures, 0);
        Intent launched = Shadows.shadowOf(host).getNextStartedActivity();
        MediaViewerActivity activity = Robolectric.buildActivity(MediaViewerActivity.class, launched).setup().get();
        ShadowLooper.idleMainLooper();

        assertFalse("first: no previous", activity.findViewById(id.co.obrolia.R.id.iv_arrow_left).isEnabled());
        assertTrue(activity.findViewById(id.co.obrolia.R.id.iv_arrow_right).isEnabled());

        activity.findViewById(id.co.obrolia.R.id.iv_arrow_right).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.findViewById(id.co.obrolia.R.id.iv_arrow_left).isEnabled());
        assertFalse("last: no next", activity.findViewById(id.co.obrolia.R.id.iv_arrow_right).isEnabled());

        activity.findViewById(id.co.obrolia.R.id.iv_close).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }
}
