package id.co.obrolia.page.esport.tournament_join.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.domain.model.entity.tournament.TournamentParticipantType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The legacy join form's success page: for a single player it offers only "done" (with its own label),
 * which reports RESULT_OK; for a team "later" reports RESULT_CANCELED.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class JoinTournamentSuccessActivityTest {

    private static JoinTournamentSuccessActivity open(TournamentParticipantType type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JoinTournamentSuccessActivity.class)
                .putExtra("id.co.obrolia.extra_participant_type", type);
        return Robolectric.buildActivity(JoinTournamentSuccessActivity.class, intent).setup().get();
    }

    @Test
    public void singlePlayerGetsDoneOnlyAndATeamCanFinishLater() {
        JoinTournamentSuccessActivity single = open(TournamentParticipantType.INDIVIDUAL);
        assertEquals(View.GONE, single.findViewById(R.id.button_later).getVisibility());
        assertEquals("Let's go!", ((TextView) single.findViewById(R.id.button_done)).getText().toString());
        single.findViewById(R.id.button_done).performClick();
        ShadowLooper.idleMainLooper(); // re-arms ButterKnife's shared click debounce
        assertTrue(single.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(single).getResultCode());

        JoinTournamentSuccessActivity team = open(TournamentParticipantType.TEAM);
        assertEquals(View.VISIBLE, team.findViewById(R.id.button_later).getVisibility());
        team.findViewById(R.id.button_later).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(team.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(team).getResultCode());
    }
}
