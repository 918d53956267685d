package id.co.obrolia.page.profile_v3.my_badges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.badge.detail.BadgeDetailDialog;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.model.profile_badge.UserBadgeData;
import id.co.obrolia.page.profile.rank_leaderboard.activity.RankLeaderboardActivity;
import id.co.obrolia.page.profile_v3.my_badges.point_history.MyBadgesPointHistoryActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import profile.badge.BadgeClickEvent;
import profile.badge.LongSpan;
import profile.badge.UserId;

/**
 * My badges with no server: the load ends (the shimmer goes) in the empty state with no badges; the
 * list's bus clicks open the point history for the user and the rank leaderboard with the points.
 * An open badge sheet comes back with its badge when the process is restored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class MyBadgesActivityTest {

    @Test
    public void showsTheEmptyStateWithoutAServerAndRoutesTheListClicks() throws InterruptedException {
        MyBadgesActivity activity = Robolectric.buildActivity(MyBadgesActivity.class).setup().get();
        View shimmer = activity.findViewById(R.id.shimmerMyBadges);
        long end = System.currentTimeMillis() + 15_000;
        while (shimmer.getVisibility() != View.GONE && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertEquals("the badge load never ended", View.GONE, shimmer.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvEmptyBadges).getVisibility());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rvMyBadges)).getAdapter().getItemCount());

        EventBus.getDefault().post(new UserId("u-7"));
        Intent history = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the point-history click opened no screen", history);
        assertEquals(MyBadgesPointHistoryActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("u-7", history.getStringExtra("user_id"));

        EventBus.getDefault().post(new LongSpan(120L, 500L));
        Intent rank = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the leaderboard click opened no screen", rank);
        assertEquals(RankLeaderboardActivity.class.getName(), rank.getComponent().getClassName());
        assertEquals(120L, rank.getLongExtra("current_exp", -1));
        assertEquals(500L, rank.getLongExtra("total_exp", -1));
    }

    @Test
    public void theBadgeSheetKeepsItsBadgeWhenTheProcessIsRestored() {
        ActivityController<MyBadgesActivity> first = Robolectric.buildActivity(MyBadgesActivity.class).setup();
        UserBadgeData badge = new UserBadgeData();
        badge.setTypeTitle("Tournament Hero");
        badge.setBadgeName("Gold");
        badge.setCurrentPoint("5");
        EventBus.getDefault().post(new BadgeClickEvent(badge));
        ShadowLooper.idleMainLooper();
        Bundle saved = new Bundle();
        first.pause().stop().saveInstanceState(saved).destroy();

        Parcel parcel = Parcel.obtain();
        saved.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle restored = parcel.readBundle(getClass().getClassLoader());
        parcel.recycle();
        MyBadgesActivity activity = Robolectric.buildActivity(MyBadgesActivity.class).setup(restored).get();
        ShadowLooper.idleMainLooper();

        BadgeDetailDialog sheet = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BadgeDetailDialog) sheet = (BadgeDetailDialog) fragment;
        }
        assertNotNull("the badge sheet did not come back", sheet);
        assertEquals("Tournament Hero", ((TextView) sheet.requireView().findViewById(R.id.tvBadgeName)).getText().toString());
        assertEquals("Gold", ((TextView) sheet.requireView().findViewById(R.id.tvBadgeLevel)).getText().toString());
    }
}
