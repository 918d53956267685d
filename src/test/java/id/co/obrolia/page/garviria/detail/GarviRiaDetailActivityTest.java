package id.co.obrolia.page.garviria.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.Collections;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.model.garviria.CloudGamingGameData;
import id.co.obrolia.model.garviria.CloudGamingGenreData;
import id.co.obrolia.page.garviria.GarviRiaPlayGameActivity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import id.co.obrolia.testing.Layouts;
import id.co.obrolia.testing.Servers;

import me.relex.circleindicator.CircleIndicator3;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A cloud game's page (opened from the latest cloud games): it shows the game's title, first genre,
 * "-" for a missing publisher and its player count; a gameplay session opens the play screen, which
 * loads the session's web address. A game whose detail has two screenshots shows them as two full-size pages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class GarviRiaDetailActivityTest {

    @Test
    public void showsTheGameAndPlaysItsSessionInTheWebScreen() {
        CloudGamingGenreData genre = new CloudGamingGenreData();
        genre.setName("Puzzle");
        CloudGamingGameData game = new CloudGamingGameData();
        game.setGameId("cg-7");
        game.setTitle("Block Drop");
        game.setPlayers(2);
        game.setGenres(Collections.singletonList(genre));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GarviRiaDetailActivity.class)
                .putExtra("id.co.obrolia.extra_game_data", game);
        GarviRiaDetailActivity activity = Robolectric.buildActivity(GarviRiaDetailActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Block Drop", ((TextView) activity.findViewById(R.id.textGameQooDetailTitle)).getText().toString());
        assertEquals("Puzzle", ((TextView) activity.findViewById(R.id.textGameQooDetailGenre)).getText().toString());
        assertEquals("-", ((TextView) activity.findViewById(R.id.textGameQooDetailPublisher)).getText().toString());
        assertEquals("Up to 2 players", ((TextView) activity.findViewById(R.id.textGameQooDetailPlayerNumber)).getText().toString());

        id.co.obrolia.model.garviria.CloudGamingGameplayData session = new id.co.obrolia.model.garviria.CloudGamingGameplayData();
        session.setUri("https://play.example/native/42");
        session.setWebUri("https://play.example/web/42");
        activity.showGameplay(session);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(GarviRiaPlayGameActivity.class.getName(), play.getComponent().getClassName());

        GarviRiaPlayGameActivity screen = Robolectric.buildActivity(GarviRiaPlayGameActivity.class, play).setup().get();
        WebView web = screen.findViewById(R.id.webView);
        assertEquals("https://play.example/web/42", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aGameWithTwoScreenshotsShowsThemAsPages() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().endsWith("/game/cg-7")) {
                    return new MockResponse().setBody("{\"status\":{\"code\":0,\"message\":\"OK\"},\"data\":{\"id\":\"cg-7\","
                            + "\"title\":\"Block Drop\",\"imagesUrl\":[\"" + server.url("/shot-1.png") + "\",\""
                            + server.url("/shot-2.png") + "\"]}}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        Servers.pointAt("game_retrofitRetrofitProvider", server);
        CloudGamingGameData game = new CloudGamingGameData();
        game.setGameId("cg-7");
        game.setTitle("Block Drop");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GarviRiaDetailActivity.class)
                .putExtra("id.co.obrolia.extra_game_data", game);
        ActivityController<GarviRiaDetailActivity> controller = Robolectric.buildActivity(GarviRiaDetailActivity.class, intent).setup();
        try {
            ViewPager2 pager = controller.get().findViewById(R.id.pagerGameQooDetailScreenshotVideo);
            long end = System.currentTimeMillis() + 15_000;
            while (pager.getAdapter().getItemCount() < 2 && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
            Layouts.layOut(controller.get().getWindow().getDecorView());
            ShadowLooper.idleMainLooper();

            assertEquals(2, pager.getAdapter().getItemCount());
            RecyclerView pages = (RecyclerView) pager.getChildAt(0);
            assertEquals(pages.getHeight(), pages.getChildAt(0).getHeight());
            assertEquals(2, ((CircleIndicator3) controller.get().findViewById(R.id.indicatorGameQooDetailScreenshotVideo)).getChildCount());
        } finally {
            controller.pause().stop().destroy();
            server.shutdown();
        }
    }
}
