package com.peldavik.forum.app.ui.fragments.post.landingpost;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldavik.forum.ForumServer;
import com.peldavik.forum.R;

import id.co.obrolia.AppApplication;
import id.co.obrolia.model.game.GameData;
import id.co.obrolia.page.game_feed_v3.MiviVelActivity;
import id.co.obrolia.testing.ChatApi;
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

/** A game's posts (opened from search as MiviVelActivity with the game) give each post's age in the app's words. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class LandingPostFragmentTest {

    @Test
    public void aPostMadeMinutesAgoShowsItsMinutes() throws Exception {
        SimpleDateFormat forumTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        forumTime.setTimeZone(TimeZone.getTimeZone("GMT+7")); // the forum API's time zone
        String fiveMinutesAgo = forumTime.format(new Date(System.currentTimeMillis() - 5 * 60_000 - 10_000));
        try (ChatApi forum = new ChatApi(request -> request.getPath().startsWith("/api/chat/posts/v2/posts")
                ? new MockResponse().setBody("{\"data\":[" + ForumServer.post("p1", "Hello forum")
                        .replace("2026-12-01 10:00:00", fiveMinutesAgo) + "]}")
                : new MockResponse().setResponseCode(404))) {
            GameData game = new GameData();
            game.setGameId("5");
            game.setSlug("arena");
            game.setName("Mobile Arena");
            game.setFollowing(true);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MiviVelActivity.class)
                    .putExtra(MiviVelActivity.GAME_DATA_EXTRA, game);
            MiviVelActivity activity = Robolectric.buildActivity(MiviVelActivity.class, intent).setup().get();
            View pager = activity.findViewById(R.id.pagerMiviVelDetail);
            List<String> dates = new ArrayList<>();
            Waiting.await(() -> !dates(pager, dates).isEmpty());
            assertTrue(dates.toString(), dates.contains(". 5 mins ago"));
        }
    }

    private static List<String> dates(View view, List<String> dates) {
        if (view.getId() == R.id.tv_post_date && view.isShown()) dates.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) dates(((ViewGroup) view).getChildAt(i), dates);
        }
        return dates;
    }
}
