package id.co.obrolia.presentation.page.tournament.create.participant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.domain.model.entity.tournament.TournamentParticipantData;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The participant list of a closed tournament, opened as the registration settings open it (the count and
 * the participants so far): it pads the list to the count with empty rows, takes the names typed, and
 * closing returns the whole list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class TournamentCreateParticipantActivityTest {

    @Test
    public void padsToTheCountAndReturnsTheNamesTyped() {
        ArrayList<TournamentParticipantData> sofar = new ArrayList<>();
        sofar.add(new TournamentParticipantData(null, "Tim Garuda"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TournamentCreateParticipantActivity.class)
                .putExtra(TournamentCreateParticipantActivity.EXTRA_PARTICIPANT_COUNT, 3)
                .putParcelableArrayListExtra(TournamentCreateParticipantActivity.EXTRA_PARTICIPANT, sofar);
        TournamentCreateParticipantActivity activity =
                Robolectric.buildActivity(TournamentCreateParticipantActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list_participants);
        ShadowLooper.idleMainLooper();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(3, list.getChildCount());
        EditText first = list.getChildAt(0).findViewById(R.id.edit_participant_name);
        assertEquals("Tim Garuda", first.getText().toString());
        ((EditText) list.getChildAt(2).findViewById(R.id.edit_participant_name)).setText("Tim Elang");

        activity.findViewById(R.id.btn_close).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ArrayList<TournamentParticipantData> back = shadowOf(activity).getResultIntent()
                .getParcelableArrayListExtra(TournamentCreateParticipantActivity.EXTRA_PARTICIPANT);
        assertEquals(3, back.size());
        assertEquals("Tim Garuda", back.get(0).getName());
        assertEquals(null, back.get(1).getName());
        assertEquals("Tim Elang", back.get(2).getName());
    }
}
