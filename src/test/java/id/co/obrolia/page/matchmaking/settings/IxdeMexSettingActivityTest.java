package id.co.obrolia.page.matchmaking.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import app.preference.Auth0Preference;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.model.game.GameData;
import id.co.obrolia.model.game_info.GameInfoData;
import id.co.obrolia.model.profile.GetProfileData;
import id.co.obrolia.domain.model.request.authentication.token.AuthenticationTokenSavingRequest;
import id.co.obrolia.page.matchmaking.settings.birthday.IxdeMexSettingBirthdayActivity;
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
 * The teammate settings (opened from the finder's menu) show the profile's "show me" switch, and on
 * leaving tell the finder what to do: carry on after a change (OK), set the game up (900) when the game
 * is not among the player's game infos, or show the hidden-profile page (901) with the switch off. Each
 * setting's card and the switch carry their labels.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class IxdeMexSettingActivityTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private static String label(IxdeMexSettingActivity activity, int card) {
        return ((TextView) ((ViewGroup) activity.findViewById(card)).getChildAt(0)).getText().toString();
    }

    @Test
    public void showsItsLabelsAndTheServersShowMeSetting() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":{\"code\":0,\"message\":\"OK\"},\"data\":"
                + "{\"userName\":\"budi\",\"showOnMatchMaking\":true}}"));
        server.start();
        Servers.pointAppAt(server);
        new Auth0Preference(RuntimeEnvironment.getApplication())
                .saveToken(new AuthenticationTokenSavingRequest("access", "refresh", "id", 3600L));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IxdeMexSettingActivity.class)
                .putExtra("id.co.obrolia.extra_game_data", game("g-1"));
        IxdeMexSettingActivity activity = Robolectric.buildActivity(IxdeMexSettingActivity.class, intent).setup().get();
        SwitchCompat showMe = activity.findViewById(R.id.switchShowOnTeammate);
        for (int i = 0; i < 100 && !showMe.isChecked(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertEquals("/api/user/api/v1/profile/get", server.takeRequest().getPath());
        assertTrue(showMe.isChecked());
        assertEquals("Show me as teammate", showMe.getText().toString());
        assertEquals("Teammate settings", ((TextView) activity.findViewById(R.id.tvAppBarTitle)).getText().toString());
        assertEquals("Game info", label(activity, R.id.cvMyGamesSetting));
        assertEquals("Birthday", label(activity, R.id.cvMyBirthdaySetting));
        assertEquals("Location", label(activity, R.id.cvMyLocationSetting));
        assertEquals("Play time", label(activity, R.id.cvPlaytimeSetting));
    }

    private static GameData game(String id) {
        GameData game = new GameData();
        game.setGameId(id);
        return game;
    }

    private static IxdeMexSettingActivity open(boolean showOnMatchmaking) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IxdeMexSettingActivity.class)
                .putExtra("id.co.obrolia.extra_game_data", game("g-1"));
        IxdeMexSettingActivity activity = Robolectric.buildActivity(IxdeMexSettingActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        GetProfileData profile = new GetProfileData().mapFromResponse(new com.google.gson.Gson().fromJson(
                "{\"showOnMatchMaking\":" + showOnMatchmaking + "}", id.co.obrolia.data.remote.response.profile.ProfileResponse.class),
                false, null, null);
        activity.showProfile(profile);
        return activity;
    }

    private static GameInfoData info(String gameId) {
        GameInfoData data = new GameInfoData();
        data.setGame(game(gameId));
        return data;
    }

    @Test
    public void aChangedBirthdayOnAListedGameReturnsOk() {
        IxdeMexSettingActivity activity = open(true);
        assertTrue(((SwitchCompat) activity.findViewById(R.id.switchShowOnTeammate)).isChecked());

        activity.findViewById(R.id.cvMyBirthdaySetting).performClick();
        Intent birthday = shadowOf(activity).getNextStartedActivity();
        assertEquals(IxdeMexSettingBirthdayActivity.class.getName(), birthday.getComponent().getClassName());
        shadowOf(activity).receiveResult(birthday, Activity.RESULT_OK, null);

        activity.showGameInfoList(Collections.singletonList(info("g-1")));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aGameWithoutGameInfoAsksForSetup() {
        IxdeMexSettingActivity activity = open(true);
        activity.showGameInfoList(Collections.singletonList(info("g-2")));
        assertEquals(900, shadowOf(activity).getResultCode());
    }

    @Test
    public void switchOffHidesTheProfile() {
        IxdeMexSettingActivity activity = open(false);
        activity.showGameInfoList(Collections.singletonList(info("g-1")));
        assertEquals(901, shadowOf(activity).getResultCode());
    }
}
