package id.co.obrolia.page.profile.rank_leaderboard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.data.remote.response.rank_leaderboard.RegionLeaderboardFilterResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import id.co.obrolia.testing.Layouts;

/**
 * Choosing the leaderboard's region: the regions the server sends are listed under the "top search"
 * header and the "all regions" row; tapping a region closes the screen with that region (result 501).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class RegionLeaderboardFilterActivityTest {

    @Test
    public void listsTheRegionsAndReturnsTheOneTapped() {
        ActivityController<RegionLeaderboardFilterActivity> controller =
                Robolectric.buildActivity(RegionLeaderboardFilterActivity.class).setup();
        RegionLeaderboardFilterActivity activity = controller.get();

        activity.showRegions(new Gson().fromJson("{\"data\":["
                + "{\"regionId\":\"r1\",\"regionName\":\"Jakarta\",\"provinceName\":\"DKI\",\"activeUser\":12},"
                + "{\"regionId\":\"r2\",\"regionName\":\"Bandung\",\"provinceName\":\"Jabar\",\"activeUser\":5}]}",
                RegionLeaderboardFilterResponse.class));
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.listRegion);
        assertEquals(4, list.getAdapter().getItemCount());

        Layouts.layOut(list);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(501, shadowOf(activity).getResultCode());
        RegionLeaderboardFilterResponse.LeaderboardRegion region = (RegionLeaderboardFilterResponse.LeaderboardRegion)
                shadowOf(activity).getResultIntent().getSerializableExtra("id.co.obrolia.region");
        assertEquals("r2", region.getRegionId());
        controller.pause().stop(); // leaves the event bus
    }

    @Test
    public void aFirstPageWithoutRegionsShowsTheEmptyState() {
        ActivityController<RegionLeaderboardFilterActivity> controller =
                Robolectric.buildActivity(RegionLeaderboardFilterActivity.class).setup();
        RegionLeaderboardFilterActivity activity = controller.get();

        activity.showRegions(new Gson().fromJson("{}", RegionLeaderboardFilterResponse.class));
        ShadowLooper.idleMainLooper();
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.listRegion)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyLayout).getVisibility());
        controller.pause().stop(); // leaves the event bus
    }
}
