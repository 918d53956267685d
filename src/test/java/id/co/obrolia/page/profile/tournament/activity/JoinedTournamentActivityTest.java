package id.co.obrolia.page.profile.tournament.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.data.remote.response.esport.MyJoinedTournamentResponse;
import id.co.obrolia.page.profile.tournament.fragment.JoinedTournamentOngoingFragment;
import id.co.obrolia.presentation.page.tournament.join.RalmeToActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * The tournaments the user joined (opened from "my tournaments" and deep links): two tabs; the ongoing page
 * lists what the server sends with each entry's state, and a tap on an entry still waiting opens the join form
 * to edit that entry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class JoinedTournamentActivityTest {

    @Test
    public void ongoingEntriesShowTheirStateAndAWaitingOneOpensItsJoinFormToEdit() {
        JoinedTournamentActivity activity = Robolectric.buildActivity(JoinedTournamentActivity.class).setup().get();
        ShadowLooper.idleMainLooper(); // the joined-tournament requests fail (no server)
        assertEquals(2, ((TabLayout) activity.findViewById(R.id.tab_tournament)).getTabCount());

        JoinedTournamentOngoingFragment ongoing = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof JoinedTournamentOngoingFragment) ongoing = (JoinedTournamentOngoingFragment) f;
        }
        assertNotNull("ongoing page", ongoing);
        ongoing.showMyTournaments(new Gson().fromJson("{\"data\":[{\"slug\":\"cup-satu\",\"name\":\"Cup Satu\","
                + "\"tournamentType\":\"online\",\"paidType\":1,\"availableSlot\":5,\"maximumParticipants\":16,"
                + "\"participantType\":\"team\",\"game\":{\"name\":\"Mobile Legends\"},\"entrylist\":{\"id\":7,\"status\":0}}]}",
                MyJoinedTournamentResponse.class));
        RecyclerView list = ongoing.getView().findViewById(R.id.recycler_joined_tournament_main);
        ShadowLooper.idleMainLooper();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getChildCount());
        assertEquals("Waiting", ((TextView) list.getChildAt(0).findViewById(R.id.labelTournamentStatusPaid)).getText().toString());

        list.getChildAt(0).performClick();
        ShadowActivity.IntentForResult join = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RalmeToActivity.class.getName(), join.intent.getComponent().getClassName());
        assertEquals("cup-satu", join.intent.getStringExtra("id.co.obrolia.slug"));
        assertEquals("id.co.obrolia.edit", join.intent.getStringExtra("id.co.obrolia.purpose"));
    }

    @Test
    public void anEntryWithoutARegistrationIsListedWithoutAState() {
        JoinedTournamentActivity activity = Robolectric.buildActivity(JoinedTournamentActivity.class).setup().get();
        ShadowLooper.idleMainLooper(); // the joined-tournament requests fail (no server)
        JoinedTournamentOngoingFragment ongoing = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof JoinedTournamentOngoingFragment) ongoing = (JoinedTournamentOngoingFragment) f;
        }
        ongoing.showMyTournaments(new Gson().fromJson("{\"data\":[{\"slug\":\"cup-dua\",\"name\":\"Cup Dua\","
                + "\"tournamentType\":\"online\",\"paidType\":1,\"availableSlot\":5,\"maximumParticipants\":16,"
                + "\"participantType\":\"individual\",\"game\":{\"name\":\"Mobile Legends\"}}]}", MyJoinedTournamentResponse.class));
        RecyclerView list = ongoing.getView().findViewById(R.id.recycler_joined_tournament_main);
        ShadowLooper.idleMainLooper();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        assertEquals(1, list.getChildCount());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.groupTournamentOpen).getVisibility());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.groupTournamentPaid).getVisibility());
    }
}
