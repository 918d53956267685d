package id.co.obrolia.page.garviria.latest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import app.lorveto.GameItem;
import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.constants.PlayerNumberType;
import id.co.obrolia.model.garviria.CloudGamingGameData;
import id.co.obrolia.model.garviria.CloudGamingGenreData;
import id.co.obrolia.page.garviria.detail.GarviRiaDetailActivity;
import id.co.obrolia.page.garviria.filter.genre.GarviRiaFilterGenreActivity;
import id.co.obrolia.page.garviria.filter.player_number.GarviRiaFilterPlayerNumberActivity;
import id.co.obrolia.page.garviria.filter.sort.GarviRiaFilterSortByActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The latest cloud games, opened on a genre: the filters open with the current choice (the genre it
 * was opened on, then the players chosen since), and a tapped game opens its page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class GarviRiaLatestActivityTest {

    @Test
    public void filtersCarryTheChoiceAndAGameOpensItsPage() {
        CloudGamingGenreData puzzle = new CloudGamingGenreData();
        puzzle.setGenreId("4");
        puzzle.setName("Puzzle");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GarviRiaLatestActivity.class)
                .putExtra(GarviRiaLatestActivity.EXTRA_GENRE_DATA, puzzle)
                .putExtra(GarviRiaLatestActivity.EXTRA_TITLE, "Puzzle games");
        ActivityController<GarviRiaLatestActivity> screen = Robolectric.buildActivity(GarviRiaLatestActivity.class, intent).setup();
        GarviRiaLatestActivity activity = screen.get();
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.filter_label_genre),
                ((TextView) activity.findViewById(R.id.tvFilter0)).getText().toString());

        activity.findViewById(R.id.btnFilter0).performClick();
        Intent genres = shadowOf(activity).getNextStartedActivity();
        assertEquals(GarviRiaFilterGenreActivity.class.getName(), genres.getComponent().getClassName());
        ArrayList<CloudGamingGenreData> sent = genres.getParcelableArrayListExtra("id.co.obrolia.extra_genres_data");
        assertEquals("4", sent.get(0).getGenreId());

        activity.findViewById(R.id.btnFilter1).performClick();
        Intent players = shadowOf(activity).getNextStartedActivity();
        assertEquals(GarviRiaFilterPlayerNumberActivity.class.getName(), players.getComponent().getClassName());
        shadowOf(activity).receiveResult(players, Activity.RESULT_OK, new Intent().putExtra("id.co.obrolia.extra_player_numbers",
                new ArrayList<>(Arrays.asList(PlayerNumberType.ONE, PlayerNumberType.TWO))));
        activity.findViewById(R.id.btnFilter1).performClick();
        ArrayList<PlayerNumberType> again = shadowOf(activity).getNextStartedActivity()
                .getParcelableArrayListExtra("id.co.obrolia.extra_player_numbers");
        assertEquals(Arrays.asList(PlayerNumberType.ONE, PlayerNumberType.TWO), again);

        activity.findViewById(R.id.btnFilterSort).performClick();
        Intent sort = shadowOf(activity).getNextStartedActivity();
        assertEquals(GarviRiaFilterSortByActivity.class.getName(), sort.getComponent().getClassName());
        assertNull(sort.getSerializableExtra(GarviRiaFilterSortByActivity.EXTRA_SORT_DATA));

        CloudGamingGameData game = new CloudGamingGameData();
        game.setGameId("cg-7");
        game.setTitle("Block Drop");
        EventBus.getDefault().post(new GameItem(game));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(GarviRiaDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("cg-7", ((CloudGamingGameData) page.getParcelableExtra("id.co.obrolia.extra_game_data")).getGameId());
        // The player filter reloads the games; the failed answer waits on the main looper, which is reset
        // when the test ends, and 30 s later the request's timeout would show the error from a background
        // thread in another test. Closing the screen disposes it.
        screen.pause().stop().destroy();
    }
}
