package com.peldavik.forum.app.ui.fragments.post.landingpost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldavik.commons.ui.view.media_viewer.MediaViewerActivity;
import com.peldavik.forum.ForumServer;
import com.peldavik.forum.R;

import id.co.obrolia.AppApplication;
import id.co.obrolia.model.game.GameData;
import id.co.obrolia.page.game_feed_v3.MiviVelActivity;
import id.co.obrolia.testing.ChatApi;
import id.co.obrolia.testing.Taps;
import id.co.obrolia.testing.Waiting;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A game's posts (opened from search as MiviVelActivity with the game): each post's age in the app's words, and its picture. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class LandingPostFragmentTest {

    @Test
    public void aPostMadeMinutesAgoShowsItsMinutes() throws Exception {
        SimpleDateFormat forumTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        forumTime.setTimeZone(TimeZone.getTimeZone("GMT+7")); // the forum API's time zone
        String fiveMinutesAgo = forumTime.format(new Date(System.currentTimeMillis() - 5 * 60_000 - 10_000));
        try (ChatApi forum = serving(ForumServer.post("p1", "Hello forum").replace("2026-12-01 10:00:00", fiveMinutesAgo))) {
            View pager = openGamePage().findViewById(R.id.pagerMiviVelDetail);
            List<String> dates = new ArrayList<>();
            Waiting.await(() -> !dates(pager, dates).isEmpty());
            assertTrue(dates.toString(), dates.contains(". 5 mins ago"));
        }
    }

    @Test
    public void aTapOnAPostsPictureOpensTheMediaViewer() throws Exception {
        try (ChatApi forum = serving(ForumServer.post("p1", "Hello forum"))) {
            MiviVelActivity activity = openGamePage();
            List<View> pictures = new ArrayList<>();
            Waiting.await(() -> !shown(activity.findViewById(R.id.pagerMiviVelDetail), R.id.rl_media_1, pictures).isEmpty());
            Taps.tap(pictures.get(0));
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(MediaViewerActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    private static ChatApi serving(String post) throws Exception {
        return new ChatApi(request -> request.getPath().startsWith("/api/chat/posts/v2/posts")
                ? new MockResponse().setBody("{\"data\":[" + post + "]}")
                : new MockResponse().setResponseCode(404));
    }

    private static MiviVelActivity openGamePage() {
        GameData game = new GameData();
        game.setGameId("5");
        game.setSlug("arena");
        game.setName("Mobile Arena");
        game.setFollowing(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MiviVelActivity.class)
                .putExtra(MiviVelActivity.GAME_DATA_EXTRA, game);
        return Robolectric.buildActivity(MiviVelActivity.class, intent).setup().get();
    }

    private static List<View> shown(View view, int id, List<View> found) {
        if (view.getId() == id && view.isShown()) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) shown(((ViewGroup) view).getChildAt(i), id, found);
        }
        return found;
    }

    private static List<String> dates(View view, List<String> dates) {
        if (view.getId() == R.id.tv_post_date && view.isShown()) dates.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) dates(((ViewGroup) view).getChildAt(i), dates);
        }
        return dates;
    }
}
