package id.co.obrolia.presentation.page.tournament.create.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.domain.model.entity.tournament.TournamentParticipantData;
import id.co.obrolia.domain.model.entity.tournament.TournamentParticipantType;
import id.co.obrolia.domain.model.entity.tournament.TournamentRegistrationSettingData;
import id.co.obrolia.domain.model.entity.tournament.TournamentTypeData;
import id.co.obrolia.presentation.page.tournament.create.participant.TournamentCreateParticipantActivity;

import java.util.ArrayList;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * The registration settings of a new tournament, opened as the create form's step two opens it (tournament
 * dates, type, participant count, a non-admin creator): a closed tournament takes its participants from the
 * participant list screen, and "save" returns the setting (closed, its named participants, the identity
 * requirement, the note, free registration) to step two.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class TournamentCreateRegisterSettingActivityTest {

    @Test
    public void closedTournamentTakesItsParticipantsAndSaveReturnsTheSetting() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TournamentCreateRegisterSettingActivity.class)
                .putExtra("id.co.obrolia.extra_tournament_start_date", new Date(1_800_000_000_000L))
                .putExtra("id.co.obrolia.extra_tournament_end_date", new Date(1_800_500_000_000L))
                .putExtra("id.co.obrolia.extra_tournament_type", TournamentTypeData.ONLINE)
                .putExtra("id.co.obrolia.extra_participant_count", 4)
                .putExtra("id.co.obrolia.extra_is_admin", false)
                .putExtra("id.co.obrolia.extra_tournament_participant_type", TournamentParticipantType.TEAM);
        TournamentCreateRegisterSettingActivity activity =
                Robolectric.buildActivity(TournamentCreateRegisterSettingActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        activity.findViewById(R.id.radio_closed_tournament).performClick();
        TextView addParticipants = activity.findViewById(R.id.button_add_participant);
        assertEquals("Add participants (0/4)", addParticipants.getText().toString());
        addParticipants.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(TournamentCreateParticipantActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(4, picker.intent.getIntExtra("id.co.obrolia.extra_participant_count", 0));

        ArrayList<TournamentParticipantData> picked = new ArrayList<>();
        picked.add(new TournamentParticipantData(null, "Tim Garuda"));
        picked.add(new TournamentParticipantData(null, "Tim Rajawali"));
        picked.add(new TournamentParticipantData(null, ""));
        picked.add(new TournamentParticipantData(null, null));
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(TournamentCreateParticipantActivity.EXTRA_PARTICIPANT, picked));
        ShadowLooper.idleMainLooper();
        assertEquals("Add participants (2/4)", addParticipants.getText().toString());

        activity.findViewById(R.id.image_register_identity).performClick();
        ((EditText) activity.findViewById(R.id.edit_note_for_joiners)).setText("Bawa KTP");
        activity.findViewById(R.id.button_save).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        TournamentRegistrationSettingData setting = shadowOf(activity).getResultIntent()
                .getParcelableExtra("id.co.obrolia.extra_registration_setting");
        assertTrue(setting.isTournamentClosed());
        assertEquals(4, setting.getParticipants().size());
        assertEquals("Tim Rajawali", setting.getParticipants().get(1).getName());
        assertTrue(setting.isRegistrantIdentity());
        assertFalse(setting.isRegistrantKecamatan());
        assertFalse(setting.isPaidTournament());
        assertEquals("Bawa KTP", setting.getNoteForJoiners());
        assertEquals(null, setting.getRegistrationOpeningDate());
    }
}
