package id.co.obrolia.page.profile.rank_leaderboard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.TimeUnit;

import event2.BadgeLearnMoreEvent;
import event2.LeaderboardRankClickEvent;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.page.profile_v3.my_badges.detail_info.MyBadgesDetailInfoActivity;
import id.co.obrolia.testing.Layouts;
import id.co.obrolia.testing.Servers;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Badges and rank: the page opens on the badges (or on the leaderboard for that section), a tap on
 * the rank opens the leaderboard, and "learn more" opens the badges' info page. The user API's badges show
 * a row each: its title, badge and description.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class BadgesActivityTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheUsersBadgesFromTheServer() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":{\"code\":0,\"message\":\"OK\"},\"data\":{\"data\":["
                + "{\"userId\":\"u-1\",\"typeName\":\"tournament\",\"typeTitle\":\"Tournament badge\",\"typeDescription\":\"Win tournaments\","
                + "\"badgeName\":\"Bronze\",\"currentPoint\":\"150\",\"nextBadgeName\":\"Silver\",\"nextBadgePoint\":\"500\"},"
                + "{\"userId\":\"u-1\",\"typeName\":\"community\",\"typeTitle\":\"Community badge\",\"typeDescription\":\"Post in the forum\","
                + "\"currentPoint\":\"0\",\"nextBadgePoint\":\"100\"}]}}"));
        server.start();
        Servers.pointAppAt(server);

        BadgesActivity activity = Robolectric.buildActivity(BadgesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_badges);
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertEquals("/api/user/api/v1/user-badge-achievements", server.takeRequest().getPath());
        Layouts.layOut(list);
        assertEquals(2, list.getChildCount());
        assertEquals("Tournament badge", text(list, 0, R.id.text_badge_name));
        assertEquals("Bronze", text(list, 0, R.id.text_badge_type));
        assertEquals("Win tournaments", text(list, 0, R.id.text_badge_description));
        assertEquals("Community badge", text(list, 1, R.id.text_badge_name));
        assertEquals("Post in the forum", text(list, 1, R.id.text_badge_description));
    }

    private static String shown(BadgesActivity activity) {
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_content).getClass().getSimpleName();
    }

    @Test
    public void opensTheBadgesAndRoutesToTheLeaderboardAndInfo() {
        ActivityController<BadgesActivity> controller = Robolectric.buildActivity(BadgesActivity.class).setup();
        BadgesActivity activity = controller.get();
        assertEquals("BadgesFragment", shown(activity));

        EventBus.getDefault().post(new LeaderboardRankClickEvent(1200L, 5000L, "Gold"));
        assertEquals("RankLeaderboardFragment", shown(activity));

        EventBus.getDefault().post(new BadgeLearnMoreEvent(1200L, 5000L));
        Intent info = shadowOf(activity).getNextStartedActivity();
        assertNotNull("learn more opened nothing", info);
        assertEquals(MyBadgesDetailInfoActivity.class.getName(), info.getComponent().getClassName());

        controller.pause().stop(); // leaves the event bus

        Intent leaderboard = new Intent(RuntimeEnvironment.getApplication(), BadgesActivity.class)
                .putExtra(BadgesActivity.EXTRA_SECTION, "leaderboard");
        ActivityController<BadgesActivity> section = Robolectric.buildActivity(BadgesActivity.class, leaderboard).setup();
        assertEquals("RankLeaderboardFragment", shown(section.get()));
        section.pause().stop();
    }
}
