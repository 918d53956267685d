package id.co.obrolia.page.profile_v3.my_badges.detail_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.model.profile_badge.UserBadgeData;
import id.co.obrolia.page.profile.rank_leaderboard.activity.RankLeaderboardActivity;

import java.util.concurrent.TimeUnit;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import profilebadge.LeaderboardClickEvent;

/**
 * The badges' info page: the badges the server sends are listed and the loading cover goes away; the
 * leaderboard button opens the leaderboard with the exp values the page was opened with.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class MyBadgesDetailInfoActivityTest {

    private static UserBadgeData badge(String name) {
        UserBadgeData badge = new UserBadgeData();
        badge.setTypeName(name);
        badge.setTypeTitle(name);
        badge.setBadgesTable("<table><tr><td>" + name + "</td><td>100</td></tr></table>");
        return badge;
    }

    @Test
    public void listsTheBadgesAndOpensTheLeaderboard() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyBadgesDetailInfoActivity.class)
                .putExtra("current_exp", 1200L).putExtra("total_exp", 5000L);
        ActivityController<MyBadgesDetailInfoActivity> controller =
                Robolectric.buildActivity(MyBadgesDetailInfoActivity.class, intent).setup();
        MyBadgesDetailInfoActivity activity = controller.get();

        activity.showBadges(Arrays.asList(badge("Bronze"), badge("Silver")));
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rvDetailInfo)).getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.ivLoading).getVisibility());

        EventBus.getDefault().post(new LeaderboardClickEvent());
        Intent leaderboard = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the leaderboard was not opened", leaderboard);
        assertEquals(RankLeaderboardActivity.class.getName(), leaderboard.getComponent().getClassName());
        assertEquals(1200L, leaderboard.getLongExtra("current_exp", 0));
        assertEquals(5000L, leaderboard.getLongExtra("total_exp", 0));
        controller.pause().stop(); // leaves the event bus
    }
}
