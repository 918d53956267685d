package id.co.obrolia.page.matchmaking.profile_setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.playtime.PlaytimeSetupFragment;
import app.teammate.birthday.BirthDatePickerFragment;
import app.teammate.birthday.BirthDateSelectedEvent;
import galretro.IxdeMexAddLocationFragment;
import galretro.RegionSelectedEvent;
import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.model.game.GameData;
import id.co.obrolia.page.matchmaking.find_teammate.IxdeMexActivity;
import ixdemex.addgame.AddGameFragment;
import addgame.GameInfoSetupEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The find-teammate profile setup (opened from a game's feed): a first-timer whose game has its game
 * info walks birthday -> location -> playtime (a location without a region stays put); a returning
 * player without game info sets the game up and then lands on the teammate finder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class IxdeMexProfileSetupActivityTest {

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
    public void firstTimerWalksBirthdayLocationAndPlaytime() {
        IxdeMexProfileSetupActivity activity = open(game(true), true);
        assertTrue(step(activity) instanceof BirthDatePickerFragment);

        EventBus.getDefault().post(new BirthDateSelectedEvent("01/02/2000"));
        assertTrue(step(activity) instanceof IxdeMexAddLocationFragment);
        EventBus.getDefault().post(new RegionSelectedEvent(null, null));
        assertTrue(step(activity) instanceof IxdeMexAddLocationFragment);
        EventBus.getDefault().post(new RegionSelectedEvent("31", "Jakarta"));
        assertTrue(step(activity) instanceof PlaytimeSetupFragment);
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
}
