package id.co.obrolia.page.media_v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.constants.MediaType;
import id.co.obrolia.model.garviria.media.MediaData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A cloud game's screenshot or video, full screen (opened from the game's page): a video plays in an
 * embedded frame on its address, an image shows in the image view; Close leaves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class MediaShowActivityTest {

    private static MediaShowActivity open(MediaData media) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaShowActivity.class)
                .putExtra("id.co.obrolia.extra_media_data", media);
        MediaShowActivity activity = Robolectric.buildActivity(MediaShowActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void videoPlaysEmbeddedAndImageShowsInTheImageView() {
        MediaShowActivity video = open(new MediaData("https://video.example/embed/1?a=1&b=2", MediaType.VIDEO, 100));
        WebView web = video.findViewById(R.id.videoMediaShow);
        assertEquals(View.VISIBLE, web.getVisibility());
        String page = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("<iframe src=\"https://video.example/embed/1?a=1&amp;b=2\""));

        MediaShowActivity image = open(new MediaData("https://img.example/shot.png", MediaType.IMAGE, 100));
        assertEquals(View.VISIBLE, image.findViewById(R.id.imageMediaShow).getVisibility());
        assertTrue(image.findViewById(R.id.videoMediaShow).getVisibility() != View.VISIBLE);

        image.findViewById(R.id.buttonMediaShowClose).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(image.isFinishing());
    }
}
