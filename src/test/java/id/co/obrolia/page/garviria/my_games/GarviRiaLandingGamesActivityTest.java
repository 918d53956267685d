package id.co.obrolia.page.garviria.my_games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.model.garviria.CloudGamingGameData;
import id.co.obrolia.model.garviria.CloudGamingGenreData;
import id.co.obrolia.page.garviria.detail.GarviRiaDetailActivity;
import id.co.obrolia.testing.Layouts;
import id.co.obrolia.testing.Servers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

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
 * A genre's cloud games, opened as the genre categories open it, with the game API on a mock server:
 * the games of that genre in two columns under the genre's name, and a tapped game opens its page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class GarviRiaLandingGamesActivityTest {
    private final MockWebServer server = new MockWebServer();
    private final List<String> paths = new CopyOnWriteArrayList<>();
    private ActivityController<GarviRiaLandingGamesActivity> controller;

    @After
    public void stop() throws Exception {
        if (controller != null) controller.pause().stop().destroy();
        server.shutdown();
    }

    private static String game(String id, String title) {
        return "{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"vendor\":\"Studio\",\"genres\":[{\"id\":\"g-9\",\"name\":\"Arcade\"}]}";
    }

    @Test
    public void showsTheGenresGamesAndATapOpensAGame() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                paths.add(request.getPath());
                return new MockResponse().setBody("{\"status\":{\"code\":0,\"message\":\"OK\"},\"data\":{\"data\":["
                        + game("cg-1", "Block Drop") + "," + game("cg-2", "Sky Racer")
                        + "],\"meta\":{\"pagination\":{\"current_page\":1,\"total_pages\":1}}}}");
            }
        });
        server.start();
        Servers.pointAt("game_retrofitRetrofitProvider", server);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GarviRiaLandingGamesActivity.class)
                .putExtra("id.co.obrolia.extra_genre_data", new CloudGamingGenreData("g-2", "Racing", null, "v", false, 100));
        controller = Robolectric.buildActivity(GarviRiaLandingGamesActivity.class, intent).setup();
        GarviRiaLandingGamesActivity screen = controller.get();
        RecyclerView list = screen.findViewById(R.id.listGarviRiaGames);
        long end = System.currentTimeMillis() + 15_000;
        while (list.getChildCount() < 2 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Layouts.layOut(list);
            Thread.sleep(20);
        }

        assertEquals("Racing", ((TextView) screen.findViewById(R.id.tvAppBarTitle)).getText().toString());
        assertTrue(paths.toString(), paths.get(0).startsWith("/api/game/api/v2/garviria/gameqoo/game?")
                && paths.get(0).contains("genreIds=g-2") && paths.get(0).contains("page=1"));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Block Drop", ((TextView) list.getChildAt(0).findViewById(R.id.tvGameName)).getText().toString());
        assertEquals("Sky Racer", ((TextView) list.getChildAt(1).findViewById(R.id.tvGameName)).getText().toString());
        assertEquals("Racing", ((TextView) list.getChildAt(1).findViewById(R.id.tvGenre)).getText().toString());
        // Two columns: the second game sits beside the first.
        assertEquals(list.getChildAt(0).getTop(), list.getChildAt(1).getTop());

        list.getChildAt(1).performClick();
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(GarviRiaDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("cg-2", ((CloudGamingGameData) page.getParcelableExtra("id.co.obrolia.extra_game_data")).getGameId());
    }
}
