package id.co.obrolia.page.matchmaking.profile_setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.concurrent.TimeUnit;

import app.playtime.PlaytimeSetupFragment;
import app.preference.Auth0Preference;
import app.teammate.birthday.BirthDatePickerFragment;
import app.teammate.birthday.BirthDateSelectedEvent;
import galretro.IxdeMexAddLocationFragment;
import galretro.RegionSelectedEvent;
import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.domain.model.request.authentication.token.AuthenticationTokenSavingRequest;
import id.co.obrolia.model.game.GameData;
import id.co.obrolia.page.matchmaking.find_teammate.IxdeMexActivity;
import id.co.obrolia.testing.Servers;
import ixdemex.addgame.AddGameFragment;
import addgame.GameInfoSetupEvent;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The find-teammate profile setup (opened from a game's feed): a first-timer whose game has its game
 * info walks birthday -> location -> playtime (a location without a region stays put), each step with its
 * labels, and the play times picked are saved with the birthday and region to the user API before the
 * teammate finder opens; a returning player without game info sets the game up and then lands on the
 * teammate finder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class IxdeMexProfileSetupActivityTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private static String text(IxdeMexProfileSetupActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static GameData game(boolean hasGameInfo) {
        GameData game = new GameData();
        game.setGameId("g-1");
        game.setSlug("arena");
        game.setName("Mobile Arena");
        game.setHasGameInfo(hasGameInfo);
        return game;
    }

    private static IxdeMexProfileSetupActivity open(GameData game, boolean firstTime) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IxdeMexProfileSetupActivity.class)
                .putExtra("id.co.obrolia.extra_game_data", game)
                .putExtra("id.co.obrolia.extra_first_time_teammate", firstTime);
        IxdeMexProfileSetupActivity activity =
                Robolectric.buildActivity(IxdeMexProfileSetupActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static Fragment step(IxdeMexProfileSetupActivity activity) {
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.frameIxdeMexSetupContainer);
    }

    @Test
    public void firstTimerWalksBirthdayLocationAndPlaytimeAndSavesThePlayTimes() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":{\"code\":0,\"message\":\"OK\"},\"data\":{}}"));
        server.start();
        Servers.pointAppAt(server);
        new Auth0Preference(RuntimeEnvironment.getApplication())
                .saveToken(new AuthenticationTokenSavingRequest("access", "refresh", "id", 3600L));
        IxdeMexProfileSetupActivity activity = open(game(true), true);
        assertTrue(step(activity) instanceof BirthDatePickerFragment);
        assertEquals("Find teammates", text(activity, R.id.tvAppBarTitle));
        assertEquals("Birthday", ((TextView) activity.findViewById(R.id.fieldIxdeMexBirthday)).getHint().toString());
        assertEquals("Next", text(activity, R.id.buttonIxdeMexAddBirthdayNext));

        EventBus.getDefault().post(new BirthDateSelectedEvent("01/02/2000"));
        assertTrue(step(activity) instanceof IxdeMexAddLocationFragment);
        assertEquals("Search your region", text(activity, R.id.labelIxdeMexAddLocationSearchRegion));
        assertEquals("Next", text(activity, R.id.buttonIxdeMexAddLocationNext));
        EventBus.getDefault().post(new RegionSelectedEvent(null, null));
        assertTrue(step(activity) instanceof IxdeMexAddLocationFragment);
        EventBus.getDefault().post(new RegionSelectedEvent("31", "Jakarta"));
        assertTrue(step(activity) instanceof PlaytimeSetupFragment);

        assertEquals("Weekdays", text(activity, R.id.chipWeekdays));
        assertEquals("Evening", text(activity, R.id.chipEvening));
        TextView next = activity.findViewById(R.id.buttonIxdeMexAddPlaytimeNext);
        assertEquals("Next", next.getText().toString());
        assertFalse(next.isEnabled());
        activity.findViewById(R.id.chipWeekdays).performClick();
        activity.findViewById(R.id.chipWeekend).performClick();
        activity.findViewById(R.id.chipEvening).performClick();
        assertTrue(next.isEnabled());
        next.performClick();

        RecordedRequest save = server.takeRequest(10, TimeUnit.SECONDS);
        String body = save.getBody().readUtf8();
        assertTrue(body, body.contains("\"preferenceTimePlayDay\":[\"weekdays\",\"weekend\"]")
                && body.contains("\"preferenceTimePlayHour\":[\"evening\"]") && body.contains("\"regionId\":\"31\""));
        Intent finder = null;
        for (int i = 0; i < 100 && finder == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            finder = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(IxdeMexActivity.class.getName(), finder.getComponent().getClassName());
        assertTrue(finder.getBooleanExtra("id.co.obrolia.extra_is_from_setup", false));
    }

    @Test
    public void returningPlayerSetsUpTheGameThenFindsTeammates() {
        IxdeMexProfileSetupActivity activity = open(game(false), false);
        assertTrue(step(activity) instanceof AddGameFragment);

        EventBus.getDefault().post(new GameInfoSetupEvent());
        assertTrue(activity.isFinishing());
        Intent finder = shadowOf(activity).getNextStartedActivity();
        assertEquals(IxdeMexActivity.class.getName(), finder.getComponent().getClassName());
        assertTrue(finder.getBooleanExtra("id.co.obrolia.extra_is_from_setup", false));
        assertTrue(((GameData) finder.getParcelableExtra("id.co.obrolia.extra_game_data")).getHasGameInfo());
    }

    @Test
    public void returningPlayerWithGameInfoGoesStraightToTheFinderAndTheSetupCloses() {
        IxdeMexProfileSetupActivity activity = open(game(true), false);
        Intent finder = shadowOf(activity).getNextStartedActivity();
        assertEquals(IxdeMexActivity.class.getName(), finder.getComponent().getClassName());
        assertFalse(finder.getBooleanExtra("id.co.obrolia.extra_is_from_setup", true));
        assertTrue(activity.isFinishing());
    }
}
