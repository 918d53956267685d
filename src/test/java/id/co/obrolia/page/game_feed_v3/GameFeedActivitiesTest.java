package id.co.obrolia.page.game_feed_v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.peldavik.forum.ForumServer;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.model.game.GameData;
import id.co.obrolia.model.game.status.GameStatusData;
import id.co.obrolia.testing.ChatApi;
import id.co.obrolia.testing.Layouts;
import id.co.obrolia.testing.Servers;
import id.co.obrolia.testing.Waiting;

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
 * The game feed: opened on a game (from search) it shows that game's page under the game's name; the
 * "other games" picker lists the game API's games under its title and hands the tapped one back to the feed; a
 * followed game's page shows the followed games' strip, its tabs and its posts, each with room on a phone's screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class GameFeedActivitiesTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private static GameData game(String slug, String name) {
        GameData game = new GameData();
        game.setGameId("g-" + slug);
        game.setSlug(slug);
        game.setName(name);
        return game;
    }

    @Test
    public void feedOpensOnTheGameItWasGiven() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MiviVelActivity.class)
                .putExtra(MiviVelActivity.GAME_DATA_EXTRA, game("arena", "Mobile Arena"));
        MiviVelActivity activity = Robolectric.buildActivity(MiviVelActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Mobile Arena", ((TextView) activity.findViewById(R.id.textMiviVelName)).getText().toString());
    }

    @Test
    public void otherGamesListsTheServersGamesAndReturnsThePickedOne() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":{\"code\":0,\"message\":\"OK\"},\"data\":{\"games\":["
                + "{\"id\":\"g-1\",\"slug\":\"arena\",\"name\":\"Mobile Arena\",\"followers\":12},"
                + "{\"id\":\"g-2\",\"slug\":\"racer\",\"name\":\"Street Racer\",\"followers\":3}],"
                + "\"meta\":{\"pagination\":{\"current_page\":1,\"total_pages\":1}}}}"));
        server.start();
        Servers.pointAppAt(server);

        MiviVelAddOtherGamesActivity activity = Robolectric.buildActivity(MiviVelAddOtherGamesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvGameList);
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertEquals("/api/game/v2/game?limit=8&page=1", server.takeRequest().getPath());
        assertEquals("Other games", ((TextView) activity.findViewById(R.id.tvAppBarTitle)).getText().toString());
        assertEquals("Popular games", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        Layouts.layOut(activity.getWindow().getDecorView());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertTrue("the list has room on the screen", list.getHeight() > 0);
        assertEquals(2, list.getChildCount());
        assertEquals("Mobile Arena", ((TextView) list.getChildAt(0).findViewById(R.id.tvGameName)).getText().toString());
        assertEquals("Street Racer", ((TextView) list.getChildAt(1).findViewById(R.id.tvGameName)).getText().toString());

        list.getChildAt(1).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        GameData picked = shadowOf(activity).getResultIntent().getParcelableExtra(MiviVelActivity.GAME_DATA_EXTRA);
        assertEquals("racer", picked.getSlug());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aFollowedGamesPageShowsItsPosts() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String ok = "{\"status\":{\"code\":0,\"message\":\"OK\"},\"data\":";
                if (request.getPath().contains("/mivivel/game/byslug/arena")) {
                    return new MockResponse().setBody(ok + "{\"id\":\"5\",\"slug\":\"arena\",\"name\":\"Mobile Arena\",\"isFollow\":true}}");
                }
                if (!request.getPath().contains("/gamefollowed/byuser")) return new MockResponse().setResponseCode(404);
                return new MockResponse().setBody(ok + "{\"games\":[{\"id\":\"5\",\"slug\":\"arena\",\"name\":\"Mobile Arena\"},"
                        + "{\"id\":\"6\",\"slug\":\"racer\",\"name\":\"Street Racer\"}]}}");
            }
        });
        server.start();
        Servers.pointAppAt(server);
        try (ChatApi forum = new ChatApi(request -> request.getPath().startsWith("/api/chat/posts/v2/posts")
                // text posts (no picture), so both fit on the screen
                ? new MockResponse().setBody(("{\"data\":[" + ForumServer.post("p1", "First forum post") + ","
                        + ForumServer.post("p2", "Second forum post") + "]}").replace(ForumServer.PICTURE, ""))
                : new MockResponse().setResponseCode(404))) {
            GameData game = game("arena", "Mobile Arena");
            game.setGameId("5");
            game.setFollowing(true);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MiviVelActivity.class)
                    .putExtra(MiviVelActivity.GAME_DATA_EXTRA, game);
            ActivityController<MiviVelActivity> controller = Robolectric.buildActivity(MiviVelActivity.class, intent).setup();
            MiviVelActivity activity = controller.get();
            View pager = activity.findViewById(R.id.pagerMiviVelDetail);
            RecyclerView followed = activity.findViewById(R.id.listGameFollowing);
            Waiting.await(() -> followed.getChildCount() == 3 && texts(pager, new ArrayList<>()).contains("Second forum post"));
            // on a phone's screen (411 x 891 dp): both followed games and the add-game tile, then the tabs and the posts
            assertEquals("both followed games and the add-game tile", 3, followed.getChildCount());
            assertTrue("the tabs have room", activity.findViewById(R.id.tabMiviVelDetail).getHeight() >= 48);
            assertTrue("the posts have room", pager.getHeight() > 300);
            List<String> posts = texts(pager, new ArrayList<>());
            assertTrue(posts.toString(), posts.contains("First forum post") && posts.contains("Second forum post"));
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void aFollowStatusKeepsItsGameThroughAParcel() {
        GameStatusData status = new GameStatusData();
        status.setSlug("arena");
        status.setFollowing(true);
        Parcel parcel = Parcel.obtain();
        status.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        GameStatusData back = GameStatusData.CREATOR.createFromParcel(parcel);
        assertEquals("arena", back.getSlug());
        assertTrue(back.isFollowing());
    }

    /** The words shown inside a view that lie on the screen (laid out with a size). */
    private static List<String> texts(View view, List<String> texts) {
        if (!view.isShown() || view.getHeight() == 0) return texts;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), texts);
        }
        return texts;
    }
}
