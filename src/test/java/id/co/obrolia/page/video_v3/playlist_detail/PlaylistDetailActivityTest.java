package id.co.obrolia.page.video_v3.playlist_detail;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.domain.model.entity.video.PlaylistData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A playlist opened from a list shows, before anything is fetched, the playlist it was given: its
 * title in the header and in the toolbar, and its video count.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class PlaylistDetailActivityTest {

    @Test
    public void showsThePlaylistItWasOpenedOn() {
        PlaylistData playlist = new PlaylistData("top-plays", "Top Plays", null, 12L, "2026-01-02");
        Activity screen = Robolectric.buildActivity(PlaylistDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlaylistDetailActivity.class)
                        .putExtra("id.co.obrolia.extra_playlist_data", playlist)).setup().get();

        assertEquals("Top Plays", text(screen, R.id.tvPlaylistTitle));
        assertEquals("Top Plays", ((TextView) screen.findViewById(R.id.toolbarPlaylistDetail)
                .findViewById(R.id.tvAppBarTitle)).getText().toString());
        assertEquals(RuntimeEnvironment.getApplication().getResources()
                .getQuantityString(R.plurals.video_count_views, 12, 12L), text(screen, R.id.tvVideoCount));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
