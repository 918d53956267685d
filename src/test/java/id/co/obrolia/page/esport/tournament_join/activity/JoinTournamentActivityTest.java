package id.co.obrolia.page.esport.tournament_join.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.data.remote.response.esport.EsportTournamentResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The legacy join form (opened with a tournament slug): for a team tournament it makes a row for each player
 * and substitute the bracket allows; once the team is created it opens the success page and returns the slug
 * (RESULT_OK).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class JoinTournamentActivityTest {

    @Test
    public void teamTournamentGetsARowPerPlayerAndACreatedTeamReturnsTheSlug() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JoinTournamentActivity.class)
                .putExtra("id.co.obrolia.extra_tournament_slug", "cup-satu");
        JoinTournamentActivity activity = Robolectric.buildActivity(JoinTournamentActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(); // the tournament request fails (no server)

        activity.showTournament(new Gson().fromJson("{\"name\":\"Cup Satu\",\"slug\":\"cup-satu\","
                + "\"tournamentType\":\"online\",\"participantType\":\"team\",\"game\":{\"name\":\"Mobile Legends\"},"
                + "\"bracketInfo\":{\"maximumTeamMembers\":5,\"maximumSubstituteMembers\":2}}", EsportTournamentResponse.class));
        assertEquals("Cup Satu", ((TextView) activity.findViewById(R.id.text_title_tournament)).getText().toString());
        RecyclerView rows = activity.findViewById(R.id.recycler_team);
        assertEquals(7, rows.getAdapter().getItemCount());

        activity.showTeamCreated();
        Intent success = shadowOf(activity).getNextStartedActivity();
        assertEquals(JoinTournamentSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("cup-satu", shadowOf(activity).getResultIntent().getStringExtra("id.co.obrolia.extra_tournament_slug"));
    }
}
