package id.co.obrolia.page.personalized_game_v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.constants.NavigationV3Type;
import id.co.obrolia.page.MainV3Activity;
import id.co.obrolia.testing.Layouts;
import id.co.obrolia.testing.Servers;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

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
 * The personalization page of sign-up, with the game and profile APIs on a mock server: it lists the
 * games to choose from, and Continue saves the chosen ones and opens the main screen's home.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class PersonalizationActivityTest {
    private final MockWebServer server = new MockWebServer();
    private final Map<String, String> bodies = new ConcurrentHashMap<>();
    private ActivityController<PersonalizationActivity> controller;

    @After
    public void stop() throws Exception {
        if (controller != null) controller.pause().stop().destroy();
        server.shutdown();
    }

    private static void waitFor(View root, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Layouts.layOut(root);
            Thread.sleep(20);
        }
    }

    @Test
    public void listsTheGamesAndContinueSavesTheChoiceAndGoesHome() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                bodies.put(request.getPath().replaceAll("\\?.*", ""), request.getBody().readUtf8());
                String data = request.getPath().startsWith("/api/game/v2/game")
                        ? "{\"games\":[{\"id\":\"5\",\"name\":\"Mobile Legends\"},{\"id\":\"9\",\"name\":\"Free Fire\"}],"
                        + "\"meta\":{\"pagination\":{\"current_page\":1,\"total_pages\":1}}}"
                        : "{}";
                return new MockResponse().setBody("{\"status\":{\"code\":0,\"message\":\"OK\"},\"data\":" + data + "}");
            }
        });
        server.start();
        Servers.pointAt("game_retrofitRetrofitProvider", server);
        Servers.pointAt("user_retrofitRetrofitProvider", server);

        controller = Robolectric.buildActivity(PersonalizationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalizationActivity.class)).setup();
        PersonalizationActivity screen = controller.get();
        View root = screen.getWindow().getDecorView();
        waitFor(root, () -> {
            RecyclerView games = screen.findViewById(R.id.rvGames);
            return games != null && games.getChildCount() == 2;
        });

        RecyclerView games = screen.findViewById(R.id.rvGames);
        assertEquals("Mobile Legends", ((TextView) games.getChildAt(0).findViewById(R.id.tvGameName)).getText().toString());
        assertEquals("Free Fire", ((TextView) games.getChildAt(1).findViewById(R.id.tvGameName)).getText().toString());
        View next = screen.findViewById(R.id.btnContinue);
        assertEquals(View.VISIBLE, next.getVisibility());

        games.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(next.isEnabled());
        next.performClick();
        waitFor(root, screen::isFinishing);

        assertEquals("{\"games_preference\":\",9,\"}", bodies.get("/api/user/api/v1/preference/save"));
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainV3Activity.class.getName(), home.getComponent().getClassName());
        assertEquals(NavigationV3Type.HOME, home.getSerializableExtra("main_activity_extra_navigation"));
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
