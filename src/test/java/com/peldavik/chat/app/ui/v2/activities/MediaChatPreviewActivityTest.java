package com.peldavik.chat.app.ui.v2.activities;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ViewFlipper;
import com.google.android.exoplayer2.ui.PlayerView;
import com.peldavik.chat.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A chat attachment opened full screen: a picture shows on the image page, a video on the player
 * page with a player for it; close leaves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = id.co.obrolia.AppApplication.class)
public class MediaChatPreviewActivityTest {

    private static MediaChatPreviewActivity open(String url, boolean isImage) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MediaChatPreviewActivity.Companion.launch(host, null, url, isImage);
        Intent launched = Shadows.shadowOf(host).getNextStartedActivity();
        MediaChatPreviewActivity activity = Robolectric.buildActivity(MediaChatPreviewActivity.class, launched)
                .setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void aPictureShowsAsAnImageAVideoInThePlayer() {
        MediaChatPreviewActivity picture = open("https://cdn.example/a.jpg", true);
        assertSame(picture.findViewById(R.id.iv_preview_image),
                ((ViewFlipper) picture.findViewById(R.id.vf_media_chat_preview)).getCurrentView());
        picture.findViewById(R.id.iv_close).performClick();
        assertTrue(picture.isFinishing());

        MediaChatPreviewActivity video = open("https://cdn.example/a.mp4", false);
        assertSame(video.findViewById(R.id.exo_video_preview),
                ((ViewFlipper) video.findViewById(R.id.vf_media_chat_preview)).getCurrentView());
        assertNotNull(((PlayerView) video.findViewById(R.id.exo_video_preview)).getPlayer());
    }
}
