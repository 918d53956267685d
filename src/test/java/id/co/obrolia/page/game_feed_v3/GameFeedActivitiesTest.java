package id.co.obrolia.page.game_feed_v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import app.home2.GameDataHolder;
import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.model.game.GameData;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The game feed: opened on a game (from search) it shows that game's page under the game's name; the
 * "other games" picker hands the picked game back to the feed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class GameFeedActivitiesTest {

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
    public void otherGamesPickerReturnsThePickedGame() {
        MiviVelAddOtherGamesActivity activity = Robolectric.buildActivity(MiviVelAddOtherGamesActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        EventBus.getDefault().post(new GameDataHolder(game("racer", "Street Racer")));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        GameData picked = shadowOf(activity).getResultIntent().getParcelableExtra(MiviVelActivity.GAME_DATA_EXTRA);
        assertEquals("racer", picked.getSlug());
    }
}
