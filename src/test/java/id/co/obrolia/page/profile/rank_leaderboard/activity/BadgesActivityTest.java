package id.co.obrolia.page.profile.rank_leaderboard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import event2.BadgeLearnMoreEvent;
import event2.LeaderboardRankClickEvent;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.page.profile_v3.my_badges.detail_info.MyBadgesDetailInfoActivity;

import org.greenrobot.eventbus.EventBus;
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
 * the rank opens the leaderboard, and "learn more" opens the badges' info page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class BadgesActivityTest {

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
