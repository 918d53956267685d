package id.co.obrolia.page.profile.rank_leaderboard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.data.remote.response.rank_leaderboard.UserLeaderboardHistoryPointDetailResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A leaderboard user's point history: the header names the user it was opened for, and the page of
 * points the server sends is listed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class UserLeaderboardHistoryPointActivityTest {

    @Test
    public void namesTheUserAndListsTheFirstPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserLeaderboardHistoryPointActivity.class)
                .putExtra("user_id", "u7").putExtra("user_name", "gamer01")
                .putExtra("user_profile_image", "https://portal.example/u7.png").putExtra("filter_game", "g1");
        UserLeaderboardHistoryPointActivity activity =
                Robolectric.buildActivity(UserLeaderboardHistoryPointActivity.class, intent).setup().get();
        String title = ((TextView) activity.findViewById(R.id.userTitle)).getText().toString();
        assertTrue(title, title.contains("gamer01"));

        activity.showHistoryPointDetail(new Gson().fromJson("{\"data\":["
                + "{\"tournament\":\"Cup A\",\"point\":\"120\",\"region\":\"Jakarta\"},"
                + "{\"tournament\":\"Cup B\",\"point\":\"80\",\"region\":\"Jakarta\"}],"
                + "\"meta\":{\"pagination\":{\"current_page\":1,\"total_pages\":1}}}",
                UserLeaderboardHistoryPointDetailResponse.class));
        ShadowLooper.idleMainLooper();
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aFirstPageWithoutPointsListsNothing() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserLeaderboardHistoryPointActivity.class)
                .putExtra("user_id", "u7").putExtra("user_name", "gamer01")
                .putExtra("user_profile_image", "https://portal.example/u7.png").putExtra("filter_game", "g1");
        UserLeaderboardHistoryPointActivity activity =
                Robolectric.buildActivity(UserLeaderboardHistoryPointActivity.class, intent).setup().get();

        activity.showHistoryPointDetail(new Gson().fromJson("{\"meta\":{\"pagination\":{\"current_page\":1,\"total_pages\":1}}}",
                UserLeaderboardHistoryPointDetailResponse.class));
        ShadowLooper.idleMainLooper();
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
