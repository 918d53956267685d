package id.co.obrolia.page.esport.detail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.data.remote.response.esport.EsportGamesResponse;
import id.co.obrolia.data.remote.response.esport.TournamentResponse;
import id.co.obrolia.page.esport.detail.fragment.TournamentListFragment;
import id.co.obrolia.page.esport.filter.activity.FilterTournamentActivity;
import id.co.obrolia.page.esport.filter.model.FilterTournamentGameModel;
import id.co.obrolia.page.esport.filter.model.FilterTournamentModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * The tournament list of a game (as the tournament dashboard opens it for a popular game): titled with the
 * game, five status tabs, the featured page lists the tournaments the server sends and a tap opens that
 * tournament's detail; the filter menu opens the filter with the game, and a filter of another game retitles it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class TournamentListActivityTest {

    private static EsportGamesResponse.Games game(String id, String name) {
        return new Gson().fromJson("{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"activeTournament\":4}",
                EsportGamesResponse.Games.class);
    }

    @Test
    public void gameListShowsItsTournamentsOpensTheTappedOneAndTakesTheFilter() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TournamentListActivity.class)
                .putExtra("id.co.obrolia.extra_game", game("ml", "Mobile Legends"));
        TournamentListActivity activity = Robolectric.buildActivity(TournamentListActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(); // the list requests fail (no server)

        assertEquals("Mobile Legends", ((TextView) activity.findViewById(R.id.tvAppBarTitle)).getText().toString());
        TabLayout tabs = activity.findViewById(R.id.tab_status);
        assertEquals(5, tabs.getTabCount());
        assertEquals("Featured", tabs.getTabAt(0).getText().toString());

        TournamentListFragment featured = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TournamentListFragment && f.getArguments().getSerializable("id.co.obrolia.extra_status") == null) {
                featured = (TournamentListFragment) f;
            }
        }
        assertNotNull("featured page", featured);
        featured.showTournamentList(new Gson().fromJson("{\"data\":[{\"name\":\"Cup Satu\",\"slug\":\"cup-satu\","
                + "\"tournamentType\":\"online\",\"isFree\":true,\"game\":{\"name\":\"Mobile Legends\"}}]}", TournamentResponse.class));
        RecyclerView list = featured.getView().findViewById(R.id.list_tournament);
        ShadowLooper.idleMainLooper();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getChildCount()); // the game's header, then the tournament
        list.getChildAt(1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(TournamentDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("cup-satu", detail.getStringExtra("id.co.obrolia.extra_tournament_slug"));

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.navigation_filter));
        ShadowActivity.IntentForResult filter = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FilterTournamentActivity.class.getName(), filter.intent.getComponent().getClassName());
        assertEquals(123, filter.requestCode);
        FilterTournamentModel sent = (FilterTournamentModel) filter.intent.getSerializableExtra("id.co.obrolia.extra_filter");
        assertEquals("ml", sent.getGames().getGames().getId());

        FilterTournamentModel picked = new FilterTournamentModel();
        picked.setGames(new FilterTournamentGameModel(false, game("pubg", "PUBG Mobile")));
        shadowOf(activity).receiveResult(filter.intent, Activity.RESULT_OK,
                new Intent().putExtra("id.co.obrolia.extra_filter", picked));
        ShadowLooper.idleMainLooper();
        assertEquals("PUBG Mobile", ((TextView) activity.findViewById(R.id.tvAppBarTitle)).getText().toString());
    }
}
