package id.co.obrolia.page.matchmaking.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.widget.SwitchCompat;

import java.util.Collections;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.model.game.GameData;
import id.co.obrolia.model.game_info.GameInfoData;
import id.co.obrolia.model.profile.GetProfileData;
import id.co.obrolia.page.matchmaking.settings.birthday.IxdeMexSettingBirthdayActivity;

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
 * is not among the player's game infos, or show the hidden-profile page (901) with the switch off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class IxdeMexSettingActivityTest {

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
