package id.co.obrolia.page.video_v3.playlist_and_video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.material.tabs.TabLayout;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData;
import id.co.obrolia.model.video_playlist.PlaylistData;
import id.co.obrolia.page.video_v3.detail.VideoDetailActivity;
import id.co.obrolia.page.video_v3.playlist_detail.PlaylistDetailActivity;
import news.update.NewsUpdatePositionEvent;
import news.update.PlaylistSelectEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * All playlists and videos (the video landing's "view all"): it opens on the section it was asked for,
 * a tapped playlist opens the playlist page and a tapped video the video page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class VideoAndPlaylistActivityTest {

    @Test
    public void opensOnTheVideosSectionAndRoutesTaps() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoAndPlaylistActivity.class)
                .putExtra("id.co.obrolia.extra_section", 1);
        VideoAndPlaylistActivity activity = Robolectric.buildActivity(VideoAndPlaylistActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        TabLayout tabs = activity.findViewById(R.id.tabVideoPlaylist);
        assertEquals(2, tabs.getTabCount());
        assertEquals(activity.getString(R.string.video_playlist_title), tabs.getTabAt(0).getText().toString());
        assertEquals(activity.getString(R.string.video_title), tabs.getTabAt(1).getText().toString());
        assertEquals(1, tabs.getSelectedTabPosition());

        PlaylistData playlist = new PlaylistData();
        playlist.setSlug("top-plays");
        playlist.setTitle("Top Plays");
        playlist.setVideoCount(12);
        EventBus.getDefault().post(new PlaylistSelectEvent(playlist));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlaylistDetailActivity.class.getName(), detail.getComponent().getClassName());
        id.co.obrolia.domain.model.entity.video.PlaylistData sent =
                detail.getParcelableExtra("id.co.obrolia.extra_playlist_data");
        assertEquals("top-plays", sent.getSlug());

        NewsUpdateData video = new NewsUpdateData();
        video.setSlug("grand-final");
        video.setTitle("Grand final");
        EventBus.getDefault().post(new NewsUpdatePositionEvent(video));
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("grand-final", player.getStringExtra("id.co.obrolia.extra_slug"));
        assertEquals("Grand final", player.getStringExtra("id.co.obrolia.extra_title"));
    }
}
