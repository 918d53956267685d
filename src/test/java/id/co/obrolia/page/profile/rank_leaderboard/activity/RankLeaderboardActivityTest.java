package id.co.obrolia.page.profile.rank_leaderboard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.TimeUnit;

import app.preference.Auth0Preference;
import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.domain.model.request.authentication.token.AuthenticationTokenSavingRequest;
import id.co.obrolia.testing.Layouts;
import id.co.obrolia.testing.Servers;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The leaderboard, opened from the tournament home by a signed-in user: the first page of the tournament
 * API's ranking shows a row per player (rank, name, points) and, with more pages to come, a load-more row, under
 * the user's badge however large its picture.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class RankLeaderboardActivityTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheFirstPageOfPlayersAndALoadMoreRow() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":{\"code\":0,\"message\":\"OK\"},\"data\":{\"data\":["
                + "{\"userId\":\"u-1\",\"username\":\"budi\",\"myRanking\":1,\"totalPoint\":900},"
                + "{\"userId\":\"u-2\",\"username\":\"sari\",\"myRanking\":2,\"totalPoint\":700}],"
                + "\"meta\":{\"pagination\":{\"current_page\":1,\"total_pages\":3}}}}"));
        server.start();
        Servers.pointAppAt(server);
        new Auth0Preference(RuntimeEnvironment.getApplication())
                .saveToken(new AuthenticationTokenSavingRequest("access", "refresh", "id", 3600L));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RankLeaderboardActivity.class)
                .putExtra("id.co.obrolia.from_activity_extra", "TournamentActivity");
        RankLeaderboardActivity activity = Robolectric.buildActivity(RankLeaderboardActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.rvLeaderboard);
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() < 3; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertEquals("/api/tournament/v1/leaderboard?limit=20&page=1", server.takeRequest().getPath());

        // the badge as its picture loads, larger than the screen: the page still gives the list its room
        ((ImageView) activity.findViewById(R.id.imageBadge)).setImageBitmap(Bitmap.createBitmap(2000, 2000, Bitmap.Config.ARGB_8888));
        Layouts.layOut(activity.getWindow().getDecorView());
        assertTrue(list.getHeight() > 0);
        assertEquals(3, list.getChildCount());
        assertEquals("1", text(list, 0, R.id.textNumberOrder));
        assertEquals("budi", text(list, 0, R.id.textName));
        assertEquals("900", text(list, 0, R.id.textPoints));
        assertEquals("sari", text(list, 1, R.id.textName));
        assertEquals("700", text(list, 1, R.id.textPoints));
        assertEquals(404, list.getAdapter().getItemViewType(2));
        assertEquals(android.view.View.VISIBLE, list.getChildAt(2).findViewById(R.id.loading_progress_bar).getVisibility());
    }
}
