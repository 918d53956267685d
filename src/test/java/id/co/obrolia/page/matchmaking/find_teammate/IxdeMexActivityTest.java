package id.co.obrolia.page.matchmaking.find_teammate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Collections;

import app.matchmaking.FindTeammateCollectionFragment;
import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.model.base.PaginationData;
import id.co.obrolia.model.game.GameData;
import id.co.obrolia.model.matchmaking.MatchmakingFindTeammateData;
import id.co.obrolia.model.profile.GetProfileData;
import ixdemex.FindTeammateWaitingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The teammate finder (opened when the setup is done): a profile shown on matchmaking gets the "set up"
 * waiting page and is remembered; the teammates found are listed page after page in one collection.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class IxdeMexActivityTest {

    private static MatchmakingFindTeammateData teammate(String id) {
        MatchmakingFindTeammateData data = new MatchmakingFindTeammateData();
        data.setDgId(id);
        data.setFullName("Player " + id);
        data.setUserName("player" + id);
        data.setUserGameInfo(new id.co.obrolia.model.matchmaking.MatchmakingGameCollectionData(
                Collections.<id.co.obrolia.model.matchmaking.MatchmakingGameData>emptyList()));
        return data;
    }

    @Test
    public void profileOnMatchmakingWaitsThenListsTeammatesPageAfterPage() {
        GameData game = new GameData();
        game.setGameId("g-1");
        game.setSlug("arena");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IxdeMexActivity.class)
                .putExtra("id.co.obrolia.extra_is_from_setup", true)
                .putExtra("id.co.obrolia.extra_game_data", game);
        IxdeMexActivity activity = Robolectric.buildActivity(IxdeMexActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        GetProfileData profile = new GetProfileData().mapFromResponse(new com.google.gson.Gson().fromJson(
                "{\"showOnMatchMaking\":true}", id.co.obrolia.data.remote.response.profile.ProfileResponse.class), false, null, null);
        activity.showProfile(profile);
        activity.getSupportFragmentManager().executePendingTransactions();
        Fragment waiting = activity.getSupportFragmentManager().findFragmentById(R.id.frameContent);
        assertTrue(waiting instanceof FindTeammateWaitingFragment);
        assertEquals(activity.getString(R.string.matchmaking_find_teammate_successful_setup_title),
                ((TextView) waiting.requireView().findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(AppApplication.getAppComponent().getAppPreference().shouldShowOnMatchmaking());

        PaginationData paging = new PaginationData();
        activity.showTeammates(Arrays.asList(teammate("1"), teammate("2")), paging);
        activity.getSupportFragmentManager().executePendingTransactions();
        activity.showTeammates(Collections.singletonList(teammate("3")), paging);
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        Fragment collection = activity.getSupportFragmentManager().findFragmentById(R.id.frameContent);
        assertTrue(collection instanceof FindTeammateCollectionFragment);
        assertEquals(3, ((RecyclerView) collection.requireView().findViewById(R.id.listTeammate)).getAdapter().getItemCount());
    }
}
